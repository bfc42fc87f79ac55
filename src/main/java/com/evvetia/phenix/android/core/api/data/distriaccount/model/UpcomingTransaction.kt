/*
 * Describes one upcoming account transaction as decoded from JSON by Moshi, with each key bound to
 * a property through its @Json name and the family code turned into the nested enum.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves that
 * property null; dates stay unparsed strings.
 */
data class UpcomingTransaction (

    @Json(name = "amount") val amount: BigDecimal? = null,

    @Json(name = "currency") val currency: String? = null,

    @Json(name = "customerFuturesTransactions") val customerFuturesTransactions: ForecastedTransactionCustomerFuturesTransactions? = null,

    @Json(name = "expectedDate") val expectedDate: String? = null,

    @Json(name = "family") val family: Family? = null,

    @Json(name = "label") val label: String? = null,

    @Json(name = "purchaseDate") val purchaseDate: String? = null,

    @Json(name = "senderContract") val senderContract: String? = null

) {

    /**
     * Sources des présentations d'opérations bancaires.  &lt;ul&gt; &lt;li&gt;credi : Crédit&lt;/li&gt;       &lt;li&gt;prlv :  Prélèvement&lt;/li&gt;       &lt;li&gt;carte :  Paiement CB&lt;/li&gt;       &lt;li&gt;tarif :  Taxe et redevance&lt;/li&gt;       &lt;li&gt;provi :  Agios et frais&lt;/li&gt;       &lt;li&gt;vir :  Virement&lt;/li&gt;       &lt;/ul&gt;
     *
     * Values: CREDI,PRLV,CARTE,TARIF,PROVI,VIR
     */
    enum class Family(val value: kotlin.String) {
        @Json(name = "CREDI") CREDI("CREDI"),
        @Json(name = "PRLV") PRLV("PRLV"),
        @Json(name = "CARTE") CARTE("CARTE"),
        @Json(name = "TARIF") TARIF("TARIF"),
        @Json(name = "PROVI") PROVI("PROVI"),
        @Json(name = "VIR") VIR("VIR")
    }

}
