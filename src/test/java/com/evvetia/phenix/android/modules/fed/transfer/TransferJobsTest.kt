package com.evvetia.phenix.android.modules.fed.transfer

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The transfer tab's jobs from the program's start: a customer logs in, taps the transfer tab and one item of its
 * menu. A tall screen lays the lists out whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TransferJobsTest {

    @get:Rule
    val session = AppSession()

    /** Logs in (unless she is in), taps the transfer tab, then the item of its menu, and returns the main screen. */
    private fun openTransferItem(item: Int, main: PhenixActivity = session.logIn()): PhenixActivity = with(session) {
        openTab(main, R.string.navigation_tabbar_transfer)
        click(waitFor("the transfer menu") { main.window.decorView.withText(item) })
        main
    }

    /**
     * On the amount step, types the amount, then the transfer's reason on the next step, sets the other characteristics
     * that [characteristics] sets, and goes on.
     */
    private fun enterAmountAndReason(screen: View, amount: String, characteristics: () -> Unit = {}) = with(session) {
        type(shown(screen, R.id.amount_input_edit_text), amount)
        click(shown(screen, R.id.button_primary))
        type(shown(screen, R.id.search_input_edit_text), "Loyer")
        characteristics()
        click(shown(screen, R.id.button_primary))
    }

    /** The text that a dialog of the main screen shows, once it shows. */
    private fun PhenixActivity.dialogText(text: String): View = session.waitFor("'$text' in a dialog") {
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { with(session) { it.dialog?.window?.decorView?.withTextLike(text) } }
    }

    /** The shown text that reads as the given one, whatever its spaces (amounts have narrow no-break spaces). */
    private fun View.waitForText(text: String): View = session.waitFor("'$text'") { with(session) { withTextLike(text) } }

    @Test
    fun aTransferToABeneficiaryGoesThroughItsStepsDebitsTheAccountAndGivesItsReceipt(): Unit = with(session) {
        val screen = newTransferFromTheJointAccount().window.decorView

        click(screen.waitForText("Paul Durand"))
        enterAmountAndReason(screen, "50")

        screen.waitForText("50,00 €")
        screen.waitForText("Compte à créditer : PAUL DURAND")
        screen.waitForText("Compte à débiter : COMPTE JOINT")
        screen.waitForText("Libellé complémentaire : Loyer")

        confirmTransfer(screen)
        assertEquals(0, BigDecimal("780.15").compareTo(server.bank.customer("12345678").accounts.first { it.label == "Compte joint" }.balance))
        click(screen.withText(R.string.transfer_confirmation_pdf_button_label)!!)
        assertEquals("application/pdf", nextStartedActivity().type)
    }

    @Test
    fun aTransferFromAnAccountThatTheBankSendsWithoutItsCurrencyShowsItsSummary(): Unit = with(session) {
        val main = logIn()
        // The bank lists the joint account with no currency code (the app takes it for euros).
        server.bank.customer("12345678").accounts.first { it.label == "Compte joint" }.currency = null
        val screen = openTransferItem(R.string.navigation_transfer_new, main).window.decorView
        click(screen.waitForText("COMPTE JOINT"))

        click(screen.waitForText("Paul Durand"))
        enterAmountAndReason(screen, "50")

        screen.waitForText("Solde après virement : 780,15 €")
    }

    /**
     * Logs in and makes a new transfer of 50 € from the joint account to Paul Durand, paid instantly (the bank offers it
     * for this beneficiary, with its price, and the customer turns it on), then confirms it on its summary.
     */
    private fun sendInstantTransfer(beforeConfirming: () -> Unit = {}): View = with(session) {
        val screen = newTransferFromTheJointAccount().window.decorView
        click(screen.waitForText("Paul Durand"))
        enterAmountAndReason(screen, "50") {
            // The option shows once the app's first check of the instant payment is back; the screen runs more than one
            // check, each of which sets the option to its default as it ends: she turns it on once the screen is loaded.
            val instant = shown(screen, R.id.switch_option_switch_button)
            waitForBackgroundWork(calls = true)
            tap(instant)
        }
        val confirm = waitFor("the summary") { screen.withText(R.string.transfer_summary_go_to_next_step) }
        beforeConfirming()
        click(confirm)
        screen
    }

    @Test
    fun anInstantTransferIsExecutedAsTheBanksTransferSocketTellsAndDebitsTheAccount(): Unit = with(session) {
        val screen = sendInstantTransfer()

        screen.waitForText(application.getString(R.string.transfer_confirmation_description_instant_transfer_succeed))
        screen.waitForText(application.getString(R.string.transfer_confirmation_title_transfer_succeed))
        val customer = server.bank.customer("12345678")
        assertEquals("IP", customer.transfers[0]["transferType"])
        assertEquals(0, BigDecimal("780.15").compareTo(customer.accounts.first { it.label == "Compte joint" }.balance))
    }

    @Test
    fun anInstantTransferThatTheBankRefusesShowsAsFailedWithTheBanksReason(): Unit = with(session) {
        val joint = server.bank.customer("12345678").accounts.first { it.label == "Compte joint" }

        // A card payment has left 10 € on the account since the summary showed.
        val screen = sendInstantTransfer { joint.balance = BigDecimal("10") }

        screen.waitForText(application.getString(R.string.transfer_confirmation_description_instant_transfer_failed))
        screen.waitForText("Solde insuffisant pour ce virement")
        assertEquals(0, BigDecimal("10").compareTo(joint.balance))
    }

    @Test
    fun theBeneficiaryListOpensABeneficiarysDetailWhereSheDeletesIt(): Unit = with(session) {
        val main = openTransferItem(R.string.navigation_beneficiary)
        val screen = main.window.decorView

        screen.waitForText("Paul Durand")
        // The customer holds her accounts in her own name (the bank's role for her, MAJOR): she may add beneficiaries.
        waitFor("the add-beneficiary button") { screen.withText(R.string.transfer_beneficiary_overview_add_beneficiary) }
        click(screen.waitForText("Jeanne Petit"))

        screen.waitForText("FR42 3000 4000 0300 0012 3456 789")
        screen.waitForText("BNPAFRPPXXX")
        click(screen.waitForText(application.getString(R.string.transfer_beneficiary_detail_delete_button)))
        click(main.dialogText(application.getString(R.string.transfer_beneficiary_delete_confirm)))
        val customer = server.bank.customer("12345678")
        waitFor("the beneficiary gone at the bank") { true.takeIf { synchronized(server.bank) { customer.beneficiaries.none { it.name == "Jeanne Petit" } } } }
        Unit
    }

    /** On the beneficiary list, opens the form of a new one and fills it: name, bank's country, IBAN, label, then goes on. */
    private fun PhenixActivity.addBeneficiary(iban: String) = with(session) {
        val screen = window.decorView
        click(this@addBeneficiary, R.string.transfer_beneficiary_overview_add_beneficiary)
        val (name, ibanField, _, label) = waitFor("the form") { screen.all { it is EditText && it.isShown }.takeIf { it.size == 4 } }
        type(name, "Marie Curie")
        click(screen.waitForText("France"))
        click(dialogText("Allemagne"))
        type(ibanField, iban)
        type(label, "Loyer Marie")
        click(this@addBeneficiary, R.string.transfer_beneficiary_creation_continue_button)
    }

    @Test
    fun aBeneficiaryAddedWithAnIbanAndACountryJoinsTheList(): Unit = with(session) {
        val main = openTransferItem(R.string.navigation_beneficiary)
        val screen = main.window.decorView

        main.addBeneficiary("DE89370400440532013000")
        screen.waitForText("IBAN : DE89 3704 0044 0532 0130 00")
        click(main, R.string.transfer_beneficiary_creation_summary_confirm_button)
        screen.waitForText(application.getString(R.string.transfer_beneficiary_creation_confirmation_succeed_text))
        click(main, R.string.transfer_beneficiary_creation_confirmation_succeed_main_button)

        screen.waitForText("MARIE CURIE")
        assertEquals("DE", server.bank.customer("12345678").beneficiaries.last().country)
    }

    @Test
    fun anIbanThatTheBankFindsWrongIsRefusedWithItsReason(): Unit = with(session) {
        val main = openTransferItem(R.string.navigation_beneficiary)

        main.addBeneficiary("DE89370400440532013001")

        main.dialogText("Cet IBAN n’est pas valide.")
        assertEquals(2, server.bank.customer("12345678").beneficiaries.size)
    }

    @Test
    fun theCeilingsPageShowsEachPeriodsCeilingAndTheCustomerRaisesHerDailyOneForThreeMonths(): Unit = with(session) {
        val main = openTransferItem(R.string.navigation_transfer_ceiling)
        val screen = main.window.decorView
        screen.waitForText("1 000 €")
        screen.waitForText("2 000 €")
        screen.waitForText("3 000 €")

        // The customer holds her accounts in her own name (the bank's role for her, MAJOR): she may change them.
        click(main, R.string.transfer_navigation_fragment_ceiling_overview_france_action_update)
        tap(waitFor("the duration") { screen.withText(R.string.transfer_ceiling_update_duration_period_3_title) })
        // She taps the day's field, then types (the field she last took keeps her amount).
        type(shown(screen, R.id.amount_input_edit_text).apply { requestFocus() }, "1500")
        click(main, R.string.transfer_ceiling_update_next)
        click(main.dialogText(application.getString(R.string.transfer_ceiling_update_step_input_dialog_confirm)))
        waitFor("the summary's new ceiling") {
            screen.find { it is TextView && it.isShown && it.text.toString().replace(Regex("[\u00a0\u202f]"), " ").startsWith("Par jour : 1 500 €") }
        }
        click(main, R.string.transfer_ceiling_update_step_summary_validate)
        screen.waitForText(application.getString(R.string.transfer_ceiling_update_step_validate_confirmation_info))
        assertEquals(0, BigDecimal("1500").compareTo(server.bank.customer("12345678").transferCeilings["FR:1"]))
        click(main, R.string.transfer_ceiling_update_step_button_validate)

        screen.waitForText("1 500 €")
    }

    @Test
    fun aTransferWithNoAmountThenAboveTheBalanceThenAboveTheCeilingIsRefusedAndTheCustomerMayGoToHerCeilings(): Unit = with(session) {
        // The customer has lowered her ceiling for a day's transfers in France to 500 €.
        server.bank.customer("12345678").transferCeilings["FR:1"] = BigDecimal("500")
        val main = newTransferFromTheJointAccount()
        val screen = main.window.decorView

        click(screen.waitForText("Paul Durand"))
        click(shown(screen, R.id.button_primary))
        screen.waitForText(application.getString(R.string.transfer_amount_edit_text_mandatory))
        Thread.sleep(600) // as a user's, the next tap comes a moment later (the button ignores one within half a second)
        enterAmountAndReason(screen, "900")
        main.dialogText("SOLDE INSUFFISANT POUR CE VIREMENT")
        click(main.dialogText(application.getString(R.string.transfer_characteristics_alert_control_action_close)))
        main.onBackPressed()
        enterAmountAndReason(screen, "800")
        main.dialogText(application.getString(R.string.transfer_characteristics_alert_control_error_code_reached_Limit).uppercase())
        click(main.dialogText(application.getString(R.string.transfer_characteristics_alert_control_action_go_to_Ceiling)))

        screen.waitForText("500 €")
        Unit
    }

    @Test
    fun deletingTheFirstDigitOfAnAmountLeavesTheOthers(): Unit = with(session) {
        val screen = newTransferFromTheJointAccount().window.decorView
        click(screen.waitForText("Paul Durand"))
        val field = shown(screen, R.id.amount_input_edit_text) as EditText
        type(field, "1234")

        // She puts the cursor after the first digit and deletes it.
        field.setSelection(1)
        field.text!!.delete(0, 1)

        assertEquals("234", field.text.toString())
    }

    /** Opens a new transfer from the joint account, for a customer whose transfers go to her trusted beneficiary only or not. */
    private fun newTransferFromTheJointAccount(trustedIbanOnly: Boolean = true): PhenixActivity = with(session) {
        server.bank.customer("12345678").trustedIbanOnly = trustedIbanOnly
        openTransferItem(R.string.navigation_transfer_new).also { click(it.window.decorView.waitForText("COMPTE JOINT")) }
    }

    /** On the summary, confirms the transfer and waits for its confirmation. */
    private fun confirmTransfer(screen: View) = with(session) {
        click(waitFor("the summary") { screen.withText(R.string.transfer_summary_go_to_next_step) })
        screen.waitForText(application.getString(R.string.transfer_confirmation_title_transfer_succeed))
    }

    @Test
    fun aTransferToOneOfHerOwnAccountsMovesTheMoneyBetweenThem(): Unit = with(session) {
        val screen = newTransferFromTheJointAccount(trustedIbanOnly = false).window.decorView

        click(screen.waitForText("COMPTE COURANT"))
        enterAmountAndReason(screen, "50")
        screen.waitForText("Compte à créditer : COMPTE COURANT")
        confirmTransfer(screen)

        val accounts = server.bank.customer("12345678").accounts
        assertEquals(0, BigDecimal("780.15").compareTo(accounts.first { it.label == "Compte joint" }.balance))
        assertEquals(0, BigDecimal("2500.30").compareTo(accounts.first { it.id == "A10001" }.balance))
    }

    /** Makes a transfer of 50 € to Marie Curie, whom she types on the credit step, and ticks "save" or not. */
    private fun transferToATypedBeneficiary(save: Boolean): PhenixActivity = with(session) {
        val main = newTransferFromTheJointAccount(trustedIbanOnly = false)
        val screen = main.window.decorView

        tap(screen.waitForText(application.getString(R.string.transfer_select_credit_beneficiaries_tabviewpager)))
        click(main, R.string.transfer_beneficiary_overview_add_beneficiary)
        val (name, iban) = waitFor("the form") { screen.all { it.id == R.id.search_input_edit_text && it.isShown }.takeIf { it.size == 3 } }
        type(name, "Marie Curie")
        type(iban, "FR7630006000011234567890189")
        if (save) tap(screen.withText(R.string.transfer_create_credit_beneficiary_save_checkbox)!!)
        click(shown(screen, R.id.button_primary))
        enterAmountAndReason(screen, "50")
        confirmTransfer(screen)
        main
    }

    @Test
    fun aBeneficiaryTypedDuringATransferReceivesItWithoutJoiningHerList(): Unit = with(session) {
        transferToATypedBeneficiary(save = false)

        val customer = server.bank.customer("12345678")
        assertEquals("FR7630006000011234567890189", (customer.transfers[0]["creditAccount"] as Map<*, *>)["iban"])
        assertEquals(2, customer.beneficiaries.size)
    }

    @Test
    fun aBeneficiaryTypedDuringATransferAndSavedJoinsHerListAtTheBankAndInTheApp(): Unit = with(session) {
        val main = transferToATypedBeneficiary(save = true)

        assertEquals("FR7630006000011234567890189", server.bank.customer("12345678").beneficiaries.last().iban)
        openTransferItem(R.string.navigation_beneficiary, main).window.decorView.waitForText("Marie Curie")
    }

    @Test
    fun fromABeneficiarysDetailSheChangesItsNameAtTheBank(): Unit = with(session) {
        val main = openTransferItem(R.string.navigation_beneficiary)
        val screen = main.window.decorView
        click(screen.waitForText("Jeanne Petit"))
        click(main, R.string.transfer_beneficiary_detail_update_button)

        val (name, _, _, label) = waitFor("the form") { screen.all { it is EditText && it.isShown }.takeIf { it.size == 4 } }
        type(name, "Jeanne Petit-Durand")
        type(label, "Cadeau Jeanne")
        click(main, R.string.transfer_beneficiary_creation_continue_button)
        click(main, R.string.transfer_beneficiary_creation_summary_confirm_button)
        screen.waitForText(application.getString(R.string.transfer_beneficiary_update_confirmation_succeed_text))

        val jeanne = server.bank.customer("12345678").beneficiaries.first { it.id == "B40002" }
        assertEquals("JEANNE PETIT-DURAND", jeanne.name)
        assertEquals("VIR CADEAU JEANNE", jeanne.message?.uppercase())
    }

    @Test
    fun aPermanentTransferAtEachMonthsEndIsScheduledAtTheBankAndLeavesTheBalance(): Unit = with(session) {
        val main = newTransferFromTheJointAccount()
        val screen = main.window.decorView
        click(screen.waitForText("Paul Durand"))
        enterAmountAndReason(screen, "50") {
            tap(screen.waitForText(application.getString(R.string.transfer_characteristics_timing_option_periodic)))
            click(shown(screen, R.id.spinner_button))
            click(main.dialogText(application.getString(R.string.transfer_characteristics_periodicity_END_OF_MONTH)))
        }
        confirmTransfer(screen)

        val customer = server.bank.customer("12345678")
        assertEquals(listOf("SCHEDULED", "F"), listOf(customer.transfers[0]["status"], customer.transfers[0]["periodicity"]))
        val joint = customer.accounts.first { it.label == "Compte joint" }
        assertEquals(0, BigDecimal("830.15").compareTo(joint.balance))
        assertEquals(0, BigDecimal("-50").compareTo(joint.upcoming.last().amount))
    }

    @Test
    fun aTransferOnADayPickedInTheCalendarIsScheduledForThatDayAndShowsInTheAccountsUpcomingOperations(): Unit = with(session) {
        val main = newTransferFromTheJointAccount()
        val screen = main.window.decorView
        val day = LocalDate.now().plusDays(3)
        click(screen.waitForText("Paul Durand"))
        enterAmountAndReason(screen, "50") {
            tap(screen.waitForText(application.getString(R.string.transfer_characteristics_timing_option_deferred)))
            // The screen's execution date field, counting the dates that reach the transfer.
            val field = waitFor("the characteristics") { KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java).currentFragment as? CharacteristicsFragment }
                .viewModel.executionDateField
            val onDateChanged = field.onDateChanged
            var changes = 0
            field.onDateChanged = { changes++; onDateChanged(it) }
            click(shown(screen, R.id.calendar_button))
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                // Tomorrow is the first day it offers.
                assertEquals(LocalDate.now().plusDays(1), Instant.ofEpochMilli(datePicker.minDate).atZone(ZoneId.systemDefault()).toLocalDate())
                updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
                click(getButton(DialogInterface.BUTTON_POSITIVE))
            }
            // The picked day is handed to the transfer once.
            assertEquals(1, changes)
        }
        screen.waitForText("Le " + day.format(DateTimeFormatter.ofPattern("dd/MM/yy")))
        confirmTransfer(screen)

        val joint = server.bank.customer("12345678").accounts.first { it.label == "Compte joint" }
        assertEquals(day.toString(), joint.upcoming.last().date)
        assertEquals(0, BigDecimal("830.15").compareTo(joint.balance))
        openTab(main, R.string.navigation_tabbar_account)
        click(screen.waitForText("Compte joint"))
        tap(screen.waitForText("Opérations à venir : - 50,00 €"))
        screen.waitForText("VIR Paul Durand")
    }

    @Test
    fun aTransferOfEurosPaidInYuansIsPaidAtTheBanksRateOnceSheHasReadTheYuanWarning(): Unit = with(session) {
        val main = newTransferFromTheJointAccount()
        val screen = main.window.decorView
        click(screen.waitForText("Paul Durand"))

        click(main, R.string.transfer_amount_modify_currency)
        val currencies = main.dialogText(application.getString(R.string.transfer_amount_select_currency_payment_currency)).rootView
        click(currencies.all { it.id == R.id.spinner_button && it.isShown }.last())
        click(main.dialogText("CNY"))
        click(currencies.withText(R.string.transfer_amount_select_currency_confirm_button)!!)
        val warning = main.dialogText(application.getString(R.string.transfer_amount_cny_currency_description)).rootView
        click(warning.withText(R.string.transfer_amount_cny_currency_confirm_button)!!)
        enterAmountAndReason(screen, "50")
        screen.waitForText("50,00 €")
        confirmTransfer(screen)

        val amount = server.bank.customer("12345678").transfers[0]["amount"] as Map<*, *>
        assertEquals(listOf("EUR", "CNY", "390.00"), listOf(amount["currencyCode"], amount["paymentCurrencyCode"], amount["paymentValue"].toString()))
    }
}
