/*
 * Groups the collaborators the menu screens reach through one object: a fragment router, a
 * navigator, URL opening, resource access, and entry points for the consent and chat UIs.
 * MenuModuleEntry uses its router to show fragments.
 */
package com.evvetia.phenix.android.modules.fed.menu

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogListener
import com.evvetia.axolotl.android.common.technicalcatalog.MapSink
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl

class MenuCoordinator(
    val router: FragmentRouter,
    val navigator: Navigator,
    outGoing: AppLauncher,
    val outgoingUrl: OutgoingUrl,
    val frameRepository: ResourceProvider,
    val openConsentUi: MapSink,
    val openChatUi: CatalogListener,
)
