/*
 * Gathers the transfer module's navigation contracts under one NavigationModule interface: a start
 * offset constant, feature values, an argument key, a source singleton, five targets, a provider
 * and beneficiary filters. Each TransferTarget pairs its own target string with the TransferModule
 * source from the shared TransferModuleSource. The provider supplies the configuration and, for a
 * given beneficiary filter, an outgoing url item or null.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Transfer refers to the transfer module, which comes as a {@link NavigationModule}.
 */

public interface TransferModule extends NavigationModule {
    /**
     * Implicitly public static final; it is computed once, at interface initialization, by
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
     * Names the transfer features that can be queried; the enum carries no data.
     */
    enum TransferFeature {
        IMMEDIATE_CHECKED_BY_DEFAULT,
        IS_INTERNAL_TRANSFER_INSTANT,
        INSTANT_PAYMENT_ENABLE,
        CURRENCY_CAN_BE_CHOSEN,
        RU518_ENABLE,
        SELECT_CREDIT_ACCOUNT_DISPLAY_SINGLE_TAB,
        IS_ADD_BENEFICIARY_ALLOWED_DURING_TRANSFER,
        SHOW_INACTIVE_BENEFICIARY_TEXT_ON_CREATE_OR_UPDATE,
        BENEFICIARY_FEATURES_DELAYED,
        CEILING_ENABLED
    }

    /**
     * Key string for passing a beneficiary id, prefixed with TransferModule.
     */
    final class BeneficiaryIdKey {
        @NotNull
        public static final String beneficiaryId = "TransferModule.beneficiaryId";
    }

    /**
     * The single shared instance whose source string every TransferTarget constant reports.
     */
    final class TransferModuleSource implements NavigationSource {
        public static final TransferModuleSource INSTANCE = new TransferModuleSource();

        @Override
        @NotNull
        public final String getSource() {
            return "TransferModule";
        }
    }

    /**
     * Each constant is both a target and a source; only the target string differs among the five.
     */
    enum TransferTarget implements NavigationTarget, NavigationSource {
        TRANSFER_MENU("TransferModule.Target.TRANSFER_MENU"),
        TRANSFER("TransferModule.Target.TRANSFER"),
        CEILING ("TransferModule.Target.CEILING"),
        BENEFICIARY_OVERVIEW("TransferModule.Target.BENEFICIARY_OVERVIEW"),
        BENEFICIARY_CREATION("TransferModule.Target.BENEFICIARY_CREATION");

        public final TransferModuleSource sourceModule;
        @NotNull public final String targetName;

        /**
         * The target string comes from the constant's argument, and the source is fixed to the
         * shared singleton.
         */
        TransferTarget(String targetName){
            this.targetName = targetName;
            this.sourceModule = TransferModuleSource.INSTANCE;
        }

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
     * Supplies the TransferConfiguration, which is never null, and resolves a beneficiary filter
     * to an outgoing url item.
     */
    interface TransferProvider {
        @NotNull
        TransferConfiguration getConfiguration();

        /**
         * Returns null when the filter has no outgoing url item, so callers must check the result
         * before use.
         */
        @Nullable
        OutgoingUrl.OutgoingUrlItem findOutgoingUrl(@NotNull TransferBeneficiaryFilter filter);
    }

    /**
     * The filter values accepted by findOutgoingUrl.
     */
    enum TransferBeneficiaryFilter {
        TRUSTED_BENEFICIARY,
        UPCOMING,
        ADVISOR_APPOINTMENT
    }
}
