/*
 * Holds a loan operation as a Moshi-mapped JSON object with an optional project nature and five
 * optional BigDecimal amounts. Each JSON key is pinned by @Json to the same spelling as its
 * property. The nested ProjectNature enum turns the projectNature string into a constant. No
 * amount is checked or combined here, so any relation between the amounts, such as totals or
 * signs, is left to callers.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every property defaults to null, so the object can be built from any subset of fields, and a
 * JSON null stays null. Moshi has no built-in BigDecimal adapter, so the Moshi instance that reads
 * the amounts needs one registered.
 */
data class LoanOperation(
        @Json(name = "projectNature")
        val projectNature: ProjectNature? = null,

        @Json(name = "acquisitionAmount")
        val acquisitionAmount: BigDecimal? = null,

        @Json(name = "landAmount")
        val landAmount: BigDecimal? = null,

        @Json(name = "compensativeAmount")
        val compensativeAmount: BigDecimal? = null,

        @Json(name = "crdAmount")
        val crdAmount: BigDecimal? = null,

        @Json(name = "workAmount")
        val workAmount: BigDecimal? = null

) {

        /**
         * projectNature
         *
         * Values: ACHAT,ACH_TERR,ACH_TRAV,TRAVAUX,SOULTE,SOU_TRAV,PRET_EXT,UNDEFINED,ACH_VEFA,ACH_TECO,CON_TECO,CONSTRUC,ACH_TRAN,TRANSFOR,TRA_AGRA,TRA_ENER,PRET_INT,ACH_SCPI,TRAV_TVA,ATA_INF,ATA_SUP,SOUT_INF,SOUT_SUP,SOU_TRANS,PRET_EXT_NV_FIN
         */
        enum class ProjectNature(val value: String) {
                @Json(name = "ACHAT")
                ACHAT("ACHAT"),

                @Json(name = "ACH_TERR")
                ACH_TERR("ACH_TERR"),

                @Json(name = "ACH_TRAV")
                ACH_TRAV("ACH_TRAV"),

                @Json(name = "TRAVAUX")
                TRAVAUX("TRAVAUX"),

                @Json(name = "SOULTE")
                SOULTE("SOULTE"),

                @Json(name = "SOU_TRAV")
                SOU_TRAV("SOU_TRAV"),

                @Json(name = "PRET_EXT")
                PRET_EXT("PRET_EXT"),

                /**
                 * UNDEFINED is an ordinary listed value; nothing here maps unknown strings to it.
                 */
                @Json(name = "UNDEFINED")
                UNDEFINED("UNDEFINED"),

                @Json(name = "ACH_VEFA")
                ACH_VEFA("ACH_VEFA"),

                @Json(name = "ACH_TECO")
                ACH_TECO("ACH_TECO"),

                @Json(name = "CON_TECO")
                CON_TECO("CON_TECO"),

                @Json(name = "CONSTRUC")
                CONSTRUC("CONSTRUC"),

                @Json(name = "ACH_TRAN")
                ACH_TRAN("ACH_TRAN"),

                @Json(name = "TRANSFOR")
                TRANSFOR("TRANSFOR"),

                @Json(name = "TRA_AGRA")
                TRA_AGRA("TRA_AGRA"),

                @Json(name = "TRA_ENER")
                TRA_ENER("TRA_ENER"),

                @Json(name = "PRET_INT")
                PRET_INT("PRET_INT"),

                @Json(name = "ACH_SCPI")
                ACH_SCPI("ACH_SCPI"),

                @Json(name = "TRAV_TVA")
                TRAV_TVA("TRAV_TVA"),

                @Json(name = "ATA_INF")
                ATA_INF("ATA_INF"),

                @Json(name = "ATA_SUP")
                ATA_SUP("ATA_SUP"),

                @Json(name = "SOUT_INF")
                SOUT_INF("SOUT_INF"),

                @Json(name = "SOUT_SUP")
                SOUT_SUP("SOUT_SUP"),

                @Json(name = "SOU_TRANS")
                SOU_TRANS("SOU_TRANS"),

                @Json(name = "PRET_EXT_NV_FIN")
                PRET_EXT_NV_FIN("PRET_EXT_NV_FIN")
        }

}
