/*
 * Declares the ParametersModule navigation contract: enum targets that double as sources, one
 * shared source object, a menu of groups with clickable sub-items, and access to configuration and
 * an optional outgoing URL item.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.ParameterConfiguration

interface ParametersModule: NavigationModule {
    /**
     * Each constant is both a target and a source; getTarget returns its own name string, while
     * getSource returns the shared ParametersSource value for both constants.
     */
    enum class ParametersTarget(val targetName: String) : NavigationTarget, NavigationSource {
        PARAMETERS("ParametersModule.Target.PARAMETERS"),
        TRUSTED_DEVICES("ParametersModule.Target.TRUSTED_DEVICES");

        override fun getTarget(): String = targetName

        override fun getSource(): String = parametersSource.source

        val parametersSource = ParametersSource
    }

    object ParametersSource : NavigationSource {
        override fun getSource(): String = "ParametersModule"
    }

    interface ParametersMenu {

        fun items(): List<ParametersItem.Group>

        sealed class ParametersItem {
            data class Group(
                val text: String,
                val accessibilityText: String,
                val subItems: List<SubItem>
            ) : ParametersItem()

            // onClick is a var, so the handler can be replaced after the item is built.
            data class SubItem(
                val text: String,
                val accessibilityText: String,
                var onClick: () -> Unit
            ) : ParametersItem()
        }

    }

    interface CatalogModuleR {
        fun configuration(): ParameterConfiguration

        /**
         * The result is nullable, so callers must handle its absence.
         */
        fun outgoingUrlItem(): OutgoingUrl.OutgoingUrlItem?
    }
}
