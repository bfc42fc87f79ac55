/*
 * Moshi model of one entry: a key drawn from a fixed set of codes, paired with a raw string value.
 * The value is never typed according to its key, so any per-key parsing is left to whoever reads
 * it. Both fields are nullable and default to null when missing from the JSON.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class KeyValue(

    @Json(name = "key")
    val key: Key? = null,

    @Json(name = "value")
    val value: String? = null
) {
    enum class Key(val value: String) {

        @Json(name = "NO_PSE")
        NO_PSE("NO_PSE"),

        @Json(name = "IDT_ABO")
        IDT_ABO("IDT_ABO"),

        @Json(name = "CTR_BAD")
        CTR_BAD("CTR_BAD"),

        @Json(name = "ID_BAN")
        ID_BAN("ID_BAN"),

        @Json(name = "CD_AGC")
        CD_AGC("CD_AGC"),

        @Json(name = "CD_EFS")
        CD_EFS("CD_EFS"),

        @Json(name = "CD_CNL")
        CD_CNL("CD_CNL"),

        @Json(name = "CD_ESA")
        CD_ESA("CD_ESA"),

        @Json(name = "CD_SI")
        CD_SI("CD_SI"),

        @Json(name = "CD_UA")
        CD_UA("CD_UA"),

        @Json(name = "CD_IP")
        CD_IP("CD_IP"),

        @Json(name = "ID_OP")
        ID_OP("ID_OP"),

        @Json(name = "CD_OP")
        CD_OP("CD_OP"),

        @Json(name = "DA_OPE")
        DA_OPE("DA_OPE"),

        @Json(name = "CD_SER")
        CD_SER("CD_SER"),

        @Json(name = "CD_RET")
        CD_RET("CD_RET"),

        @Json(name = "MS_ERC")
        MS_ERC("MS_ERC"),

        @Json(name = "TM_STP")
        TM_STP("TM_STP"),

        @Json(name = "PT_IDT")
        PT_IDT("PT_IDT"),

        @Json(name = "CD_ETA")
        CD_ETA("CD_ETA"),

        @Json(name = "TY_ALT")
        TY_ALT("TY_ALT"),

        @Json(name = "TY_INF")
        TY_INF("TY_INF"),

        @Json(name = "NT_CNL")
        NT_CNL("NT_CNL"),

        @Json(name = "ALT_MNT")
        ALT_MNT("ALT_MNT"),

        @Json(name = "ALT_HUI")
        ALT_HUI("ALT_HUI"),

        @Json(name = "ALT_VI")
        ALT_VI("ALT_VI"),

        @Json(name = "ALT_ACT")
        ALT_ACT("ALT_ACT"),

        @Json(name = "INF_ACT")
        INF_ACT("INF_ACT"),

        @Json(name = "ACT_CAT")
        ACT_CAT("ACT_CAT"),

        @Json(name = "ACT_CLI")
        ACT_CLI("ACT_CLI"),

        @Json(name = "AJT_BQ")
        AJT_BQ("AJT_BQ"),

        @Json(name = "MAJ_BQ")
        MAJ_BQ("MAJ_BQ"),

        @Json(name = "SUP_BQ")
        SUP_BQ("SUP_BQ"),

        @Json(name = "SUP_CPT")
        SUP_CPT("SUP_CPT"),

        @Json(name = "DURATION")
        DURATION("DURATION"),

        @Json(name = "INF_MMT_J")
        INF_MMT_J("INF_MMT_J"),

        @Json(name = "INF_J_SEM")
        INF_J_SEM("INF_J_SEM"),

        /**
         * The last constant has no trailing comma, so add one here before appending another.
         */
        @Json(name = "IDT_USR")
        IDT_USR("IDT_USR")
    }
}
