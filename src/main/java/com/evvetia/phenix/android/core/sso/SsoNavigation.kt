/*
 * Holds the collaborators used for SSO navigation, which are fragment routing, screen navigation,
 * the shared SsoPresentation and an AppLauncher, all injected as one singleton.
 */
package com.evvetia.phenix.android.core.sso

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.phenix.android.core.sso.presentation.SsoPresentation

internal class SsoNavigation(
    val router: FragmentRouter,
    val navigator: Navigator,
    val urlUtilWrapper: SsoPresentation,
    val outgoing: AppLauncher
)
