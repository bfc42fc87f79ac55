/*
 * Holds the resource and menu-configuration dependencies of the secondary menu; outgoingUrl is
 * only a constructor parameter and is not kept.
 */
package com.evvetia.core.data.common.menu

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule

class SecondaryMenuSource(val resourcesRepository: ResourceProvider,
                          val configurationRepository: MenuModule.MenuProvider,
                          outgoingUrl: OutgoingUrl)
