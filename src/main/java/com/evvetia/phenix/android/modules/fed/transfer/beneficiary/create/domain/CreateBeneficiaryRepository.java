/*
 * Declares the data operations behind the create-beneficiary steps: loading countries, the client
 * name and an existing draft, checking a draft or a form step, and submitting the draft. Every
 * result arrives as a Kotlin Flow, with TransferResult giving the outcome of submit and validate.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft;
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CreateBeneficiaryRepository {

    /**
     * Both beneficiaryId and the draft must be non-null.
     */
    @NotNull
    Flow<TransferResult> submitBeneficiary(
            @NotNull String beneficiaryId,
            @NotNull BeneficiaryDraft beneficiaryDraft
    );

    @NotNull
    Flow<TransferResult> validateStep(
            @NotNull BeneficiaryDraft beneficiaryDraft
    );

    /**
     * Takes the form rather than a draft and yields a BeneficiaryCreationResult instead of a
     * TransferResult.
     */
    @NotNull
    Flow<BeneficiaryCreationResult> onStepChanged(
            @NotNull BeneficiaryForm beneficiaryForm
    );

    @NotNull
    Flow<List<BeneficiaryCountry>> getCountries();

    @NotNull
    Flow<ClientName> getClient();

    /**
     * Loads the draft of an existing beneficiary, apart from the whole-draft check in validateStep.
     */
    @NotNull
    Flow<BeneficiaryDraft> getBeneficiary(@NotNull String beneficiaryId);
}
