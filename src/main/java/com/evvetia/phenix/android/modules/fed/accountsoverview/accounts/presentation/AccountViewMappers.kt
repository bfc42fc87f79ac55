/*
 * Turns account data into card text, reading every string through a ResourceProvider. Names join a
 * holder and an optional co-holder. Balances are formatted in the account currency, and a missing
 * amount or a missing resource string falls back to an unavailable text.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import androidx.annotation.StringRes
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Balance
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R
import java.math.BigDecimal

/**
 * A name pair counts only when its first and last names are both set. With no complete holder
 * pair, the unavailable text is returned even when the co-holder pair is complete.
 */
fun resolveHolderName(account: AccountModel, resourceRepository: ResourceProvider): String {
    val holderName = if (account.holderFirstName != null && account.holderLastName != null) {
        resourceRepository.fetchString(
            R.string.account_overview_account_user_small_format,
            account.holderFirstName,
            account.holderLastName
        )
    } else {
        null
    }
    val coHolderName = if (account.coHolderFirstName != null && account.coHolderLastName != null) {
        resourceRepository.fetchString(
            R.string.account_overview_account_user_small_format,
            account.coHolderFirstName,
            account.coHolderLastName
        )
    } else {
        null
    }
    // If the joined format cannot be fetched, the holder's name alone is shown.
    return if (holderName != null && coHolderName != null) {
        resourceRepository.fetchString(
            R.string.account_overview_account_holder_format,
            holderName,
            coHolderName
        ) ?: holderName
    } else if (holderName != null) {
        holderName
    } else {
        resourceRepository.fetchString(R.string.account_overview_unavailable_holder_name)
    }
}

fun AccountCardSummaryViewData.bindExtraText(
    balance: BigDecimal?,
    currency: String?,
    resourceRepository: ResourceProvider,
    @StringRes textResId: Int,
    @StringRes invalidBalanceResId: Int
) {
    // A null balance, or a failed fetch of the text resource, shows the invalid-balance text.
    extra.text.value = if (balance != null) {
        resourceRepository.fetchString(textResId, CurrencyFormatter.formatCurrency(balance, code = currency))
            ?: resourceRepository.fetchString(invalidBalanceResId)
    } else {
        resourceRepository.fetchString(invalidBalanceResId)
    }

    // The extra area is made visible in every case, including the invalid-balance one.
    extraVisibility.visibility = HideViewData.Visibility.VISIBLE

    // Accessibility text uses formatAmount instead of formatCurrency and is not assigned for a
    // null balance, so an earlier value stays.
    if (balance != null) {
        extra.textAccessibility.value = resourceRepository.fetchString(
            textResId,
            CurrencyFormatter.formatAmount(balance, currency)
        )
    }
}

/**
 * The amount of the first balance of the given type, or the unavailable text when there is none.
 */
fun formatBalance(
    balances: List<Balance>?,
    balanceType: String,
    currency: String?,
    resourceRepository: ResourceProvider
): String = balances?.firstOrNull { it.balanceType == balanceType }?.balanceAmount?.amount
    ?.let { CurrencyFormatter.formatCurrency(it, code = currency) }
    ?: resourceRepository.fetchString(R.string.account_overview_unavailable_balance)
