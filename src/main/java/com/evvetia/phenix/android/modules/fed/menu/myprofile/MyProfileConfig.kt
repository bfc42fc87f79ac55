/*
 * Bundles a FragmentRouter, an OutgoingUrl and a MenuProvider into one holder whose three
 * read-only references are fixed at construction.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule.MenuProvider

class MyProfileConfig(
    val router: FragmentRouter,
    val outgoingUrl: OutgoingUrl,
    val configurationRepository: MenuProvider
)
