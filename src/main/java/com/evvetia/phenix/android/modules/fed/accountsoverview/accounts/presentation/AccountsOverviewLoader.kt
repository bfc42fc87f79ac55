/*
 * Loads the accounts overview by combining up to five repository flows, chosen by feature flags,
 * into one sequential pipeline that fills the view model's sections. Each stage of a chain of zips
 * calls one view-model loader, so the loaders always run in a fixed order: liquidity, saving,
 * revolving credit, then proxy. After the chain completes, the code checks the five availability
 * flags to choose between an error-and-navigate path and a success path that publishes the items.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationBlockingEvent
import com.axabanque.fr.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.withContext

class AccountsOverviewLoader(private val viewModel: AccountsOverviewViewModel) {

    suspend fun load() {
        val aggregationEnabled = viewModel.run {
            hasFeature(FunctionalCatalogModule.FunctionalModule.AGGREGATE) &&
                configuration.isSecuredFeatureGranted(FunctionalCatalogModule.FunctionalModule.AGGREGATE.name)
        }

        // A disabled feature gets a one-shot flow emitting null, so its zip stage still runs once,
        // with null.
        val otherBankFlow = if (aggregationEnabled) {
            viewModel.accountsRepository.observeSummary()
        } else {
            flow { emit(null) }
        }

        val accountsFlow = viewModel.accountsRepository.observeAlerts()

        val savingFlow = if (viewModel.hasFeature(FunctionalCatalogModule.FunctionalModule.SAVING)) {
            viewModel.accountsRepository.observeLoans()
        } else {
            flow { emit(null) }
        }

        val creditFlow = if (viewModel.hasFeature(FunctionalCatalogModule.FunctionalModule.CREDIT)) {
            viewModel.accountsRepository.observeCards()
        } else {
            flow { emit(null) }
        }

        val liquidityFlow = viewModel.accountsRepository.observeAccounts()

        // zip pairs emissions one-for-one and completes as soon as any input completes, so a
        // single-null flow limits the whole chain to one round.
        val accountsAndLiquidity = otherBankFlow.zip(accountsFlow) { mainAccounts, externalAccounts ->
            val sorted = mainAccounts?.sortedBy { it.name }
            // Cleared on each emission so that a repeated emission replaces the groups instead of
            // appending to them.
            viewModel.accountGroups.clear()
            // A null result, whether from disabled aggregation or from the repository, sets the
            // aggregate flag; an empty list adds neither a header nor groups.
            if (sorted == null) {
                viewModel.aggregateAccountsAvailable = true
            } else if (sorted.isNotEmpty()) {
                viewModel.addRankOneSection(viewModel.resourceRepository.fetchString(R.string.account_overview_main_bank_title))
                viewModel.accountGroups.addAll(sorted)
            }
            viewModel.loadLiquidityAccounts(externalAccounts)
        }

        val withJointAccounts = accountsAndLiquidity.zip(savingFlow) { _, savings ->
            viewModel.loadSavingAccounts(savings)
        }

        val withRevolving = withJointAccounts.zip(creditFlow) { _, credit ->
            viewModel.loadRevolvingCreditAccounts(credit)
        }

        // collect() suspends until the whole zipped chain completes, so the checks below see every
        // section's outcome.
        withRevolving.zip(liquidityFlow) { _, liquidity ->
            viewModel.loadProxyAccounts(liquidity)
        }.collect()

        if (aggregationEnabled) {
            viewModel.loadSyncAggregateAccounts()
        }

        // Every section failed to load: report the error and navigate away
        if (viewModel.liquidityAccountsAvailable &&
            viewModel.aggregateAccountsAvailable &&
            viewModel.savingAccountsAvailable &&
            viewModel.revolvingCreditAccountsAvailable &&
            viewModel.proxyAccountsAvailable
        ) {
            viewModel.callStatus.postValue(CallStatus.ERROR)
            // setValue is used only inside this main-dispatcher block, while the other branch uses
            // postValue, which can be called from any thread.
            withContext(viewModel.dispatcher.getMainDispatcher()) {
                viewModel.totalHeader.isVisible.setValue(true)
                val event = AuthenticationBlockingEvent.SMI
                viewModel.coordinator.navigator.navigateTo(FunctionalCatalogModule.Source, event, emptyMap<String, Any>())
            }
        } else {
            viewModel.callStatus.postValue(CallStatus.SUCCESS)
            viewModel.totalHeader.isVisible.postValue(true)
            viewModel.items.postValue(viewModel.itemsList)
            viewModel.loadAccountFlows()
            viewModel.loadUpcomingTransactions()
        }
    }
}
