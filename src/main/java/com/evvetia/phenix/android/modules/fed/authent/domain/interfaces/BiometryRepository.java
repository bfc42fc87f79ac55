/*
 * Declares one biometry load that takes an optional string and returns a coroutine Flow.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.interfaces;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BiometryRepository {
    @NotNull
    Flow load(@Nullable String input);
}
