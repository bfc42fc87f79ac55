/*
 * Supplies the menu module with defaults. getOutgoingUrlAction returns a new
 * DefaultOutgoingUrlItem, and getConfiguration returns a MenuConfiguration from its no-argument
 * constructor. Both are created anew on each call, with nothing set on them.
 */
package com.evvetia.core.data.axa.menu;

import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration;
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule;

import org.jetbrains.annotations.NotNull;

public final class MenuConfigProvider implements MenuModule.MenuProvider {
    @Override
    public OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem getOutgoingUrlAction() {
        return new OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem();
    }

    @Override
    @NotNull
    public MenuConfiguration getConfiguration() {
        return new MenuConfiguration();
    }
}
