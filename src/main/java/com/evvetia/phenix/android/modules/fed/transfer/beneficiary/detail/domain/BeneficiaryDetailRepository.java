package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Both lookups take a debitAccountNumber, which must be non-null.
 */
public interface BeneficiaryDetailRepository {
    @NotNull
    x observeBeneficiaryById(
            @NotNull String debitAccountNumber
    );
    @NotNull
    x getBeneficiary(
            @NotNull String debitAccountNumber
    );
}
