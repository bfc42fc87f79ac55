/*
 * Two channels; getByName ignores case, so "mobile" yields MOBILE and any other text yields null.
 */
package com.evvetia.phenix.android.core.api.enums

enum class Channel {
    MOBILE,
    RWD;

    companion object {
        fun getByName(name: String): Channel? = Channel.values().firstOrNull { it.name.equals(name, true) }
    }
}
