package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Défini les informations relatives à un plafond
 *
 * @property amount Montant du plafond
 * @property ceilingArea Zone du plafond
 * @property ceilingType Type de plafond
 * @property dueDate Date d'échéance du plafond
 * @property durationCeiling Durée du plafond
 * @property editable Le plafond est-il éditable ?
 */
data class Ceiling(
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "ceilingArea")
    val ceilingArea: CeilingArea? = null,
    @Json(name = "ceilingType")
    val ceilingType: CeilingType? = null,
    @Json(name = "dueDate")
    val dueDate: Long? = null,
    @Json(name = "durationCeiling")
    val durationCeiling: DurationCeiling? = null,
    @Json(name = "editable")
    val editable: Boolean? = null
) {

    /**
     * Défini une énumération des zones du plafond
     *
     */
    enum class CeilingArea(val value: String) {

        /**
         * Zone euro
         */
        @Json(name = "euro")
        EURO("euro"),

        /**
         * Hors zone euro
         */
        @Json(name = "outsideEuro")
        OUTSIDE_EURO("outsideEuro"),

        /**
         * Sur internet
         */
        @Json(name = "internet")
        INTERNET("internet");
    }

    /**
     * Défini une énumération des types de plafond
     *
     */
    enum class CeilingType(val value: String) {

        /**
         * Retrait
         */
        @Json(name = "withdrawal")
        WITHDRAWAL("withdrawal"),

        /**
         * Paiement
         */
        @Json(name = "payment")
        PAYMENT("payment");
    }

    /**
     * Défini une énumération des durées de plafond
     *
     */
    enum class DurationCeiling(val value: String) {

        /**
         * Un jour
         */
        @Json(name = "oneDay")
        ONE_DAY("oneDay"),

        /**
         * Une semaine
         */
        @Json(name = "oneWeek")
        ONE_WEEK("oneWeek"),

        /**
         * Un mois
         */
        @Json(name = "oneMonth")
        ONE_MONTH("oneMonth");
    }
}
