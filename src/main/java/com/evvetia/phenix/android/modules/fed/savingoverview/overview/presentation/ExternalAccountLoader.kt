/*
 * Adds the user's aggregated external bank accounts to the saving overview's list. load()
 * continues only when the AGGREGATE feature is both enabled and granted. It then reads the current
 * list of external banks, sorts the banks by name and fetches each bank's accounts. For each bank
 * it appends a section title, followed by one summary card per account, to the view model's shared
 * accountList. At the end it publishes accountList placed in front of the current accounts value,
 * on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.utils.isSameDay
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.ExternalBankDomainModel
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds no state of its own; the repositories, use cases, dispatchers and the list it fills all
 * come from the view model passed in.
 */
internal class ExternalAccountLoader(private val viewModel: SavingOverviewViewModel) {

    /**
     * Suspends on the repository flow and on the per-bank use case. Titles are appended in the
     * caller's context, while account cards are appended inside withContext on the main
     * dispatcher.
     */
    @Suppress("CognitiveComplexMethod", "LongMethod")
    suspend fun load() {

        val savingOverviewConfiguration = viewModel.savingOverviewConfiguration

        // Both gates must pass. An early return here also skips the final publish, so accounts
        // keeps its current value.
        if (!savingOverviewConfiguration.isFeatureEnabled(CatalogModule.FeatureKey.AGGREGATE)) {
            return
        }

        if (!savingOverviewConfiguration.isSecuredFeatureGranted("AGGREGATE")) {
            return
        }

        val resourcesRepository = viewModel.resourcesRepository
        // Récupération des comptes externes si l'utilisateur en a
        viewModel.externalAccountsRepository.getExternalBanks().first()?.let {
            // compareValues puts banks with a null name before named ones. sortedWith is stable,
            // so banks with equal names keep their incoming order.
            val externalBankAccounts = it.sortedWith(SavingItemTitleComparator())

            // A bank whose use case yields no data, or an empty account list, is skipped entirely,
            // so no section title appears without cards under it.
            externalBankAccounts.forEach { bank ->
                viewModel.getExternalAccountsUseCase.transform(bank.connectionId).getDataOrNull()?.let { externalAccounts ->
                    if (externalAccounts.isEmpty()) return@forEach

                    viewModel.accountList.add(
                        SavingAccountsAdapter.SavingAccountAdapterItem.Title(
                            SectionTitleViewData().apply {
                                title.text.value = bank.name
                                rank.value = SectionTitleViewData.Rank.ONE
                                // The subtitle is chosen in this order: no sync date gives the
                                // unknown text; a sync on the same day as now gives the today
                                // text; a sync on the same day as now minus one day gives the
                                // yesterday text; any other date gives the generic text with two
                                // formatted dates.
                                subTitle.text.value = bank.lastSynchroSuccess.let { lastRefresh ->
                                    when {
                                        lastRefresh == null -> resourcesRepository.fetchString(R.string.account_overview_other_bank_updated_date_unknown)
                                        lastRefresh.isSameDay(Calendar.getInstance().time) -> {
                                            // Hour and minute, null when the date cannot be formatted
                                            val hourMinuteString = try {
                                                // The pattern and Locale.FRANCE are fixed, so a
                                                // refresh at 9:05 formats as 09h05 whatever the
                                                // device locale is. If formatting throws, orEmpty
                                                // supplies the argument instead.
                                                SimpleDateFormat("HH'h'mm", Locale.FRANCE).format(lastRefresh).toString()
                                            } catch (e: Exception) {
                                                null
                                            }

                                            resourcesRepository.fetchString(
                                                R.string.account_overview_other_bank_updated_date_today,
                                                hourMinuteString.orEmpty()
                                            )
                                        }
                                        lastRefresh.isSameDay(
                                            Calendar.getInstance().apply {
                                                // Calendar.add carries into the larger fields, so
                                                // running this on 1 January gives 31 December of the
                                                // previous year.
                                                add(Calendar.DAY_OF_YEAR, -1)
                                            }.time
                                        ) -> {
                                            // Hour and minute, null when the date cannot be formatted
                                            val hourMinuteString = try {
                                                SimpleDateFormat("HH'h'mm", Locale.FRANCE).format(lastRefresh).toString()
                                            } catch (e: Exception) {
                                                null
                                            }

                                            resourcesRepository.fetchString(
                                                R.string.account_overview_other_bank_updated_date_yesterday,
                                                hourMinuteString.orEmpty()
                                            )
                                        }
                                        else -> resourcesRepository.fetchString(
                                            R.string.account_overview_other_bank_updated_date,
                                            DateFormatter.formatDateByStyle(lastRefresh, 8).orEmpty(),
                                            DateFormatter.formatDateByStyle(lastRefresh, 12).orEmpty()
                                        )
                                    }
                                }
                            }
                        )
                    )

                    // Balance de chaque compte externe
                    externalAccounts.forEach { externalAccount ->
                        withContext(
                            viewModel.dispatcherService.getMainDispatcher()
                        ) {
                            // A new view-data object is built for each account on the main
                            // dispatcher.
                            AccountCardSummaryViewData(resourcesRepository).run {
                                title.text.value = externalAccount.label
                                subTitleVisibility.visibility = HideViewData.Visibility.GONE
                                extraVisibility.visibility = HideViewData.Visibility.GONE
                                balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
                                // When a balance is present, it is formatted in the account's own
                                // currency. When it is null, the run branch hides the balance,
                                // overriding the VISIBLE set just above.
                                externalAccount.balance?.let { balance ->
                                    balanceAmount.text.value =
                                        CurrencyFormatter.formatCurrency(
                                            value = balance,
                                            code = externalAccount.currency
                                        )
                                    balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
                                } ?: run { balanceVisibility.visibility = HideViewData.Visibility.GONE }
                                isArrowVisible.value = false
                                titleVisibility.visibility = HideViewData.Visibility.VISIBLE
                                isProgressBarVisible.value = false

                                // Cards are appended right after their bank's title, so the list
                                // reads: title, its cards, next title.
                                viewModel.accountList.add(
                                    SavingAccountsAdapter.SavingAccountAdapterItem.Item(this)
                                )
                            }
                        }
                    }
                }
            }
        }
        // The publish runs in a launched coroutine, so load does not wait for it. For example,
        // accountList [T1, C1] and accounts [A, B] give [T1, C1, A, B]. If accounts.value is null,
        // run is skipped and the value stays null.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
            viewModel.accounts.value = viewModel.accounts.value?.run {
                viewModel.accountList + this
            }
        }
    }

    // Title alphabetical sort
    private class SavingItemTitleComparator : Comparator<ExternalBankDomainModel> {
        /**
         * Compares only names and accepts null banks; a null bank compares like a null name.
         */
        override fun compare(
            o1: ExternalBankDomainModel?,
            o2: ExternalBankDomainModel?
        ): Int = compareValues(o1?.name, o2?.name)
    }
}
