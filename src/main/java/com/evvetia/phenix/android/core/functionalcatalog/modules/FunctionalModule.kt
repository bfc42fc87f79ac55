package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.VirtualisConfiguration

/**
 * Navigation contract of the Virtualis module (virtual card numbers).
 */
interface FunctionalModule : NavigationModule {

    object Source : NavigationSource {
        override fun getSource(): String = "VirtualisModule"
    }

    enum class ModuleTarget(val targetName: String) : NavigationTarget {
        VIRTUALIS("VirtualisModule.Target.VIRTUALIS"),
        CARD_DETAIL("VirtualisModule.Target.CARD_DETAIL");

        override fun getTarget(): String = targetName

        override fun getSource(): String = Source.source
    }

    /**
     * Argument keys of the Virtualis targets.
     */
    object Params {
        const val CARD_ID = "VirtualisModule.Params.CARD_ID"
    }

    /**
     * Argument keys of the Virtualis screens.
     */
    object ModuleParams {
        const val ID_REAL_CARD = "VirtualisModule.ModuleParams.ID_REAL_CARD"
    }

    enum class ConfigurationFeature {
        CREATE_CARD_INFO_CLICKABLE
    }

    /**
     * The outgoing url of the Virtualis module.
     */
    enum class Module {
        Virtualis
    }

    /**
     * Configuration of the Virtualis module, given by the application.
     */
    interface ConfigurationProvider {
        fun getConfiguration(): VirtualisConfiguration

        fun getOutgoingUrl(): OutgoingUrl.OutgoingUrlItem
    }
}
