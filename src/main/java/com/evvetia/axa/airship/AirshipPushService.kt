package com.evvetia.axa.airship

import com.evvetia.axolotl.android.common.technicalcatalog.PushListener
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * The Airship side of the push services: receives the FCM token and messages that
 * FirebaseMessagingProxyService hands to every service. Airship's own push handling (its SDK and
 * servers) is a stand-in here, so the token and the Airship messages are only logged.
 */
class AirshipPushService(private val monitor: TechnicalLogger) : PushListener() {

    override fun onNewToken(data: Map<String, Any>) {
        monitor.logD("Airship push token received: ${data.containsKey("INotificationPush.token")}")
    }

    override fun onMessageReceived(data: Map<String, Any>) {
        monitor.logD("Airship push message received")
    }
}
