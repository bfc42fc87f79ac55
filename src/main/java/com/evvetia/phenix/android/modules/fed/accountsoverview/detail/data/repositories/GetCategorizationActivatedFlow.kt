/*
 * Reads one feature flag for a client and emits it once as a FeatureModel, or null when the call
 * does not succeed.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.data.pfm.model.Feature
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.FeatureModel
import kotlinx.coroutines.flow.flow

fun TransactionRepositoryImpl.getCategorizationActivated(clientId : String, featureCode : String) = flow {
    monitor.logD("getCategorization")
    val call = pfmFeatureFlippingApi.getUsingGET5(clientId, featureCode)
    val response = call.quickCallApi(
        monitor,
        "pfmFeatureFlippingApi.getUsingGET5 failed"
    )
    val categorisationGet = (response as? ApiCallResult.Success<Feature>)?.body
    // The fields map one to one, so applied, id and value are exactly as nullable as the API's
    // Feature fields.
    val featureModel = categorisationGet?.let {
        FeatureModel(
            applied = it.applied,
            id = it.id,
            value = it.value
        )
    }
    emit(featureModel)
}
