/*
 * Fetches card data from two remote APIs and exposes each result as a cold flow, so the request
 * runs each time the flow is collected and a single value is emitted. The list methods pass "me"
 * as the user, convert the response body into domain models through the mapper functions or inline
 * date parsing, and emit null when the response or its body is null. The image method decodes a
 * PNG body into a bitmap and emits null after logging an error.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesRellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesVirtuellesApi
import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.domain.ActiveNumberModel
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardPurchase
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Locale

class RealCardsRepository(
    private val realCardApi: CartesRellesApi,
    private val virtualCardApi: CartesVirtuellesApi,
    private val monitor: TechnicalLogger
) : CardRepository {

    override fun observeCards(): Flow<List<RealCardModel>?> = flow {

        monitor.logD("getRealCards")
        val response = realCardApi.getRealCards("me").quickCallApi(
            monitor,
            "getRealCards"
        )

        // The nullable cast lets a null response fall through the safe calls, so the flow emits
        // null.
        val list = (response as ApiCallResult.Success?)
            ?.body
            ?.map {
                toRealCardInfo(it)
            }
            ?.sortedWith(DomainItemComparator<RealCardModel>())

        emit(list)
    }

    /**
     * Emits the purchases of card id from the virtual card API, converted by toCardListPurchase.
     */
    override fun observeCardById(id: String): Flow<List<CardPurchase>?> = flow {
        monitor.logD("getListPurchase")
        val response = virtualCardApi.purchases("me", id).quickCallApi(
            monitor,
            "getListPurchases"
        )

        val list = (response as ApiCallResult.Success?)
            ?.body
            ?.let {
                toCardListPurchase(it)
            }

        emit(list)
    }

    /**
     * Emits the virtual card numbers attached to card id, each with its remaining amount, merchant
     * and two parsed dates.
     */
    override fun observeCardDetails(id: String): Flow<List<ActiveNumberModel>?> = flow {
        monitor.logD("getActiveNumber")
        val response = realCardApi.getVirtualCards("me", id).quickCallApi(
            monitor,
            "getActiveNumbers"
        )

        val list = (response as ApiCallResult.Success?)
            ?.body
            ?.map {
                val creationDate = it.dateCreation?.let {
                    try {
                        SimpleDateFormat(
                                "dd/MM/yyyy",
                            Locale.FRANCE)
                            .parse(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                // With the month/two-digit-year pattern, the Date falls on the first of that month
                // at midnight, and unparseable text becomes null.
                val expirationDate = it.dateEcheanceFormatted?.let {
                    try {
                        SimpleDateFormat(
                            "MM/yy",
                            Locale.FRANCE
                        ).parse(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                ActiveNumberModel(
                    cardAmount = it.montantRestant,
                    cardDateCreation = creationDate,
                    cardExpirationDate = expirationDate,
                    cardNumber = it.numeroCarte,
                    cardName = it.marchand
                )
            }
        emit(list)
    }

    /**
     * Unlike the list methods, this passes id and num straight to the visual endpoint with the PNG
     * format and uses only the first result of its flow.
     */
    override fun observeCardWithCode(id: String, num: String?): Flow<Bitmap?> = flow {

        monitor.logD("getVisual")
        val response = realCardApi.getVisuel(id, num, "PNG")
            .toFlow()
            .first()
        val bitmap = when (response) {
            is ApiCallResult.Error -> {
                // Errors are logged rather than thrown, so collectors receive null.
                monitor.logE(response.describe("getVisual"))
                null
            }

            is ApiCallResult.Success -> {
                // use closes the body after decoding, even when decoding throws; decodeStream
                // returns null for data it cannot decode, and a null body also gives null.
                response.body?.use { BitmapFactory.decodeStream(it.source().inputStream()) }
            }
        }
        emit(bitmap)
    }
}
