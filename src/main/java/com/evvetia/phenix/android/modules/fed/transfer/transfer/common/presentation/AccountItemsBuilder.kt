/*
 * Builds the flat row list for the account picker from a list of accounts. Non-proxy accounts are
 * walked in input order with a fold that carries the previous account, and a section title is
 * added when the category changes. Proxy accounts (types 3 and 4) come after them under a single
 * proxy title, grouped by holder name, with one name row per group. An optional clickable info row
 * and an optional basic info row close the list. Titles depend on the input order, so grouping on
 * screen relies on the caller passing accounts already sorted by category.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R

internal fun buildAccountItems(
    accounts: List<AccountModel>,
    resourceRepository: ResourceProvider,
    showProfessionalAccounts: Boolean,
    mutualVerseClickableInfo: InformationCardViewData.Clickable.Arrow?,
    infoMutuelle: InformationCardViewData.Basic?,
    onAccountClick: (AccountModel) -> Unit
): List<AccountItem> {
    val accountItems = arrayListOf<AccountItem>()
    // account types 3 and 4 are proxy accounts
    accounts.filterNot {
        it.type == 3 || it.type == 4
    }.fold<AccountModel, AccountModel?>(null) { previousAccount, currentAccount ->
        when {
            // Regulated accounts are tested first, so a regulated account that is also type 1 or 2
            // lands in the professional section, not among checking accounts.
            currentAccount.isRegulatedAccount() -> {
                if (showProfessionalAccounts) {
                    if (previousAccount?.isRegulatedAccount() != true) {
                        addSectionTitle(
                            resourceRepository.fetchString(
                                R.string.transfer_select_credit_professional_accounts_title
                            ),
                            accountItems
                        )
                    }
                    addAccountItem(
                        accountItems,
                        resourceRepository,
                        currentAccount,
                        onAccountClick
                    )
                }
            }

            (currentAccount.type == 2 || currentAccount.type == 1) && currentAccount.isDebitable() -> {
                // The checking title appears only when this is the first non-proxy account. For
                // saving, checking, checking, the two checking cards follow the saving card with
                // no title of their own.
                if (previousAccount == null) {
                    addSectionTitle(
                        resourceRepository.fetchString(
                            R.string.transfer_select_debit_account_checking_accounts_title
                        ),
                        accountItems
                    )
                }
                addAccountItem(
                    accountItems,
                    resourceRepository,
                    currentAccount,
                    onAccountClick
                )
            }

            currentAccount.isSaving() -> {
                // A saving title is added on every switch into savings. For saving, checking,
                // saving, the output has two saving titles.
                if (previousAccount?.isSaving() != true) {
                    addSectionTitle(
                        resourceRepository.fetchString(
                            R.string.transfer_select_debit_account_saving_accounts_title
                        ),
                        accountItems
                    )
                }
                addAccountItem(
                    accountItems,
                    resourceRepository,
                    currentAccount,
                    onAccountClick
                )
            }
        }

        // Accounts that match no branch add nothing but are still passed on as the previous
        // account.
        currentAccount
    }

    accounts.filter {
        it.type == 3 || it.type == 4
    }.takeIf {
        it.isNotEmpty()
    }?.let {
        addSectionTitle(
            resourceRepository.fetchString(
                R.string.transfer_select_debit_account_proxy_accounts_title
            ),
            accountItems
        )

        // groupBy keeps the order in which each name first appears. All accounts with a null
        // personName form one group labelled with the no-name string.
        it.groupBy { it.personName }.forEach { (personName, proxyAccountList) ->
            val name = personName ?: resourceRepository.fetchString(
                R.string.transfer_select_debit_account_no_name_accounts_title
            )
            accountItems += AccountItem.Name(
                SectionTitleViewData().apply {
                    title.apply {
                        text.value = name
                    }
                    rank.apply {
                        // Name rows start with rank NONE. The adapter raises the first one to FOUR
                        // because it directly follows the proxy title.
                        value = SectionTitleViewData.Rank.NONE
                    }
                }
            )
            proxyAccountList.forEach {
                addAccountItem(accountItems, resourceRepository, it, onAccountClick)
            }
        }
    } ?: QuickMonitorLogging.logD("Proxy account list is empty")

    // The clickable info row is always placed before the basic info row when both are present.
    mutualVerseClickableInfo?.let {
        accountItems += AccountItem.ClickableInfo(it)
    }

    infoMutuelle?.let {
        accountItems += AccountItem.Info(it)
    }
    // Returns a read-only List copy of the rows built here.
    return accountItems.toList()
}

private fun addAccountItem(
    accountItems: ArrayList<AccountItem>,
    resourceProvider: ResourceProvider,
    account: AccountModel,
    onAccountClick: (AccountModel) -> Unit
) {
    // Every card shows title, subtitle and balance and hides the extra slot. The click lambda
    // captures this account, so the callback receives the model behind the tapped card.
    accountItems += AccountItem.Item(
        AccountCardSummaryViewData(resourceProvider).apply {
            this.title.apply {
                text.value = account.label
            }
            subTitle.apply {
                text.value = account.personName
            }
            // A null balance leaves the balance text null, not a formatted zero.
            balanceAmount.text.value = account.balance?.let {
                CurrencyFormatter.formatCurrency(it, code = account.currencyCode)
            }
            titleVisibility.apply {
                visibility = HideViewData.Visibility.VISIBLE
            }
            subTitleVisibility.apply {
                visibility = HideViewData.Visibility.VISIBLE
            }
            balanceVisibility.apply {
                visibility = HideViewData.Visibility.VISIBLE
            }
            extraVisibility.apply {
                visibility = HideViewData.Visibility.GONE
            }
            onClick = {
                onAccountClick(account)
            }
        }
    )
}

private fun addSectionTitle(
    sectionTitle: String,
    accountItems: ArrayList<AccountItem>
) {
    // Section titles use rank TWO, which keeps them distinct from the NONE or FOUR ranks on proxy
    // name rows.
    accountItems += AccountItem.Title(
        SectionTitleViewData().apply {
            title.apply {
                text.value = sectionTitle
            }
            rank.apply {
                value = SectionTitleViewData.Rank.TWO
            }
        }
    )
}
