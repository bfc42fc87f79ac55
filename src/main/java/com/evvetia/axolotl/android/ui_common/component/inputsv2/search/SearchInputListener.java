/*
 * Receives the search text, annotated not null, with a nullable validity flag and a nullable list
 * of the validators applied.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchInputListener {
    void onInputChange(@NotNull String input, @Nullable Boolean isValid, @Nullable List<? extends SearchValidator> rules);
}
