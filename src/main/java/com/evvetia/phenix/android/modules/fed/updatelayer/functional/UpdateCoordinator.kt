/*
 * Groups the navigator, fragment router and technical logger so the update layer module receives
 * them as one dependency.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.functional

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

class UpdateCoordinator(
    val navigator: Navigator,
    val router: FragmentRouter,
    val monitor: TechnicalLogger
)
