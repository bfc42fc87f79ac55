/*
 * Resolves both cashback Retrofit interfaces from the Koin graph that the session rule starts. It
 * builds each call with `request()`, which creates the request without sending it, and compares
 * only the encoded path of the URL.
 */
package com.evvetia.phenix.android.core.api.data.cashback

import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.core.api.data.cashback.api.EligibilityApi
import com.evvetia.phenix.android.core.api.data.cashback.api.FeatureApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The cashback service: every request about a person goes under /cashback/api/v1/persons/{idPerson}.
 */
@RunWith(RobolectricTestRunner::class)
class CashbackApiTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aFeatureFlagIsAskedUnderTheSamePersonPathAsTheOtherCashbackRequests() {
        val eligibility = KoinJavaComponent.get<EligibilityApi>(EligibilityApi::class.java).getEligibility("P1").request().url
        val feature = KoinJavaComponent.get<FeatureApi>(FeatureApi::class.java).get("P1", "F1").request().url

        // "P1" lands as the person segment, and "eligibility" follows it.
        assertEquals("/cashback/api/v1/persons/P1/eligibility", eligibility.encodedPath)
        assertEquals("/cashback/api/v1/persons/P1/features/F1", feature.encodedPath)
    }
}
