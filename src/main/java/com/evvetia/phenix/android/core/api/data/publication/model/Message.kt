package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

/**
 *
 * @param actionButton
 * @param contentID  Identifiant du contenu
 * @param isNew  Si l'article est nouveau ou pas
 * @param legalLanding  Où le disclaimer doit-il être affiché : impacte la page légale à charger
 * @param messageDescription  Description du message
 * @param messageMobilePictureURL  URL de l'image à afficher sur téléphone
 * @param messagePictureDescription  Description de l'image du message
 * @param messageTabletPictureURL  URL de l'image à afficher sur tablette
 * @param messageText  Contenu effectif du message
 * @param messageTextMobile
 * @param messageTitle  Titre du message
 * @param messageType  Type du message
 */
data class Message(
    @Json(name = "actionButton") val actionButton: ActionButton? = null,
    @Json(name = "contentID") val contentID: String? = null,
    @Json(name = "isNew") val isNew: Boolean? = null,
    @Json(name = "legalLanding") val legalLanding: String? = null,
    @Json(name = "messageDescription") val messageDescription: String? = null,
    @Json(name = "messageMobilePictureURL") val messageMobilePictureURL: String? = null,
    @Json(name = "messagePictureDescription") val messagePictureDescription: String? = null,
    @Json(name = "messageTabletPictureURL") val messageTabletPictureURL: String? = null,
    @Json(name = "messageText") val messageText: String? = null,
    @Json(name = "messageTextMobile") val messageTextMobile: MessageTextMobile? = null,
    @Json(name = "messageTitle") val messageTitle: String? = null,
    @Json(name = "messageType") val messageType: String? = null,
)
