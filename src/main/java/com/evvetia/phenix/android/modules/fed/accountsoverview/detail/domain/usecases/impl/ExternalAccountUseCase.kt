/*
 * Updates an account through AccountRepository.updateAccount. It passes the account id and new
 * label from an UpdateAccountLabelInput and returns the repository's Result as it is.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.UpdateAccountLabelInput
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.AccountRepository

class ExternalAccountUseCase(
    internal val externalAccountRepository: AccountRepository
) : SuspendingMapper<UpdateAccountLabelInput, Result<Unit>> {

    /**
     * Nothing is checked or mapped here, so an empty or repeated label reaches the repository
     * unchanged.
     */
    override suspend fun transform(link: UpdateAccountLabelInput): Result<Unit> =
        externalAccountRepository.updateAccount(link.accountId, link.newLabel)
}
