/*
 * Holds the resource, menu-configuration and outgoing-URL dependencies of the consent menu, plus a
 * MapSink for opening consent UI; outgoingUrl is a bare constructor parameter and is not kept as a
 * property.
 */
package com.evvetia.core.data.common.menu

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.MapSink
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule

class ConsentMenuSource(val resourcesRepository: ResourceProvider,
                        val configurationRepository: MenuModule.MenuProvider,
                        outgoingUrl: OutgoingUrl,
                        val openConsentUi: MapSink)
