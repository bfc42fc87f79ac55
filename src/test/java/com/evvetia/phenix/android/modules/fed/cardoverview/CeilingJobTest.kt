package com.evvetia.phenix.android.modules.fed.cardoverview

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/**
 * A card's ceilings: the customer opens them from the card's detail and changes the withdrawal ceiling for a month;
 * the input step refuses an amount above the card's maximum (the field shows why for three seconds) and one that is no
 * round ten, sums up the change, and the bank keeps it once she validates. The field's hint, the current ceiling,
 * shows only while it is empty; the steps bar tells the steps done, under way and to come.
 */
@RunWith(RobolectricTestRunner::class)
class CeilingJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theCustomerSetsANewWithdrawalCeilingForAMonth() {
        with(session) {
            val screen = openCardDetail().window.decorView
            click(waitFor("the ceilings action") { screen.withText("Plafonds") })
            click(waitFor("the update button") { screen.withText(R.string.card_overview_ceiling_update_ceiling) })
            val withdrawal = waitFor("the withdrawal field") { screen.all { it is EditText && it.isShown }.firstOrNull() as EditText? }
            tap(waitFor("the month") { screen.withText(R.string.card_overview_ceiling_update_step_input_option_month) })
            // Each tap on Continuer comes a moment after the last, as a user's (the button ignores a tap within half a
            // second of the one before).
            fun next() {
                Thread.sleep(600)
                click(screen.withText(R.string.card_overview_ceiling_update_step_input_next)!!)
            }
            fun shows(start: String) = waitFor(start) { screen.find { it is TextView && it.isShown && it.text.startsWith(start) } }

            type(withdrawal, "")
            assertTrue(withdrawal.hint.startsWith("Actuel : "))
            type(withdrawal, "5000")
            assertNull(withdrawal.hint)
            next()
            val error = shows("Saisissez un montant inférieur ou égal à 1") as TextView
            assertEquals(error.text.toString(), withdrawal.error?.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertNull(withdrawal.error)
            type(withdrawal, "705")
            next()
            shows(application.getString(R.string.card_overview_ceiling_update_step_input_error_multiple_ten))
            type(withdrawal, "700")
            next()

            shows("Retrait : 700")
            assertEquals("saisie, étape 1 sur 3, terminée récapitulatif, étape 2 sur 3, en cours validation, étape 3 sur 3, à venir",
                screen.find { it is RoundStepperLayout && it.isShown }!!.contentDescription.toString())
            click(waitFor("its validation") { screen.withText(R.string.card_overview_ceiling_update_step_summary_validate) })

            shows(application.getString(R.string.card_overview_ceiling_update_step_validate_confirmation_success))
            assertEquals(0, BigDecimal("700").compareTo(server.bank.customer("12345678").cards[0].withdrawal))
        }
    }
}
