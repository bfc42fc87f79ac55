package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.NavigationConfiguration

/**
 * Navigation contract of the navigation module: the login and the main (Phenix) activities.
 */
interface NavigationModule : com.evvetia.axolotl.android.common.interfaces.NavigationModule {

    object Source : NavigationSource {
        override fun getSource(): String = "NavigationModule"
    }

    /**
     * Opens the login or the main activity.
     */
    enum class Destination(val targetName: String) : NavigationTarget {
        LOGIN("NavigationModule.Target.LOGIN"),
        PHENIX("NavigationModule.Target.PHENIX");

        override fun getTarget(): String = targetName

        override fun getSource(): String = Source.source
    }

    /**
     * First screen of the login or of the main activity, chosen by the app navigator.
     */
    enum class HomeTarget(val targetName: String) : NavigationTarget {
        LOGIN_HOME("NavigationModule.ExternalTarget.LOGIN_HOME"),
        PHENIX_HOME("NavigationModule.ExternalTarget.PHENIX_HOME");

        override fun getTarget(): String = targetName

        override fun getSource(): String = Source.source
    }

    enum class NavigationFeature {
        BADGE_MESSAGING
    }

    /**
     * Configuration of the navigation module, given by the application.
     */
    interface NavigationProvider {
        fun getConfiguration(): NavigationConfiguration
    }
}
