/*
 * Gathers the menu module's navigation contracts under one NavigationModule interface: a start
 * offset constant, feature values, a source singleton, four targets, a provider and an action
 * callback contract. Each MenuTarget pairs its own target string with the MenuModule source from
 * the shared MenuModuleSource. The provider supplies the configuration and an outgoing url action
 * that may be null.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Menu refers to the menu module, which comes as a {@link NavigationModule}.
 */

public interface MenuModule extends NavigationModule {
    /**
     * Implicitly public static final; it is set once, when the interface is initialized, from
     * initStartOffset, so its value is 0.
     */
    int startOffset = initStartOffset();

    /**
     * @return `0`
     */
    static int initStartOffset() {
        return 0;
    }

    /**
     * Names the menu features that can be queried; the enum holds no data.
     */
    enum MenuFeature {
        CHANGE_SPACE,
        BADGE_MESSAGING
    }

    /**
     * The single shared instance behind the getSource of all four MenuTarget constants.
     */
    final class MenuModuleSource implements NavigationSource {
        public static final MenuModuleSource INSTANCE = new MenuModuleSource();

        @Override
        @NotNull
        public final String getSource() {
            return "MenuModule";
        }
    }

    /**
     * Each constant is both a target and a source; only the target string differs among the four.
     */
    enum MenuTarget implements NavigationTarget, NavigationSource {
        MENU("MenuModule.Target.MENU"),
        MENU_HELPER("MenuModule.Target.MENU_HELPER"),
        MY_PROFILE("MenuModule.Target.MY_PROFILE"),
        MY_PROFILE_MY_DATA("MenuModule.Target.MY_PROFILE_MY_DATA");

        @NotNull
        public final String targetName;
        public final MenuModuleSource sourceModule;

        MenuTarget(String targetName) {
            this.targetName = targetName;
            this.sourceModule = MenuModuleSource.INSTANCE;
        }

        @Override
        @NotNull
        public final String getSource() {
            return sourceModule.getSource();
        }

        @Override
        @NotNull
        public final String getTarget() {
            return targetName;
        }
    }

    /**
     * Supplies the MenuConfiguration, which is never null, and an outgoing url action item.
     */
    interface MenuProvider {
        @NotNull
        MenuConfiguration getConfiguration();

        /**
         * Returns null when no outgoing url action exists, so callers must check the result before
         * use.
         */
        @Nullable
        OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem getOutgoingUrlAction();
    }

    /**
     * Three callbacks for the primary, secondary and tertiary actions; this contract sets no order
     * among them.
     */
    interface MenuActions {
        @NotNull
        public void onPrimaryAction();

        @NotNull
        public void onSecondaryAction();

        @NotNull
        public void onTertiaryAction();
    }
}
