/*
 * Backs a screen that lists transfer beneficiaries, with a search field, an IBAN/BIC display
 * checkbox and an add button, all exposed as view-data objects and LiveData. load collects
 * beneficiaries from the data source on the default dispatcher and hands each emission to
 * displayResult on the main dispatcher. displayResult sorts the list by name and keeps it as the
 * unfiltered source. Each search keystroke then rebuilds the visible list from that source through
 * filterBeneficiaries. State shared with other screens (reload flag, update right, progress
 * dialog) lives in Koin scopes that are fetched by fixed ids. Item clicks and the add button hand
 * navigation to the coordinator.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.NormalizingFilter
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.BeneficiaryDataSource
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryNonObfuscatedAccountInformationModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.SelectedBeneficiaryHolder
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases.HasBeneficiaries
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryStep
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem as BeneficiaryItem
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.toBeneficiaryItems
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Subclasses supply the screen texts and flags; the optional holder is only written when a
 * beneficiary is clicked.
 */
abstract class BeneficiaryOverviewViewModel(
    internal val monitor: TechnicalLogger,
    val dispatcherService: IDispatcherService,
    private val transferBeneficiaryOverviewRepository: BeneficiaryDataSource,
    internal val coordinator: TransferCoordinator,
    private val resourceRepository: ResourceProvider,
    val configuration: TransferConfiguration,
    val beneficiaryGetHasDelayToAddUseCase: HasBeneficiaries,
    isTitleVisibleInitially: Boolean,
    private val titleViewDataTitle: String,
    val shouldDisplayBIC: Boolean,
    val headerTitle: String,
    val isBackInHeader: Boolean,
    val isIBANCheckVisible: Boolean,
    val accountInformationRepository: SelectedBeneficiaryHolder? = null
) : ViewModel(), KoinComponent {

    /**
     * Name-sorted copy of the last loaded list; filtering always starts from it rather than from
     * what is currently shown.
     */
    var beneficiariesBeforeFilter: List<BeneficiaryOverviewModel>? = null

    var beneficiariesWithoutFullAccountInfo: List<BeneficiaryOverviewModel>? = null

    /**
     * No-op until the view assigns it; filterBeneficiaries calls it once per filter pass with a
     * result message.
     */
    var accessibilityAnnounce: (String) -> Unit = { }

    val titleViewData = SectionTitleViewData().apply {
        this.title.text.value = titleViewDataTitle
        this.rank.value = SectionTitleViewData.Rank.ONE
        this.isVisible.value = isTitleVisibleInitially
    }

    val addBeneficiaryButtonViewData: ButtonViewData.Basic =
        ButtonViewData.Basic().apply {
            this.isVisible.value = false
            this.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_overview_add_beneficiary)
            this.onClick = { createBeneficiary() }
        }

    val searchInputViewData = SearchViewData().apply {
        label.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_overview_search_input_label)
        hint.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_overview_search_input_hint)
        inputIcon.drawableResId.value = R.attr.uiIconSearch
        inputFilters.value = listOf(NormalizingFilter)
        imeOptions.value = ImeOptionViewData.ActionDone
        // Every text change re-filters immediately, so typing four characters runs four filter
        // passes.
        inputChangeListener = { s, _ -> filterBeneficiaries(s) }
    }

    /**
     * Holds a theme attribute id, not a pixel value; the view is expected to resolve it.
     */
    val searchInputMarginTop: MutableLiveData<Int> =
        MutableLiveData(R.attr.uiDimen04x)

    val displayIbanBicViewData = CheckboxViewData().apply {
        text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_overview_search_display_iban_bic)
        isVisible.value = isIBANCheckVisible
    }

    val beneficiaries: MutableLiveData<List<BeneficiaryItem>> = MutableLiveData()

    val noBeneficiaryInformationCardViewData = InformationCardViewData.Basic().apply {
        isVisible.value = false
    }

    val noBeneficiaryInformationApplicationCardViewData = InformationCardViewData.Basic().apply {
        isVisible.value = false
    }

    val showSearchFilterHeader: MutableLiveData<Boolean> = MutableLiveData(true)

    val showTitle: MutableLiveData<Boolean> = MutableLiveData(isTitleVisibleInitially)

    /**
     * With filterResult true only the no-match card shows and the header stays. With false, the
     * empty-list text is used, the search header is hidden and the idea card is added.
     */
    private fun showNoBeneficiary(filterResult: Boolean = false) {
        noBeneficiaryInformationCardViewData.text.value =
            resourceRepository.fetchString(
                if (filterResult) {
                    R.string.transfer_beneficiary_overview_no_result_after_fitering
                } else {
                    // Runs while the resource id is being chosen, so the header is hidden only in
                    // the empty-list case.
                    showSearchFilterHeader.value = false
                    R.string.transfer_beneficiary_overview_no_result
                }
            )
        noBeneficiaryInformationCardViewData.isVisible.value = true
        displayIbanBicViewData.isVisible.postValue(false)
        if (!filterResult) {
            noBeneficiaryInformationApplicationCardViewData.text.value =
                resourceRepository.fetchString(R.string.transfer_beneficiary_overview_info_application)
            noBeneficiaryInformationApplicationCardViewData.startImageViewData.drawableResId.value = R.attr.uiIconIdea
            noBeneficiaryInformationApplicationCardViewData.isVisible.value = true
        }
    }

    /**
     * Must run on the main thread because it sets LiveData values directly; load guarantees this
     * by switching to the main dispatcher.
     */
    fun List<BeneficiaryOverviewModel>.displayResult() {
        if (isEmpty()) {
            beneficiaries.value = emptyList()
            showNoBeneficiary()
        } else {
            // Uppercasing makes the sort case-insensitive, e.g. "bob" sorts before "Carl".
            beneficiariesBeforeFilter =
                sortedBy { it.name.uppercase() }
            beneficiaries.value =
                beneficiariesBeforeFilter.transformDomainToPresentation()
        }
        // Elvis binds tighter than &&, so a null canUpdate counts as false and hides the button
        // even when showAddBeneficiaryButton is true.
        addBeneficiaryButtonViewData.isVisible.value =
            showAddBeneficiaryButton && getBeneficiarySharedModel().canUpdate.value ?: false
    }

    /**
     * Clears both information cards and re-shows the header first, so every pass starts from a
     * clean state before deciding what to show.
     */
    open fun filterBeneficiaries(filter: CharSequence?) {
        monitor.logD("Filter beneficiaries with text $filter")
        showSearchFilterHeader.value = true
        noBeneficiaryInformationCardViewData.isVisible.value = false
        noBeneficiaryInformationApplicationCardViewData.isVisible.value = false
        // Only null restores the full list; any non-null text, even empty, goes through matching.
        if (filter == null) {
            beneficiaries.value = beneficiariesBeforeFilter.transformDomainToPresentation()
        } else {
            val beneficiaries = beneficiariesBeforeFilter
            // Nothing loaded yet or an empty load shows the empty-list message, which also hides
            // the header set just above; the visible list is left unchanged.
            if (beneficiaries.isNullOrEmpty()) {
                showNoBeneficiary()
            } else {
                // A beneficiary matches when its name, bank country, BIC or IBAN matches the filter
                val filterBeneficiaries = beneficiaries
                    .filter {
                        // Keeps an item if any one of the four fields matches, so a query found
                        // only in the IBAN still keeps the row.
                        matchesFilter(filter, it.name) ||
                            matchesFilter(filter, it.bankCountry) ||
                            matchesFilter(filter, it.bic) ||
                            matchesFilter(filter, it.iban.value)
                    }
                this.beneficiaries.value = filterBeneficiaries.transformDomainToPresentation()
                if (filterBeneficiaries.isEmpty()) {
                    showNoBeneficiary(true)
                } else {
                    displayIbanBicViewData.isVisible.postValue(isIBANCheckVisible)
                }
            }
        }
        // Reads the LiveData property, because the local list above is out of scope here; three
        // matches announce the count string formatted with 3.
        val accessibilityMessage = if (beneficiaries.value.isNullOrEmpty()) {
            resourceRepository.fetchString(R.string.transfer_beneficiary_overview_no_result_after_fitering)
        } else {
            resourceRepository.fetchString(
                R.string.transfer_beneficiary_accessibility_filter_result_number,
                beneficiaries.value?.size ?: 0
            )
        }
        accessibilityAnnounce(accessibilityMessage)
    }

    companion object {
        /**
         * Koin scope id under which the progress dialog model is created and closed.
         */
        const val PROGRESS_SCOPE_ID = "PROGRESS_BENEFICIARY_OVERVIEW"
        private const val UPDATE_BENEFICIARIES = "UPDATE_BENEFICIARIES"
    }

    fun getBeneficiarySharedModel(): BeneficiarySharedModel = getBeneficiarySharedModelScope().get<BeneficiarySharedModel>()

    /**
     * getOrCreateScope reuses the scope if it already exists, so every caller of
     * getBeneficiarySharedModel reads the same reload and update flags.
     */
    private fun getBeneficiarySharedModelScope() =
        getKoin()
            .getOrCreateScope<BeneficiarySharedModel>("TRANSFER_BENEFICIARY_COMMON_SHARED_MODEL")

    private fun getProgressSharedModelScope() =
        getKoin()
            .getOrCreateScope<ProgressDialogViewModel>(PROGRESS_SCOPE_ID)

    fun getProgressSharedModel(): ProgressDialogViewModel = getProgressSharedModelScope().get<ProgressDialogViewModel>()

    /**
     * Returns true only when a fetch was started. With a list already shown and needToReload
     * exactly false it does nothing; a null flag counts as a reload request.
     */
    open fun load(showToast: (Int) -> Unit): Boolean {
        this.showToast = showToast
        return if (beneficiaries.value != null && getBeneficiarySharedModel().needToReload.value == false) {
            false
        } else {
            // Reset before fetching so the next load call skips unless someone raises the flag
            // again.
            getBeneficiarySharedModel().needToReload.value = false
            // Clearing the list makes observers see an empty state until results arrive and keeps
            // the skip check failing during the fetch.
            beneficiaries.value = null
            displayIbanBicViewData.checked.value = false
            viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
                // postValue because this runs on the background dispatcher.
                getBeneficiarySharedModel().canUpdate.postValue(
                    configuration.isSecuredFeatureGranted("UPDATE_BENEFICIARY")
                )
                // Each emission is shown separately, so a source that emits cached and then fresh
                // data redraws twice.
                transferBeneficiaryOverviewRepository.getBeneficiaries()
                    .collect { beneficiaries ->
                        launch(dispatcherService.getMainDispatcher()) { beneficiaries.displayResult() }
                    }
            }
            true
        }
    }

    /**
     * Stored by load; not called within this class.
     */
    var showToast: (Int) -> Unit = { }

    /**
     * Closing the progress scope means a later getProgressSharedModel call builds a fresh
     * ProgressDialogViewModel.
     */
    public override fun onCleared() {
        getProgressSharedModelScope().close()
        super.onCleared()
    }

    /**
     * A null list maps to an empty list, which lets callers pass beneficiariesBeforeFilter before
     * anything is loaded.
     */
    open fun List<BeneficiaryOverviewModel>?.transformDomainToPresentation(): List<BeneficiaryItem> {
        return this?.let {
            it.toBeneficiaryItems(
                resourceRepository,
                shouldDisplayBIC
            ) { item ->
                accountInformationRepository?.setSelectedBeneficiary(
                    if (displayIbanBicViewData.checked.value == true) {
                        BeneficiaryNonObfuscatedAccountInformationModel(
                            item.iban.value ?: "",
                            item.bban.value ?: "",
                            item.bic ?: ""
                        )
                    } else null
                )
                // Navigation happens whether or not account data was stored.
                coordinator.startTransferBeneficiaryDetail(item.id)
            }
        } ?: emptyList()
    }

    var showAddBeneficiaryButton = true

    /**
     * The use case runs off the main thread; the navigation decision is then made on the main
     * dispatcher.
     */
    open fun createBeneficiary() {
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val hasDelayToAdd = beneficiaryGetHasDelayToAddUseCase.produce()
            launch(dispatcherService.getMainDispatcher()) {
                // The delay error shows only when both the use case reports a delay and the
                // delayed-features flag is enabled; otherwise creation starts at step one.
                if (hasDelayToAdd && configuration.isFeatureEnabled(TransferModule.TransferFeature.BENEFICIARY_FEATURES_DELAYED)) {
                    coordinator.showBeneficiaryHasDelayError("BENEFICIARY_FEATURE_ADD")
                } else {
                    coordinator.startBeneficiaryCreationStep(CreateBeneficiaryStep.STEP_ONE_INPUT)
                }
            }
        }
    }
}
