/*
 * Gives the update layer module a navigation identity under one NavigationModule interface: an
 * update-status key and status values, a source singleton, an internal target and an external
 * target. Both target enums report the source UpdateLayerModule through the shared
 * UpdateLayerModuleSource. They differ only in their target strings, which use the Target and
 * ExternalTarget prefixes.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;

import org.jetbrains.annotations.NotNull;

/**
 * UpdateLayer refers to the update layer module, which comes as a {@link NavigationModule}.
 */

public interface UpdateLayerModule extends NavigationModule {
    /**
     * Holds the key string for passing an update-mandatory value, next to the statuses that value
     * can take.
     */
    final class UpdateMandatoryKeys {
        @NotNull public static final String updateMandatoryKey = "UpdateLayerModule.UpdateMandatory";
        /**
         * The four update states, from no update needed to an unavailable version.
         */
        public enum UpdateStatus {
            UP_TO_DATE, UPDATE_AVAILABLE, UPDATE_REQUIRED, UNAVAILABLE_VERSION
        }
    }

    /**
     * The single shared instance used by both the internal and the external target enums.
     */
    final class UpdateLayerModuleSource implements NavigationSource {
        public static final UpdateLayerModuleSource INSTANCE = new UpdateLayerModuleSource();

        @Override
        @NotNull
        public final String getSource() {
            return "UpdateLayerModule";
        }
    }

    /**
     * The layer's own target; its string and source are set by field initializers on the single
     * constant.
     */
    enum UpdateLayerTarget implements NavigationTarget, NavigationSource {
        UPDATE_LAYER;

        @NotNull public final String targetName = "UpdateLayerModule.Target.UPDATE_LAYER";
        public final UpdateLayerModuleSource sourceModule = UpdateLayerModuleSource.INSTANCE;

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
     * A separate enum for the CONTINUE target, whose string uses the ExternalTarget prefix but
     * whose source is the same UpdateLayerModule.
     */
    enum UpdateLayerExternalTarget implements NavigationTarget, NavigationSource {
        CONTINUE;

        @NotNull public final String targetName = "UpdateLayerModule.ExternalTarget.CONTINUE";
        public final UpdateLayerModuleSource sourceModule = UpdateLayerModuleSource.INSTANCE;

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
}
