package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

public interface CreateBeneficiaryRepository {

    /**
     * Both screenId and the draft must be non-null.
     */
    @NotNull
    x submitBeneficiary(
            @NotNull String screenId,
            @NotNull CreateBeneficiaryData.Input.BeneficiaryDraft draft
    );

    @NotNull
    x validateStep(
            @NotNull CreateBeneficiaryData.Input.BeneficiaryDraft draft
    );

    @NotNull
    x onStepChanged(
            @NotNull BeneficiaryForm beneficiaryForm
    );

    @NotNull
    x getCountries();

    @NotNull
    x getClient();

    /**
     * Checks a single IBAN string, apart from the whole-draft check in validateStep.
     */
    @NotNull
    x validateIban(@NotNull String iban);
}
