/*
 * Each test shows a dialog or fragment on one plain AppCompatActivity, turns the phone through
 * `turned`, then finds the rebuilt fragment again by tag or by container id and drives it through
 * the session's `shown` and `click` helpers. The answers of the shared `callback` and of the error
 * screen's lambda are collected in `answers`, so asserting on that list checks that a rebuilt
 * screen still reaches a callback that was handed over before the rebuild. The order matters: the
 * fragment is shown first, the activity is recreated next, and only then is the fragment looked
 * up.
 */
package com.evvetia.commons.android.anrlib

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.fragments.EnrolementObligatoireFragment
import com.evvetia.commons.android.anrlib.fragments.ErrorMessageFragment
import com.evvetia.commons.android.anrlib.fragments.ObtenirCodesFragment
import com.evvetia.commons.android.anrlib.premieracces.InfoPersonCoordResponse
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesConfirmationFragment
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesEtape1Fragment
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesEtape2Fragment
import com.evvetia.commons.android.anrlib.utils.DialogHelper
import com.evvetia.servau.securityapi.shared.rest.Summary
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The security screens that the system builds again when the phone turns still show what they showed, and their
 * buttons still do what they did: the cross-channel validation's question, the new fingerprint's warning, the mandatory
 * enrolment's choices, an error message and the first access's steps.
 */
@RunWith(RobolectricTestRunner::class)
class RebuiltScreensTest {

    @get:Rule
    val session = AppSession()

    /**
     * The activity is built on its first use inside a test, after the session rule has run its
     * set-up. A plain initializer would run when JUnit constructs the test instance, before the
     * rule.
     */
    private val screen by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup() }

    /**
     * JUnit 4 creates a new test instance for each test, so every test starts with an empty list
     * and reads only its own answers.
     */
    private val answers = mutableListOf<String>()

    /**
     * Only `onYes` is overridden, so only a yes answer is recorded; any other answer leaves
     * `answers` empty.
     */
    private val callback = object : YesNoCallback() {
        override fun onYes() { answers += "yes" }
    }

    /** Shows the fragment, then the phone turns: the system builds the screen and its fragments again. */
    private fun turned(fragment: Fragment? = null): AppCompatActivity {
        // With no fragment given, the screen must already hold a dialog shown through
        // `DialogHelper`. `commitNow` adds the fragment at once, so it exists before the activity
        // is recreated.
        fragment?.let { screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        // Runs the main looper's pending work, such as a dialog's show, so that the state to be
        // saved is complete.
        shadowOf(Looper.getMainLooper()).idle()
        // `recreate` destroys the activity and builds a new instance, and callers must use that
        // returned instance. The second idle lets the restored fragments create their views and
        // dialogs.
        return screen.recreate().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theCrossChannelPaymentQuestionKeepsItsPaymentAndItsAnswer() {
        // Only the merchant name is asserted later; the other details just fill the summary that
        // the popup formats.
        val summary = Summary().apply {
            details = mapOf("amount" to "4250", "exponent" to "2", "merchant" to "Boutique", "currency" to "EUR",
                "date" to "2024-05-02T10:15:00", "card" to "XXXX 1234")
        }
        // The popup is shown on the first activity instance; its tag is what finds it on the
        // rebuilt one.
        DialogHelper.showValidationCrossCanalPopup(screen.get().supportFragmentManager, "Paiement", summary, callback)

        // If the dialog were not restored under this tag, the cast of null would throw here and
        // fail the test.
        val popup = turned().supportFragmentManager.findFragmentByTag("ValidationCrossCanalPopup") as DialogFragment
        val question = popup.dialog!!.window!!.decorView
        assertTrue(question.findViewById<TextView>(R.id.popupText)!!.text.contains("Boutique"))
        // Passes only if the rebuilt popup still calls the callback given before the rotation,
        // which adds "yes".
        session.click(session.shown(question, R.id.validateButton))
        assertEquals(listOf("yes"), answers)
    }

    @Test
    fun theNewFingerprintWarningStillContinues() {
        DialogHelper.showFingerprintAddedPopup(screen.get().supportFragmentManager, callback)

        // The lookup happens on the recreated activity's fragment manager, not on the one the
        // popup was shown on.
        val popup = turned().supportFragmentManager.findFragmentByTag("FingerprintAddedPopup") as DialogFragment
        session.click(session.shown(popup.dialog!!.window!!.decorView, R.id.continueBtn))
        assertEquals(listOf("yes"), answers)
    }

    @Test
    fun theMandatoryEnrolmentStillLeadsToGettingCodes() {
        // The fragment goes into the activity's content container, which is where the next
        // assertion looks for the screen that replaces it.
        val main = turned(EnrolementObligatoireFragment.newInstance(null, android.R.id.content, EventBus(), null))

        session.click(session.shown(main.window.decorView, R.id.obtenir_mes_codes))
        // The button swaps the container's fragment for the codes screen; the swap is checked
        // through the rebuilt manager.
        assertTrue(main.supportFragmentManager.findFragmentById(android.R.id.content) is ObtenirCodesFragment)
    }

    @Test
    fun anErrorMessageKeepsItsTextAndItsFinishButton() {
        // The lambda is the finish action; clicking the button after the rebuild must still add
        // "finish".
        val main = turned(ErrorMessageFragment.newInstance("Accès refusé") { answers += "finish" })

        assertEquals("Accès refusé", main.window.decorView.findViewById<TextView>(R.id.error_message)!!.text.toString())
        session.click(session.shown(main.window.decorView, R.id.finish_btn))
        assertEquals(listOf("finish"), answers)
    }

    @Test
    fun theFirstAccessConfirmationStillEndsTheFirstAccess() {
        // The controller holds the first activity instance and the callback; the confirmation's
        // button must reach that callback after the rebuild.
        val controller = PremierAccesController(screen.get(), android.R.id.content, callback)
        val main = turned(PremierAccesConfirmationFragment.newInstance(controller))

        session.click(session.shown(main.window.decorView, R.id.premieracces_confirm_btn))
        assertEquals(listOf("yes"), answers)
    }

    @Test
    fun theFirstAccessPasswordStepIsBuiltAgain() {
        // The launcher sets up the security libraries, whose password check the step calls as its fields fill again.
        session.launch()
        val main = turned(PremierAccesEtape1Fragment.newInstance(PremierAccesController(screen.get(), android.R.id.content, callback)))

        assertEquals("Bienvenue ! Créez votre mot de passe.",
            main.window.decorView.findViewById<TextView>(R.id.premieracces_etape1_bienvenueTxt)!!.text.toString())
    }

    @Test
    fun theFirstAccessContactStepKeepsTheContactDetails() {
        // Gson fills only the email from this JSON and leaves the response's other fields at their
        // defaults.
        val details = Gson().fromJson("{\"email\":\"claire.martin@example.org\"}", InfoPersonCoordResponse::class.java)
        val main = turned(PremierAccesEtape2Fragment.newInstance(PremierAccesController(screen.get(), android.R.id.content, callback), details))

        // The rebuilt step must show the email that was passed to `newInstance` before the
        // rotation.
        assertEquals("claire.martin@example.org", main.window.decorView.findViewById<TextView>(R.id.email_txt)!!.text.toString())
    }
}
