/*
 * Moshi-mapped subscription record; every field is nullable with a null default, and the channel
 * maps to one of two enum constants.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

/**
 * Subscription.
 */

data class Abonnement (

    @Json(name = "code")
    val code: kotlin.String? = null,

    @Json(name = "codeCanalAbonnement")
    val codeCanalAbonnement: Abonnement.CodeCanalAbonnement? = null,

    @Json(name = "email")
    val email: kotlin.String? = null,

    @Json(name = "fax")
    val fax: kotlin.String? = null,

    @Json(name = "numeroAbonnement")
    val numeroAbonnement: kotlin.String? = null

) { 
    /**
    * Subscription code chanel
    *
    * Values: FAX,MAIL
    */
    enum class CodeCanalAbonnement(val value:kotlin.String) {
        @Json(name = "FAX") FAX("FAX"),
        @Json(name = "MAIL") MAIL("MAIL")
    }
}
