/*
 * Gathers the iban_bic module's navigation contracts under one NavigationModule interface: a
 * source singleton, argument keys, a sensitive-operation value, a single target and a
 * configuration provider. IbanBicTarget.RIB reports its own target string and, through the shared
 * IbanBicModuleSource, the source IbanBicModule.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration;

import org.jetbrains.annotations.NotNull;

/**
 * IbanBicModule refers to the iban_bic module, which comes as a {@link NavigationModule}.
 */

public interface IbanBicModule extends NavigationModule {

    /**
     * The single shared instance whose fixed source string is reused by every IbanBicTarget
     * constant.
     */
    final class IbanBicModuleSource implements NavigationSource {
        public static final IbanBicModuleSource INSTANCE = new IbanBicModuleSource();

        @Override
        @NotNull
        public final String getSource() {
            return "IbanBicModule";
        }
    }

    final class IbanBicKeys {
        /**
         * Key strings for passing an account id and a rib, both prefixed with IbanBicModule.
         */
        @NotNull public static final String accountIdKey = "IbanBicModule.AccountId";
        @NotNull public static final String ribKey = "IbanBicModule.Rib";
    }

    /**
     * Names the one sensitive operation this module declares.
     */
    enum IbanBicSensitiveOperation {
        GET_RIB_SENSITIVE_OPERATION
    }

    enum IbanBicTarget implements NavigationTarget, NavigationSource {
        RIB("IbanBicModule.Target.RIB");

        @NotNull
        public final String targetName;
        public final IbanBicModuleSource sourceModule;

        /**
         * The target string comes from the constant's argument, and the source is fixed to the
         * shared singleton.
         */
        IbanBicTarget(String targetName) {
            this.targetName = targetName;
            this.sourceModule = IbanBicModuleSource.INSTANCE;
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
     * An implementer returns the IbanBicConfiguration, annotated as never null.
     */
    interface IbanBicProvider {
        @NotNull
        IbanBicConfiguration getConfiguration();
    }
}
