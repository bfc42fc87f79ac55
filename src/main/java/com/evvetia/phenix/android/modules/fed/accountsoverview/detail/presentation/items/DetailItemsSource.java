/*
 * Contract for supplying fast-action bar items built from a string key and a boolean flag,
 * alongside a list of integer item ids.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items;

import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarItemViewData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DetailItemsSource {
    @NotNull
    List<FastActionBarItemViewData> getItems(@NotNull String key, boolean flag);

    @NotNull
    List<Integer> getItemIds();
}
