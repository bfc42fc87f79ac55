/*
 * Stand-in for the evtetra event SDK's platform (com.evtetra.android, not a served artifact).
 */
package com.evtetra.android.core.event.models

enum class Platform {
    ANDROID
}
