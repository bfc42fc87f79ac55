/*
 * Declares a suspending credits lookup in Kotlin coroutine form: the caller passes a Continuation
 * that later receives a Result wrapping a list of CreditDomainModel.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain;

import com.evvetia.axolotl.android.common.utils.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CreditsRepository {

    Object fetchCredits(@NotNull Continuation<? super Result<? extends List<CreditDomainModel>>> $completion);

}
