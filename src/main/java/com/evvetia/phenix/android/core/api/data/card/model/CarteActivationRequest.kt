package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

/**
 * Défini les informations de la requête de demande d'activation
 *
 * @property blocage En blocage ?
 * @property codeActivation Code d'activation
 * @property numeroContratCarte Numéro de contrat de carte
 */
data class CarteActivationRequest(
    @Json(name = "blocage")
    val blocage: Boolean? = null,
    @Json(name = "codeActivation")
    val codeActivation: String? = null,
    @Json(name = "numeroContratCarte")
    val numeroContratCarte: String? = null,
    @Json(name = "virtualis")
    val virtualis: Boolean? = null
)
