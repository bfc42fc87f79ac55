package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Donnees familiales
 *
 * @property codeRegMatrimonial Code du régime matrimonial
 *
 * @property codeSitFamille Code de la situation familiale en fonction du degré de parenté de
 * l'individu. ex : enfant (majeur (autonome) ou mineur, charge ou non)
 *
 * @property nbEnfants Nombre d'enfants (tous types confondus)
 *
 * @property nbEnfantsCharge Nombre d'enfants à charge
 */
data class InfoFamille(
    @Json(name = "codeRegMatrimonial")
    val codeRegMatrimonial: String? = null,
    @Json(name = "codeRoleFoyer")
    val codeRoleFoyer: CodeRoleFoyer? = null,
    @Json(name = "codeSitFamille")
    val codeSitFamille: String? = null,
    @Json(name = "nbEnfants")
    val nbEnfants: Int? = null,
    @Json(name = "nbEnfantsCharge")
    val nbEnfantsCharge: Int? = null
) {
    /**
     * Moshi matches each constant only by the exact full text in its Json name, braces and quotes
     * included. A bare code such as "PERSEU" matches no constant. value repeats that same text, so
     * any change must be made in both places.
     */
    enum class CodeRoleFoyer(val value: String) {
        @Json(name = "CodeRoleFoyer{code='PERSEU'}")
        PERSEU_QUOTE_RIGHT_CURLY_BRACKET("CodeRoleFoyer{code='PERSEU'}"),

        @Json(name = "CodeRoleFoyer{code='CONCUB'}")
        CONCUB_QUOTE_RIGHT_CURLY_BRACKET("CodeRoleFoyer{code='CONCUB'}"),

        @Json(name = "CodeRoleFoyer{code='CONJOI'}")
        CONJOI_QUOTE_RIGHT_CURLY_BRACKET("CodeRoleFoyer{code='CONJOI'}"),

        @Json(name = "CodeRoleFoyer{code='PACSE'}")
        PACSE_QUOTE_RIGHT_CURLY_BRACKET("CodeRoleFoyer{code='PACSE'}"),

        @Json(name = "CodeRoleFoyer{code='ENFMAJ'}")
        ENFMAJ_QUOTE_RIGHT_CURLY_BRACKET("CodeRoleFoyer{code='ENFMAJ'}"),

        @Json(name = "CodeRoleFoyer{code='ENFCHA'}")
        ENFCHA_QUOTE_RIGHT_CURLY_BRACKET("CodeRoleFoyer{code='ENFCHA'}")
    }
}
