package com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ProxyOverviewItems {

    @NotNull
    public final ArrayList items = new ArrayList();
}
