/*
 * Starts a fresh Koin context for each test. The context holds a `roles` whose flow emits the
 * current `role` field and a `RolesManager` built on it. `isSecuredFeatureGranted` suspends, hence
 * `runBlocking`, and grants by comparing the feature's allowed roles with that role.
 */
package com.evvetia.phenix.android.core.functionalcatalog

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.roles.AllowedRole
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class SecuredFeatureGrantTest {

    /**
     * Each test starts from UNKNOWN; changing it changes every later answer.
     */
    private var role = AllowedRole.UNKNOWN

    private val configuration = TransferConfiguration().apply {
        securedFeaturesList = listOf(
            SecuredFeature("MODULE", listOf(AllowedRole.ALL)),
            SecuredFeature("INSTANT_PAYMENT", listOf(AllowedRole.MAJOR))
        )
    }

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single<roles> {
                    object : roles {
                        /**
                         * `flowOf(role)` reads the field each time the flow is asked for, so a
                         * change between two checks is seen.
                         */
                        override fun getRoleFlow(feature: SecuredFeature) = flowOf(role)
                    }
                }
                single { RolesManager(get()) }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin refuses a second `startKoin` while a context is running, so each test must stop its
        // own context.
        stopKoin()
    }

    @Test
    fun featuresAllowedToAllOrNotSecuredAreGrantedWhateverTheRole() = runBlocking {
        assertTrue(configuration.isSecuredFeatureGranted("MODULE"))
        // "CEILINGS" is not in `securedFeaturesList`, so it is granted.
        assertTrue(configuration.isSecuredFeatureGranted("CEILINGS"))
    }

    @Test
    fun aFeatureAllowedToMajorsIsGrantedOnlyToThem() = runBlocking {
        // UNKNOWN is not in the allowed list, which holds only MAJOR.
        assertFalse(configuration.isSecuredFeatureGranted("INSTANT_PAYMENT"))
        role = AllowedRole.MAJOR
        assertTrue(configuration.isSecuredFeatureGranted("INSTANT_PAYMENT"))
    }
}
