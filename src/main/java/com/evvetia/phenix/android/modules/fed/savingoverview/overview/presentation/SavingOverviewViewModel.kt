/*
 * Holds the saving overview screen state: the account list, the total header and the call status,
 * with the repositories, sources and services each helper reads through this instance. Loading,
 * header and stock actions are delegated to separate job and coroutine classes that receive the
 * view model and write back into its observable fields. The top-level functions below wrap the
 * balance, error and card-action helpers so callers reach them with a single call. Header balance
 * subtitles are filled by UpdateBalancesCoroutine and ApplyTotalBalanceCoroutine, which reuse
 * clearSubTitles and dispatcherService from here.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.SavingOverviewConfiguration
import com.evvetia.phenix.android.modules.fed.savingoverview.SavingOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingAccountCardKey
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.OutgoingUrlSource
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListLoader
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListSource
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingOverviewRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.stock.domain.SavingStockRepository
import com.evvetia.phenix.core.designsystem.accountTotalHeader.AccountTotalHeaderViewData
import com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope

class SavingOverviewViewModel internal constructor(
    internal val monitor: TechnicalLogger,
    internal val coordinator: SavingOverviewCoordinator,
    internal val savingOverviewRepository: SavingListRepository,
    internal val externalAccountsRepository: SavingOverviewRepository,
    internal val stockRepository: SavingStockRepository,
    internal val getSavingAccountsUseCase: SavingListSource,
    internal val getExternalAccountsUseCase: SavingListLoader,
    internal val getStockUrl: OutgoingUrlSource,
    internal val resourcesRepository: ResourceProvider,
    internal val dispatcherService: IDispatcherService,
    internal val savingOverviewConfiguration: SavingOverviewConfiguration
) : ViewModel() {

    /**
     * Observable list of adapter items for the screen, separate from the plain mutable accountList
     * kept alongside it.
     */
    internal val accounts = MutableLiveData<List<SavingAccountsAdapter.SavingAccountAdapterItem>>()
    val totalHeader: AccountTotalHeaderViewData = AccountTotalHeaderViewData()
    /**
     * Observable status of the current call, exposed as LiveData of CallStatus.
     */
    internal val callStatus = MutableLiveData<CallStatus>()

    internal val accountList: MutableList<SavingAccountsAdapter.SavingAccountAdapterItem> = mutableListOf()
    /**
     * Defaults to a no-op lambda, so invoking it before a listener is assigned does nothing.
     */
    var onIndexChanged: (position: Int) -> Unit = {}

    /**
     * The header starts hidden, with its right title hidden too, until balances are applied. The
     * title is posted rather than set directly, so it lands on a later main-thread pass.
     */
    init {
        // Total header indications
        totalHeader.leftTitle.title.text.postValue(resourcesRepository.fetchString(R.string.saving_overview_total_saving))
        totalHeader.rightTitle.isVisible.value = false
        totalHeader.isVisible.value = false
    }

    /**
     * Subtitle is hidden with HIDE while the secondary subtitle uses GONE; callers such as
     * ApplyTotalBalanceCoroutine then switch one of them to VISIBLE.
     */
    fun clearSubTitles(viewData: ClickableTitleViewData) {
        viewData.subTitle.text.value = ""
        viewData.subTitleVisibility.visibility = HideViewData.Visibility.HIDE
        viewData.secondarySubTitle.text.value = ""
        viewData.secondarySubTitleVisibility.visibility = HideViewData.Visibility.GONE
    }

    /** Sets the total header's title before the balances arrive. */
    fun updateTitle(viewData: ClickableTitleViewData) {
        // Assigns the same string as init, but synchronously through value instead of postValue.
        viewData.title.text.value = resourcesRepository.fetchString(R.string.saving_overview_total_saving)
    }

    /** Fetches the saving accounts and publishes the overview list built from them. */
    suspend fun loadAccounts() {
        // The job receives viewModelScope, so work it launches is cancelled when the view model is
        // cleared.
        SavingAccountsFetchJob(viewModelScope, this).execute()
    }

    /** Adds the aggregated external banks' accounts in front of the overview list. */
    suspend fun loadHeader() {
        ExternalAccountLoader(this).load()
    }

    /** Action of the stock card: opens the stock exchange page, or falls back to the Smi. */
    suspend fun cardStockReloadAction() {
        OnActionCardStockCoroutine(viewModelScope, this).invoke()
    }
}

/**
 * Sets the lateinit coroutineScope to the calling scope before updateBalances runs, because
 * reading it uninitialised would throw UninitializedPropertyAccessException when the total is
 * launched.
 */
internal suspend fun CoroutineScope.updateBalances(
    accountModels: List<AccountModel>,
    viewModel: SavingOverviewViewModel,
    cardSummaries: List<Pair<SavingAccountCardKey, AccountCardSummaryViewData>>
) = UpdateBalancesCoroutine(accountModels, viewModel, cardSummaries).also { it.coroutineScope = this }.updateBalances()

internal suspend fun handleErrorState(viewModel: SavingOverviewViewModel) = HandleErrorStateCoroutine(viewModel).invoke()

internal suspend fun handleStockAction(viewModel: SavingOverviewViewModel) = SetCardActionCoroutine(viewModel).invoke()

/**
 * Passes the receiver scope on to the helper together with the account, unlike the two wrappers
 * above, which take only the view model.
 */
internal suspend fun CoroutineScope.handlePreviOptionAction(account: AccountModel, viewModel: SavingOverviewViewModel) =
    SetCardActionUrlCoroutine(this, account, viewModel).invoke()

