/*
 * Holds the navigator, fragment router and technical logger that the parameters navigation module
 * uses to log and show screens.
 */
package com.evvetia.phenix.android.modules.fed.parameters

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

internal class ParametersCoordinator(
    val navigator: Navigator,
    val router: FragmentRouter,
    val monitor: TechnicalLogger
)
