/*
 * Moshi request body for the contact email endpoint, carrying sender names, address, message,
 * attachments, a category from the nested Object enum and a Solicitation value; clientId is the
 * only field with a default.
 */
package com.evvetia.phenix.android.core.api.data.contact.model

import com.squareup.moshi.Json

/**
 * The `object` property needs backticks because object is a Kotlin keyword, but its JSON key stays
 * plain object.
 */
data class Email(
    @Json(name = "attachments")
    val attachments: List<Attachment>,
    @Json(name = "emailAddress")
    val emailAddress: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "object")
    val `object`: Object,
    @Json(name = "solicitation")
    val solicitation: Solicitation,
    @Json(name = "clientId")
    val clientId: String? = null
) {
    enum class Object(val value: kotlin.String) {
        @Json(name = "INFOS_COMMERCIALES")
        INFOS_COMMERCIALES("INFOS_COMMERCIALES"),

        @Json(name = "RECLAMATIONS")
        RECLAMATIONS("RECLAMATIONS"),

        @Json(name = "ASSISTANCE")
        ASSISTANCE("ASSISTANCE"),

        @Json(name = "GESTION_DOSSIER_SOUSCRIPTION")
        GESTION_DOSSIER_SOUSCRIPTION("GESTION_DOSSIER_SOUSCRIPTION"),

        @Json(name = "CLOTURE")
        CLOTURE("CLOTURE"),

        @Json(name = "DROIT_ACCES_DONNEES_PERSONNELLES")
        DROIT_ACCES_DONNEES_PERSONNELLES("DROIT_ACCES_DONNEES_PERSONNELLES"),

        @Json(name = "DROIT_OUBLI")
        DROIT_OUBLI("DROIT_OUBLI"),

        @Json(name = "DROIT_RECTIFICATION")
        DROIT_RECTIFICATION("DROIT_RECTIFICATION")
    }
}
