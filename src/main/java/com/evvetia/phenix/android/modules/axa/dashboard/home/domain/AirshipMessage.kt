/*
 * Domain model of one home-screen message built from Airship extras. The four display fields are
 * always present, while the link and close actions are optional.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain

data class AirshipMessage(
    val messageId: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val hexColor: String,
    val actionUrl: ActionUrl?,
    val actionClose: ActionClose?
) {

    data class ActionUrl(
        val text: String,
        val url: String,
        val inapp: Boolean,
    )

    data class ActionClose(
        val text: String
    )

}
