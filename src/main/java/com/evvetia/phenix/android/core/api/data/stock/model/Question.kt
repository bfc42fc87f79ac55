/*
 * Moshi-mapped questionnaire question with its code and label, answers keyed by string, an
 * infoBulle text, a list of existing answer strings, a CodeFormatDonnee code and a Base64 image
 * string.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class Question(

	@Json(name = "codeQuestion") val codeQuestion: String? = null,
	@Json(name = "libelleQuestion") val libelleQuestion: String? = null,
	@Json(name = "mapReponse") val mapReponse: Map<String, Reponse>? = null,
	@Json(name = "infoBulle") val infoBulle: String? = null,
	@Json(name = "listeReponsesExistantes") val listeReponsesExistantes: List<String>? = null,
	@Json(name = "codeFormatDonnee") val codeFormatDonnee: CodeFormatDonnee? = null,
	@Json(name = "imageBase64") val imageBase64: String? = null
) {

	/**
	 * Includes the whole imageBase64 string, so the printed text of a question carrying an image
	 * can be very long.
	 */
	override fun toString(): String {
		return "Question(codeQuestion=$codeQuestion, libelleQuestion=$libelleQuestion, mapReponse=$mapReponse, infoBulle=$infoBulle, listeReponsesExistantes=$listeReponsesExistantes, " +
			"codeFormatDonnee=$codeFormatDonnee, imageBase64=$imageBase64)"
	}

	/**
	 * Data format codes whose value equals the JSON name, e.g. "SAI_NUM" parses to SAI_NUM and
	 * SAI_NUM.value gives "SAI_NUM" back.
	 */
	enum class CodeFormatDonnee(val value: String) {
		@Json(name = "CHECKBOX") CHECKBOX("CHECKBOX"),
		@Json(name = "LISTBOX") LISTBOX("LISTBOX"),
		@Json(name = "RADIO") RADIO("RADIO"),
		@Json(name = "SAI_INT") SAI_INT("SAI_INT"),
		@Json(name = "SAI_NUM") SAI_NUM("SAI_NUM"),
		@Json(name = "SAI_TXT") SAI_TXT("SAI_TXT"),
	}

}
