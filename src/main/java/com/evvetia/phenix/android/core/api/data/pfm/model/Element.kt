/*
 * Moshi model of one labelled entry with a current and a past BigDecimal amount; every field is
 * nullable and stays null when absent.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Element(

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "current")
    val current: java.math.BigDecimal? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "past")
    val past: java.math.BigDecimal? = null,

    @Json(name = "type")
    val type: Type? = null
) {
    enum class Type(val value: String) {

        @Json(name = "hashtag")
        HASHTAG("hashtag"),

        @Json(name = "category")
        CATEGORY("category"),

        @Json(name = "subcategory")
        SUBCATEGORY("subcategory")
    }
}
