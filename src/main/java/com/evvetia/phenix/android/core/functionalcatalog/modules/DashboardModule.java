/*
 * Gathers the dashboard's navigation identity and contracts under one NavigationModule interface:
 * feature values, an argument key, a source singleton, a single target, entry types and a
 * provider. The provider supplies the configuration and, for a given entry type, an outgoing url
 * item or null. DashboardTarget reports its source through the shared DashboardModuleSource,
 * pairing DashBoardModule with its one target string.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DashboardConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dashboard refers to the dashboard module, which comes as a {@link NavigationModule}.
 */

public interface DashboardModule extends NavigationModule {
    /**
     * Feature switches the dashboard can be asked about; this enum only names them and holds no
     * values or logic.
     */
    enum DashboardFeature {
        MY_ADVISOR,
        PUBLICATIONS,
        TUTORIAL,
        PERSONAL_INFORMATIONS,
        SHORTCUTS_CARD,
        SHORTCUTS_VIRTUALIS_ENABLED,
        SHORTCUTS_CARD_LOCK_ENABLED,
        SHORTCUTS_CARD_LIMITS_ENABLED,
        SHORTCUTS_DASHBOARD_ENABLED,
        SHOW_SAVING_BALANCE,
        MY_ADVISOR_APPOINTMENT_ITEM,
        MY_ADVISOR_SHOW_AGENCY_NAME,
        MY_ADVISOR_SHOW_NAME,
        CASHBACK
    }

    /**
     * Holds the key string under which an is-from-auth argument is passed, prefixed with
     * DashBoardModule.
     */
    final class IsFromAuthKey {
        @NotNull
        public static final String isFromAuth = "DashBoardModule.IsFromAuth";
    }

    /**
     * A shared singleton, so every dashboard target reports the same source string.
     */
    final class DashboardModuleSource implements NavigationSource {
        public static final DashboardModuleSource INSTANCE = new DashboardModuleSource();

        @Override
        @NotNull
        public final String getSource() {
            return "DashBoardModule";
        }
    }

    /**
     * With a single constant, the target string and source are set by field initializers rather
     * than by a constructor argument, as the other target enums in this package do.
     */
    enum DashboardTarget implements NavigationTarget, NavigationSource {
        DASHBOARD;

        @NotNull public final String targetName = "DashBoardModule.Target.DASHBOARD";
        public final DashboardModuleSource sourceModule = DashboardModuleSource.INSTANCE;

        @Override
        @NotNull
        public final String getSource(){
            return sourceModule.getSource();
        };

        @Override
        @NotNull
        public final String getTarget(){
            return targetName;
        }
    }

    /**
     * The entry kinds a provider can be asked to resolve to an outgoing url item.
     */
    enum DashboardEntryType {
        NO_ACCOUNT, CREDIT, NO_CREDIT, STOCK, INSURANCE_CONTRACT, ADVISOR_MESSAGING, ADVISOR_APPOINTMENT, CASHBACK,
        DOCUMENTS_STATEMENTS, CHECKBOOK
    }

    interface DashboardProvider {
        @NotNull
        DashboardConfiguration getConfiguration();

        /**
         * Returns null when the entry type has no outgoing url item, so callers must check the
         * result before use.
         */
        @Nullable
        OutgoingUrl.OutgoingUrlItem findOutgoingUrl(@NotNull DashboardEntryType entryType);
    }
}
