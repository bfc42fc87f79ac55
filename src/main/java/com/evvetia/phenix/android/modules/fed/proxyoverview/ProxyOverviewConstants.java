package com.evvetia.phenix.android.modules.fed.proxyoverview;

import androidx.fragment.app.Fragment;

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the screen of the accounts held by proxy, whose class the module that binds this entry
 * hands in.
 */
public final class ProxyOverviewConstants {

    @NotNull
    private final FragmentRouter router;

    @NotNull
    private final Class<? extends Fragment> screen;

    public ProxyOverviewConstants(@NotNull FragmentRouter router, @NotNull Class<? extends Fragment> screen) {
        this.router = router;
        this.screen = screen;
    }

    public final void start() {
        router.show(screen, Collections.<String, Object>emptyMap(), true);
    }
}
