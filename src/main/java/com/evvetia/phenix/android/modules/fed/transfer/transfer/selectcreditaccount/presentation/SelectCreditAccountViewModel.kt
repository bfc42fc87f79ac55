/*
 * Drives the screen where the user picks which account a transfer credits. It reads the debit
 * account from a Koin-scoped TransferSharedModel and asks CreditAccountRepository for either an
 * existing beneficiary or a list of creditable contract numbers. It turns the result into a tab
 * pager showing accounts, beneficiaries or trusted beneficiaries. Work starts in load on the
 * default dispatcher, and LiveData and shared-model updates go to the main dispatcher through
 * withContext or postValue. Tab contents and the trusted-beneficiary selection live in Koin scopes
 * found or created by id, so other code resolving the same ids gets the same instances. Missing
 * debit data or a null save result sends the user to the coordinator's goToSmi.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.R
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.DebitAccountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStateSource as TransferCapabilityRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.domain.CreditAccountRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.fromTabViewPager.TransferBeneficiaryOverviewFromTransferTabViewPager
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.TrustedBeneficiaryFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.TrustedBeneficiaryState
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditAccountListFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditTabsSharedModel
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class SelectCreditAccountViewModel(
    private val creditRepository: CreditAccountRepository,
    private val dispatcherService: IDispatcherService,
    private val resourceRepository: ResourceProvider,
    private val transferCapabilityRepository: TransferCapabilityRepository,
    private val coordinator: TransferCoordinator,
    private val monitor: TechnicalLogger,
    private val configuration: TransferConfiguration
) : ViewModel(), KoinComponent {

    /**
     * Returns the open scope with id TRANSFER_SHARED_MODEL or creates it; the debit account and
     * available accounts read below come from the TransferSharedModel in this scope, so that model
     * must be filled before load runs.
     */
    private fun getTransferSharedModelScope(): Scope {
        val qualifier = TypeQualifier(TransferSharedModel::class)
        return getKoin().getScopeOrNull(
            "TRANSFER_SHARED_MODEL"
        ) ?: getKoin().createScope("TRANSFER_SHARED_MODEL", qualifier)
    }

    private fun getCreditTabsSharedModelScope(): Scope {
        val qualifier = TypeQualifier(CreditTabsSharedModel::class)
        return getKoin().getScopeOrNull(
            TRANSFER_CREDIT_TABS_SCOPE_ID
        ) ?: getKoin().createScope(TRANSFER_CREDIT_TABS_SCOPE_ID, qualifier)
    }

    /**
     * Uses the same id as the credit-tabs scope, so if that scope already exists it is returned
     * unchanged; only a first call from here creates it with the TrustedBeneficiaryState
     * qualifier.
     */
    private fun getTrustedBeneficiarySharedModelScope(): Scope {
        val qualifier = TypeQualifier(TrustedBeneficiaryState::class)
        return getKoin().getScopeOrNull(
            TRANSFER_CREDIT_TABS_SCOPE_ID
        ) ?: getKoin().createScope(TRANSFER_CREDIT_TABS_SCOPE_ID, qualifier)
    }

    private fun getTransferSharedModel(): TransferSharedModel = getTransferSharedModelScope().get()

    private fun getCreditTabsSharedModel(): CreditTabsSharedModel =
        getCreditTabsSharedModelScope().get()

    private fun getTrustedBeneficiarySharedModel(): TrustedBeneficiaryState =
        getTrustedBeneficiarySharedModelScope().get()

    /**
     * Posted by displayTabPager and null until its first call, so observers must handle an absent
     * pager.
     */
    var tabPagerViewDataLiveData = MutableLiveData<TabPagerViewData?>(null)

    val secondNumberedTitleViewData: NumberedTitleViewData

    val savingInfo: InformationCardViewData.Clickable.Arrow

    val savingEmptyInfo: InformationCardViewData.Basic

    /**
     * Starts true and is posted false once either load path finishes; the early exit to goToSmi
     * leaves it true.
     */
    val isLoading = MutableLiveData(true)

    val displayedChild = MutableLiveData(0)

    val isSavingInfoVisible = MutableLiveData(false)
    val isSavingEmptyInfoVisible = MutableLiveData(false)

    /**
     * Both calls resolve the same scope id and close the state shared by the credit tabs; the
     * TRANSFER_SHARED_MODEL scope is not closed here.
     */
    override fun onCleared() {
        getCreditTabsSharedModelScope().close()
        getTrustedBeneficiarySharedModelScope().close()
        super.onCleared()
    }

    /**
     * These vals are assigned here, which Kotlin allows because the init block runs after their
     * declarations.
     */
    init {
        secondNumberedTitleViewData = NumberedTitleViewData().apply {
            text.setValue(resourceRepository.fetchString(R.string.transfer_select_credit_title))
            number.setValue(resourceRepository.fetchString(R.string.transfer_select_credit_number))
        }

        savingInfo = InformationCardViewData.Clickable.Arrow().apply {
            text.setValue(resourceRepository.fetchString(R.string.transfer_select_info_saving_account))
            // Tapping the saving-account card opens the invalid-transfer dialog under
            // INVALID_TRANSFER_DIALOG_SCOPE_ID.
            onClick = {
                coordinator.showInvalidTransferDialog(INVALID_TRANSFER_DIALOG_SCOPE_ID)
            }
        }

        savingEmptyInfo = InformationCardViewData.Basic().apply {
            text.setValue(resourceRepository.fetchString(R.string.transfer_select_info_saving_empty_account))
        }
    }

    /**
     * Assigned on every displayTabPager call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabPagerViewData: TabPagerViewData

    /**
     * Constants
     */
    companion object {
        private const val TAB_PAGER_FIRST_TAB_INDEX = 0
        const val TRANSFER_CREDIT_TABS_SCOPE_ID = "TRANSFER_CREDIT_TABS_SCOPE_ID"
        const val INVALID_TRANSFER_DIALOG_SCOPE_ID = "INVALID_TRANSFER_DIALOG_SCOPE"
        /**
         * Secured feature key whose grant decides whether priorities 0 and 2 can be reached.
         */
        private const val EXTERNAL_TRANSFER = "EXTERNAL_TRANSFER"
    }

    /**
     * Tabs shown by [priority]: 0 accounts and beneficiaries, 1 accounts only,
     * 2 beneficiaries only, 3 trusted beneficiaries only.
     */
    internal fun displayTabPager(priority: Int) {
        val tabPagerItems = mutableListOf<TabPagerItemViewData>()
        val creditAccountSourceBankAccount = TabPagerItemViewData().apply {
            text.setValue(resourceRepository.fetchString(com.evvetia.phenix.android.modules.fed.transfer.R.string.transfer_select_credit_accounts))
            fragment.setValue(CreditAccountListFragment::class.java)
        }
        val transferSourceTabLabel = TabPagerItemViewData().apply {
            text.setValue(resourceRepository.fetchString(com.evvetia.phenix.android.modules.fed.transfer.R.string.transfer_select_credit_beneficiaries_tabviewpager))
            fragment.setValue(TransferBeneficiaryOverviewFromTransferTabViewPager::class.java)
        }
        val trustedBeneficiary = TabPagerItemViewData().apply {
            text.setValue(resourceRepository.fetchString(com.evvetia.phenix.android.modules.fed.transfer.R.string.transfer_select_credit_trusted_beneficiaries_tab_pager))
            fragment.setValue(TrustedBeneficiaryFragment::class.java)
        }
        // Any priority outside 0 to 3 leaves the list empty.
        when (priority) {
            1 -> tabPagerItems.add(creditAccountSourceBankAccount)
            2 -> tabPagerItems.add(transferSourceTabLabel)
            0 -> {
                tabPagerItems.add(creditAccountSourceBankAccount)
                tabPagerItems.add(transferSourceTabLabel)
            }

            3 -> {
                tabPagerItems.add(trustedBeneficiary)
            }
        }

        tabPagerViewData = TabPagerViewData().apply {
            items.setValue(tabPagerItems)
            selected.setValue(0)
            // Tabs show with two or more items, or with exactly one when
            // SELECT_CREDIT_ACCOUNT_DISPLAY_SINGLE_TAB is enabled; an empty list hides them. For
            // example, size 1 with the feature off gives !(true && (false || true)), which is
            // false, so the tabs are hidden.
            tabsVisible.isVisible.setValue(
                !(tabPagerItems.size <= 1 && (tabPagerItems.size != 1 || !configuration.isFeatureEnabled(
                    TransferModule.TransferFeature.SELECT_CREDIT_ACCOUNT_DISPLAY_SINGLE_TAB
                )))
            )
        }
        // postValue allows calls from any thread, though the callers in this class run it on the
        // main dispatcher.
        tabPagerViewDataLiveData.postValue(tabPagerViewData)
    }

    /**
     * Load logic
     */
    fun load() {
        // Repository calls run on the default dispatcher, and UI side effects switch to the main
        // dispatcher.
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            // Reads debitAccount only after the shared model reports it initialized.
            val debitAccount = if (getTransferSharedModel().isDebitAccountInitialized()) {
                getTransferSharedModel().debitAccount
            } else {
                null
            }
            val debitContractId = debitAccount?.account?.cypheredContractNumber
            // Without a debit account or its ciphered contract number nothing can be loaded, so
            // the error is logged and goToSmi runs on the main dispatcher.
            if (debitAccount == null || debitContractId == null) {
                launch(dispatcherService.getMainDispatcher()) {
                    monitor.logE("debitAccount should be initialized and account.cypheredContractNumber should not be empty")
                    coordinator.goToSmi()
                }
                return@launch
            }

            // Only the first value of the account stream is taken; a null or false result counts
            // as not loaded and takes the save path.
            val accountsLoaded = creditRepository.observeAccounts().first()
            if (accountsLoaded == true) {
                // When accounts are already loaded, the first beneficiary returned for the debit
                // contract is shown in the trusted tab.
                creditRepository.loadAccounts(debitContractId)
                    .first()
                    .let { displayResult(it) }
                isLoading.postValue(false)
            } else {
                loadCreditableAccounts(debitContractId, debitAccount)
            }
        }
    }

    private suspend fun loadCreditableAccounts(
        debitContractId: String,
        debitAccount: DebitAccountModel
    ) {
        // Read once per load, then used for every emission of the save flow.
        val hasFullRight = configuration.isSecuredFeatureGranted(EXTERNAL_TRANSFER)
        // Contracts with no ciphered number are dropped instead of being sent as null.
        val cipheredContractNumbers =
            getTransferSharedModel().availableAccountModels.mapNotNull {
                it.cypheredContractNumber
            }

        // Each emission of the save flow redraws the result; a null emission sends the user to
        // goToSmi instead.
        creditRepository.saveAccounts(
            debitContractId,
            ArrayList(cipheredContractNumbers)
        ).collect {
            if (it != null) {
                // Non-string entries are filtered out, so only contract numbers are compared
                // later.
                displayResult(it.filterIsInstance<String>(), debitAccount, hasFullRight)
            } else {
                viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                    coordinator.goToSmi()
                }
            }
            // Runs only after displayResult returns, and displayResult suspends until the
            // capability state flow completes, so the loading flag clears at that point.
            isLoading.postValue(false)
        }
    }

    /**
     * Hides both saving cards, stores a non-null beneficiary as the trusted selection, then shows
     * only the trusted-beneficiary tab through priority 3.
     */
    private suspend fun displayResult(beneficiary: BeneficiaryOverviewModel?) {
        withContext(dispatcherService.getMainDispatcher()) {
            isSavingEmptyInfoVisible.setValue(false)
            isSavingInfoVisible.setValue(false)
            beneficiary?.let {
                getTrustedBeneficiarySharedModel().selectedBeneficiary = it
            }
            displayTabPager(3)
        }
    }

    private suspend fun displayResult(
        creditableAccountModels: List<String>?,
        debitAccount: DebitAccountModel,
        hasFullRight: Boolean
    ) {
        withContext(dispatcherService.getMainDispatcher()) {
            // The tab layout is recomputed on each capability state emission, so it follows the
            // state for as long as the flow runs.
            transferCapabilityRepository.observeState().collect {
                // Worked cases: a debitable account with full right, three creditable contracts
                // and EUR gives 0 when the state is true and 1 otherwise, and a non-EUR currency
                // or an empty list gives 2. Without debit or full right the result is always 1.
                val priority = if (debitAccount.account.isDebitable() && hasFullRight) {
                    getTransferSharedModel().hasError.setValue(false)
                    getTransferSharedModel().isLoading.setValue(false)
                    if (!creditableAccountModels.isNullOrEmpty() && debitAccount.account.currencyCode == "EUR") {
                        if (it == true) {
                            0
                        } else {
                            1
                        }
                    } else {
                        2
                    }
                } else {
                    // Without debit rights or full right, the shared model is put in error when
                    // nothing is creditable and is left loading otherwise.
                    val isEmptyAccountModels = creditableAccountModels.isNullOrEmpty()
                    getTransferSharedModel().hasError.setValue(isEmptyAccountModels)
                    getTransferSharedModel().isLoading.setValue(!isEmptyAccountModels)
                    1
                }

                displayTabPager(priority = priority)
                displayCreditableAccounts(creditableAccountModels)
            }
        }
    }

    /**
     * Keeps the available accounts whose ciphered number is in the creditable list and whose
     * currency is EUR, then emits them to the credit-tabs shared model; a null list emits an empty
     * result.
     */
    private suspend fun displayCreditableAccounts(creditableAccountModels: List<String>?) {
        getTransferSharedModel()
            .availableAccountModels
            .filter {
                isAccountCreditable(creditableAccountModels, it.cypheredContractNumber) &&
                        it.currencyCode == "EUR"
            }.let {
                getCreditTabsSharedModel().creditableAccounts.emit(it)
            }
    }

    /**
     * A null list yields false, and a null contract number matches only if the list itself holds
     * null.
     */
    private fun isAccountCreditable(
        creditableAccount: List<String?>?,
        cipheredContractNumber: String?
    ): Boolean {
        return creditableAccount?.contains(cipheredContractNumber) ?: false
    }
}
