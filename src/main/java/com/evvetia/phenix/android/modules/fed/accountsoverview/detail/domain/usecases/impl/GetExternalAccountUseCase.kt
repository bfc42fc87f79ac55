/*
 * Fetches one external account's details by id, passing the repository's Result through unchanged
 * and turning any exception it throws into a Failure.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.ExternalAccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.AccountRepository

class GetExternalAccountUseCase(private val externalAccountRepository: AccountRepository) :
    SuspendingMapper<String, Result<ExternalAccountModel>> {

    override suspend fun transform(accountId: String): Result<ExternalAccountModel> =
        try {
            externalAccountRepository.fetchAccountDetails(accountId)
        } catch (e: Exception) {
            // Passes both the message, which may be null, and the exception itself to the Failure.
            Result.Failure(e.message, e)
        }
}
