package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Information d'une personne dans le cadre de sa capacite juridique.
 *
 *
 * @property codeNatureCompte Code nature de légal du compte
 *
 *
 * @property codeOrganismeProtection Code de l'organisme en charge de la protection de la personne.
 *
 *
 * @property identifiantBF identifiant de la banque de France
 */
data class InfoCapaciteJuridique(
    @Json(name = "codeCapaciteJuridique")
    val codeCapaciteJuridique: String? = null,
    @Json(name = "codeNatureCompte")
    val codeNatureCompte: String? = null,
    @Json(name = "codeOrganismeProtection")
    val codeOrganismeProtection: String? = null,
    @Json(name = "identifiantBF")
    val identifiantBF: String? = null
)
