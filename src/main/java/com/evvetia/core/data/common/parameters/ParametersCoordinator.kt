/*
 * Groups the navigator, resources, a ParametersRepository and configuration for the parameters
 * screen. The three action classes share one coordinator, calling its securityAction and passing
 * navigateToParameters as their callback.
 */
package com.evvetia.core.data.common.parameters

import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.core.data.common.parameters.domain.ParametersRepository
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule

class ParametersCoordinator(val navigator: Navigator,
                            val resourcesRepository: ResourceProvider,
                            val securityAction: ParametersRepository,
                            val configurationRepository: ParametersModule.CatalogModuleR,
                            val outgoingUrl: OutgoingUrl) {

    /**
     * Always goes from ParametersSource to the PARAMETERS target with an empty argument map.
     */
    fun navigateToParameters() = navigator.navigateTo(
            ParametersModule.ParametersSource,
            ParametersModule.ParametersTarget.PARAMETERS,
            emptyMap<String, Any>()
    )
}
