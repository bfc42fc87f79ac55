package com.evvetia.phenix.android.core.api.module

import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.api.R
import com.evvetia.phenix.android.core.api.data.cardspart.api.CardsPartApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The mock mode (R.bool.mock, off in the app): an API that the app's provider builds with the flag on answers from the
 * raw file named after its result type (raw/mock_..._transactionsaccumulation.json), whatever the bank answers.
 */
@RunWith(RobolectricTestRunner::class)
class MockModeTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun withTheMockFlagOnAnApiAnswersFromItsRawFile() {
        val resources = KoinJavaComponent.get<ResourceProvider>(ResourceProvider::class.java)
        val mockOn = object : ResourceProvider by resources {
            override fun fetchBoolean(id: Int) = id == R.bool.mock || resources.fetchBoolean(id)
        }
        loadKoinModules(module { single<ResourceProvider> { mockOn } })
        val response = KoinJavaComponent.get<CardsPartApi>(CardsPartApi::class.java).getTransactionAccumulationGET("C20001").execute()

        assertEquals("42.5 EUR", response.body()?.let { "${it.amount} ${it.currency}" })
    }
}
