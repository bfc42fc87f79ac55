/*
 * Supplies a Boolean on demand by suspending until the repository's add-beneficiary delay flow
 * emits, then returning that first value and ignoring later emissions.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.repositories.BeneficiaryFlowRepository
import kotlinx.coroutines.flow.first

class HasBeneficiaries(
    private val repository: BeneficiaryFlowRepository
) : SuspendingSupplier<Boolean> {

    override suspend fun produce(): Boolean = repository.fetchHasDelayToAddBeneficiary().first()
}
