/*
 * Moshi-mapped questionnaire form with a label, a reference code, categories keyed by string, and
 * a separate categorieAppreciationCompetence category, all nullable.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class QuestionnaireServiceResponse(
	@Json(name = "libelleFormulaire") val libelleFormulaire: String? = null,
	@Json(name = "codeReferenceFormulaire") val codeReferenceFormulaire: String? = null,
	@Json(name = "mapCategorie") val mapCategorie: Map<String, Categorie>? = null,
	@Json(name = "categorieAppreciationCompetence") val categorieAppreciationCompetence: Categorie? = null,
) {

	/**
	 * Categories inside mapCategorie and categorieAppreciationCompetence print through their own
	 * toString.
	 */
	override fun toString(): String {
		return "QuestionnaireServiceResponse(" +
			"libelleFormulaire=$libelleFormulaire, " +
			"codeReferenceFormulaire=$codeReferenceFormulaire, " +
			"mapCategorie=$mapCategorie, " +
			"categorieAppreciationCompetence=$categorieAppreciationCompetence)"
	}
}
