/*
 * Runs the credit tab of a dashboard. On every ON_START it shows placeholder cards and fetches
 * credits from CreditsStream on the default dispatcher. Back on the main dispatcher it publishes
 * one of three outcomes: credit cards, an empty state or an error state. All three outcomes
 * overwrite the same LiveData fields, the image and the two buttons, and load hides both buttons
 * first so an earlier outcome's button is not left showing. Card clicks and the empty-state button
 * look up an outgoing URL in the coordinator's configuration and open it, or log an error when
 * none is configured.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardCoordinator
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.createEmptyCardData
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccountRecyclerViewAdapter
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditDomainModel
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditsStream
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.math.BigDecimal

import org.koin.core.component.KoinComponent

/**
 * Works as a lifecycle observer, so it only loads once something registers it on a lifecycle or
 * calls load directly.
 */
class TabCreditFragmentViewModel internal constructor(
    private val coordinator: DashboardCoordinator,
    private val getCreditsUseCase: CreditsStream,
    private val dispatcherService: IDispatcherService,
    private val resourcesRepository: ResourceProvider
) :
    ViewModel(), LifecycleEventObserver, KoinComponent {

    /**
     * Written with postValue, so it can be set from any thread, but values posted before the main
     * thread runs are merged and only the last one is delivered.
     */
    val adapterItems = MutableLiveData<List<AccountRecyclerViewAdapter.DashboardAdapterItem>>()

    val titleText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val noCreditsOrErrorImage =
        ImageViewData.Implementation()

    /**
     * Starts hidden and is shown only by handleEmptyState; a click opens the NO_CREDIT entry URL
     * with no extra parameters.
     */
    val noCreditButton = ButtonViewData.Basic().apply {
        text.setValue(resourcesRepository.fetchString(R.string.tab_common_empty_state_button_label))

        onClick = {
            coordinator.configurationRepository.findOutgoingUrl(DashboardModule.DashboardEntryType.NO_CREDIT)
                ?.let {
                    coordinator.outgoingUrl.openUrl(it)
                } ?: run {
                QuickMonitorLogging.logE("Can't get url configuration for NO_CREDIT")
            }
        }

        isVisible.setValue(false)
    }

    /**
     * Starts hidden and is shown only by handleErrorState; a click runs the whole load cycle
     * again, placeholders included.
     */
    val retryButton = ButtonViewData.Basic().apply {
        text.setValue(resourcesRepository.fetchString(R.string.tab_common_retry_button_label))

        onClick = {
            load()
        }

        isVisible.setValue(false)
    }

    // Dummy items are shown as placeholders while the credits are loading
    private fun clearData(withDummies: Boolean) {
        if (withDummies) {
            // With NB_DUMMY_ITEMS at 3, this posts three empty account cards.
            adapterItems.postValue(generateDummyItems().map {
                AccountRecyclerViewAdapter.DashboardAdapterItem.AccountCard(it)
            })
        } else {
            adapterItems.postValue(listOf())
        }
    }

    private fun generateDummyItems(): List<AccountCardSummaryViewData> {
        return ArrayList<AccountCardSummaryViewData>().apply {
            repeat(NB_DUMMY_ITEMS) {
                add(createEmptyCardData(resourcesRepository))
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; load calls it only inside its
     * main-dispatcher block.
     */
    internal fun handleEmptyState() {
        QuickMonitorLogging.logD("Credits list is empty")
        clearData(false)
        retryButton.isVisible.setValue(false)
        noCreditButton.isVisible.setValue(true)
        noCreditsOrErrorImage.drawableResId.setValue(R.attr.dashboard_epargne_empty_icon)
        titleText.setValue(resourcesRepository.fetchString(R.string.tab_credit_empty_title))
        descriptionText.setValue(resourcesRepository.fetchString(R.string.tab_credit_empty_description))
    }

    private fun initVisibilityConfig() {
        noCreditButton.isVisible.setValue(false)
        retryButton.isVisible.setValue(false)
    }

    internal fun manageData(creditDomainModels: List<CreditDomainModel>) {
        QuickMonitorLogging.logD("manageData : $creditDomainModels")
        // Both this empty list and the mapped list below are posted from the main thread, so the
        // observer usually sees only the mapped list.
        clearData(false)

        adapterItems.postValue(
            creditDomainModels.map { creditDomainModel ->
                AccountCardSummaryViewData(resourcesRepository).apply {
                    title.text.setValue(creditDomainModel.label)
                    subTitle.text.setValue(
                        resourcesRepository.fetchString(
                            when (creditDomainModel.type) {
                                CreditDomainModel.CreditType.CAPITAL_LEFT ->
                                    R.string.tab_credit_capital_left_label
                                CreditDomainModel.CreditType.AVAILABLE_AMOUNT ->
                                    R.string.tab_credit_available_amount_label
                                else ->
                                    R.string.tab_credit_capital_left_label
                            }
                        )
                    )
                    balanceAmount.text.setValue(
                        CurrencyFormatter.formatCurrency(
                            value = when (creditDomainModel.type) {
                                CreditDomainModel.CreditType.CAPITAL_LEFT -> creditDomainModel.outstandingBalance
                                CreditDomainModel.CreditType.AVAILABLE_AMOUNT ->
                                    creditDomainModel.availableAmount
                                else -> creditDomainModel.outstandingBalance
                            } ?: BigDecimal.ZERO
                        )
                    )
                    // The listener gets the whole domain model together with onCreditClicked as
                    // its callback, so the ids used for navigation come from that model.
                    this.onClick = CreditLinkClickListener(
                        onLinkClick = ::onCreditClicked,
                        links = creditDomainModel
                    )

                    // Title, subtitle and balance are shown while the extra area is GONE and the
                    // arrow is hidden, so every credit card has the same layout.
                    titleVisibility.visibility = HideViewData.Visibility.VISIBLE
                    subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
                    balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
                    extraVisibility.visibility = HideViewData.Visibility.GONE
                    this.isArrowVisible.setValue(false)
                }.let { item ->
                    AccountRecyclerViewAdapter.DashboardAdapterItem.AccountCard(item)
                }
            }
        )
    }

    internal fun onCreditClicked(creditId: String, projectId: String) {
        coordinator.configurationRepository.findOutgoingUrl(DashboardModule.DashboardEntryType.CREDIT)?.let {
            // The ids are passed in the order projectId, then creditId, which differs from this
            // method's parameter order.
            coordinator.outgoingUrl.openUrl(it, projectId, creditId)
        } ?: run {
            QuickMonitorLogging.logE("Can't get url configuration for CREDIT")
        }
    }

    /**
     * Resets the list to placeholders and hides both buttons before the fetch starts; the title,
     * description and image keep their previous values until an outcome replaces them.
     */
    fun load() {
        QuickMonitorLogging.logD("load")
        clearData(true)
        initVisibilityConfig()
        // The fetch runs on the default dispatcher, and each outcome switches back to the main
        // dispatcher because the state handlers call setValue.
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            // Any result other than Result.Success goes to handleErrorState.
            when (val result = getCreditsUseCase.produce()) {
                is Result.Success -> {
                    withContext(dispatcherService.getMainDispatcher()) {
                        // Null data and an empty list both lead to the empty state; only a
                        // non-empty list becomes cards.
                        result.data?.also {
                            if (it.isEmpty()) {
                                handleEmptyState()
                            } else {
                                manageData(it)
                            }
                        } ?: handleEmptyState()
                    }
                }

                else -> handleErrorState()
            }
        }
    }

    /**
     * Every ON_START triggers a fresh load, so coming back to the foreground refetches and shows
     * placeholders again.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> load()
            else -> Unit
        }
    }

    private suspend fun handleErrorState() {
        // Switches to the main dispatcher itself because it is called from the default-dispatcher
        // coroutine in load.
        withContext(dispatcherService.getMainDispatcher()) {
            QuickMonitorLogging.logE("Can't get credits list")
            clearData(false)
            retryButton.isVisible.setValue(true)
            noCreditButton.isVisible.setValue(false)
            noCreditsOrErrorImage.drawableResId.setValue(R.attr.dashboard_error_illustration_icon)
            titleText.setValue(resourcesRepository.fetchString(R.string.tab_common_error_title))
            descriptionText.setValue(resourcesRepository.fetchString(R.string.tab_common_error_description))
        }
    }

    companion object {
        /**
         * The number of placeholder cards generateDummyItems creates while loading.
         */
        private const val NB_DUMMY_ITEMS = 3
    }
}
