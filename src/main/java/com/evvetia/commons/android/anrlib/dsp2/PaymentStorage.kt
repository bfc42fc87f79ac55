package com.evvetia.commons.android.anrlib.dsp2

import android.net.Uri

/**
 * Classe faisant office de singleton pour gérer les informations nécessaires au traitement du
 * parcours.
 *
 * @property instance [PaymentStorage]
 * @property PRid [String]
 * @property PSUid [String]
 * @property withError [Boolean]
 * @property successfulUrl [String]
 * @property unsucessfulUrl [String]
 * @property clientId [String?]
 * @property redirectUri [String?]
 * @property state [String?]
 */
class PaymentStorage private constructor() {
    var PRid: String = ""
    var PSUid: String = ""
    var successfulUrl: String = ""
    var unsucessfulUrl: String = ""
    var withError: Boolean = false

    var clientId: String? = null
    var redirectUri: String? = null
    var state: String? = null

    fun clear() {
        PRid = ""
        PSUid = ""
        clientId = null
        redirectUri = null
        state = null
        successfulUrl = ""
        unsucessfulUrl = ""
        withError = false
    }

    fun init(
        data: Uri
    ) {
        // A missing parameter makes toString() store the text "null" rather than an empty string.
        PRid = data.getQueryParameter(KEY_QUERY_PARAMETER_PRID).toString()

        // These stay null when absent. init never resets PSUid, the URLs or withError; only clear
        // does.
        clientId = data.getQueryParameter(KEY_QUERY_PARAMETER_CLIENT_ID)
        redirectUri =
            data.getQueryParameter(KEY_QUERY_PARAMETER_REDIRECT_URI)
        state = data.getQueryParameter(KEY_QUERY_PARAMETER_STATE)
    }

    companion object {
        /**
         * This shared instance is the only one, since the constructor is private.
         */
        val instance = PaymentStorage()
    }
}
