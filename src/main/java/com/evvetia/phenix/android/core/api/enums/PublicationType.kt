/*
 * Publication kinds; getByName matches constant names ignoring case and returns null for unknown
 * text.
 */
package com.evvetia.phenix.android.core.api.enums

enum class PublicationType {
    ANIMATION_COMMERCIALE,
    BULLE_CONSEILLER,
    INFORMATION_FONCTIONNELLE;

    companion object {
        fun getByName(name: String): PublicationType? = PublicationType.values().firstOrNull { it.name.equals(name, true) }
    }
}
