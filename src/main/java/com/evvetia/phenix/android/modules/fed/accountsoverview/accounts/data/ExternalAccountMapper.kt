/*
 * Converts an API ExternalAccount into an ExternalAccountModel field by field. The balance is the
 * amount value of the first entry in balances, and it is null when balances is null or empty or
 * when that entry lacks an amount.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data

import com.evvetia.phenix.android.core.api.data.externalaccount.model.ExternalAccount
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.ExternalAccountModel

object ExternalAccountMapper {

    fun toDomainAccount(account: ExternalAccount) = ExternalAccountModel(
        accountId = account.accountId,
        label = account.label,
        currency = account.currency,
        balance = account.balances?.firstOrNull()?.amount?.value,
        displayed = account.displayed,
        accountType = account.accountType,
        status = account.status,
        channelId = account.channelId,
    )

}
