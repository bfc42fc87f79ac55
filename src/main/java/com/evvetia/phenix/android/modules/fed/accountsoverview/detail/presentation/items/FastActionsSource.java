/*
 * Contract for a single call that turns a string key into a list of fast-action bar items,
 * declared never null.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items;

import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarItemViewData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FastActionsSource {
    @NotNull
    List<FastActionBarItemViewData> getFastActions(@NotNull String key);
}
