/*
 * Gathers the dematerialization module's navigation contracts under one NavigationModule
 * interface: a single target, feature values, a start offset constant, a configuration provider
 * and a source singleton. DematerializationTarget.OVERVIEW pairs its own target string with the
 * source reported by the shared DematerializationModuleSource.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DematerializationConfiguration;

import org.jetbrains.annotations.NotNull;

/**
 * The dematerialization refers to dematerialization module, which comes as a {@link
 * NavigationModule}.
 */

public interface DematerializationModule extends NavigationModule {

    /**
     * Each constant is both a target and a source; getSource delegates to the shared singleton, so
     * it returns DematerializationModule.
     */
    enum DematerializationTarget implements NavigationTarget, NavigationSource {
        OVERVIEW("DematerializationModule.Target.OVERVIEW");

        @NotNull
        public final String targetName;
        public final DematerializationModuleSource sourceModule;

        /**
         * The target string comes from the constant's argument, while the source is fixed to the
         * shared singleton.
         */
        DematerializationTarget(String targetName) {
            this.targetName = targetName;
            this.sourceModule = DematerializationModuleSource.INSTANCE;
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
     * Names the features this module can be queried about; the enum carries no data.
     */
    enum DematerializationFeature {
        DIGIPOSTE,
        VAULT_SENSITIVE_OPERATION_NEEDED
    }

    /**
     * Interface fields are implicitly public static final. This one is computed once, when the
     * interface is initialized, by calling initStartOffset, so its value is 0.
     */
    int startOffset = initStartOffset();

    /**
     * @return `0`
     */
    static int initStartOffset() {
        return 0;
    }

    /**
     * DematerializationProvider provides the dematerialization configuration.
     */
    interface DematerializationProvider {
        @NotNull
        DematerializationConfiguration getConfiguration();
    }

    /**
     * The single shared instance is the source object that every DematerializationTarget constant
     * holds.
     */
    final class DematerializationModuleSource implements NavigationSource {
        public static final DematerializationModuleSource INSTANCE = new DematerializationModuleSource();

        @Override
        @NotNull
        public final String getSource() {
            return "DematerializationModule";
        }
    }
}
