/*
 * Holds the mutable fields of an authentication notification, each optional or zero by default, on
 * a CanalParams base built with four nulls; toString prints all seven fields.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.xcanal

data class AuthenticationNotificationDataModel(
    var clientId: String? = null,
    var sessionId: String? = null,
    var tstamp: Long = 0L,
    var userAgent: String? = null,
    var os: String? = null,
    var url: String? = null,
    var fingerPrintFlag: Boolean? = null
) : CanalParams(null, null, null, null) {

    override fun toString(): String =
        "XCanalAuthenticationNotificationDataModel(clientId=$clientId, sessionId=$sessionId, tstamp=$tstamp, " +
            "userAgent=$userAgent, os=$os, url=$url, fingerPrintFlag=$fingerPrintFlag)"
}
