/*
 * Gives the payment_mobile module a navigation identity under one NavigationModule interface: a
 * source singleton and a single INFOS target. The target returns its own prefixed target string
 * and, through the shared PaymentMobileModuleSource, the source PaymentMobileModule.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;

import org.jetbrains.annotations.NotNull;

/**
 * PaymentMobileModule refers to the payment_mobile module, which comes as a {@link NavigationModule}.
 */

public interface PaymentMobileModule extends NavigationModule {

    final class PaymentMobileModuleSource implements NavigationSource {
        public static final PaymentMobileModuleSource INSTANCE = new PaymentMobileModuleSource();

        @Override
        @NotNull
        public final String getSource() {
            return "PaymentMobileModule";
        }
    }

    /**
     * With a single constant, the target string and source are set by field initializers instead
     * of a constructor argument.
     */
    enum PaymentMobileTarget implements NavigationTarget, NavigationSource {
        INFOS;

        @NotNull public final String targetName = "PaymentMobileModule.Target.INFOS";
        public final PaymentMobileModuleSource sourceModule = PaymentMobileModuleSource.INSTANCE;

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
