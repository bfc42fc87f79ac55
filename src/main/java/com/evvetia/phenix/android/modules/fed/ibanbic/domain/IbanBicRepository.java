package com.evvetia.phenix.android.modules.fed.ibanbic.domain;

import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteRequest;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for the IBAN/BIC data layer.
 *
 * Every method returns a flow.
 */
public interface IbanBicRepository {

    /**
     * Every argument is required except selectedBank in submitIbanBic, which may be null.
     */
    @NotNull
    x fetchBankDetails(@NotNull String iban);

    @NotNull
    x fetchAccountSummary(@NotNull SyntheseCompteRequest compteRequest, @NotNull String nacre);

    @NotNull
    x validateIban(@NotNull String iban, @NotNull String bic);

    /**
     * isOwnBank is a plain flag with no null state; selectedBank is the only argument
     * implementations must accept as null.
     */
    @NotNull
    x submitIbanBic(@NotNull String iban, @NotNull String bic, @Nullable String selectedBank,
                                   boolean isOwnBank);
}
