/*
 * Holds the fragment router and navigator that the SMI module and view models share.
 */
package com.evvetia.phenix.android.modules.fed.smi

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator

class SmiCoordinator(
    val router: FragmentRouter,
    val navigator: Navigator
)
