/*
 * Builds the read-only review screen of a transfer flow from the state held in a shared transfer
 * model: summary data for the amount, the debit account, the credit target and the schedule, plus
 * a button that moves on and some information texts. Every value is computed once by a property
 * initializer during construction, in declaration order, reading the shared model from a Koin
 * scope and text from the resource provider. The action on each summary sends the coordinator back
 * to the step that edits that part, and the button starts the confirmation step. The currency
 * helpers choose which currency and which value (amount, exchangeValue or paymentValue) each line
 * shows, and most of their branches turn on isSameCurrencyAsAccount.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.CurrencyLocales
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferFeature
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.formatInGroupsOfFour
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.CostSharing
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain.SummaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain.TransferFeesModel
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData
import com.axabanque.fr.R
import java.math.BigDecimal
import java.util.Currency
import org.koin.java.KoinJavaComponent

/**
 * Holds no mutable transfer state of its own apart from fees and visibilityState; everything else
 * is read from transferSharedModel while the initializers run, so later changes to the shared
 * model are not reflected unless the values are rebuilt.
 */
class TransferSummaryViewModel(
    private val coordinator: TransferCoordinator,
    val dispatcherService: IDispatcherService,
    val repository: SummaryRepository,
    val configuration: TransferConfiguration,
    private val resourceRepository: ResourceProvider,
    val monitor: TechnicalLogger
) : ViewModel() {

    /**
     * Resolved through the Koin scope with the id "TRANSFER_SHARED_MODEL" on every access rather
     * than stored in a field, so every initializer below reads whatever that scope provides at
     * that moment.
     */
    val transferSharedModel: TransferSharedModel
        get() = KoinJavaComponent.getKoin().getOrCreateScope<TransferSharedModel>("TRANSFER_SHARED_MODEL").get<TransferSharedModel>()

    /**
     * Must stay declared above amountSummary, because getAmountDescriptions reads it during
     * construction and Kotlin runs property initializers in declaration order.
     * Currency.getInstance throws IllegalArgumentException if the resource string is not a valid
     * ISO 4217 code.
     */
    private val defaultCurrency = Currency.getInstance(resourceRepository.fetchString(R.string.transfer_default_currency))

    /**
     * Only buildCostSharingDescriptions reads this. It is still null while amountSummary is built
     * in the constructor, so that first build gives each cost-sharing case only its bold label
     * line. The fee, estimation and total lines appear only if getAmountDescriptions runs again
     * after this is set.
     */
    var fees: TransferFeesModel? = null

    /** Number title  **/
    val numberedTitle = NumberedTitleViewData().apply {
        number.value = resourceRepository.fetchString(R.string.transfer_summary_step_number)
        text.value = resourceRepository.fetchString(R.string.transfer_summary_step_title)
    }

    /** Amount summary  **/
    val amountSummary = SummaryViewData().apply {
        icon.drawableResId.value = R.attr.uiIconTransferEuro
        title.text.value = resourceRepository.fetchString(R.string.transfer_summary_amount_title)
        subTitleStyle.value = SummaryViewData.SubTitleStyle.BIG
        // The value is formatted in the currency it was entered in, not the payment's.
        subtitle.text.value = with(transferSharedModel.amount) {
            CurrencyFormatter.formatCurrency(
                value = amount,
                code = enteredAmountCurrency.currencyCode,
            )
        }
        // Runs during construction, so it sees fees as null (see fees).
        description.value = getAmountDescriptions()
        actionText.text.value = resourceRepository.fetchString(R.string.transfer_summary_action_text)
        actionText.textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_action_text)
        actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
        // Every summary action navigates back to the step that edits its content. The button below
        // is the only forward navigation.
        action.onClick = { coordinator.goBackToTransferStep(TransferStep.STEP_THREE_AMOUNT) }
    }

    /** Debit account summary  **/
    val debitAccountSummary = SummaryViewData().apply {
        icon.drawableResId.value = R.attr.uiIconTransferAccount
        title.text.value = resourceRepository.fetchString(R.string.transfer_summary_debit_account_title)
        subtitle.text.value = resourceRepository.fetchString(
            R.string.transfer_characteristics_debit_prefix,
            transferSharedModel.debitAccount.account.label.orEmpty(),
        )
        // Passes a subtraction lambda: the balance after transfer is balance minus the chosen
        // transfer value. A null balance prints zero instead of throwing.
        description.value = transferSharedModel.debitAccount.account.getBalanceDescriptions { transferSharedModel.debitAccount.account.balance?.subtract(it) ?: BigDecimal.ZERO }
        actionText.text.value = resourceRepository.fetchString(R.string.transfer_summary_action_text)
        actionText.textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_action_text)
        actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
        action.onClick = { coordinator.goBackToTransferStep(TransferStep.STEP_ONE_SELECT_DEBIT_ACCOUNT) }
    }
    /** Credit account summary  **/
    val creditAccountSummary = SummaryViewData().apply {
        // The when needs no else only if TransferCreditTarget has exactly these two subtypes;
        // another subtype would not compile until it gets a branch here.
        when (val creditAccount = transferSharedModel.creditAccount) {
            is TransferCreditTarget.CreditAccount -> {
                icon.drawableResId.value = R.attr.uiIconTransferAccount
                title.text.value = resourceRepository.fetchString(R.string.transfer_summary_credit_account_account_title)
                subtitle.text.value = resourceRepository.fetchString(
                    R.string.transfer_characteristics_credit_prefix,
                    creditAccount.account.label.orEmpty(),
                )
                // For an own credit account the lambda adds the transfer value, the reverse of the
                // debit card. For example, a 500 balance and a 120 transfer show 620.
                description.value = creditAccount.account.getBalanceDescriptions { creditAccount.account.balance?.add(it) ?: BigDecimal.ZERO }
            }
            is TransferCreditTarget.BeneficiaryTarget -> {
                icon.drawableResId.value = R.attr.uiIconTransferProfile
                title.text.value = resourceRepository.fetchString(R.string.transfer_summary_credit_account_beneficiary_title)
                subtitle.text.value = resourceRepository.fetchString(
                    R.string.transfer_characteristics_credit_prefix,
                    creditAccount.beneficiary.name.uppercase(),
                )
                // A beneficiary with a null IBAN value gets an empty description list, because
                // listOfNotNull drops the null.
                description.value = with(creditAccount.beneficiary.iban) {
                    listOfNotNull(
                        value?.let {
                            SummaryViewData.Description(
                                TextViewData.Implementation().apply {
                                    text.value = it.formatInGroupsOfFour()
                                },
                            )
                        },
                    )
                }
            }
        }
        actionText.text.value = resourceRepository.fetchString(R.string.transfer_summary_action_text)
        actionText.textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_action_text)
        actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
        action.onClick = { coordinator.goBackToTransferStep(TransferStep.STEP_TWO_SELECT_CREDIT_ACCOUNT) }
    }
    /** Characteristics summary  **/
    val characteristicsSummary = SummaryViewData().apply {
        val characteristics = transferSharedModel.characteristics
        // Computed once and used to pick between the instant and the standard subtitle for each of
        // the three schedule kinds. Only the instant variants set an accessibility text as well.
        val isInstantPayment = isInstantPaymentTiming(characteristics)
        when (characteristics) {
            is TransferSchedule.PunctualSchedule -> {
                if (isInstantPayment) {
                    with(subtitle) {
                        text.value = resourceRepository.fetchString(R.string.transfer_summary_characteristics_punctual_instant_payment_sub_title)
                        textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_characteristics_punctual_instant_payment_sub_title)
                    }
                } else {
                    subtitle.text.value = resourceRepository.fetchString(R.string.transfer_summary_characteristics_punctual_sub_title)
                }
            }
            is TransferSchedule.DeferredSchedule -> {
                if (isInstantPayment) {
                    with(subtitle) {
                        text.value = resourceRepository.fetchString(R.string.transfer_summary_characteristics_deferred_instant_payment_sub_title)
                        textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_characteristics_deferred_instant_payment_sub_title)
                    }
                } else {
                    subtitle.text.value = resourceRepository.fetchString(R.string.transfer_summary_characteristics_deferred_sub_title)
                }
            }
            is TransferSchedule.PeriodicSchedule -> {
                // This is a when expression over an enum, so it must cover every Periodicity.
                // A new value fails compilation until it is given a string here.
                val periodicityString = when (characteristics.periodicity) {
                    TransferSchedule.PeriodicSchedule.Periodicity.WEEKLY -> resourceRepository.fetchString(R.string.transfer_summary_periodicity_WEEKLY)
                    TransferSchedule.PeriodicSchedule.Periodicity.BIWEEKLY -> resourceRepository.fetchString(R.string.transfer_summary_periodicity_BIWEEKLY)
                    TransferSchedule.PeriodicSchedule.Periodicity.END_OF_MONTH -> resourceRepository.fetchString(R.string.transfer_summary_periodicity_END_OF_MONTH)
                    TransferSchedule.PeriodicSchedule.Periodicity.MONTHLY -> resourceRepository.fetchString(R.string.transfer_summary_periodicity_MONTHLY)
                    TransferSchedule.PeriodicSchedule.Periodicity.BIMONTHLY -> resourceRepository.fetchString(R.string.transfer_summary_periodicity_BIMONTHLY)
                    TransferSchedule.PeriodicSchedule.Periodicity.QUARTERLY -> resourceRepository.fetchString(R.string.transfer_summary_periodicity_QUARTERLY)
                    TransferSchedule.PeriodicSchedule.Periodicity.BIYEARLY -> resourceRepository.fetchString(R.string.transfer_summary_periodicity_BIYEARLY)
                    TransferSchedule.PeriodicSchedule.Periodicity.YEARLY -> resourceRepository.fetchString(R.string.transfer_summary_periodicity_YEARLY)
                }
                if (isInstantPayment) {
                    with(subtitle) {
                        text.value = resourceRepository.fetchString(R.string.transfer_summary_characteristics_periodic_instant_payment_sub_title, periodicityString)
                        textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_characteristics_periodic_instant_payment_sub_title, periodicityString)
                    }
                } else {
                    subtitle.text.value = resourceRepository.fetchString(R.string.transfer_summary_characteristics_periodic_sub_title, periodicityString)
                }
            }
        }

        // Line order is fixed: the date line, then the complementary label and the reference if
        // present, then the debit and credit labels, which are always added.
        description.value = mutableListOf<SummaryViewData.Description>().apply {
            val schedule = transferSharedModel.characteristics
            add(
                when (schedule) {
                    is TransferSchedule.PunctualSchedule -> SummaryViewData.Description(
                        TextViewData.Implementation().apply {
                            // The visible text and the accessibility text format the same
                            // timestamp with different dateStyle values and different resource
                            // strings.
                            text.value = formatDate(
                                date = schedule.timestamp,
                                resId = R.string.transfer_summary_characteristics_punctual_description_date,
                                dateStyle = 7,
                            )
                            textAccessibility.value = formatDate(
                                date = schedule.timestamp,
                                resId = R.string.transfer_summary_accessibility_characteristics_punctual_description_date,
                                dateStyle = 1,
                            )
                        },
                    )
                    is TransferSchedule.DeferredSchedule -> SummaryViewData.Description(
                        TextViewData.Implementation().apply {
                            text.value = formatDate(
                                date = schedule.timestamp,
                                resId = R.string.transfer_summary_characteristics_deferred_description_date,
                                dateStyle = 7,
                            )
                            textAccessibility.value = formatDate(
                                date = schedule.timestamp,
                                resId = R.string.transfer_summary_accessibility_characteristics_deferred_description_date,
                                dateStyle = 1,
                            )
                        },
                    )
                    is TransferSchedule.PeriodicSchedule -> SummaryViewData.Description(
                        TextViewData.Implementation().apply {
                            val periodicTransfer = schedule
                            // Periodic schedules put the first date and, only when
                            // executionEndDate is non-null, the end date on a second line after
                            // "\n". A null formatter result becomes an empty string instead of
                            // failing.
                            var text = resourceRepository.fetchString(
                                R.string.transfer_summary_characteristics_periodic_description_first_date,
                                DateFormatter.formatMillis(periodicTransfer.timestamp, 7).orEmpty(),
                            )
                            periodicTransfer.executionEndDate?.let { endDate ->
                                text += "\n" + resourceRepository.fetchString(
                                    R.string.transfer_summary_characteristics_periodic_description_end_date,
                                    DateFormatter.formatMillis(endDate, 7).orEmpty(),
                                )
                            }
                            this.text.value = text
                            // Built the same way as the visible text, but with accessibility
                            // resources and the other dateStyle, so both keep the same one- or
                            // two-line shape.
                            var textAccessibilityText = resourceRepository.fetchString(
                                R.string.transfer_summary_accessibility_characteristics_periodic_description_first_date,
                                DateFormatter.formatMillis(periodicTransfer.timestamp, 1).orEmpty(),
                            )
                            periodicTransfer.executionEndDate?.let { endDate ->
                                textAccessibilityText += "\n" + resourceRepository.fetchString(
                                    R.string.transfer_summary_accessibility_characteristics_periodic_description_end_date,
                                    DateFormatter.formatMillis(endDate, 1).orEmpty(),
                                )
                            }
                            textAccessibility.value = textAccessibilityText
                        },
                    )
                },
            )

            // The debit and credit labels are passed straight to fetchString, while
            // complementaryLabel and reference are optional and skipped when null.
            val accountsLabel = schedule.accountsLabel
            accountsLabel.complementaryLabel?.let { complementaryLabel ->
                add(
                    SummaryViewData.Description(
                        TextViewData.Implementation().apply {
                            text.value = resourceRepository.fetchString(
                                R.string.transfer_summary_characteristics_description_complementary_label,
                                complementaryLabel,
                            )
                        },
                    ),
                )
            }

            accountsLabel.reference?.let { reference ->
                add(
                    SummaryViewData.Description(
                        TextViewData.Implementation().apply {
                            text.value = resourceRepository.fetchString(
                                R.string.transfer_summary_characteristics_description_reference,
                                reference,
                            )
                        },
                    ),
                )
            }

            add(
                SummaryViewData.Description(
                    TextViewData.Implementation().apply {
                        text.value = resourceRepository.fetchString(
                            R.string.transfer_summary_characteristics_description_debit_account_label,
                            accountsLabel.debit,
                        )
                    },
                ),
            )
            add(
                SummaryViewData.Description(
                    TextViewData.Implementation().apply {
                        text.value = resourceRepository.fetchString(
                            R.string.transfer_summary_characteristics_description_credit_account_label,
                            accountsLabel.credit,
                        )
                    },
                ),
            )
        }

        title.text.value = resourceRepository.fetchString(R.string.transfer_summary_characteristics_title)
        icon.drawableResId.value = R.attr.transfer_summary_characteristics_icon
        actionText.text.value = resourceRepository.fetchString(R.string.transfer_summary_action_text)
        actionText.textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_action_text)
        actionIcon.drawableResId.value = R.attr.uiSummaryView_actionImage_iconDefault
        action.onClick = { coordinator.goBackToTransferStep(TransferStep.STEP_FOUR_CHARACTERISTICS) }
        // Only this summary hides its line; the other summaries keep whatever default
        // SummaryViewData sets.
        showLine.value = false
    }

    /** Next step button  **/
    val nextStepButton = ButtonViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.transfer_summary_go_to_next_step)
        textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_go_to_next_step)
        // Starts a step instead of going back, unlike the summary actions.
        onClick = { coordinator.startTransferStep(TransferStep.STEP_SIX_CONFIRMATION) }
    }

    /** Booleans  **/
    val isDifferentCurrency = transferSharedModel.amount.enteredAmountCurrency != defaultCurrency
    /**
     * Must be declared before instantPaymentInfo, which reads it in its own initializer. Uses the
     * same rule as characteristicsSummary, so both agree.
     */
    val isInstantPayment = isInstantPaymentTiming(transferSharedModel.characteristics)
    val visibility = VisibilityViewData.Implementation().apply {
        // postValue hands the value to the main thread later, so observers see the flag only after
        // a main-thread pass, not right after construction. The flag needs the feature switch on
        // and a cost-sharing value other than UNKNOWN.
        isVisible.postValue(configuration.isFeatureEnabled(TransferFeature.RU518_ENABLE) && transferSharedModel.amount.costSharing != CostSharing.UNKNOWN)
    }

    /**
     * Starts as true; nothing in this class changes it afterwards.
     */
    var visibilityState = MutableLiveData(true)

    /**
     * Compares the debit account's code with the raw default-currency string, not with the
     * defaultCurrency object. It is true only if the amount is also not flagged isForeignCurrency.
     */
    val isEuroDebit = transferSharedModel.debitAccount.account.currencyCode == resourceRepository.fetchString(R.string.transfer_default_currency) && !transferSharedModel.amount.isForeignCurrency

    /** Instant payment information  **/
    val instantPaymentInfo =
        TextViewData.Implementation().apply {
            // When the payment is not instant, text and textAccessibility are left at whatever
            // TextViewData.Implementation starts with.
            if (isInstantPayment) {
                val transferFees = transferSharedModel.characteristics.transferType.amount
                // equalsNumerically is used instead of equals because BigDecimal.equals also
                // compares scale. With it, a fee of 0.00 counts as free and uses the free strings;
                // 0.50 uses the price strings with the raw BigDecimal as the format argument.
                val (text, textAccessibility) = if (transferFees.equalsNumerically(BigDecimal.ZERO)) {
                    Pair(
                        resourceRepository.fetchString(R.string.transfer_summary_information_instant_payment_free),
                        resourceRepository.fetchString(R.string.transfer_summary_accessibility_information_instant_payment_free),
                    )
                } else {
                    Pair(
                        resourceRepository.fetchString(R.string.transfer_summary_information_instant_payment_price, transferFees),
                        resourceRepository.fetchString(R.string.transfer_summary_accessibility_information_instant_payment_price, transferFees),
                    )
                }
                this.text.value = text
                this.textAccessibility.value = textAccessibility
            }
        }

    /** Transfer fees information  **/
    val transferFeesInfo =
        TextViewData.Implementation().apply {
            // Fixed strings with no values in them, unlike the instant-payment text.
            text.value = resourceRepository.fetchString(R.string.transfer_summary_information_transfer_fees)
            textAccessibility.value = resourceRepository.fetchString(R.string.transfer_summary_accessibility_information_transfer_fees)
        }

    /**
     * Turns a millisecond timestamp into a date string and puts it into resId. If the formatter
     * returns null, an empty string is inserted, so the resource text still renders.
     */
    private fun formatDate(
        date: Long,
        resId: Int,
        dateStyle: Int,
    ): String {
        val dateText = DateFormatter.formatMillis(date, dateStyle)
        return resourceRepository.fetchString(resId, dateText.orEmpty())
    }

    /**
     * The currency lines (symbol plus code, then the exchange line) are added only when the
     * entered currency differs from the default one. The cost-sharing lines follow in every case,
     * so a default-currency amount shows only the cost-sharing part.
     */
    fun getAmountDescriptions(): MutableList<SummaryViewData.Description> {
        return mutableListOf<SummaryViewData.Description>().apply {
            val transferAmount = transferSharedModel.amount
            if (transferSharedModel.amount.enteredAmountCurrency != defaultCurrency) {
                val descriptions = mutableListOf<SummaryViewData.Description>()
                descriptions.add(
                    SummaryViewData.Description(
                        TextViewData.Implementation().apply {
                            // The symbol comes from the locale found for the entered currency's
                            // code, so it can differ from the symbol the device locale would give
                            // for the same currency.
                            text.value = resourceRepository.fetchString(
                                R.string.transfer_summary_amount_description_not_default_payment_currency,
                                transferAmount.enteredAmountCurrency.getSymbol(
                                    CurrencyLocales.CurrencyLocaleLookup.findLocale(transferAmount.enteredAmountCurrency.currencyCode),
                                ),
                                transferAmount.enteredAmountCurrency.currencyCode,
                            )
                        },
                    ),
                )
                val debitAccountCurrencyCode = transferSharedModel.debitAccount.account.currencyCode
                // Beneficiary targets have no account currency, so a null here is what lets the
                // second direction case match.
                val creditAccountCurrencyCode = transferSharedModel.creditAccount.let {
                    if (it is TransferCreditTarget.CreditAccount) {
                        it.account.currencyCode
                    } else {
                        null
                    }
                }
                // Picks the currency of the exchange line. Every special case requires the amount
                // to be in its own account currency, and the cases are tested in order. If the
                // first case fails, the debit currency is null or equals the amount currency. The second case
                // then covers beneficiary targets and the third covers own credit accounts in
                // another currency. Example: amount and accountCurrency both USD with a GBP debit
                // account gives GBP. A USD debit account paying a beneficiary gives the default
                // currency. A USD debit account paying a JPY account gives JPY.
                val direction = when {
                    isSameCurrencyAsAccount() && debitAccountCurrencyCode != null && debitAccountCurrencyCode != transferAmount.enteredAmountCurrency.currencyCode -> {
                        Currency.getInstance(debitAccountCurrencyCode)
                    }

                    isSameCurrencyAsAccount() && debitAccountCurrencyCode != defaultCurrency.currencyCode && creditAccountCurrencyCode == null -> {
                        defaultCurrency
                    }

                    isSameCurrencyAsAccount() && debitAccountCurrencyCode == transferAmount.enteredAmountCurrency.currencyCode &&
                        creditAccountCurrencyCode != null && creditAccountCurrencyCode != debitAccountCurrencyCode -> {
                        Currency.getInstance(creditAccountCurrencyCode)
                    }

                    else -> {
                        transferAmount.enteredAmountCurrency
                    }
                }

                // Any currency other than the amount's shows exchangeValue, and the amount's own
                // currency shows paymentValue. If the chosen value is null, no exchange line
                // is added.
                val exchangeFormat = if (direction != transferAmount.enteredAmountCurrency) {
                    // Because Currency.getInstance returns one shared instance per code, this
                    // reference comparison behaves like a comparison of codes.
                    transferAmount.exchangeValue?.let { formatExchangeValue(it, direction) }
                } else {
                    transferAmount.paymentValue?.let { formatExchangeValue(it, direction) }
                }

                exchangeFormat?.let {
                    descriptions.add(
                        SummaryViewData.Description(
                            TextViewData.Implementation().apply {
                                text.value = it
                            },
                        ),
                    )
                }
                // The currency lines go into a temporary list first and are then appended, so they
                // come before the cost-sharing lines.
                addAll(descriptions.toList())
            }
            // The when covers every CostSharing value without an else, so a new value will not
            // compile until it is handled here. BENEFICIARY is the only case that passes an
            // estimation string.
            when (transferAmount.costSharing) {
                CostSharing.SHARED -> addAll(buildCostSharingDescriptions(R.string.transfer_summary_amount_cost_sharing_shared, null))
                CostSharing.BENEFICIARY -> addAll(buildCostSharingDescriptions(R.string.transfer_summary_amount_cost_sharing_beneficiary, R.string.transfer_summary_amount_cost_sharing_beneficiary_estimation))
                CostSharing.ME -> addAll(buildCostSharingDescriptions(R.string.transfer_summary_amount_cost_sharing_me, null))
                CostSharing.UNKNOWN, CostSharing.SERVICE_LEVEL -> {
                    // UNKNOWN and SERVICE_LEVEL add no description lines, only a debug log.
                    monitor.logD("no amount cost sharing")
                }
            }
        }
    }

    /**
     * Used for both account summaries. The caller's lambda decides whether the transfer value is
     * subtracted or added. The result holds the person name line (uppercased), if there is one,
     * followed by one balance line.
     */
    private fun AccountModel.getBalanceDescriptions(balance: (BigDecimal) -> BigDecimal): List<SummaryViewData.Description> {
        return mutableListOf<SummaryViewData.Description>().apply {
            this@getBalanceDescriptions.personName?.let { personName ->
                add(
                    SummaryViewData.Description(
                        TextViewData.Implementation().apply { text.value = personName.uppercase() },
                    ),
                )
            }

            // Defaults: an account with a null code, or one in the entered currency, shows the raw
            // amount in the entered currency.
            var balanceAccount = this@getBalanceDescriptions
            var direction = transferSharedModel.amount.enteredAmountCurrency
            var transferValue = transferSharedModel.amount.amount

            // For an account whose currency differs from the amount's, the balance is shown in the
            // account's currency. exchangeValue replaces the raw value only when the amount is in
            // its own account currency.
            if (balanceAccount.currencyCode != null && balanceAccount.currencyCode != transferSharedModel.amount.enteredAmountCurrency.currencyCode) {
                // Worked case: USD account, amount entered in EUR with payment currency EUR,
                // exchangeValue 110. The direction becomes USD and transferValue becomes 110, so a
                // 1000 debit balance shows 890 in USD. If payment currency differed from entered
                // currency, the raw amount would stay, shown in USD.
                direction = Currency.getInstance(balanceAccount.currencyCode)

                if (isSameCurrencyAsAccount()) {
                    transferSharedModel.amount.exchangeValue?.let {
                        transferValue = it
                    }
                }
            }
            // Convert default currency to debit or credit account currency if not same
            if (balanceAccount.currencyCode != null && defaultCurrency.currencyCode != balanceAccount.currencyCode &&
                balanceAccount.currencyCode == transferSharedModel.amount.enteredAmountCurrency.currencyCode
            ) {
                // This check applies only when the account is not in the default currency and the
                // amount is in the account's currency. The balance is then computed from the raw
                // amount.value and shown in the account's currency.
                direction = Currency.getInstance(balanceAccount.currencyCode)
                // This branch and the first one cannot both match, since the first needs the
                // account code to differ from the entered currency and this one needs them to be
                // equal.
                transferValue = transferSharedModel.amount.amount
            }

            add(
                SummaryViewData.Description(
                    TextViewData.Implementation().apply {
                        text.value = resourceRepository.fetchString(
                            R.string.transfer_summary_description_balance_after_transfer,
                            CurrencyFormatter.formatCurrency(value = balance.invoke(transferValue), code = direction.currencyCode),
                        )
                    },
                ),
            )
        }.toList()
    }

    /**
     * Both the code in the resource text and the formatted value use the same currency, so the
     * line always names the currency its number is in.
     */
    private fun formatExchangeValue(value: BigDecimal, currency: Currency): String {
        return resourceRepository.fetchString(
            R.string.transfer_summary_amount_description_exchange_value,
            currency.currencyCode,
            CurrencyFormatter.formatCurrency(value = value, code = currency.currencyCode),
        )
    }

    /**
     * True when the amount is entered in its own account currency. Every special
     * exchange-direction case and the use of exchangeValue for balances depend on this.
     */
    private fun isSameCurrencyAsAccount(): Boolean {
        // Compares Currency objects, and getInstance shares one instance per code, so this works
        // like comparing the two codes.
        return transferSharedModel.amount.enteredAmountCurrency == transferSharedModel.amount.paymentCurrency
    }

    /**
     * && binds tighter than ||, so this is true for any IP transfer type, or else only when all
     * four other conditions hold: the shared model is submittable, the debit and credit currencies
     * match, and both feature switches are on.
     */
    private fun isInstantPaymentTiming(characteristics: TransferSchedule): Boolean {
        return characteristics.transferType == TransferSchedule.TransferType.IP ||
            transferSharedModel.isSubmittable() &&
            TransferValidator.matchesCurrency(transferSharedModel.debitAccount, transferSharedModel.creditAccount) &&
            configuration.isFeatureEnabled(TransferFeature.IS_INTERNAL_TRANSFER_INSTANT) &&
            configuration.isFeatureEnabled(TransferFeature.INSTANT_PAYMENT_ENABLE)
    }

    /**
     * With fees null, only the bold label line is returned. Otherwise the fee lines are ordered
     * conversion, estimation, operation, with zero fees left out, and a total line closes them
     * whenever that list is non-empty.
     */
    private fun buildCostSharingDescriptions(@StringRes id: Int, @StringRes estimationId: Int?): List<SummaryViewData.Description> =
        mutableListOf<SummaryViewData.Description>().apply {
            add(
                SummaryViewData.Description(
                    description = TextViewData.Implementation().apply {
                        text.value = resourceRepository.fetchString(id)
                    },
                    isBold = true,
                ),
            )
            fees?.let {
                // A zero conversion fee, at any scale, gives no line. A non-zero fee is formatted
                // with its own currency, which may differ from the transfer's.
                val conversionDescription = it.takeIf { fee -> !fee.conversionFeeValue.equalsNumerically(BigDecimal.ZERO) }?.let {
                    SummaryViewData.Description(
                        TextViewData.Implementation().apply {
                            text.value = resourceRepository.fetchString(
                                R.string.transfer_summary_amount_cost_sharing_fee_conversion,
                                formatFee(it.conversionFeeValue, it.conversionFeeCurrency),
                            )
                        },
                    )
                }

                val operationDescription = it.takeIf { fee -> !fee.operationFeeValue.equalsNumerically(BigDecimal.ZERO) }?.let {
                    SummaryViewData.Description(
                        TextViewData.Implementation().apply {
                            text.value = resourceRepository.fetchString(
                                R.string.transfer_summary_amount_cost_sharing_fee_operation,
                                formatFee(it.operationFeeValue, it.operationFeeCurrency),
                            )
                        },
                    )
                }

                // Built only when a string id is given, which in the shown callers means only
                // BENEFICIARY.
                val estimationDescription = estimationId?.let {
                    SummaryViewData.Description(
                        description = TextViewData.Implementation().apply {
                            text.value = resourceRepository.fetchString(estimationId)
                        },
                        isBold = true,
                    )
                }

                // filterNotNull keeps the fixed order, so the estimation line always sits between
                // the conversion and operation lines when they are present.
                val list = listOf(
                    conversionDescription,
                    estimationDescription,
                    operationDescription,
                ).filterNotNull()
                if (list.isNotEmpty()) {
                    // Worked cases: SHARED with only a conversion fee gives label, extra
                    // estimation header, conversion, total. BENEFICIARY with only an operation fee
                    // gives label, estimation, operation, total, with no header because
                    // estimationId is set and no conversion line exists. BENEFICIARY with both
                    // fees zero still gives label, estimation, total, because the estimation line
                    // makes the list non-empty.
                    if (estimationId == null || conversionDescription != null) {
                        add(
                            SummaryViewData.Description(
                                description = TextViewData.Implementation().apply {
                                    text.value = resourceRepository.fetchString(R.string.transfer_summary_amount_cost_sharing_me_estimation)
                                },
                                isBold = true,
                            ),
                        )
                    }
                    addAll(list)
                    add(
                        SummaryViewData.Description(
                            TextViewData.Implementation().apply {
                                // The total uses totalAmount and totalCurrency as given; formatFee
                                // falls back to the unavailable text if either is null.
                                text.value = resourceRepository.fetchString(R.string.transfer_summary_amount_cost_sharing_total_estimation, formatFee(it.totalAmount, it.totalCurrency))
                            },
                            isBold = true,
                        ),
                    )
                }
            }
        }

    /**
     * Gives a formatted amount only when both the value and the currency code are present.
     * Otherwise it returns the fee-unavailable resource text, so the fee and total lines always
     * have text.
     */
    private fun formatFee(fee: BigDecimal?, currencyCode: String?): String {
        return (if (fee != null && currencyCode != null) {
            CurrencyFormatter.formatCurrency(fee, code = currencyCode)
        } else {
            null
        }) ?: resourceRepository.fetchString(R.string.transfer_summary_amount_cost_sharing_fee_unavailable)
    }
}
