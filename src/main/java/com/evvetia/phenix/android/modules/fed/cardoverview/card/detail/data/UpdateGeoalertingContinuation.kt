/*
 * Builds a cold flow that turns geo-alerting on or off for a card and emits a nullable Boolean.
 * Enabling is a direct POST, while disabling prepares a PUT request and runs it through the
 * sensitive-operation client. In both paths the result is true only when the returned GeoData
 * reports geoAlerting equal to the requested state.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient.ApiResult
import com.evvetia.phenix.android.core.api.data.card.model.GeoData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun CardDetailRepositoryImpl.UpdateGeoalertingContinuation(cardId: String, enabled: Boolean) = flow {
    monitor.logD("updateGeoalerting($cardId, $enabled)")
    if (enabled) {
        val response = cardsApi.activateGeoalertingUsingPOST(cardId).quickCallApi(monitor, "updateGeoalerting")
        emit(response?.body?.let { it.geoAlerting == enabled } ?: false)
    } else {
        val request = cardsApi.desactivateGeoalertingUsingPUT1(cardId).request()
        val sensitiveOperationArgs = buildSensitiveOperationArgs(request)

        when (val apiResult = sensitiveOperation.callSensitiveApiV2<GeoData>(sensitiveOperationArgs, GeoData::class.java).first()) {
            is ApiResult.Success -> {
                emit(apiResult.body?.let { it.geoAlerting == enabled } ?: false)
            }
            is ApiResult.EmptyResult -> {
                monitor.logE("updateGeoalerting has been canceled")
                // Null marks a cancelled sensitive operation, kept apart from false for an error.
                emit(null)
            }
            else -> {
                monitor.logE("An error ocurred during the updateGeoalerting. $apiResult")
                emit(false)
            }
        }
    }
}
