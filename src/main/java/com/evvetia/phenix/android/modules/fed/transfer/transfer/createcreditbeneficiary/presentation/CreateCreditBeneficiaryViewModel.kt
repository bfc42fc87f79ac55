/*
 * Builds and holds the view data for a form that creates a credit beneficiary: a numbered title,
 * name, country, IBAN and BIC fields, a save checkbox and a submit button. Every label and message
 * comes from the resource repository when the view model is constructed. Each text field limits
 * what can be typed through its input filters and checks its content through rules that stay
 * silent until that field's touched flag is set, either when it loses focus or when submit is
 * pressed. Picking a country can prefill the IBAN. Submit checks the fields in order and only
 * calls controlWithApi on the default dispatcher once every one passes. The alert dialog Koin
 * scope is closed when the view model is cleared.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation

import android.text.InputFilter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider as IResourceRepository
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger as Monitor
import com.evvetia.axolotl.android.common.utils.removeWhitespace
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.TextRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.AllowedCharsFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.MaxLengthFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.NormalizingFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.transformation.GroupingTransformation
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.BeneficiaryInputValidator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.ErrorDialogBuilder
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.MaxLengthPredicate
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.NamePredicate
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreditBeneficiaryRepository
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import kotlin.math.ceil

class CreateCreditBeneficiaryViewModel(
    internal val createCreditBeneficiaryRepository: CreditBeneficiaryRepository,
    internal val dispatcherService: IDispatcherService,
    internal val resourceRepository: IResourceRepository,
    internal val coordinator: TransferCoordinator,
    internal val monitor: Monitor
) : ViewModel() {

    internal companion object {

        /**
         * Holds eleven punctuation and space characters plus the ASCII letters and digits; the
         * name field's AllowedCharsFilter uses this list.
         */
        internal val allowedNameCharacters = arrayListOf('/', '-', '?', ':', '(', ')', '.', ',', '+', '\'', ' ')
            .apply {
                addAll('a'..'z')
                addAll('A'..'Z')
                addAll('0'..'9')
            }

        /**
         * Repeated calls share one scope because the fixed id is looked up first and only created,
         * with the ErrorDialogBuilder type qualifier, when absent; onCleared goes through here
         * too, so a scope that never existed is created only to be closed.
         */
        fun getOrCreateAlertScope(): Scope {
            val koin = KoinJavaComponent.getKoin()
            val scopeId = "TRANSFER_BENEFICIARY_CREATE_ALERT_DIALOG_FRAGMENT_SCOPE"
            val scopeQualifier = TypeQualifier(ErrorDialogBuilder::class)
            return koin.getScopeOrNull(scopeId) ?: koin.createScope(scopeId, scopeQualifier)
        }
    }

    /**
     * These flags start false so the rules below report nothing before the user has left a field
     * or pressed submit.
     */
    internal var nameTouched: Boolean = false
    internal var bicTouched: Boolean = false
    internal var ibanTouched: Boolean = false

    // header

    val title = NumberedTitleViewData().apply {
        this.text.value =
            resourceRepository.fetchString(R.string.transfer_create_credit_beneficiary_title)
        this.number.value =
            resourceRepository.fetchString(R.string.transfer_create_credit_beneficiary_step_number)
    }

    // name field

    var nameField = SearchViewData().apply {
        label.text.value =
            resourceRepository.fetchString(R.string.transfer_beneficiary_creation_name_label)
        hint.text.value =
            resourceRepository.fetchString(R.string.transfer_beneficiary_creation_name_hint)
        // The filters allow at most 35 characters, then normalize, then drop anything outside
        // allowedNameCharacters.
        inputFilters.value = arrayOf<InputFilter>(
            MaxLengthFilter(35),
            NormalizingFilter,
            AllowedCharsFilter(allowedNameCharacters)
        ).toList()
        customId.value = R.id.transfer_create_credit_beneficiary_input_name

        rules.value = listOf(
            TextRule.Factory.create(
                resourceRepository.fetchString(R.string.transfer_beneficiary_creation_error_required),
                { text ->
                    val isDirty = nameTouched
                    // Yields false only for touched, empty text: an untouched empty field gives
                    // null, and so does any non-empty text.
                    if (!isDirty || text.isNotEmpty()) null else false
                },
                2
            ),
            TextRule.Factory.create(
                resourceRepository.fetchQuantityString(
                    R.plurals.transfer_beneficiary_creation_error_length_too_short,
                    2,
                    2
                ),
                { text ->
                    // emptiness must has already been checked
                    val isDirty = nameTouched
                    // Yields false only when touched text has exactly one character, since empty
                    // text is left to the required rule, e.g. "A" fails and "AB" passes.
                    if (!isDirty || text.isEmpty() || text.length >= 2) null else false
                },
                2
            ),
            NamePredicate(this@CreateCreditBeneficiaryViewModel, 2)
        )
        // The flag is set before isValid runs so that this check already sees the field as
        // touched.
        onUnfocused = {
            nameTouched = true
            this.isValid()
        }
    }

    // country field

    var countryField = SpinnerButtonViewData().apply {
        title.text.value =
            resourceRepository.fetchString(R.string.transfer_create_credit_beneficiary_country_label)
        dialogTitle.text.value =
            resourceRepository.fetchString(R.string.transfer_create_credit_beneficiary_country_selection_title)
        dialogCancelButtonLabel.text.value =
            resourceRepository.fetchString(R.string.transfer_beneficiary_creation_country_dialog_cancel)
        errorMessage.text.value =
            resourceRepository.fetchString(R.string.transfer_beneficiary_creation_other_country_error_message)
        dialogAccessibilityItemClickText =
            resourceRepository.fetchString(R.string.transfer_beneficiary_accessibility_creation_country_items_click)
        accessibilityClickDescription.value =
            resourceRepository.fetchString(R.string.transfer_beneficiary_accessibility_creation_country_button)
        // Null items are ignored.
        onClickSpinnerItem = { item ->
            if (item != null) {
                ibanField.text.run {
                    // autofill country part of the iban if user's input is lower than expected IBAN country length
                    val content = this ?: ""
                    // A null IBAN counts as empty, so with "" or up to two characters typed, a
                    // valid item's id replaces the IBAN text; longer input is never overwritten.
                    if (content.length <= 2) {
                        if (item.isValid) {
                            ibanField.text = item.id
                        }
                    }
                }
            }
        }
    }

    // IBAN field

    var ibanField = SearchViewData().apply {
        label.text.value =
            resourceRepository.fetchString(R.string.transfer_create_credit_beneficiary_input_iban_label)
        inputFilters.value = arrayOf<InputFilter>(
            NormalizingFilter,
            // 34 IBAN characters plus one separator between each group of 4
            MaxLengthFilter(((ceil(34 / 4.0) - 1) * 1 + 34).toInt())
        ).toList()
        customId.value = R.id.transfer_create_credit_beneficiary_input_iban

        transformations.value = GroupingTransformation()

        rules.value = listOf(
            TextRule.Factory.create(
                resourceRepository.fetchString(R.string.transfer_beneficiary_creation_error_required),
                { text ->
                    val isDirty = ibanTouched
                    if (!isDirty || text.isNotEmpty()) null else false
                },
                2
            ),
            TextRule.Factory.create(
                resourceRepository.fetchQuantityString(
                    R.plurals.transfer_beneficiary_creation_error_length_too_short,
                    14,
                    14
                ),
                { text ->
                    // emptiness must has already been checked
                    val isDirty = ibanTouched
                    // Whitespace is stripped before counting so group separators don't count
                    // towards the minimum, e.g. "FR76 1234 5678" has 14 characters but 12 without
                    // spaces, so it fails.
                    if (!isDirty || text.isEmpty() || text.removeWhitespace().length >= 14) null else false
                },
                2
            ),
            MaxLengthPredicate(this@CreateCreditBeneficiaryViewModel, 2)
        )
        // As with the name field, the flag is set before checking so errors can show on first
        // blur.
        onUnfocused = {
            ibanTouched = true
            this.isValid()
        }
    }

    // BIC field

    var bicField = SearchViewData().apply {
        label.text.value =
            resourceRepository.fetchString(R.string.transfer_create_credit_beneficiary_input_bic_label)
        inputFilters.value = arrayOf<InputFilter>(
            MaxLengthFilter(11),
            NormalizingFilter
        ).toList()
        customId.value = R.id.transfer_create_credit_beneficiary_input_bic
        // BIC is optional, so empty text always passes this rule, and the filter caps input at 11
        // characters; once touched, 1 to 7 characters fail.
        rules.value = listOf(
            TextRule.Factory.create(
                resourceRepository.fetchQuantityString(
                    R.plurals.transfer_beneficiary_creation_error_length_too_short,
                    8,
                    8
                ),
                { text ->
                    // BIC is not mandatory, we only check size if field isn't empty
                    if (!bicTouched || text.isEmpty() || text.length >= 8) null else false
                },
                2
            ),
            BeneficiaryInputValidator(this@CreateCreditBeneficiaryViewModel, 1)
        )
        // Marks the BIC as touched before checking, matching the other text fields.
        onUnfocused = {
            bicTouched = true
            this.isValid()
        }
    }

    // save beneficiary checkbox

    val saveCheckbox = CheckboxViewData().apply {
        text.value =
            resourceRepository.fetchString(R.string.transfer_create_credit_beneficiary_save_checkbox)
    }

    // submit

    val submitButton = ButtonViewData.Basic().apply {
        text.value =
            resourceRepository.fetchString(R.string.transfer_create_credit_beneficiary_button)
        // Setting every flag first makes the rules of fields the user never visited report their
        // errors now.
        onClick = {
            monitor.logD("preControl")
            nameTouched = true
            bicTouched = true
            ibanTouched = true
            when {
                // Only the first failing field in the order name, country, IBAN, BIC gets focus or
                // opens the country dialog; a null result from isValid counts as a failure, like
                // false.
                nameField.isValid() != true -> nameField.requestFocus()
                countryField.isValid.value != true -> countryField.showDialog.invoke()
                ibanField.isValid() != true -> ibanField.requestFocus()
                bicField.isValid() != true -> bicField.requestFocus()
                else -> {
                    monitor.logD("controlWithApi")
                    // The check runs on the default dispatcher rather than the main thread, and
                    // the launched coroutine's scope is passed to controlWithApi.
                    viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
                        this@CreateCreditBeneficiaryViewModel.controlWithApi(this)
                    }
                }
            }
        }
    }

    /**
     * Starts enabled.
     */
    val submitEnabled = MutableLiveData(true)

    override fun onCleared() {
        // Closes the shared alert dialog scope before the usual ViewModel cleanup.
        getOrCreateAlertScope().close()
        super.onCleared()
    }

}
