/*
 * Moshi model of a category: a code, a label, Question values by string key, a produit flag and a
 * comment.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

/**
 * A missing produit key gives null, not false.
 */
data class Categorie(
    @Json(name = "codeCategorie")
    val codeCategorie: String? = null,
    @Json(name = "libelleCategorie")
    val libelleCategorie: String? = null,
    @Json(name = "mapQuestion")
    val mapQuestion: Map<String, Question>? = null,
    @Json(name = "produit")
    val produit: Boolean? = null,
    @Json(name = "commentaireCategorie")
    val commentaireCategorie: String? = null
)
