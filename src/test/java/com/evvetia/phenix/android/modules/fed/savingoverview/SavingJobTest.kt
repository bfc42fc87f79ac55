package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The savings: the overview of the saving accounts and a saving account's operations (a tablet's screen shows the
 * whole list).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class SavingJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theSavingsListTheSavingAccountsAndOneShowsItsOperations() {
        val screen = session.logIn().window.decorView
        // The target that the savings total of the list of accounts opens.
        KoinJavaComponent.get<Navigator>(Navigator::class.java)
            .navigateTo(FunctionalCatalogModule.Source, CatalogModule.Target.OVERVIEW, emptyMap<String, Any>())

        with(session) {
            waitFor("the savings total") { screen.withTextLike("16 800,00 €") }
            waitFor("the LDDS") { screen.withText("LDDS") }
            click(waitFor("the Livret A") { screen.withText("Livret A") })
            waitFor("the Livret A's deposit") { screen.withText("VIR EPARGNE") }
        }
    }
}
