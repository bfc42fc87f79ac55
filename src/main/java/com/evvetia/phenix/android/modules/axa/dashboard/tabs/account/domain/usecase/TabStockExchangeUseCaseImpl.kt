/*
 * Produces the account label by asking the repository for the one keyed "bourse". The repository's
 * Result, success or failure, is returned unchanged, with no extra handling here.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.usecase

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountLabelUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountRepository

class TabStockExchangeUseCaseImpl(
    private val tabAccountRepository: AccountRepository,
) : AccountLabelUseCase {

    override suspend fun produce(): Result<String> =
        tabAccountRepository.fetchAccountLabel("bourse")

}
