package com.evvetia.phenix.android.modules.fed.dematerialization

import android.content.Intent
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.phenix.android.modules.fed.smi.presentation.fragments.SmiFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The customer's documents from the menu: the statements tab, all the statements of the year, and a statement's file
 * opened in the PDF viewer; the contracts tab, a contract's file, earlier years' contracts and a file the bank no longer
 * serves. A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DocumentsJobTest {

    @get:Rule
    val session = AppSession()

    private fun AppSession.openContracts(main: androidx.appcompat.app.AppCompatActivity) {
        openDocuments(main)
        tap(waitFor("the contracts tab") { main.window.decorView.withText(R.string.dematerialization_pager_navigation_signed_contract_title) })
    }

    @Test
    fun aStatementOfTheYearOpensInThePdfViewer() = with(session) {
        val main = logIn()
        openDocuments(main)
        click(main, R.string.dematerialization_overview_see_statements)

        // The statement of this month's first day, among the year's statements, under its date and holder.
        val latest = LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ofPattern("dd/MM/yy")) + " - CLAIRE MARTIN"
        // The activities started before (the notification permission's request) are not the document's.
        shadowOf(application).clearNextStartedActivities()
        click(waitFor("the latest statement") { main.window.decorView.withText(latest) })

        val viewer = nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
    }

    @Test
    fun aSignedContractOpensFromTheContractsTab() = with(session) {
        val contract = server.bank.customer("12345678").documents.first { it.vault == "CONTRACT" }
        val main = logIn()
        openContracts(main)

        // Her contract under its signature date and holder; its file, fetched from her vault, opens in the PDF viewer.
        shadowOf(application).clearNextStartedActivities()
        click(waitFor("the contract") { main.window.decorView.withText("01/03/19 - CLAIRE MARTIN") })
        val viewer = nextStartedActivity()
        assertEquals("application/pdf", viewer.type)
        assertArrayEquals(contract.file, application.contentResolver.openInputStream(viewer.data!!)!!.readBytes())
    }

    @Test
    fun aContractOfAnEarlierYearIsFoundThroughTheYearSelector() {
        with(session) {
            val main = logIn()
            openContracts(main)
            click(main, R.string.dematerialization_overview_see_contracts)

            // Her only contract was signed in 2019: none this year, and the years offered go back to it.
            waitFor("this year's empty list") { main.window.decorView.withText(R.string.dematerialization_documents_no_result) }
            click(shown(main.window.decorView, R.id.spinner_button))
            val years = shownDialog()
            click(waitFor("2019") { years.withText("2019") })
            waitFor("the contract") { main.window.decorView.withText("01/03/19 - CLAIRE MARTIN") }
        }
    }

    @Test
    fun aContractGoneFromHerVaultShowsTheServiceUnavailableScreen() = with(session) {
        val documents = server.bank.customer("12345678").documents
        val main = logIn()
        openContracts(main)
        val contract = waitFor("the contract") { main.window.decorView.withText("01/03/19 - CLAIRE MARTIN") }

        // The bank no longer serves its file when she opens it.
        synchronized(server.bank) { documents.removeIf { it.vault == "CONTRACT" } }
        shadowOf(application).clearNextStartedActivities()
        click(contract)
        waitFor("the service unavailable screen") { KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java).currentFragment as? SmiFragment }
        assertNull(shadowOf(application).nextStartedActivity)
    }
}
