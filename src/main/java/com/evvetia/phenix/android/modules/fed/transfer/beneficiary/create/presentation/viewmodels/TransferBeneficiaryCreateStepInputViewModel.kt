/*
 * Drives the input step of creating or editing a transfer beneficiary. It builds view data for the
 * name, country, coordinate type, IBAN and BIC or RIB, and debit label fields, each with its own
 * filters and rules. Every rule stays silent (null) until its field's verify flag is set, either
 * when that field loses focus or when preControl runs on submit. load fetches countries, the
 * client and an optional existing beneficiary, and displayData fills the fields from them. On
 * submit, preControl focuses the first invalid field, or else controlWithApi sends a
 * BeneficiaryForm to the repository and handleControlResult navigates according to the result.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.removeWhitespace
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.TextRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.AllowedCharsFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.MaxLengthFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.NormalizingFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.transformation.GroupingTransformation
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.SelectedBeneficiaryHolder
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCountry
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryForm
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryForm.BeneficiaryAccountSource
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.ClientName
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryStep
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.BankAccountFormat
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem
import com.axabanque.fr.R

import kotlin.math.ceil

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * The lambdas inside the view data read sibling fields such as inputIbanViewData only when they
 * run, after construction, so the order in which the fields are declared does not matter, and the
 * setters below change which object those lambdas reach.
 */
class TransferBeneficiaryCreateStepInputViewModel(
	private val monitor: TechnicalLogger,
	private val dispatcherService: IDispatcherService,
	private val coordinator: TransferCoordinator,
	private val resourceRepository: ResourceProvider,
	private val transferBeneficiaryCreateRepository: CreateBeneficiaryRepository,
	private val transferBeneficiaryAccountInformationRepository: SelectedBeneficiaryHolder
) : ViewModel(), KoinComponent {

	/**
	 * Stays null when creating a new beneficiary; load sets it only on a fresh load, and
	 * controlWithApi sends it as the form id.
	 */
	private var beneficiaryId: String? = null

	/**
	 * Starts true and is posted false once data is displayed, on a load error, or when the screen
	 * is re-entered from back navigation.
	 */
	private val loading = MutableLiveData(true)

	/**
	 * Assigned in displayData on the main dispatcher; reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var client: ClientName

	// region View datas
	private val nameAcceptedChars: ArrayList<Char> = arrayListOf('/', '-', '?', ':', '(', ')', '.', ',', '+', '\'', ' ').apply {
		// The list ends up holding the punctuation above, space, and unaccented ASCII letters and
		// digits; it is passed to AllowedCharsFilter in the name field.
		addAll('a'..'z')
		addAll('A'..'Z')
		addAll('0'..'9')
	}

	/**
	 * The name rules only give verdicts after verifyInputNameViewDataTestRules is set. For
	 * example, "A" then fails the too-short rule (1 < 2) and isValidName, while "" fails only the
	 * required rule.
	 */
	private var inputNameViewData: SearchViewData = SearchViewData().apply {
		label.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_name_label)
		hint.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_name_hint)
		inputFilters.value = listOf(
			MaxLengthFilter(NAME_MAX_CHARACTERS),
			NormalizingFilter,
			AllowedCharsFilter(nameAcceptedChars)
		)
		customId.value = R.id.transfer_beneficiary_create_input_name
		rules.value = listOf(
			TextRule.Factory.create(resourceRepository.fetchString(R.string.transfer_beneficiary_creation_error_required), 0) { value ->
				when {
					// Yields false only when the flag is set and the value is empty; in every
					// other case it yields null.
					verifyInputNameViewDataTestRules && value.isEmpty() -> false
					else -> null
				}
			},
			TextRule.Factory.create(resourceRepository.fetchQuantityString(R.plurals.transfer_beneficiary_creation_error_length_too_short, NAME_MIN_CHARACTERS, NAME_MIN_CHARACTERS), 0) { value ->
				when {
					// The isNotEmpty guard leaves an empty value to the required rule, so an empty
					// name fails one rule, not two.
					verifyInputNameViewDataTestRules && value.isNotEmpty() && value.length < NAME_MIN_CHARACTERS -> false
					else -> null
				}
			},
			SearchValidator { value -> isValidName(value) }
		)
		// The flag turns on the first time the field loses focus and is never turned off, so
		// errors start showing only after the user has visited the field.
		onUnfocused = {
			verifyInputNameViewDataTestRules = true
			isValid()
		}
	}

	/**
	 * The country spinner's items are set later by displayData; until then it has none.
	 */
	private var countrySelectorViewData: SpinnerButtonViewData = SpinnerButtonViewData().apply {
		title.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_country_title)
		dialogTitle.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_country_dialog_title)
		dialogCancelButtonLabel.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_country_dialog_cancel)
		errorMessage.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_other_country_error_message)
		dialogAccessibilityItemClickText = resourceRepository.fetchString(R.string.transfer_beneficiary_accessibility_creation_country_items_click)
		accessibilityClickDescription.value = resourceRepository.fetchString(R.string.transfer_beneficiary_accessibility_creation_country_button)
		// Selecting a valid country pre-fills the IBAN with the item's id only while the IBAN
		// holds at most 2 characters. With an empty IBAN, picking an item with id "DE" writes
		// "DE"; a longer IBAN already typed is left untouched.
		onClickSpinnerItem = setOnClickSpinnerItem@{
			// A null item is ignored.
			val spinnerItem = it ?: return@setOnClickSpinnerItem
			val iban = inputIbanViewData.text.orEmpty()

			// The trailing "other country" item is built with isValid = false, so it never writes
			// into the IBAN.
			if (iban.length <= NB_CHAR_MAX_COUNTRY_SELECTION_AUTOFILL_IBAN && spinnerItem.isValid) {
				inputIbanViewData.text = spinnerItem.id
			}
		}
	}

	/**
	 * The button order must match the index constants: 0 is IBAN/BIC and 1 is RIB, and index 0 is
	 * selected by default.
	 */
	private val coordTypeSelectorViewData = OptionSelectorViewData().apply {
		title.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_coord_selector_title)
		buttons.value = listOf(
			resourceRepository.fetchString(R.string.transfer_beneficiary_creation_coord_selector_iban_bic),
			resourceRepository.fetchString(R.string.transfer_beneficiary_creation_coord_selector_rib)
		)
		selectedIndex.value = COORD_TYPE_INDEX_BIC_IBAN
	}

	private var inputIbanViewData: SearchViewData = SearchViewData().apply {
		label.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_input_iban_label)
		label.textAccessibility.value = resourceRepository.fetchString(R.string.transfer_beneficiary_accessibility_creation_input_iban_label)
		// Max length counts the grouping separators: ceil(34 / 4.0) = 9 groups gives 8 separators,
		// and 8 + 34 = 42 characters.
		inputFilters.value = listOf(
			NormalizingFilter,
			// maximum length including one separator between each group of 4 characters
			MaxLengthFilter(((ceil(IBAN_MAX_CHARACTERS / 4.0) - 1) * 1 + IBAN_MAX_CHARACTERS).toInt())
		)
		customId.value = R.id.transfer_beneficiary_create_input_iban
		transformations.value = GroupingTransformation()
		rules.value = listOf(
			TextRule.Factory.create(resourceRepository.fetchString(R.string.transfer_beneficiary_creation_error_required), 0) { value ->
				when {
					verifyInputIbanViewDataRules && value.isEmpty() -> false
					else -> null
				}
			},
			TextRule.Factory.create(resourceRepository.fetchQuantityString(R.plurals.transfer_beneficiary_creation_error_length_too_short, IBAN_MIN_CHARACTERS, IBAN_MIN_CHARACTERS), 0) { value ->
				when {
					// Length is measured without whitespace so the grouping separators are not
					// counted. "FR76 3000 6000 01" is 17 characters long but counts as 14, which
					// meets the minimum.
					verifyInputIbanViewDataRules && value.isNotEmpty() && value.lengthWithoutSpaces() < IBAN_MIN_CHARACTERS -> false
					else -> null
				}
			},
			SearchValidator { value -> isValidMaxLength(value) }
		)
		onUnfocused = {
			verifyInputIbanViewDataRules = true
			isValid()
		}
	}

	/**
	 * The BIC field has no required rule, and validate accepts an empty value, so the BIC may be
	 * left blank.
	 */
	private var inputBicViewData: SearchViewData = SearchViewData().apply {
		label.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_input_bic_label)
		inputFilters.value = listOf(
			MaxLengthFilter(BIC_MAX_CHARACTERS),
			NormalizingFilter
		)
		customId.value = R.id.transfer_beneficiary_create_input_bic
		rules.value = listOf(
			TextRule.Factory.create(resourceRepository.fetchQuantityString(R.plurals.transfer_beneficiary_creation_error_length_too_short, BIC_MIN_CHARACTERS, BIC_MIN_CHARACTERS), 0) { value ->
				when {
					// For example, "ABCDEF" (6 < 8) fails once the flag is set, while an empty BIC
					// passes.
					verifyInputBicViewDataRules && value.isNotEmpty() && value.length < BIC_MIN_CHARACTERS -> false
					else -> null
				}
			},
			SearchValidator { value -> validate(value) }
		)
		onUnfocused = {
			verifyInputBicViewDataRules = true
			isValid()
		}
	}

	/**
	 * The RIB field has no MaxLengthFilter, so its length is bounded only by the validator
	 * minimum.
	 */
	private var inputRibViewData: SearchViewData = SearchViewData().apply {
		label.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_input_rib_label)
		inputFilters.value = listOf(
			NormalizingFilter
		)
		customId.value = R.id.transfer_beneficiary_create_input_rib
		rules.value = listOf(
			TextRule.Factory.create(resourceRepository.fetchString(R.string.transfer_beneficiary_creation_error_required), 0) { value ->
				when {
					verifyInputRibViewDataRules && value.isEmpty() -> false
					else -> null
				}
			},
			TextRule.Factory.create(resourceRepository.fetchQuantityString(R.plurals.transfer_beneficiary_creation_error_length_too_short, RIB_MIN_CHARACTERS, RIB_MIN_CHARACTERS), 0) { value ->
				when {
					verifyInputRibViewDataRules && value.isNotEmpty() && value.length < RIB_MIN_CHARACTERS -> false
					else -> null
				}
			},
			SearchValidator { value ->
				when {
					// Once the flag is set, any non-empty value passes, since the minimum is 1.
					!verifyInputRibViewDataRules -> null
					else -> value.length >= RIB_MIN_CHARACTERS
				}
			}
		)
		onUnfocused = {
			verifyInputRibViewDataRules = true
			isValid()
		}
	}

	/**
	 * The field shows a prefix, and its keyboard action is Done.
	 */
	private var inputDebitLabelViewData: SearchViewData = SearchViewData().apply {
		label.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_input_debit_label)
		searchPrefix.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_input_debit_prefix)
		searchPrefix.textAccessibility.value = resourceRepository.fetchString(R.string.transfer_beneficiary_accessibility_creation_input_debit_prefix)
		imeOptions.value = ImeOptionViewData.ActionDone

		inputFilters.value = listOf(
			MaxLengthFilter(INPUT_DEBIT_MAX_CHARACTERS),
			NormalizingFilter
		)
		customId.value = R.id.transfer_beneficiary_create_input_debit_label
		rules.value = listOf(
			TextRule.Factory.create(resourceRepository.fetchString(R.string.transfer_beneficiary_creation_error_required), 0) { value ->
				when {
					verifyInputDebitLabelViewDataRules && value.isEmpty() -> false
					else -> null
				}
			},
			TextRule.Factory.create(resourceRepository.fetchQuantityString(R.plurals.transfer_beneficiary_creation_error_length_too_short, INPUT_DEBIT_MIN_CHARACTERS, INPUT_DEBIT_MIN_CHARACTERS), 0) { value ->
				when {
					verifyInputDebitLabelViewDataRules && value.isNotEmpty() && value.length < INPUT_DEBIT_MIN_CHARACTERS -> false
					else -> null
				}
			},
			SearchValidator { value -> isValidWording(value) }
		)
		onUnfocused = {
			verifyInputDebitLabelViewDataRules = true
			isValid()
		}
		// The keyboard's Done action submits through the same preControl path as the continue
		// button.
		onDonePressed = {
			preControl()
		}
	}

	private val continueButtonViewData = ButtonViewData.Basic().apply {
		text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_continue_button)
		onClick = {
			preControl()
		}
	}
	// endregion

	val createSharedModel: TransferBeneficiaryCreateSharedModel
		get() = getCreateSharedModelScope().get()

	/**
	 * This getter, like createSharedModel above, looks up or creates its Koin scope on every read
	 * and then gets the instance from that scope.
	 */
	val errorDialogSharedModel: ErrorDialogBuilder
		get() = getErrorDialogSharedModelScope().get()

	// region Validation flags
	private var verifyInputNameViewDataTestRules = false
	/**
	 * Each flag starts false, which makes every rule of its field yield null. Only onUnfocused and
	 * preControl set the flags, and only ever to true.
	 */
	private var verifyInputIbanViewDataRules = false
	private var verifyInputBicViewDataRules = false
	private var verifyInputRibViewDataRules = false
	private var verifyInputDebitLabelViewDataRules = false
	// endregion

	// region Validators
	internal fun isValidName(value: String): Boolean? =
		when {
			// A null result means no verdict yet; once the flag is set, any value of 2 or more
			// characters passes.
			!verifyInputNameViewDataTestRules -> null
			else -> value.length >= NAME_MIN_CHARACTERS
		}

	internal fun isValidMaxLength(value: String): Boolean? =
		if (!verifyInputIbanViewDataRules) {
			null
		} else {
			// Accepts 14 to 34 characters without whitespace, because the range ends before
			// NAME_MAX_CHARACTERS (35). For example, 13 characters fails and 34 passes.
			value.lengthWithoutSpaces() in IBAN_MIN_CHARACTERS until NAME_MAX_CHARACTERS
		}

	internal fun validate(value: String): Boolean? =
		when {
			!verifyInputBicViewDataRules -> null
			// An empty BIC counts as valid once checked; otherwise it needs at least 8 characters.
			value.isEmpty() -> true
			else -> value.length >= BIC_MIN_CHARACTERS
		}

	internal fun isValidWording(value: String): Boolean? =
		when {
			// Once the flag is set, the debit label needs at least 2 characters.
			!verifyInputDebitLabelViewDataRules -> null
			else -> value.length >= INPUT_DEBIT_MIN_CHARACTERS
		}
	// endregion

	private fun controlWithApi(selectedCoordType: Int?) {
		monitor.logD("controlWithApi")
		// The account source is chosen from the selector index. Any other value, including null,
		// logs a message and returns before any call is made.
		val accountSource = when (selectedCoordType) {
			COORD_TYPE_INDEX_BIC_IBAN -> BeneficiaryAccountSource.IbanBicCoordinates(
				iban = inputIbanViewData.text,
				bic = inputBicViewData.text
			)
			COORD_TYPE_INDEX_RIB -> BeneficiaryAccountSource.AccountNumberSource(
				rib = inputRibViewData.text
			)
			else -> {
				null
			}
		} ?: run {
			monitor.logD("Form is not valid")
			return
		}

		// The country code is the id of the first selected spinner item, and the debit label is
		// wrapped in the resource format, which getActualDebitLabel later strips again.
		val form = BeneficiaryForm(
			id = beneficiaryId,
			name = inputNameViewData.text,
			countryCode = countrySelectorViewData.dialogSpinnerItems.find { it.isSelected }?.id,
			debitLabel = resourceRepository.fetchString(R.string.transfer_beneficiary_debit_format, inputDebitLabelViewData.text.orEmpty()),
			accountType = accountSource
		)

		// Loading is shown before the coroutine starts and is dismissed in handleControlResult on
		// the main dispatcher.
		createSharedModel.showLoading()
		viewModelScope.launch(dispatcherService.getIoDispatcher()) {
			// Only the first emission of onStepChanged is used, so any later emissions are
			// ignored.
			val result = transferBeneficiaryCreateRepository.onStepChanged(form).first()

			// The result is handled on the main dispatcher because handling it touches view data
			// and navigation.
			launch(dispatcherService.getMainDispatcher()) {
				handleControlResult(result)
			}
		}
	}

	/**
	 * Every branch starts with loading dismissed.
	 */
	private fun handleControlResult(result: BeneficiaryCreationResult) {
		createSharedModel.dismissLoading()
		when (result) {
			is BeneficiaryCreationResult.SuccessResult -> {
				monitor.logD("Control beneficiary : succeed")
				createSharedModel.beneficiary = result.draft
				// The stepper is moved to position 1 at the same time as navigation goes to
				// STEP_TWO_SUMMARY.
				createSharedModel.roundStepperViewData.selected.value = 1
				coordinator.startBeneficiaryCreationStep(CreateBeneficiaryStep.STEP_TWO_SUMMARY)
			}
			is BeneficiaryCreationResult.ApiErrorResult -> {
				monitor.logE("Control beneficiary : api error")
				coordinator.goToSmi()
			}
			is BeneficiaryCreationResult.ErrorResult -> {
				monitor.logD("Control beneficiary : invalid form")
				// The server message is written into the shared dialog model before the dialog is
				// shown, so the dialog displays it.
				errorDialogSharedModel.dialogData.body.text.value = result.message
				coordinator.showBeneficiaryCreateAlertDialogFragment()
				// Only the IBAN, BIC and RIB fields have their validity reset; the name and debit
				// label fields keep theirs.
				resetFieldsError()
			}
		}
	}

	/**
	 * All flags are turned on first, so fields the user never touched are validated too. Then only
	 * the first failing check in the when acts, and later fields are not examined in that pass.
	 * `!= true` treats a null verdict as invalid.
	 */
	private fun preControl() {
		verifyInputNameViewDataTestRules = true
		verifyInputIbanViewDataRules = true
		verifyInputBicViewDataRules = true
		verifyInputRibViewDataRules = true
		verifyInputDebitLabelViewDataRules = true

		// If the index is null, none of the coordinate branches match; a valid debit label then
		// leads to controlWithApi(null), which returns early.
		val selectedCoordType = coordTypeSelectorViewData.selectedIndex.value

		when {
			// if Name is not valid, request for focus on corresponding View Data
			(inputNameViewData.isValid() != true) -> {
				inputNameViewData.requestFocus.invoke()
			}

			// if Country is not valid, request for open the spinner dialog of the Corresponding View Data
			(countrySelectorViewData.isValid.value != true) -> {
				countrySelectorViewData.showDialog.invoke()
			}

			// if element is validate with selectedCoordType == IbanBic and iban is not valid, then request focus
			(selectedCoordType == COORD_TYPE_INDEX_BIC_IBAN && inputIbanViewData.isValid() != true)
			-> {
				inputIbanViewData.requestFocus.invoke()
			}

			// if element is validate with selectedCoordType == IbanBic and bic is not valid, then request focus
			(selectedCoordType == COORD_TYPE_INDEX_BIC_IBAN && inputBicViewData.isValid() != true)
			-> {
				inputBicViewData.requestFocus.invoke()
			}

			// if element is validate with selectedCoordType == Rib and Rib is not valid, then request focus
			(selectedCoordType == COORD_TYPE_INDEX_RIB && inputRibViewData.isValid() != true)
			-> {
				inputRibViewData.requestFocus.invoke()
			}

			// if Debit label is not valid, request for focus on corresponding View Data
			(inputDebitLabelViewData.isValid() != true) -> {
				inputDebitLabelViewData.requestFocus.invoke()
			}

			else -> {
				controlWithApi(selectedCoordType)
			}
		}
	}

	/**
	 * Called after a server-side form error so that the coordinate fields drop their current
	 * validity state.
	 */
	internal fun resetFieldsError() {
		inputIbanViewData.resetFieldValidity()
		inputBicViewData.resetFieldValidity()
		inputRibViewData.resetFieldValidity()
	}

	/**
	 * If the holder has a selected beneficiary, that beneficiary's IBAN and BIC replace the
	 * draft's account, and every other field is copied unchanged; if it has none, the draft is
	 * returned as is.
	 */
	internal fun updateAccountInformationIfNeeded(beneficiaryDraft: BeneficiaryDraft): BeneficiaryDraft {
		val beneficiaryAccountModel = transferBeneficiaryAccountInformationRepository.getSelectedBeneficiary() ?: return beneficiaryDraft

		return BeneficiaryDraft(
			id = beneficiaryDraft.id,
			name = beneficiaryDraft.name,
			accountMessage = beneficiaryDraft.accountMessage,
			account = BeneficiaryDraft.AccountDetails(
				iban = beneficiaryAccountModel.iban,
				bic = beneficiaryAccountModel.bic
			),
			address = beneficiaryDraft.address,
			bank = beneficiaryDraft.bank,
			holder = beneficiaryDraft.holder
		)
	}

	/**
	 * The fixed scope id lets every caller get the same instance. onCleared does not close this
	 * scope; only closeCreateSharedModel does.
	 */
	private fun getCreateSharedModelScope(): Scope {
		return getKoin().run {
			getScopeOrNull("TRANSFER_BENEIFICIARY_CREATION_SHAREDMODEL")
				?: createScope<TransferBeneficiaryCreateSharedModel>("TRANSFER_BENEIFICIARY_CREATION_SHAREDMODEL")
		}
	}

	private fun getErrorDialogSharedModelScope(): Scope {
		return getKoin().run {
			getScopeOrNull("TRANSFER_BENEFICIARY_CREATE_ALERT_DIALOG_FRAGMENT_SCOPE")
				?: createScope<ErrorDialogBuilder>("TRANSFER_BENEFICIARY_CREATE_ALERT_DIALOG_FRAGMENT_SCOPE")
		}
	}

	/**
	 * When returning through back navigation, nothing is refetched: loading clears, the flag
	 * resets, and the fields keep their current values. Otherwise the shared model is
	 * re-initialised and the data are fetched again.
	 */
	fun load(beneficiaryId: String?, selectCoordType: (BankAccountFormat) -> Unit) {
		val sharedModel = createSharedModel
		if (sharedModel.cameFromBack) {
			loading.postValue(false)
			sharedModel.cameFromBack = false
		} else {
			sharedModel.init(beneficiaryId)
			loading.postValue(true)
			this.beneficiaryId = beneficiaryId

			// The onSelected handler is installed only on a fresh load, and it returns true for
			// every index, including unknown ones.
			coordTypeSelectorViewData.onSelected = {
				when (it) {
					COORD_TYPE_INDEX_BIC_IBAN -> selectCoordType(BankAccountFormat.IBAN_BIC)
					COORD_TYPE_INDEX_RIB -> selectCoordType(BankAccountFormat.RIB)
					else -> monitor.logE("Unknown coord type index $it")
				}

				true
			}

			// combine emits once both flows have emitted and again on each later emission, so
			// displayData may run several times while collect stays active.
			viewModelScope.launch(dispatcherService.getIoDispatcher()) {
				val countriesFlow = transferBeneficiaryCreateRepository.getCountries()
				val clientFlow = transferBeneficiaryCreateRepository.getClient()

				// A null id means a new beneficiary, so no existing beneficiary is fetched.
				if (beneficiaryId == null) {
					countriesFlow.combine(clientFlow) { countries, client ->
						if (countries != null && client != null) {
							displayData(countries, client)
						} else {
							error()
						}
					}.collect()
				} else {
					val beneficiaryFlow = transferBeneficiaryCreateRepository.getBeneficiary(beneficiaryId)
					// The first two flows are paired so that the third can be combined and
					// destructured in one lambda.
					countriesFlow.combine(clientFlow) { countries, client ->
						countries to client
					}.combine(beneficiaryFlow) { (countries, client), beneficiaryDraft ->
						if (countries != null && client != null && beneficiaryDraft != null) {
							// Any null among the three values leads to error() instead of
							// displaying.
							displayData(countries, client, updateAccountInformationIfNeeded(beneficiaryDraft))
						} else {
							error()
						}
					}.collect()
				}
			}
		}
	}

	/**
	 * Only the error dialog scope is closed here; the creation scope outlives this ViewModel until
	 * closeCreateSharedModel is called.
	 */
	override fun onCleared() {
		super.onCleared()
		getErrorDialogSharedModelScope().close()
	}

	/**
	 * Runs on the main dispatcher because it writes view data.
	 */
	internal fun displayData(countries: List<BeneficiaryCountry>, client: ClientName, draft: BeneficiaryDraft? = null) {
		viewModelScope.launch(dispatcherService.getMainDispatcher()) {
			this@TransferBeneficiaryCreateStepInputViewModel.client = client

			// One item is built per country, with "FR" preselected, followed by an "other country"
			// item that is built without an id and marked invalid.
			val spinnerItems = countries.map { SpinnerItem(id = it.code, label = it.libelle, isSelected = it.code == "FR") } +
				SpinnerItem(label = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_other_country), isValid = false)

			// With a draft, the name, IBAN, BIC and debit label are filled from it; the RIB field
			// is not filled.
			draft?.let {
				it.also {
					inputNameViewData.text = it.name
					inputIbanViewData.text = it.account.iban
					inputBicViewData.text = it.account.bic
					// The stored account message still carries the debit format, so it is stripped
					// back to what the user typed.
					inputDebitLabelViewData.text = getActualDebitLabel(it.accountMessage)
				}.also {
					// The preselection follows the draft's bank country and replaces "FR". If no
					// item matches, none stays selected.
					spinnerItems.forEach { spinnerItem ->
						spinnerItem.isSelected = spinnerItem.id == it.bank.address.country.code
					}
				}
			} ?: spinnerItems.forEach {
				if (it.isSelected) {
					inputIbanViewData.text = it.id
				}
			}

			// The spinner receives a mutable copy of the items, and loading ends only after the
			// items are in place.
			countrySelectorViewData.dialogSpinnerItems = spinnerItems.toMutableList()
			loading.postValue(false)
		}
	}

	/**
	 * Used when any fetched value is null; it clears loading and routes through
	 * coordinator.goToSmi on the main dispatcher.
	 */
	internal fun error() =
		viewModelScope.launch(dispatcherService.getMainDispatcher()) {
			loading.postValue(false)
			coordinator.goToSmi()
		}

	/**
	 * Formats the debit label with an empty argument and removes every occurrence of that text. If
	 * the format yields a prefix P, then "P" followed by "RENT" becomes "RENT".
	 */
	private fun getActualDebitLabel(accountMessage: String) =
		accountMessage.replace(
			resourceRepository.fetchString(R.string.transfer_beneficiary_debit_format, ""),
			""
		)

	/**
	 * Counts characters left after removeWhitespace, so grouped IBAN input is measured without its
	 * separators.
	 */
	private fun String.lengthWithoutSpaces() = removeWhitespace().length

	/**
	 * Must be called to release the shared creation model, since onCleared leaves that scope open.
	 */
	fun closeCreateSharedModel() {
		getCreateSharedModelScope().close()
	}

	// region Getters
	fun getContinueButtonViewData(): ButtonViewData.Basic {
		return continueButtonViewData
	}

	fun getCoordTypeSelectorViewData(): OptionSelectorViewData {
		return coordTypeSelectorViewData
	}

	fun getCountrySelectorViewData(): SpinnerButtonViewData {
		return countrySelectorViewData
	}

	fun getInputBicViewData(): SearchViewData {
		return inputBicViewData
	}

	fun getInputDebitLabelViewData(): SearchViewData {
		return inputDebitLabelViewData
	}

	fun getInputIbanViewData(): SearchViewData {
		return inputIbanViewData
	}

	fun getInputNameViewData(): SearchViewData {
		return inputNameViewData
	}

	fun getInputRibViewData(): SearchViewData {
		return inputRibViewData
	}

	/**
	 * Exposes the MutableLiveData itself, so callers can also post values to it.
	 */
	fun getLoading(): MutableLiveData<Boolean> {
		return loading
	}
	// endregion

	// region Setters
	fun setCountrySelectorViewData(countrySelectorViewData: SpinnerButtonViewData) {
		// A replacement view data does not get the filters, rules or callbacks configured above,
		// yet preControl and controlWithApi read whichever object is current.
		this.countrySelectorViewData = countrySelectorViewData
	}

	fun setInputBicViewData(inputBicViewData: SearchViewData) {
		this.inputBicViewData = inputBicViewData
	}

	fun setInputDebitLabelViewData(inputDebitLabelViewData: SearchViewData) {
		this.inputDebitLabelViewData = inputDebitLabelViewData
	}

	fun setInputIbanViewData(inputIbanViewData: SearchViewData) {
		this.inputIbanViewData = inputIbanViewData
	}

	fun setInputNameViewData(inputNameViewData: SearchViewData) {
		this.inputNameViewData = inputNameViewData
	}

	fun setInputRibViewData(inputRibViewData: SearchViewData) {
		this.inputRibViewData = inputRibViewData
	}
	// endregion

	companion object {
		private const val EMPTY = ""

		// region Character restrictions
		private const val NAME_MAX_CHARACTERS = 35
		/**
		 * Used by the too-short rule and by isValidName.
		 */
		private const val NAME_MIN_CHARACTERS = 2

		/**
		 * The maximum feeds the 42-character filter; the minimum is used by the too-short rule and
		 * by isValidMaxLength.
		 */
		private const val IBAN_MAX_CHARACTERS = 34
		private const val IBAN_MIN_CHARACTERS = 14

		/**
		 * The maximum is enforced by MaxLengthFilter, and the minimum applies only to a non-empty
		 * BIC.
		 */
		private const val BIC_MAX_CHARACTERS = 11
		private const val BIC_MIN_CHARACTERS = 8

		/**
		 * With 1 as the minimum, the RIB validator amounts to a non-empty check.
		 */
		private const val RIB_MIN_CHARACTERS = 1

		private const val INPUT_DEBIT_MIN_CHARACTERS = 2
		/**
		 * Enforced by MaxLengthFilter on the text typed after the prefix.
		 */
		private const val INPUT_DEBIT_MAX_CHARACTERS = 31
		/**
		 * An IBAN of at most this length is still overwritten when a country is selected.
		 */
		private const val NB_CHAR_MAX_COUNTRY_SELECTION_AUTOFILL_IBAN = 2
		// endregion

		// 'iban/bic' coordinates type selector index
		private const val COORD_TYPE_INDEX_BIC_IBAN = 0

		// 'rib' coordinates type selector index
		private const val COORD_TYPE_INDEX_RIB = 1
	}
}
