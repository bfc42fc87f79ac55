/*
 * Checks CoreNavigator's dispatch: navigateTo looks up, among the modules its functionalCatalogue
 * lists, the one whose source matches the target's source, and calls start on it with the given
 * parameters. A target its module lists as external, a target its module does not list, and a
 * source no module claims all end in IllegalArgumentException without starting anything. Each
 * Module records its start calls, so the tests can see which module ran.
 */
package com.evvetia.axolotl.android.common.navigation

import com.evvetia.axolotl.android.common.interfaces.ModuleProvider
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class CoreNavigatorTest {

    private class Target(private val source: String, private val target: String) : NavigationTarget {
        override fun getSource() = source
        override fun getTarget() = target
    }

    private class Module(
        private val source: String,
        private val targets: List<NavigationTarget>,
        private val externals: List<NavigationTarget> = emptyList()
    ) : NavigationModule {
        val started = mutableListOf<Pair<NavigationTarget, Map<String, *>>>()
        override fun getSource() = source
        override fun getTargets() = targets
        override fun getExternals() = externals
        override fun start(navigationTarget: NavigationTarget, params: Map<String, *>) {
            started += navigationTarget to params
        }
    }

    private object SilentLogger : TechnicalLogger() {
        override fun setPrefix(prefix: String) = Unit
        override fun logD(message: String) = Unit
        override fun logE(message: String, throwable: Throwable?) = Unit
        override fun logV(message: String) = Unit
    }

    private val accountsDetail = Target("accounts", "detail")
    private val accountsExternal = Target("accounts", "web")
    /**
     * Both modules expose a target named detail, so only the source decides which module starts.
     */
    private val cards = Module("cards", listOf(Target("cards", "detail")))
    /**
     * accountsExternal is in both its targets and its externals, so its refusal shows that being
     * external outweighs being handled.
     */
    private val accounts = Module("accounts", listOf(accountsDetail, accountsExternal), listOf(accountsExternal))

    private val navigator = CoreNavigator().apply {
        functionalCatalogue = object : ModuleProvider {
            override fun getModules(): List<NavigationModule> = listOf(cards, accounts)
        }
    }

    @Before
    fun setUp() {
        startKoin { modules(module { single<TechnicalLogger> { SilentLogger } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theModuleOfTheTargetsSourceStartsWithTheArguments() {
        // cards is passed as the calling module, yet accounts starts because the target's source
        // is accounts.
        navigator.navigateTo(cards, accountsDetail, mapOf("id" to 7))

        assertEquals(listOf(accountsDetail to mapOf("id" to 7)), accounts.started)
        assertTrue(cards.started.isEmpty())
    }

    @Test
    fun externalUnhandledAndUnknownTargetsAreRefused() {
        assertThrows(IllegalArgumentException::class.java) {
            // External target: accounts lists it, but navigateTo still refuses it.
            navigator.navigateTo(null, accountsExternal, emptyMap<String, Any>())
        }
        assertThrows(IllegalArgumentException::class.java) {
            // The source is known, but transfer is not among accounts' targets.
            navigator.navigateTo(null, Target("accounts", "transfer"), emptyMap<String, Any>())
        }
        assertThrows(IllegalArgumentException::class.java) {
            // No module has savings as its source.
            navigator.navigateTo(null, Target("savings", "detail"), emptyMap<String, Any>())
        }
        assertTrue(accounts.started.isEmpty())
    }
}
