package com.evvetia.phenix.android.core.api.module

import android.app.Application
import android.provider.Settings
import bankserver.BankServer
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.implementations.FrameworkRepository
import com.evvetia.axolotl.android.common.interfaces.Resettable
import com.evvetia.axolotl.android.monitoring.logger.timber.TimberLogger
import com.evvetia.core.data.axa.FunctionalCatalogConfiguration
import com.evvetia.core.data.axa.authent.AuthenticationModuleImpl
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil.clientAddInterceptor
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RetrofitUtilTest.ResettableApplication::class)
class RetrofitUtilTest {

    /** Counts the resets, which disconnect the user in the application. */
    class ResettableApplication : Application(), Resettable {
        var resets = 0

        override fun reset() {
            resets++
        }
    }

    private val server = BankServer()

    @Before
    fun startServer() {
        System.setProperty(FunctionalCatalogConfiguration.BASE_URL_PROPERTY, server.start())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(FunctionalCatalogConfiguration.BASE_URL_PROPERTY)
    }

    @OptIn(KoinInternalApi::class)
    private fun accountsApi(application: ResettableApplication, token: String): DistriAccountApi {
        val configuration = FunctionalCatalogConfiguration()
        val catalog = AuthenticationModuleImpl(
            FunctionalCatalogConfiguration.ENVIRONMENT_PROD,
            configuration,
            configuration.getConfiguration()
        )
        val builder = RetrofitUtil.provideClient(application, TimberLogger())
        builder.clientAddInterceptor<DistriAccountApi>(
            application,
            false,
            catalog,
            FrameworkRepository(application, ActivityHolder()),
            AuthenticationInterceptor(SessionLabels(token))
        )
        val moshi = MoshiDefinition(koinApplication { }.koin.scopeRegistry.rootScope, ParametersHolder())
        return RetrofitUtil.provideRetrofitClient(builder.build(), moshi, configuration.getConfiguration().baseUrl)
            .create(DistriAccountApi::class.java)
    }

    @Test
    fun aRefusedTokenResetsTheApplicationAndAnOpenSessionReadsTheAccounts() {
        val application = RuntimeEnvironment.getApplication() as ResettableApplication
        // A device always has an ANDROID_ID, which the security headers carry; Robolectric's has none.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")

        val refused = accountsApi(application, "expired").getCustomerAccountsUsingGET(listOf("CHECKING")).execute()
        assertEquals(401, refused.code())
        assertEquals(1, application.resets)

        val token = server.bank.openSession(server.bank.customer("12345678"))
        val accepted = accountsApi(application, token).getCustomerAccountsUsingGET(listOf("CHECKING")).execute()
        assertEquals(200, accepted.code())
        assertEquals(listOf("A10001", "A10004", "A10005"), accepted.body()?.map { it.accountId })
        assertEquals(1, application.resets)
    }
}
