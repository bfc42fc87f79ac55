/*
 * Retrofit interface with a single GET call that returns a Boolean from the
 * has-delay-to-add-beneficiary path.
 */
package com.evvetia.phenix.android.core.api.data.riskscore.api

import retrofit2.Call
import retrofit2.http.GET

interface RiskScoreApi {

    @GET("/risk-score-api/api/v1/has-delay-to-add-beneficiary")
    fun hasDelayToAddBeneficiaryGet(): Call<Boolean>
}
