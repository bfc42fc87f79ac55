package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget

/**
 * Navigation contract of the Smi module. Its own targets are
 * FunctionalCatalogModules.AuthenticationBlockingEvent, with FunctionalCatalogModules.ArgumentKeys.
 */
interface SmiModule : NavigationModule {

    /**
     * Source of the Smi module.
     */
    object Key : NavigationSource {
        override fun getSource(): String = "SmiModule"
    }

    /**
     * Targets the Smi module leaves to the app navigator.
     */
    enum class Target(val targetName: String) : NavigationTarget {
        MAIN("SmiModule.ExternalTarget.MAIN");

        override fun getTarget(): String = targetName

        override fun getSource(): String = Key.source
    }
}
