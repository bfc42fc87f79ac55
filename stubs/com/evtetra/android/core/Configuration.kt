/*
 * Stand-in for the evtetra event SDK's configuration (com.evtetra.android, not a served artifact).
 */
package com.evtetra.android.core

class Configuration(val reportingUrl: String, val apiKey: String) {
    /** Reporting is on until the project turns it off. */
    @Volatile
    var enabled: Boolean = true
}
