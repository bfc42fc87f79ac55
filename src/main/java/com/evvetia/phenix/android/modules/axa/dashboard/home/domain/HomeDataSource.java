/*
 * Declares one suspending load of home data for an item id, with its result type left unstated.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeDataSource {
    Object loadHomeData(String homeItemId, @NotNull Continuation continuation);
}
