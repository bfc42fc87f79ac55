package com.evvetia.phenix.android.modules.fed.dematerialization

import android.content.Intent
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The customer's documents from the menu: the statements tab, all the statements of the year, and a statement's file
 * opened in the PDF viewer. A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DocumentsJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aStatementOfTheYearOpensInThePdfViewer() = with(session) {
        val main = logIn()
        openTab(main, R.string.navigation_menu)
        click(main, R.string.menu_header_documents_item)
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
}
