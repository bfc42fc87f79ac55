/*
 * Declares two lookups keyed by the same account-number string: a Boolean Flow from
 * observeBeneficiaryById and a Flow of the beneficiary's detail model.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain.TransferBeneficiaryDetailModel;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface BeneficiaryDetailRepository {
    @NotNull
    Flow<Boolean> observeBeneficiaryById(
            @NotNull String debitAccountNumber
    );
    @NotNull
    Flow<TransferBeneficiaryDetailModel> getBeneficiary(
            @NotNull String debitAccountNumber
    );
}
