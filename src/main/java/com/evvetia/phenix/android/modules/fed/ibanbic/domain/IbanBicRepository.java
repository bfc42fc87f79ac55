/*
 * Declares four operations whose outcomes arrive as IbanBicResult values: a summary PDF by
 * encrypted contract number, an account summary, a file download by path and name, and an IBAN/BIC
 * submission.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.domain;

import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteRequest;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for the IBAN/BIC data layer.
 *
 * Every method returns a flow.
 */
public interface IbanBicRepository {

    @NotNull
    Flow<IbanBicResult> fetchSummaryPdf(@NotNull String contractNumberEncrypted);

    @NotNull
    Flow<IbanBicResult> fetchAccountSummary(@NotNull SyntheseCompteRequest compteRequest, @NotNull String nacre);

    @NotNull
    Flow<IbanBicResult> downloadPdf(@NotNull String path, @NotNull String fileName);

    /**
     * selectedBank is the one parameter here allowed to be null.
     */
    @NotNull
    Flow<IbanBicResult> submitIbanBic(@NotNull String iban, @NotNull String bic, @Nullable String selectedBank,
                                   boolean isOwnBank);
}
