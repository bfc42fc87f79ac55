/*
 * Holds one participant as read from JSON through Moshi: name fields for a person or a
 * corporation, an identifier, a salutation and a role from a fixed set of codes. Nothing here
 * validates or combines the fields, so callers choose which name fields apply.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a JSON object missing any key still builds a
 * Participant with that field left null.
 */
data class Participant(
    @Json(name = "corporateName")
    val corporateName: String? = null,

    /**
     * Participant's first name
     */
    @Json(name = "firstName")
    val firstName: String? = null,

    /**
     * Participant's identifier
     */
    @Json(name = "id")
    val id: String? = null,

    /**
     * Participant's last name
     */
    @Json(name = "lastName")
    val lastName: String? = null,

    /**
     * Participant's role
     */
    @Json(name = "role")
    val role: Role? = null,

    /**
     * Participant's title
     */
    @Json(name = "salutation")
    val salutation: String? = null
) {

    enum class Role(val value: String) {
        /**
         * The value property repeats the same code, so callers get the string without going
         * through Moshi.
         */
        @Json(name = "MJU")
        MJU("MJU"),

        @Json(name = "LIQ")
        LIQ("LIQ"),

        @Json(name = "CUR")
        CUR("CUR"),

        @Json(name = "TUT")
        TUT("TUT"),

        @Json(name = "COR")
        COR("COR"),

        @Json(name = "IND")
        IND("IND"),

        @Json(name = "PAR")
        PAR("PAR"),

        @Json(name = "EMP")
        EMP("EMP"),

        @Json(name = "COE")
        COE("COE"),

        @Json(name = "TIT")
        TIT("TIT"),

        @Json(name = "COT")
        COT("COT"),

        @Json(name = "SOU")
        SOU("SOU"),

        @Json(name = "BEN")
        BEN("BEN"),

        @Json(name = "USU")
        USU("USU"),

        @Json(name = "NUP")
        NUP("NUP"),

        @Json(name = "APP")
        APP("APP"),

        @Json(name = "PRD")
        PRD("PRD"),

        @Json(name = "PRC")
        PRC("PRC"),

        @Json(name = "CAU")
        CAU("CAU"),

        @Json(name = "TAS")
        TAS("TAS"),

        @Json(name = "REP")
        REP("REP"),

        @Json(name = "MAN")
        MAN("MAN"),

        @Json(name = "AID")
        AID("AID"),

        @Json(name = "ASS")
        ASS("ASS"),

        @Json(name = "PRE")
        PRE("PRE"),

        @Json(name = "UTI")
        UTI("UTI")
    }
}
