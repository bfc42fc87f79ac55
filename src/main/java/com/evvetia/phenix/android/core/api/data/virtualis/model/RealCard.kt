/*
 * Describes a card record decoded from JSON with Moshi: number, labels, holder and contract
 * fields, plus three enums that fix the strings accepted for its type fields. Every property is
 * nullable and defaults to null, so an instance can be built from any subset of the fields.
 */
package com.evvetia.phenix.android.core.api.data.virtualis.model

import com.squareup.moshi.Json

data class RealCard(
    @Json(name = "cardNumber") val cardNumber: String? = null,
    @Json(name = "cardType") val cardType: CardType? = null,
    @Json(name = "codeVisuel") val codeVisuel: String? = null,
    @Json(name = "libelleCarte") val libelleCarte: String? = null,
    @Json(name = "libelleSimple") val libelleSimple: String? = null,
    @Json(name = "nomTitulaire") val nomTitulaire: String? = null,
    @Json(name = "numeroContratCarte") val numeroContratCarte: String? = null,
    @Json(name = "numeroMasque") val numeroMasque: String? = null,
    @Json(name = "personneType") val personneType: PersonneType? = null,
    @Json(name = "realCardType") val realCardType: RealCardType? = null
) {
    enum class RealCardType(val value: String) {
        @Json(name = "VIP_RECHARGEABLE") VIP_RECHARGEABLE("VIP_RECHARGEABLE"),
        @Json(name = "VIP_JEUNES") VIP_JEUNES("VIP_JEUNES"),
        @Json(name = "BEEMIX") BEEMIX("BEEMIX"),
        @Json(name = "WORLDELITE_MASTERCARD") WORLDELITE_MASTERCARD("WORLDELITE_MASTERCARD"),
        @Json(name = "VISA_PREMIER") VISA_PREMIER("VISA_PREMIER"),
        @Json(name = "GOLD_MASTERCARD") GOLD_MASTERCARD("GOLD_MASTERCARD"),
        @Json(name = "MASTERCARD") MASTERCARD("MASTERCARD"),
        @Json(name = "ACCESS_MASTERCARD") ACCESS_MASTERCARD("ACCESS_MASTERCARD"),
        @Json(name = "VISA_CLASSIC") VISA_CLASSIC("VISA_CLASSIC"),
        @Json(name = "CIRRUS") CIRRUS("CIRRUS"),
        @Json(name = "MAESTRO") MAESTRO("MAESTRO"),
        @Json(name = "BUSINESS") BUSINESS("BUSINESS"),
        @Json(name = "EUROCARD") EUROCARD("EUROCARD"),
        @Json(name = "PREFERENCE") PREFERENCE("PREFERENCE"),
        @Json(name = "GOLD_MASTERCARD_PASTEUR") GOLD_MASTERCARD_PASTEUR("GOLD_MASTERCARD_PASTEUR"),
        @Json(name = "VISA_INFINITE") VISA_INFINITE("VISA_INFINITE"),
        @Json(name = "PLATINUM") PLATINUM("PLATINUM")
    }

    /**
     * CardType is its own type, so CardType.MASTERCARD and RealCardType.MASTERCARD are different
     * values that never compare equal.
     */
    enum class CardType(val value: String) {
        @Json(name = "MASTERCARD") MASTERCARD("MASTERCARD"),
        @Json(name = "VISA") VISA("VISA")
    }

    /**
     * NONE is a real constant decoded from the string "NONE". It is distinct from a null
     * personneType, which means no value was given.
     */
    enum class PersonneType(val value: String) {
        @Json(name = "PHYSIQUE") PHYSIQUE("PHYSIQUE"),
        @Json(name = "MORALE") MORALE("MORALE"),
        @Json(name = "NONE") NONE("NONE")
    }
}
