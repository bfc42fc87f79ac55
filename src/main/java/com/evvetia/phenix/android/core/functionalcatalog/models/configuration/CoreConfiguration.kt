/*
 * Holds the four endpoint URLs as mutable properties; the three-argument constructor fills the web
 * URL with a fixed default address.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

data class CoreConfiguration(
    var baseUrl: String,
    var webUrl: String,
    var wssUrl: String,
    var ssoUrl: String
) {
    constructor(baseUrl: String, wssUrl: String, ssoUrl: String) : this(
        baseUrl = baseUrl,
        webUrl = "https://www.bank.example/",
        wssUrl = wssUrl,
        ssoUrl = ssoUrl
    )
}
