package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations must return non-null lists; an empty result is an empty list.
 */
public interface DetailItemsSource {
    @NotNull
    ArrayList getItems(@NotNull String key, boolean flag);

    @NotNull
    List<Integer> getItemIds();
}
