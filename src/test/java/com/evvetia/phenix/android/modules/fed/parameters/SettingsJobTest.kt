package com.evvetia.phenix.android.modules.fed.parameters

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.activity.ChangeMcodeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings from the menu: the customer's trusted devices, this one among them, and the change of secret code.
 * A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theTrustedDevicesListTheCustomersPhonesAndTheCodeCanBeChanged() {
        with(session) {
            val main = logIn()
            openTab(main, R.string.navigation_menu)
            click(main, R.string.menu_header_parameters_item)
            click(main, R.string.parameters_bank_trusted_devices)

            // Her other phone, enrolled before, and this one.
            waitFor("her other phone") { main.window.decorView.withText("Téléphone de Claire") }
            val enrolledToday = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            waitFor("this device") { main.window.decorView.find { it is android.widget.TextView && it.isShown && it.text.startsWith(enrolledToday) } }

            main.onBackPressed()
            shadowOf(application).clearNextStartedActivities()
            click(main, R.string.parameters_bank_code_modification)
            assertEquals(ChangeMcodeActivity::class.java.name, nextStartedActivity().component?.className)
        }
    }
}
