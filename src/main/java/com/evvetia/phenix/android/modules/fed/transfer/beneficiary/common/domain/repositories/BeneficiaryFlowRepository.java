/*
 * Declares one Boolean Flow, fetchHasDelayToAddBeneficiary, as the whole contract of this
 * repository.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.repositories;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface BeneficiaryFlowRepository {

    @NotNull
    Flow<Boolean> fetchHasDelayToAddBeneficiary();
}
