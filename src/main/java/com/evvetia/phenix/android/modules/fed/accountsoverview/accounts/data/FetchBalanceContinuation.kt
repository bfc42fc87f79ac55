/*
 * Emits into the calling flow the amount of the first balance whose type is WEB. It emits null
 * when the call yields nothing, no WEB balance exists, or that balance has no amount.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.enums.BalanceType
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

internal suspend fun FlowCollector<BigDecimal?>.fetchBalance(
    repository: AccountsRepository,
    accountId: String
) {
    // emit runs exactly once, even on failure, so collectors always receive a value.
    emit(
        value = repository.distriAccountApi.getBalancesUsingGET(accountId).quickCallApi(
            repository.monitor,
            "distriAccountApi.getBalancesUsingGET failed on account $accountId"
        )?.body?.firstOrNull { balance ->
            balance.balanceType == BalanceType.WEB.name
        }?.balanceAmount?.amount
    )
}
