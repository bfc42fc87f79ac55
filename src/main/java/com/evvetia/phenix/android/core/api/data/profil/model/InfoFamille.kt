/*
 * Holds a person's family data as Moshi reads it from JSON: two code strings, a household role
 * limited to a fixed set of values, and two child counts. Every field is nullable and defaults to
 * null, so a missing key leaves that field null.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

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
     * Moshi matches the whole JSON string, braces and quotes included, so
     * "CodeRoleFoyer{code='PACSE'}" becomes PACSE_QUOTE_RIGHT_CURLY_BRACKET, while a bare "PACSE"
     * maps to no constant; value repeats that same text.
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
        ENFCHA_QUOTE_RIGHT_CURLY_BRACKET("CodeRoleFoyer{code='ENFCHA'}");
    }
}
