/*
 * Builds a cold flow that fetches the coordinates for the "me" client and emits the raw response
 * body, or null when there is none.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import kotlinx.coroutines.flow.flow

internal fun CardDetailRepositoryImpl.GetUserCoordsContinuation() = flow {

    monitor.logD("getUserCoords()")
    val response = clientsAPIPublicV2Api.getCoordsUsingGET1("me").quickCallApi(monitor, "getUserCoords")
    emit(response?.body)
}
