/*
 * Holds signature settings that Moshi reads from JSON keys named like the properties. Every
 * property is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null. Each of the five value fields has a Boolean companion with a "set" prefix, which is
 * carried alongside it, and no logic here links the two.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class SignatureInformations(
    @Json(name = "deadline") val deadline: Long? = null,
    @Json(name = "media") val media: MediaType? = null,
    @Json(name = "role") val role: Role? = null,
    @Json(name = "setDeadline") val setDeadline: Boolean? = null,
    @Json(name = "setMedia") val setMedia: Boolean? = null,
    @Json(name = "setRole") val setRole: Boolean? = null,
    @Json(name = "setSignatureDate") val setSignatureDate: Boolean? = null,
    @Json(name = "setTypeAction") val setTypeAction: Boolean? = null,
    @Json(name = "signatureDate") val signatureDate: Long? = null,
    @Json(name = "typeAction") val typeAction: TypeAction? = null
) {

    enum class Role(val value: String) {
        @Json(name = "TIT") TIT("TIT"),
        @Json(name = "COT") COT("COT"),
        @Json(name = "REP") REP("REP"),
        @Json(name = "UP") UP("UP"),
        @Json(name = "MAN") MAN("MAN"),
        @Json(name = "TAS") TAS("TAS"),
        @Json(name = "OT") OT("OT"),
        @Json(name = "PAR") PAR("PAR"),
        @Json(name = "PRD") PRD("PRD"),
        @Json(name = "NUP") NUP("NUP"),
        @Json(name = "USU") USU("USU"),
        @Json(name = "CAU") CAU("CAU"),
        @Json(name = "PDT") PDT("PDT"),
        @Json(name = "PRC") PRC("PRC"),
        @Json(name = "ASS") ASS("ASS"),
        @Json(name = "APP") APP("APP"),
        @Json(name = "MEM") MEM("MEM"),
        @Json(name = "EMP") EMP("EMP"),
        @Json(name = "AN") AN("AN"),
        @Json(name = "M") M("M"),
        @Json(name = "COR") COR("COR"),
        @Json(name = "COE") COE("COE"),
        @Json(name = "DST") DST("DST"),
        @Json(name = "PRE") PRE("PRE"),
        @Json(name = "SOU") SOU("SOU")
    }

    /**
     * As with Role, each constant's value equals its JSON name, for example TO_SIGN.
     */
    enum class TypeAction(val value: String) {
        @Json(name = "DEFAULT") DEFAULT("DEFAULT"),
        @Json(name = "TO_SIGN") TO_SIGN("TO_SIGN"),
        @Json(name = "MUST_CONSULT_BEFORE_SIGN") MUST_CONSULT_BEFORE_SIGN("MUST_CONSULT_BEFORE_SIGN"),
        @Json(name = "CONSULT_AFTER_SIGN") CONSULT_AFTER_SIGN("CONSULT_AFTER_SIGN"),
        @Json(name = "CONSULT") CONSULT("CONSULT"),
        @Json(name = "TIMESTAMP_BEFORE_SIGN") TIMESTAMP_BEFORE_SIGN("TIMESTAMP_BEFORE_SIGN");
    }
}
