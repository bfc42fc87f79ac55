/*
 * Extends the plain beneficiary list source with a second Flow that wraps the list in a
 * BeneficiaryOverviewState, so callers also see loading and failure.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.domain;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.BeneficiaryDataSource;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.domain.BeneficiaryOverviewState;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface BeneficiaryOverviewRepository extends BeneficiaryDataSource {

    @NotNull
    Flow<BeneficiaryOverviewState> getBeneficiariesWithFullAccountInfo();
}
