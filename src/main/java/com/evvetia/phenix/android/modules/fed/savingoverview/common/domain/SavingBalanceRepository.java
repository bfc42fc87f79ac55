package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain;

import com.evvetia.axolotl.android.common.utils.Result;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Balances are keyed by account id. The nullable Object returned by fetchBalance is not the
 * balance itself; the balance is typed through the continuation as a Result of BigDecimal.
 */
public interface SavingBalanceRepository {

    /**
     * Observe un solde de compte
     *
     * @param accountId Identifiant du compte dont on souhaite le solde
     */
    @NotNull
    Flow<BigDecimal> observeBalance(@NotNull String accountId);

    /**
     * Recharge le solde du compte
     *
     * @param accountId Identifiant du compte dont on souhaite le solde
     */
    @Nullable
    Object fetchBalance(@NotNull String accountId, @NotNull Continuation<? super Result<? extends BigDecimal>> continuation);
}
