/*
 * Gives the proxy overview module a navigation identity and a configuration contract under one
 * NavigationModule interface. ProxyOverviewTarget.OVERVIEW returns its own prefixed target string
 * and, through the shared ProxyOverviewModuleSource, the source ProxyOverviewModule.
 * ProxyOverviewProvider hands out the ProxyConfiguration, annotated as never null.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.interfaces.NavigationModule;
import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.ProxyConfiguration;

import org.jetbrains.annotations.NotNull;

/**
 * ProxyOverviewModule refers to the proxy overview module, which comes as a {@link NavigationModule}.
 */

public interface ProxyOverviewModule extends NavigationModule {

    final class ProxyOverviewModuleSource implements NavigationSource {
        public static final ProxyOverviewModuleSource INSTANCE = new ProxyOverviewModuleSource();

        @Override
        @NotNull
        public final String getSource() {
            return "ProxyOverviewModule";
        }
    }

    /**
     * A single constant whose target string and source come from field initializers rather than a
     * constructor.
     */
    enum ProxyOverviewTarget implements NavigationTarget, NavigationSource {
        OVERVIEW;

        @NotNull public final String targetName = "ProxyOverviewModule.Target.OVERVIEW";
        public final ProxyOverviewModuleSource sourceModule = ProxyOverviewModuleSource.INSTANCE;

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
     * ProxyOverviewProvider provides the proxy configuration.
     */
    interface ProxyOverviewProvider {
        /**
         * An implementer returns the ProxyConfiguration, annotated as never null.
         */
        @NotNull
        ProxyConfiguration getConfiguration();
    }
}
