package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationDestination;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;

import org.jetbrains.annotations.NotNull;

/**
 * Navigation contract for the SSO screens. Every string it exposes starts with "SsoModule", so its
 * keys and targets read as this module's own.
 */
public interface SsoModule extends NavigationModule {

    /**
     * Internal destination. Both this enum and SsoExternalTarget report the same source through
     * the shared SsoNavigationSource singleton.
     */
    enum SsoTarget implements NavigationDestination, NavigationSource {
        SSO();

        public final SsoModule.SsoNavigationSource source = SsoNavigationSource.INSTANCE;
        /**
         * Built from the constant name, so SSO gives "SsoModule.Target.SSO". Renaming the constant
         * changes the target string.
         */
        @NotNull
        public final String target = "SsoModule.Target." + name();

        @NotNull
        @Override
        public final String getSource() {
            return source.getSource();
        }

        @NotNull
        @Override
        public final String getTarget() {
            return target;
        }
    }

    enum SsoExternalTarget implements NavigationDestination, NavigationSource {
        SSO();

        public final SsoModule.SsoNavigationSource source = SsoNavigationSource.INSTANCE;
        /**
         * Differs from SsoTarget only by this prefix. SSO gives "SsoModule.ExternalTarget.SSO", so
         * the two enums never produce the same target.
         */
        @NotNull
        public final String target = "SsoModule.ExternalTarget." + name();

        @NotNull
        @Override
        public final String getSource() {
            return source.getSource();
        }

        @NotNull
        @Override
        public final String getTarget() {
            return target;
        }
    }

    /**
     * Argument keys passed with navigation. Each value is the field name prefixed with
     * "SsoModule.".
     */
    final class SsoModuleKeys {
        @NotNull
        public static final String Url;
        @NotNull
        public static final String NavBarTitle;
        @NotNull
        public static final String NavBarHasBack;
        @NotNull
        public static final String Destination;
        @NotNull
        public static final String WhenLeaving;
        @NotNull
        public static final String OnInterceptRequest;
        @NotNull
        public static final String OnDoBack;
        @NotNull
        public static final String IsFullScreen;
        @NotNull
        public static final String NavItemId;
        /** lance l'Url dans une custom tab  */
        @NotNull
        public static final String IsInCustomTabs;

        static {
            Url = "SsoModule.Url";
            NavBarTitle = "SsoModule.NavBarTitle";
            NavBarHasBack = "SsoModule.NavBarHasBack";
            Destination = "SsoModule.Destination";
            WhenLeaving = "SsoModule.WhenLeaving";
            OnInterceptRequest = "SsoModule.OnInterceptRequest";
            OnDoBack = "SsoModule.OnDoBack";
            IsFullScreen = "SsoModule.IsFullScreen";
            NavItemId = "SsoModule.NavItemId";
            IsInCustomTabs = "SsoModule.IsInCustomTabs";
        }
    }

    /**
     * Stateless, so the single INSTANCE can be shared by both target enums.
     */
    final class SsoNavigationSource implements NavigationSource {
        public static final SsoNavigationSource INSTANCE = new SsoNavigationSource();

        @NotNull
        @Override
        public final String getSource() {
            return "SsoModule";
        }
    }

    interface NavigationTarget {
    }

    /**
     * Interface fields are implicitly static and final, so ID is fixed at 0 when the interface
     * initializes.
     */
    int ID = initId();
    static int initId() {
        return 0;
    }

}
