/*
 * Declares the navigation contract of a sign-on module: two enums supply target names, both report
 * the same source name through one shared SsoNavigationSource, SsoModuleKeys fixes the argument
 * keys passed with navigation, and ID holds a fixed module number. Everything here is constant
 * once the classes load, so any holder of a target can read its source and target strings without
 * setup.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;

import org.jetbrains.annotations.NotNull;

public interface SsoModule extends NavigationModule {

    /**
     * Each constant reports "SsoModule" as its source, delegated to the shared singleton, and its
     * own target name; for SSO, getTarget returns "SsoModule.Target.SSO".
     */
    enum SsoTarget implements NavigationTarget, NavigationSource {
        SSO();

        public final SsoModule.SsoNavigationSource source = SsoNavigationSource.INSTANCE;
        @NotNull
        public final String targetName = "SsoModule.Target." + name();

        @NotNull
        @Override
        public final String getSource() {
            return source.getSource();
        }

        @NotNull
        @Override
        public final String getTarget() {
            return targetName;
        }
    }

    /**
     * Same shape as SsoTarget but with a different prefix, so SSO here yields
     * "SsoModule.ExternalTarget.SSO" and never equals the internal target's name.
     */
    enum SsoExternalTarget implements NavigationTarget, NavigationSource {
        SSO();

        public final SsoModule.SsoNavigationSource source = SsoNavigationSource.INSTANCE;
        @NotNull
        public final String targetName = "SsoModule.ExternalTarget." + name();

        @NotNull
        @Override
        public final String getSource() {
            return source.getSource();
        }

        @NotNull
        @Override
        public final String getTarget() {
            return targetName;
        }
    }

    /**
     * Argument keys passed with navigation. Each value is "SsoModule." followed by the field name,
     * capitalised and without its "Key" suffix.
     */
    final class SsoModuleKeys {
        @NotNull
        public static final String urlKey;
        @NotNull
        public static final String navBarTitleKey;
        @NotNull
        public static final String navBarHasBackKey;
        @NotNull
        public static final String destinationKey;
        @NotNull
        public static final String whenLeavingKey;
        @NotNull
        public static final String onInterceptRequestKey;
        @NotNull
        public static final String onDoBackKey;
        @NotNull
        public static final String isFullScreenKey;
        @NotNull
        public static final String navItemIdKey;
        /** lance l'Url dans une custom tab  */
        @NotNull
        public static final String isInCustomTabsKey;

        static {
            // The values are assigned in a static block rather than at declaration, so they are
            // not compile-time constants and are not inlined into classes that read them.
            urlKey = "SsoModule.Url";
            navBarTitleKey = "SsoModule.NavBarTitle";
            navBarHasBackKey = "SsoModule.NavBarHasBack";
            destinationKey = "SsoModule.Destination";
            whenLeavingKey = "SsoModule.WhenLeaving";
            onInterceptRequestKey = "SsoModule.OnInterceptRequest";
            onDoBackKey = "SsoModule.OnDoBack";
            isFullScreenKey = "SsoModule.IsFullScreen";
            navItemIdKey = "SsoModule.NavItemId";
            isInCustomTabsKey = "SsoModule.IsInCustomTabs";
        }
    }

    final class SsoNavigationSource implements NavigationSource {
        public static final SsoNavigationSource INSTANCE = new SsoNavigationSource();

        @NotNull
        @Override
        public final String getSource() {
            return "SsoModule";
        }
    }

    interface SsoConfigurationRepository {
    }

    /**
     * Always 0, since initId returns a constant.
     */
    int ID = initId();
    static int initId() {
        return 0;
    }

}
