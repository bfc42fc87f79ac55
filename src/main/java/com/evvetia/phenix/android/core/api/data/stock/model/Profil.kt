/*
 * Moshi-mapped investor profile holding a label, a description and one of four profile types.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class Profil(

	@Json(name = "libelle") val libelle: String? = null,
	@Json(name = "description") val description: String? = null,
	@Json(name = "type") val type: Type? = null

) {

	/**
	 * Prints all three properties in declaration order.
	 */
	override fun toString(): String {
		return "Profil(libelle=$libelle, description=$description, type=$type)"
	}

	/**
	 * Each constant parses from the identical JSON string, and value returns that same string.
	 */
	enum class Type(val value: String) {
		@Json(name = "PRUDENT") PRUDENT("PRUDENT"),
		@Json(name = "EQUILIBRE") EQUILIBRE("EQUILIBRE"),
		@Json(name = "DYNAMIQUE") DYNAMIQUE("DYNAMIQUE"),
		@Json(name = "OFFENSIF") OFFENSIF("OFFENSIF"),
	}
}
