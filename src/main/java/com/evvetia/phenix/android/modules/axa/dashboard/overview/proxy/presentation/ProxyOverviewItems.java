/*
 * Holds a mutable list of account models. The field is final, so the list object stays fixed while
 * its contents may change.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation;

import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ProxyOverviewItems {

    @NotNull
    public final ArrayList<AccountModel> items = new ArrayList<>();
}
