package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Both lookups take a debitAccountNumber, which must be non-null.
 */
public interface BeneficiaryDetailRepository {
    @NotNull
    Flow observeBeneficiaryById(
            @NotNull String debitAccountNumber
    );
    @NotNull
    Flow getBeneficiary(
            @NotNull String debitAccountNumber
    );
}
