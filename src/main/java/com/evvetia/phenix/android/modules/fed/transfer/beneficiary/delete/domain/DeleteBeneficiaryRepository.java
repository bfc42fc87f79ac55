/*
 * Declares deletion of a beneficiary identified by an account-number string, reporting the outcome
 * as a Boolean Flow.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.domain;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface DeleteBeneficiaryRepository {

    @NotNull
    Flow<Boolean> deleteBeneficiary(
            @NotNull String debitAccountNumber
    );
}
