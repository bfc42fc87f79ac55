package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountMessageRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountValidator
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments.CeilingCardUpdateDialogFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments.CeilingCardUpdateStepSummaryFragment
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

internal class StepInputViewModel(
    private val coordinator: CardOverviewCoordinator,
    val res: ResourceProvider,
    private val configurationRepository: CardOverviewModuleCatalog.ConfigurationRepository
) : ViewModel(), KoinComponent {
    var errorFocused = false

    companion object {
        const val NO_SELECTION = -1
    }

    val options = OptionSelectorViewData().apply {
        title.text.setValue(res.fetchString(R.string.card_overview_ceiling_update_step_input_option_title))
        buttons.setValue(CeilingPeriod.values().map(::asString))
        onSelected = { index ->
            if (index != NO_SELECTION) {
                // getOrNull turns an out-of-range index into a null period instead of throwing.
                onDurationSelected(CeilingPeriod.values().getOrNull(index))
                true
            } else false
        }
    }

    val ceilingLimitNotice = InformationCardViewData.Clickable.Arrow().apply {
        text.setValue(res.fetchString(R.string.card_overview_ceiling_update_step_input_ceiling_limit_notice))
        // The configuration may be null, and then the card's url is null as well.
        val config = configurationRepository.getOutgoingUrl(CardOverviewModuleCatalog.ConfigurationKey.ADVISOR)
        onClick = { coordinator.openConfiguredUrl(config) }
        url.setValue(config?.url)
    }

    val nextButton = ButtonViewData.Basic().apply {
        text.setValue(res.fetchString(R.string.card_overview_ceiling_update_step_input_next))
        onClick = { validateAndGoToNextStep() }
    }

    val inputWithdrawal = AmountViewData().apply {
        customId.setValue(R.id.ceiling_fragment_update_step_input_withdrawal)
        inputType.setValue(InputTypeViewData.Number)
    }
    val inputPayment = AmountViewData().apply {
        customId.setValue(R.id.ceiling_fragment_update_step_input_payment)
        inputType.setValue(InputTypeViewData.Number)
    }
    val inputInternet = AmountViewData().apply {
        customId.setValue(R.id.ceiling_fragment_update_step_input_internet)
        inputType.setValue(InputTypeViewData.Number)
    }

    private fun asString(duration: CeilingPeriod) = when (duration) {
        CeilingPeriod.DAY -> res.fetchString(R.string.card_overview_ceiling_update_step_input_option_day)
        CeilingPeriod.WEEK -> res.fetchString(R.string.card_overview_ceiling_update_step_input_option_week)
        CeilingPeriod.MONTH -> res.fetchString(R.string.card_overview_ceiling_update_step_input_option_month)
    }

    /**
     * Each access resolves the scope by id, so every holder of this id shares one
     * CeilingCardUpdateSharedModel until close().
     */
    private val scope get() = getKoin().getOrCreateScope<CeilingCardUpdateSharedModel>("CeilingCardUpdateSharedModel.SCOPE_ID")
    val sharedModel: CeilingCardUpdateSharedModel get() = scope.get()

    fun load(cardId: String) {
        // The previous period is cleared before loading so a new card never starts with a stale
        // selection.
        resetOptionSelectorIndex()
        sharedModel.scope.launch { LoadCeilingCardCoroutine(sharedModel, cardId) { init(it) }() }
    }

    fun refresh() {
        // The button index equals the period's ordinal because the buttons are built from
        // CeilingPeriod.values() in declaration order. Reordering either one breaks this mapping.
        options.selectedIndex.setValue(sharedModel.presentationState?.ordinal ?: NO_SELECTION)
    }

    private fun init(ceilingCard: CeilingCardUpdateModel?) {
        // The stepper is reset to the first step even when no card data arrives, before navigating
        // away.
        sharedModel.stepperData.selected.setValue(0)
        ceilingCard ?: return coordinator.navigateToSmi()
        ceilingCard.let { cards ->
            init(
                data = inputWithdrawal,
                ceiling = cards.withdrawal,
                labelStringLabel = R.string.card_overview_ceiling_update_step_input_withdrawal_label
            )
            init(
                data = inputPayment,
                ceiling = cards.payment,
                labelStringLabel = R.string.card_overview_ceiling_update_step_input_payment_label
            )
            init(
                data = inputInternet,
                ceiling = cards.internet,
                labelStringLabel = R.string.card_overview_ceiling_update_step_input_internet_label
            )
        }
    }

    private fun init(
        data: AmountViewData,
        ceiling: CeilingCardUpdateModel.Ceiling,
        @StringRes labelStringLabel: Int
    ) {
        data.label.text.setValue(
            res.fetchString(
                labelStringLabel,
                CurrencyFormatter.formatCurrency(ceiling.max, CurrencyFormatter.createFormat(false, true))
            )
        )
        data.amount = ceiling.amount
        data.hint.text.setValue(
            res.fetchString(
                R.string.card_overview_ceiling_update_step_input_hint,
                CurrencyFormatter.formatCurrency(ceiling.amount, CurrencyFormatter.createFormat(false, true))
            )
        )
        data.unit.setValue(res.fetchString(R.string.card_overview_ceiling_update_step_input_currency))

        // The current ceiling can already exceed the allowed maximum. In that case the field shows
        // a notice by default, and the error message quotes both the maximum and the current
        // amount.
        val isAboveMax = ceiling.amount > ceiling.max

        data.defaultMessage.setValue(
            if (isAboveMax) res.fetchString(R.string.card_overview_ceiling_update_step_input_vip)
            else null
        )

        val amountValidationMessage =
            if (isAboveMax) {
                res.fetchString(
                    R.string.card_overview_ceiling_update_step_input_error_vip,
                    CurrencyFormatter.formatCurrency(ceiling.max, CurrencyFormatter.createFormat(false, true)),
                    CurrencyFormatter.formatCurrency(ceiling.amount, CurrencyFormatter.createFormat(false, true))
                )
            } else {
                res.fetchString(
                    R.string.card_overview_ceiling_update_step_input_error,
                    CurrencyFormatter.formatCurrency(ceiling.max, CurrencyFormatter.createFormat(false, true))
                )
            }

        data.rules.setValue(
            listOf(
                // Rejects an empty amount
                AmountValidator { if (it equalsNumerically null) false else null },
                // Rejects an amount above the maximum, unless it is the current amount
                AmountMessageRule.Factory.create(amountValidationMessage) {
                    // An amount above the maximum is rejected unless it equals the current amount.
                    // This keeps an already higher ceiling acceptable without a change.
                    if (it != null && !(it equalsNumerically ceiling.amount) && it > ceiling.max) {
                        false
                    } else null
                },
                // Returns true as soon as the amount differs from the current one
                AmountValidator { if (it equalsNumerically ceiling.amount) null else true },
                AmountMessageRule.Factory.create(
                    res.fetchString(R.string.card_overview_ceiling_update_step_input_error_multiple_ten)
                ) {
                    // The amount must divide evenly by ten. For example, 150 passes, while 155 or
                    // an empty amount yields false.
                    if (it != null && it.toDouble() % 10 == 0.0) null else false
                }
            )
        )
    }

    private fun onDurationSelected(period: CeilingPeriod?) {
        options.error.text.setValue(null)
        options.icon.drawableResId.setValue(null)
        sharedModel.presentationState = period
    }

    private fun resetOptionSelectorIndex() {
        sharedModel.presentationState = null
        options.selectedIndex.setValue(NO_SELECTION)
    }

    /**
     * Method handle navigation to the next step and validate amounts to choose the right destination
     *
     */
    private fun validateAndGoToNextStep() {
        errorFocused = false

        // The period is checked first, and the early return means no amount field is validated or
        // focused until a period is chosen.
        if (sharedModel.presentationState == null) {
            options.error.text.setValue(res.fetchString(R.string.card_overview_ceiling_update_step_input_update_duration_error_message))
            options.icon.drawableResId.setValue(R.attr.uiIconCrossRound)
            options.announceAccessibilityErrorAndFocus()
            errorFocused = true
            return
        }

        // Only the first invalid field, in the order withdrawal, payment, internet, receives
        // focus. Comparing with false means a null validity result does not count as invalid.
        if (inputWithdrawal.isValid() == false && !errorFocused) {
            inputWithdrawal.requestFocus()
            errorFocused = true
        } else if (inputPayment.isValid() == false && !errorFocused) {
            inputPayment.requestFocus()
            errorFocused = true
        } else if (inputInternet.isValid() == false && !errorFocused) {
            inputInternet.requestFocus()
            errorFocused = true
        } else {
            // The overrides must be written before noAmountChanged(), which compares them with the
            // loaded amounts.
            sharedModel.apply {
                firstAmountOverride = inputWithdrawal.amount
                secondAmountOverride = inputPayment.amount
                thirdAmountOverride = inputInternet.amount
            }
            // If all three amounts equal the loaded ones, a dialog is shown instead of the summary
            // step.
            if (noAmountChanged()) {
                coordinator.monitor.logD("Display card ceiling update dialog fragment")
                val bundle = null
                coordinator.router.showOverlayDefault(CeilingCardUpdateDialogFragment::class.java, bundle)
            } else {
                val arguments = mapOf(
                    CardOverviewModuleCatalog.SummaryArgs.KEY to sharedModel.sharedCardId
                )
                coordinator.router.show(CeilingCardUpdateStepSummaryFragment::class.java, arguments)
            }
        }
    }

    /**
     * Method to know whether the amounts have changed
     */
    private fun noAmountChanged(): Boolean {
        val initialAmountsEqualFilledAmounts = sharedModel.firstAmountOverride equalsNumerically
            sharedModel.ceilingLiveData.value?.withdrawal?.amount &&
            sharedModel.secondAmountOverride equalsNumerically
            sharedModel.ceilingLiveData.value?.payment?.amount &&
            sharedModel.thirdAmountOverride equalsNumerically
            sharedModel.ceilingLiveData.value?.internet?.amount

        return initialAmountsEqualFilledAmounts
    }

    fun close() {
        // Closing drops the shared model. A later access through scope creates a fresh one.
        scope.close()
    }
}
