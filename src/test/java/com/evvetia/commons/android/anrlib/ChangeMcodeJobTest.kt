package com.evvetia.commons.android.anrlib

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.activity.ChangeMcodeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Changing the secret code from the menu: the current code (or, with biometric login on, her fingerprint), the new
 * one twice, and the bank keeps the new one once the current one is proven.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeMcodeJobTest {

    @get:Rule
    val session = AppSession()

    private val claire get() = session.server.bank.customer("12345678")

    /** From the main screen, opens the menu's item. */
    private fun openChangeCode(main: AppCompatActivity): ChangeMcodeActivity = with(session) {
        openTab(main, R.string.navigation_menu)
        shadowOf(application).clearNextStartedActivities()
        click(main, R.string.menu_product_service_change_secret_code_item)
        Robolectric.buildActivity(ChangeMcodeActivity::class.java, nextStartedActivity()).setup().get()
    }

    /** Logs in, opens the menu's item, types the current code and the new one twice, and validates. */
    private fun changeCode(current: String, new: String): ChangeMcodeActivity = with(session) {
        val activity = openChangeCode(logIn())
        type(shown(activity.window.decorView, R.id.change_mcode_current_mcode_input), current)
        typeNewCode(activity, new)
        activity
    }

    /** Types the new code twice and validates. */
    private fun typeNewCode(activity: AppCompatActivity, new: String) = with(session) {
        val screen = activity.window.decorView
        type(shown(screen, R.id.change_mcode_new_mcode_input), new)
        type(shown(screen, R.id.change_mcode_confirm_mcode_input), new)
        click(shown(screen, R.id.change_mcode_validate_button))
    }

    @Test
    fun theMenuItemChangesTheSecretCodeAtTheBank() {
        changeCode(claire.mcode, "86420")

        session.waitFor("the new code at the bank") { claire.mcode.takeIf { it == "86420" } }
    }

    @Test
    fun withBiometricLoginOnHerFingerprintStandsForTheCurrentCode() {
        with(session) {
            useFingerprintPhone()
            val main = logIn()
            turnOnBiometricLogin(main)
            val activity = openChangeCode(main)
            touchFingerprintSensor()
            typeNewCode(activity, "86420")

            waitFor("the new code at the bank") { claire.mcode.takeIf { it == "86420" } }
        }
    }

    @Test
    fun aWrongCurrentCodeIsRefusedAndTheCodeStays() {
        val old = claire.mcode
        val activity = changeCode("00000", "86420")

        session.waitFor("the wrong code's message") {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { with(session) { it.dialog?.window?.decorView?.withText(R.string.otp_error_bad_secret) } }
        }
        assertEquals(old, claire.mcode)
    }
}
