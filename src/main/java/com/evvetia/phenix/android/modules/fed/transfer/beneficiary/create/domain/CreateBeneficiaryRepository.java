package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CreateBeneficiaryRepository {

    /**
     * Both screenId and the draft must be non-null.
     */
    @NotNull
    Flow submitBeneficiary(
            @NotNull String screenId,
            @NotNull CreateBeneficiaryData.Input.BeneficiaryDraft draft
    );

    @NotNull
    Flow validateStep(
            @NotNull CreateBeneficiaryData.Input.BeneficiaryDraft draft
    );

    @NotNull
    Flow onStepChanged(
            @NotNull BeneficiaryForm beneficiaryForm
    );

    @NotNull
    Flow getCountries();

    @NotNull
    Flow getClient();

    /**
     * Checks a single IBAN string, apart from the whole-draft check in validateStep.
     */
    @NotNull
    Flow validateIban(@NotNull String iban);
}
