package com.evvetia.phenix.android.modules.fed.accountsoverview

import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list of accounts, each with its upcoming operations (a tablet's screen shows the whole list). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class AccountsOverviewJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theListOfAccountsShowsEachAccountWithItsUpcomingOperations() {
        val screen = session.logIn().window.decorView
        // No screen of the app links to the list; the accounts tab holds it among its targets.
        KoinJavaComponent.get<Navigator>(Navigator::class.java).navigateTo(
            DashboardModule.DashboardModuleSource.INSTANCE, FunctionalCatalogModule.AccountsOverviewTarget.OVERVIEW, emptyMap<String, Any>()
        )

        with(session) {
            waitFor("the total of the checking accounts") { screen.withTextLike("3 280,45 €") }
            waitFor("the checking account's upcoming operations") { screen.withTextLike("Opérations à venir : - 232,39 €") }
            for (name in listOf("Compte courant", "Compte joint", "Livret A", "LDDS")) waitFor(name) { screen.withText(name) }
        }
    }
}
