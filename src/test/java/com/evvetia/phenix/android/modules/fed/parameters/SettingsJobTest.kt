package com.evvetia.phenix.android.modules.fed.parameters

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.commons.android.anrlib.activity.ChangeMcodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The settings from the menu: the customer's trusted devices, this one among them (renamed, her other one deleted,
 * the list still answering once the phone has turned),
 * the secret code's item opening its screen (the change itself is ChangeMcodeJobTest's), biometric login turned on for
 * this phone with her fingerprint and secret code (not offered on a phone without biometrics), and turned off (the bank
 * knows the phone by the session) and offered again.
 * A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theTrustedDevicesListTheCustomersPhones() {
        with(session) {
            val main = logIn()
            openSettings(main)
            click(main, R.string.parameters_bank_trusted_devices)

            // Her other phone, enrolled before, and this one.
            waitFor("her other phone") { main.window.decorView.withText("Téléphone de Claire") }
            val enrolledToday = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            waitFor("this device") { main.window.decorView.find { it is android.widget.TextView && it.isShown && it.text.startsWith(enrolledToday) } }
        }
    }

    @Test
    fun sheRenamesThisPhoneAndDeletesHerOtherOne() {
        with(session) {
            val main = logIn()
            openSettings(main)
            click(main, R.string.parameters_bank_trusted_devices)
            val otherRow = waitFor("her other phone") { main.window.decorView.withText("Téléphone de Claire") }.parent as View
            val (_, phone) = server.bank.customer("12345678").devices

            // This phone's row has no delete button; she renames it.
            click(shown((otherRow.parent as ViewGroup).children.first { it !== otherRow }, R.id.button_rename))
            type(shown(shownDialog(), R.id.edit_value), "Mon téléphone")
            click(shownDialog().withText(R.string.confirm)!!)
            waitFor("the new name") { main.window.decorView.withText("Mon téléphone") }
            assertEquals("Mon téléphone", phone.name)

            // She deletes her other phone, once she has confirmed it.
            click(shown(main.window.decorView.withText("Téléphone de Claire")!!.parent as View, R.id.button_delete))
            click(shownDialog().withText(R.string.confirm)!!)
            waitFor("her other phone gone") { true.takeIf { main.window.decorView.withText("Téléphone de Claire") == null } }
            assertEquals(listOf(phone), server.bank.customer("12345678").devices)
        }
    }

    @Test
    fun theTrustedDevicesStillAnswerOnceThePhoneHasTurned() {
        with(session) {
            val main = logIn()
            openSettings(main)
            click(main, R.string.parameters_bank_trusted_devices)
            waitFor("her other phone") { main.window.decorView.withText("Téléphone de Claire") }

            // She turns her phone: the system builds the screen again, the list of her devices with it.
            main.recreate()
            val turned = waitFor("the screen built again") {
                KoinJavaComponent.get<ActivityHolder>(ActivityHolder::class.java).getActivity()?.takeIf { it !== main }
            }
            val otherRow = waitFor("her other phone") { turned.window.decorView.withText("Téléphone de Claire") }.parent as View
            click(shown(otherRow, R.id.button_delete))
            shownDialog().withText(R.string.confirm)!!
        }
    }

    @Test
    fun theCodeItemOpensTheSecretCodeScreen() {
        with(session) {
            val main = logIn()
            openSettings(main)
            shadowOf(application).clearNextStartedActivities()
            click(main, R.string.parameters_bank_code_modification)

            assertEquals(ChangeMcodeActivity::class.java.name, nextStartedActivity().component?.className)
        }
    }

    @Test
    fun biometricLoginIsTurnedOnForThisPhone() {
        with(session) {
            useFingerprintPhone()
            val main = logIn()
            val (_, phone) = server.bank.customer("12345678").devices

            turnOnBiometricLogin(main)

            assertTrue(phone.biometry)
            waitFor("the settings") { main.window.decorView.withText(R.string.parameters_bank_biometry_connection) }
        }
    }

    @Test
    fun biometricLoginIsNotOfferedOnAPhoneWithoutBiometrics() {
        with(session) {
            val main = logIn()
            // Her phone can no longer authenticate her by biometrics.
            Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
            openSettings(main)
            click(main, R.string.parameters_bank_biometry_connection)

            val info = waitFor("the information") {
                (main.supportFragmentManager.findFragmentByTag("InfoDialog") as DialogFragment?)?.dialog?.window?.decorView
            }
            info.withText(R.string.fingerprint_not_available)!!
        }
    }

    @Test
    fun biometricLoginIsTurnedOffForThisPhoneAloneThenOffered() {
        with(session) {
            val main = logIn()
            openSettings(main)
            // She had turned it on for this phone, as for her other one.
            val (other, phone) = server.bank.customer("12345678").devices
            phone.biometry = true
            click(main, R.string.parameters_bank_biometry_connection)

            val screen = main.window.decorView
            var step: View? = null
            repeat(3) {
                val yes = waitFor("the next step") { screen.find { it.id == R.id.biometrie_yes && it.isShown && it !== step } }
                click(yes)
                step = yes
            }
            assertEquals(false to true, phone.biometry to other.biometry)
            waitFor("the settings") { screen.withText(R.string.parameters_bank_biometry_connection) }

            // Off, with a fingerprint on the phone, it is offered again.
            Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
            click(main, R.string.parameters_bank_biometry_connection)
            waitFor("the invitation, not the deactivation") {
                screen.find { it.id == R.id.biometrie_yes && it.isShown && (it.parent as View).findViewById<View>(R.id.empreinte_text) == null }
            }
        }
    }

    @Test
    fun theCommercialPreferencesOpenOnTheBanksSite() {
        with(session) {
            val main = logIn()
            openSettings(main)
            click(main, R.string.parameters_bank_relation_commercial)
            waitFor("its screen") { main.window.decorView.withText(R.string.parameters_bank_relation_commercial) }
            val page = waitFor("the web page") { main.window.decorView.find { it is WebView } as WebView? }
            assertEquals(server.baseUrl() + "/profil/ma-banque-et-moi/", shadowOf(page).lastLoadedUrl)
        }
    }
}
