/*
 * Declares one operation that supplies beneficiary overview lists through a Kotlin Flow;
 * implementations decide how many lists it emits.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data;

import java.util.List;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface BeneficiaryDataSource {
    @NotNull
    Flow<List<BeneficiaryOverviewModel>> getBeneficiaries();
}
