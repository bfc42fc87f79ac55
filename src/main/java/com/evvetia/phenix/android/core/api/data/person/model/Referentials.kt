/*
 * Decodes, through Moshi, a JSON payload of reference data. The outer data class gathers seven
 * optional fields: four lists whose elements must match one of the nested enum codes, and three
 * maps kept as plain string-to-string pairs with no enum check. Each enum constant carries a value
 * string identical to its @Json name, so reading the decoded constant's value gives back the same
 * wire text. Only Patrimoine has constant names that differ from that text.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a payload that lacks a key, or sends an empty object, still
 * yields an instance; callers must handle null separately from an empty list or map.
 */
data class Referentials(

    @Json(name = "categoriesSocioPro")
    val categoriesSocioPro: List<CategoriesSocioPro>? = null,

    @Json(name = "libelleSituationFamiliale")
    val libelleSituationFamiliale: Map<String, String>? = null,

    @Json(name = "libelleTypeVoie")
    val libelleTypeVoie: Map<String, String>? = null,

    @Json(name = "patrimoine")
    val patrimoine: List<Patrimoine>? = null,

    @Json(name = "situationFamiliale")
    val situationFamiliale: List<SituationFamiliale>? = null,

    @Json(name = "situationLogement")
    val situationLogement: Map<String, String>? = null,

    @Json(name = "typeVoie")
    val typeVoie: List<TypeVoie>? = null
) {

    enum class CategoriesSocioPro(val value: String) {

        @Json(name = "CSP_1100")
        CSP_1100("CSP_1100"),

        @Json(name = "CSP_1200")
        CSP_1200("CSP_1200"),

        @Json(name = "CSP_1300")
        CSP_1300("CSP_1300"),

        @Json(name = "CSP_2100")
        CSP_2100("CSP_2100"),

        @Json(name = "CSP_2200")
        CSP_2200("CSP_2200"),

        @Json(name = "CSP_2300")
        CSP_2300("CSP_2300"),

        @Json(name = "CSP_3100")
        CSP_3100("CSP_3100"),

        @Json(name = "CSP_3300")
        CSP_3300("CSP_3300"),

        @Json(name = "CSP_3400")
        CSP_3400("CSP_3400"),

        @Json(name = "CSP_3500")
        CSP_3500("CSP_3500"),

        @Json(name = "CSP_3700")
        CSP_3700("CSP_3700"),

        @Json(name = "CSP_3800")
        CSP_3800("CSP_3800"),

        @Json(name = "CSP_4200")
        CSP_4200("CSP_4200"),

        @Json(name = "CSP_4300")
        CSP_4300("CSP_4300"),

        @Json(name = "CSP_4400")
        CSP_4400("CSP_4400"),

        @Json(name = "CSP_4500")
        CSP_4500("CSP_4500"),

        @Json(name = "CSP_4600")
        CSP_4600("CSP_4600"),

        @Json(name = "CSP_4700")
        CSP_4700("CSP_4700"),

        @Json(name = "CSP_4800")
        CSP_4800("CSP_4800"),

        @Json(name = "CSP_5200")
        CSP_5200("CSP_5200"),

        @Json(name = "CSP_5300")
        CSP_5300("CSP_5300"),

        @Json(name = "CSP_5400")
        CSP_5400("CSP_5400"),

        @Json(name = "CSP_5500")
        CSP_5500("CSP_5500"),

        @Json(name = "CSP_5600")
        CSP_5600("CSP_5600"),

        @Json(name = "CSP_6200")
        CSP_6200("CSP_6200"),

        @Json(name = "CSP_6300")
        CSP_6300("CSP_6300"),

        @Json(name = "CSP_6400")
        CSP_6400("CSP_6400"),

        @Json(name = "CSP_6500")
        CSP_6500("CSP_6500"),

        @Json(name = "CSP_6700")
        CSP_6700("CSP_6700"),

        @Json(name = "CSP_6800")
        CSP_6800("CSP_6800"),

        @Json(name = "CSP_6900")
        CSP_6900("CSP_6900"),

        @Json(name = "CSP_7000")
        CSP_7000("CSP_7000"),

        @Json(name = "CSP_8100")
        CSP_8100("CSP_8100"),

        @Json(name = "CSP_8400")
        CSP_8400("CSP_8400"),

        @Json(name = "CSP_8500")
        CSP_8500("CSP_8500"),

        @Json(name = "CSP_9000")
        CSP_9000("CSP_9000"),

        /**
         * NONE is an ordinary constant, decoded only from the literal string NONE; nothing here
         * maps a JSON null to it.
         */
        @Json(name = "NONE")
        NONE("NONE")
    }

    enum class SituationFamiliale(val value: String) {

        @Json(name = "SINGLE")
        SINGLE("SINGLE"),

        @Json(name = "DIVORCED")
        DIVORCED("DIVORCED"),

        @Json(name = "MARRIED")
        MARRIED("MARRIED"),

        @Json(name = "PACS")
        PACS("PACS"),

        @Json(name = "SEPARATED")
        SEPARATED("SEPARATED"),

        @Json(name = "OTHERUNION")
        OTHERUNION("OTHERUNION"),

        @Json(name = "WIDOW")
        WIDOW("WIDOW")
    }

    /**
     * Codes for the typeVoie list, kept as the abbreviated strings the payload sends; a new code
     * from the server needs a matching constant here before it can decode.
     */
    enum class TypeVoie(val value: String) {

        @Json(name = "ALL")
        ALL("ALL"),

        @Json(name = "AV")
        AV("AV"),

        @Json(name = "BD")
        BD("BD"),

        @Json(name = "CAR")
        CAR("CAR"),

        @Json(name = "CHEM")
        CHEM("CHEM"),

        @Json(name = "CITE")
        CITE("CITE"),

        @Json(name = "GARE")
        GARE("GARE"),

        @Json(name = "GR")
        GR("GR"),

        @Json(name = "IMP")
        IMP("IMP"),

        @Json(name = "LD")
        LD("LD"),

        @Json(name = "LOT")
        LOT("LOT"),

        @Json(name = "PAS")
        PAS("PAS"),

        @Json(name = "PL")
        PL("PL"),

        @Json(name = "PRE")
        PRE("PRE"),

        @Json(name = "QUAI")
        QUAI("QUAI"),

        @Json(name = "RES")
        RES("RES"),

        @Json(name = "RTE")
        RTE("RTE"),

        @Json(name = "RUE")
        RUE("RUE"),

        @Json(name = "SQ")
        SQ("SQ"),

        @Json(name = "VEN")
        VEN("VEN"),

        @Json(name = "VOIE")
        VOIE("VOIE");
    }

    /**
     * Ranges for the patrimoine list. Kotlin names cannot begin with a digit, so each constant
     * drops the T of its wire string and keeps the underscore: the JSON string T_5000_50000
     * decodes to _5000_50000, whose name is "_5000_50000" but whose value is "T_5000_50000".
     */
    enum class Patrimoine(val value: String) {
        @Json(name = "T_0_5000")
        _0_5000("T_0_5000"),

        @Json(name = "T_5000_50000")
        _5000_50000("T_5000_50000"),

        @Json(name = "T_50000_100000")
        _50000_100000("T_50000_100000"),

        @Json(name = "T_100000_250000")
        _100000_250000("T_100000_250000"),

        @Json(name = "T_250000_500000")
        _250000_500000("T_250000_500000"),

        @Json(name = "T_500000_750000")
        _500000_750000("T_500000_750000"),

        @Json(name = "T_750000_1300000")
        _750000_1300000("T_750000_1300000"),

        /**
         * The top band is the only one ending in PLUS instead of an upper bound.
         */
        @Json(name = "T_1300000_PLUS")
        _1300000_PLUS("T_1300000_PLUS")
    }
}
