/*
 * Gives the navigation layer's ServicesProvider its push listeners: the FCM service and the
 * Airship service, both injected through the constructor.
 */
package com.evvetia.axa

import com.evvetia.axa.airship.AirshipPushService
import com.evvetia.axolotl.android.common.technicalcatalog.PushListener
import com.evvetia.axolotl.android.push.service.FcmPushService
import com.evvetia.phenix.android.modules.fed.navigation.services.ServicesProvider
import org.koin.core.component.KoinComponent

class AxaNotificationPushServices(
    anrNotificationPushService: FcmPushService,
    airshipPushService: AirshipPushService
) :
    ServicesProvider,
    KoinComponent {

    /**
     * Built once in a fixed order, FCM first, then Airship; getServices returns this same list on
     * every call.
     */
    private val services: List<PushListener> = listOf(anrNotificationPushService, airshipPushService)

    override fun getServices(): List<PushListener> = services
}
