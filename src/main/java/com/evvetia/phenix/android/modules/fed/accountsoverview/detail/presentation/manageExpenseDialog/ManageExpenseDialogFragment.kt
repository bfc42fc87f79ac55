/*
 * Shows a dialog for adding or editing an expense and fills the view data of a
 * ManageExpenseViewModel taken from a named Koin scope. onViewCreated reads the fragment arguments
 * to choose add or edit mode, then sets the titles, button labels, operation type choices and
 * input field setups from string resources. It seeds the model's amount, label, check number and
 * operation type LiveData and observes them, copying each delivered value into the matching input
 * view data. The model's submit, delete and close handlers do the work, and the model calls back
 * through onDismiss to close this dialog.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.manageExpenseDialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.MaxLengthFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.PeriodSpaceFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.RegexCharFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.DismissActionHandler
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ManageExpenseViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.SubmitClickHandler
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.SubmitDefaultClickHandler
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.databinding.DsDialogCustomManageExpenseBinding
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.axabanque.fr.R
import kotlin.text.Regex
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import java.math.BigDecimal

/**
 * Implements KoinComponent so getKoin() is available while the property initializers below run.
 */
class ManageExpenseDialogFragment :
    BindingDialog<DsDialogCustomManageExpenseBinding>(), KoinComponent {

    companion object {

        /**
         * Bundle keys that callers must use; the private getters at the bottom read them.
         */
        const val AMOUNT_OPERATION = "amountOperation"
        const val LABEL_OPERATION = "labelOperation"
        const val ID_TRANSACTION = "idTransaction"
        const val TYPE_OPERATION = "typeOperation"
        const val CHECK_LABEL_OPERATION = "labelCheckOperation"
        const val IS_EDITABLE = "isEditable"

        /**
         * getOrCreateScope returns the existing scope for an id that is already open, so every
         * dialog instance and any other code using this id share one scope.
         */
        const val SCOPE_ID = "ManageExpenseSharedModel.SCOPE.ID"
        private const val ID_TRANSACTION_DEFAULT = ""
        private const val AMOUNT_OPERATION_DEFAULT = ""
        private const val TYPE_OPERATION_DEFAULT = 0
        private const val LABEL_OPERATION_DEFAULT = ""
        private const val CHECK_LABEL_OPERATION_DEFAULT = ""
        private const val IS_EDITABLE_DEFAULT = false
    }

    lateinit var scope: Scope

    /**
     * Opened when the fragment is constructed, before any lifecycle callback, so the model can be
     * reached from bindViewModels onward.
     */
    private val manageExpenseSharedModelScope: Scope =
        getKoin().getOrCreateScope(SCOPE_ID, TypeQualifier(ManageExpenseViewModel::class))

    /**
     * Fetched from the scope on every access instead of being kept in a field.
     */
    private val manageExpenseSharedModel: ManageExpenseViewModel
        get() = manageExpenseSharedModelScope.get()

    override val layoutId: Int
        get() = R.layout.ds_dialog_custom_manage_expense

    override fun bindViewModels(binding: DsDialogCustomManageExpenseBinding) {
        binding.viewData = manageExpenseSharedModel.viewData
    }

    /**
     * Setting isCancelable to true lets the back press dismiss the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Text values are posted and reach observers on a later main-thread pass, while values
        // assigned with .value take effect at once.
        manageExpenseSharedModel.let { shared ->

            shared.viewData.let { viewData ->
                viewData.isEdit.postValue(isEdit())
                viewData.subtitle.text.postValue(
                    shared.resourcesRepository.fetchString(
                        R.string.account_overview_detail_expense_popin_subtitle
                    )
                )

                // The button order sets the index meaning: 0 is the check label and 1 is direct
                // debit, and both selectedIndex and operationTypeValue use these indices.
                viewData.operationTypeSelection.let { choices ->
                    choices.title.text.postValue(
                        shared.resourcesRepository.fetchString(
                            R.string.account_overview_detail_expense_popin_operation_type
                        )
                    )
                    choices.buttons.postValue(
                        listOf(
                            shared.resourcesRepository.fetchString(
                                R.string.account_overview_detail_expense_popin_check_label
                            ),
                            shared.resourcesRepository.fetchString(
                                R.string.account_overview_detail_expense_popin_direct_debit_label
                            )
                        )
                    )

                    // Starts on the first choice. In edit mode the operationTypeValue observer
                    // later replaces it with the type from the arguments.
                    choices.selectedIndex.postValue(0)
                }

                // Both branches give the same button a label and the dialog a title, so the
                // wording shows whether the submit adds or modifies.
                viewData.addOrModifyAction.value = ButtonViewData.Basic().apply {
                    if (isEdit()) {
                        text.value = shared.resourcesRepository.fetchString(
                            R.string.account_overview_detail_update_expense_popin_modify_button
                        )
                        viewData.title.text.postValue(
                            shared.resourcesRepository.fetchString(
                                R.string.account_overview_detail_update_expense_popin_title
                            )
                        )
                    } else {
                        text.value = shared.resourcesRepository.fetchString(
                            R.string.account_overview_detail_add_expense_popin_validate_button
                        )
                        viewData.title.text.postValue(
                            shared.resourcesRepository.fetchString(
                                R.string.account_overview_detail_add_expense_popin_title
                            )
                        )
                    }
                    onClick = SubmitClickHandler(shared, viewData)
                }

                // The delete button gets a label in both modes; this file does not hide it.
                viewData.deleteAction.value = ButtonViewData.Basic().apply {
                    text.postValue(
                        shared.resourcesRepository.fetchString(
                            R.string.account_overview_detail_update_expense_popin_delete_button
                        )
                    )
                    onClick = SubmitDefaultClickHandler(shared)
                }

                // set modal dismiss
                viewData.closeButtonCallback = DismissActionHandler(shared)

                // set edit values
                if (isEdit()) {
                    // A missing or empty transaction id leaves selectedOperationIndex as it was;
                    // otherwise the string is parsed as an Int, for example "3" becomes 3.
                    if (getIdTransaction().isNotEmpty()) {
                        shared.selectedOperationIndex.postValue(getIdTransaction().toInt())
                    }
                    manageExpenseSharedModel.let {
                        val label = getLabelOperation()
                        val checkNumber = getLabelCheckOperation()
                        val operationType = getTypeOperation()

                        it.checkNumberValue.postValue(checkNumber)
                        it.labelValue.postValue(label)
                        it.operationTypeValue.postValue(operationType)
                    }
                } else {
                    // The model lives in a shared scope, so add mode clears the values an earlier
                    // edit may have left behind. For example, a label from a previous edit would
                    // otherwise appear in a new expense.
                    manageExpenseSharedModel.let {
                        it.checkNumberValue.postValue(null)
                        it.labelValue.postValue(null)
                        it.operationTypeValue.postValue(0)
                    }
                }

                // The lambda holds this fragment, so the model's dismiss path closes this dialog
                // instance.
                shared.onDismiss = { dismiss() }

                // Each observer reads the view data property when its callback runs. Callbacks
                // only arrive once the view lifecycle has started, after the input view data
                // objects below have replaced the old ones, so the values land in the new objects.
                shared.amountValue.observe(viewLifecycleOwner) { amount ->
                    manageExpenseSharedModel.viewData.amountLabelViewData.amount = amount
                }

                shared.labelValue.observe(viewLifecycleOwner) { label ->
                    manageExpenseSharedModel.viewData.labelLabelViewData.text = label
                }

                shared.checkNumberValue.observe(viewLifecycleOwner) { checkNumber ->
                    manageExpenseSharedModel.viewData.checkNumberLabelViewData.text = checkNumber
                }

                shared.operationTypeValue.observe(viewLifecycleOwner) { operationType ->
                    manageExpenseSharedModel.viewData.operationTypeSelection.selectedIndex.value = operationType
                }

                // Add mode never reads the amount argument and starts with no amount.
                val amountOperation: BigDecimal? =
                    if (isEdit()) getAmountOperation()
                    else null

                manageExpenseSharedModel.let {
                    it.viewData.amountLabelViewData =
                        AmountViewData().apply {
                            // a negative amount is shown as its positive value
                            amount = if (amountOperation?.signum() == -1) {
                                // Flips the sign, so an amount argument of "-12.50" shows as
                                // 12.50. Zero and positive amounts stay as they are, and a null
                                // amount fails the signum check and stays null.
                                amountOperation.multiply(-1.toBigDecimal())
                            } else {
                                amountOperation
                            }
                            label.text.postValue(
                                it.resourcesRepository.fetchString(
                                    R.string.account_overview_detail_expense_popin_input_amount_title
                                )
                            )
                            hint.text.postValue(
                                it.resourcesRepository.fetchString(
                                    R.string.account_overview_detail_expense_input_amount_hint
                                )
                            )
                            unit.postValue(
                                it.resourcesRepository.fetchString(
                                    R.string.account_overview_detail_expense_input_amount_unit
                                )
                            )
                            // Both model rules are attached to the amount field. The input only
                            // accepts characters that pass amountFilter.
                            rules.value = listOf(
                                it.amountInput,
                                it.secondaryAmountInput
                            )
                            imeOptions.value = ImeOptionViewData.ActionDone
                            inputFilters.value = listOf(it.amountFilter)
                            // The signed decimal keyboard also offers a minus sign, even though a
                            // negative amount passed in is shown as positive.
                            inputType.value = InputTypeViewData.NumberDecimalSigned
                        }
                }

                manageExpenseSharedModel.let {
                    it.viewData.checkNumberLabelViewData =
                        SearchViewData().apply {
                            // Starts empty. The posted checkNumberValue then fills it through the
                            // observer: the argument value in edit mode, or null in add mode.
                            text = null
                            label.text.postValue(
                                it.resourcesRepository.fetchString(
                                    R.string.account_overview_detail_expense_popin_input_check_number_title
                                )
                            )
                            rules.postValue(
                                listOf(
                                    it.checkNumberInput,
                                    it.referenceInput
                                )
                            )
                            inputType.value = InputTypeViewData.Number
                            imeOptions.value = ImeOptionViewData.ActionDone
                            // The check number is limited to 7 characters, and the Number input
                            // type gives a digits-only keyboard.
                            inputFilters.value = listOf(MaxLengthFilter(7))
                        }

                    it.viewData.labelLabelViewData =
                        SearchViewData().apply {
                            text = null
                            label.text.postValue(
                                it.resourcesRepository.fetchString(
                                    R.string.account_overview_detail_expense_popin_input_label_title
                                )
                            )
                            imeOptions.value = ImeOptionViewData.ActionDone
                            // Takes the rule straight from ManageExpenseViewModel itself instead
                            // of from the scoped instance.
                            rules.value = listOf(ManageExpenseViewModel.labelInput)
                            // Limits the label to 50 characters drawn from ASCII letters, Latin
                            // accented letters, digits, space and the punctuation ?/:().'+,-
                            // before PeriodSpaceFilter is applied.
                            inputFilters.value = listOf(
                                MaxLengthFilter(50),
                                RegexCharFilter(Regex("[A-Za-zÀ-ÖØ-öø-ÿ0-9?/:().'+, -]")),
                                PeriodSpaceFilter
                            )
                        }
                }
            }
        }
    }

    /**
     * Reads the amount as a string and parses it with BigDecimal, so "-12.50" gives exactly -12.50
     * with no rounding. onViewCreated only calls it in edit mode.
     */
    private fun getAmountOperation(): BigDecimal {
        return arguments?.getString(AMOUNT_OPERATION, AMOUNT_OPERATION_DEFAULT).orEmpty().toBigDecimal()
    }

    /**
     * A missing argument bundle or key gives "", which onViewCreated treats as "no transaction
     * id".
     */
    private fun getIdTransaction(): String {
        return arguments?.getString(ID_TRANSACTION, ID_TRANSACTION_DEFAULT).orEmpty()
    }

    /**
     * Returns "" when the key or the bundle is absent, and that empty string is then posted as the
     * check number.
     */
    private fun getLabelCheckOperation(): String {
        return arguments?.getString(CHECK_LABEL_OPERATION, CHECK_LABEL_OPERATION_DEFAULT).orEmpty()
    }

    private fun getLabelOperation(): String {
        return arguments?.getString(LABEL_OPERATION, LABEL_OPERATION_DEFAULT).orEmpty()
    }

    /**
     * Missing arguments give 0, which is the first operation type choice.
     */
    private fun getTypeOperation(): Int {
        return arguments?.getInt(TYPE_OPERATION, TYPE_OPERATION_DEFAULT) ?: 0
    }

    /**
     * Missing arguments mean add mode. Every mode-dependent branch in onViewCreated calls this
     * method again, so all of them agree.
     */
    private fun isEdit(): Boolean {
        return arguments?.getBoolean(IS_EDITABLE, IS_EDITABLE_DEFAULT) ?: false
    }
}
