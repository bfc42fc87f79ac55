/*
 * Updates an account's label through DetailRepository. It takes the account id and new label from
 * an UpdateAccountLabelInput and returns the repository's Result as it is.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.DetailRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.UpdateAccountLabelInput

class DetailAccountUseCase(
    internal val detailAccountRepository: DetailRepository
) : SuspendingMapper<UpdateAccountLabelInput, Result<Unit>> {

    /**
     * Nothing is checked or mapped here, so an empty or repeated label reaches the repository
     * unchanged.
     */
    override suspend fun transform(link: UpdateAccountLabelInput): Result<Unit> =
        detailAccountRepository.updateAccountLabel(link.accountId, link.newLabel)
}
