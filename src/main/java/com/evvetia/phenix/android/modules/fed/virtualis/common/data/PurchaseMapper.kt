/*
 * Converts API purchase records into domain card purchases, parsing the two text dates as
 * day/month/year and passing the other fields through unchanged.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.data

import com.evvetia.phenix.android.core.api.data.virtualis.model.Purchase
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardPurchase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The output keeps input order with one entry per record, and an empty input gives an empty list.
 */
fun toCardListPurchase(body: List<Purchase>): ArrayList<CardPurchase> {

    val listpurchase = ArrayList<CardPurchase>()

    body.forEach { it ->
        val dateEchCvd: Date? = it.dateEchCvd?.let { dateEchCvd ->
            try {
                // A null source date stays null, and text that cannot be parsed becomes null
                // instead of aborting the whole list.
                SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.FRANCE
                ).parse(dateEchCvd)
            } catch (e: Exception) {
                null
            }
        }

        val dateAchat: Date? = it.dateAchat?.let { dateAchat ->
            try {
                SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.FRANCE
                ).parse(dateAchat)
            } catch (e: Exception) {
                null
            }
        }

        // The arguments are positional, so their order must match the CardPurchase constructor.
        val cardPurchase = CardPurchase(
            dateEchCvd,
            dateAchat,
            it.mntUtiliseCvd,
            it.mntSaisiCvd,
            it.nomCommerce,
            it.typeUtilisationCvd,
            it.numCarteVirtuelle
        )

        listpurchase.add(cardPurchase)
    }

    return listpurchase
}
