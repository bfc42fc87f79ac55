/*
 * Produces the FCM registration token for a flow: a token cached in preferences is used at once,
 * otherwise Firebase is asked and the coroutine blocks on the owner's latch until it is released
 * or 40 seconds pass.
 */
package com.evvetia.axolotl.android.push.implementation

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FetchFcmTokenContinuation(
    val owner: AnrNotificationPush,
) {

    suspend fun invokeSuspend(collector: FlowCollector<String>) {
        val objectRef = Ref.ObjectRef<String>()
        // Replaced on every call so that a count left over from an earlier call cannot satisfy
        // this wait.
        owner.initLatch = CountDownLatch(1)
        objectRef.element = owner.firebaseTokenUtils.preferences.getString("registration_id", "").toString()
        if (objectRef.element.isEmpty()) {
            owner.firebaseMessaging.token.addOnCompleteListener(
                FetchFcmTokenListener(
                    owner,
                    objectRef
                )
            )
        } else {
            owner.monitor.logD("Get the current registration token from SharedPref succeed : FCM token = ${objectRef.element}")
            owner.initLatch.countDown()
        }
        // Waits at most 40 seconds for the token request to complete
        if (!owner.initLatch.await(40, TimeUnit.SECONDS)) {
            // On timeout the token is cleared, so no update starts and an empty string is emitted.
            objectRef.element = ""
            owner.monitor.logE("The waiting time elapsed before the count reached zero")
        }
        if (objectRef.element.isNotEmpty()) {
            owner.startUpdate()
        }
        collector.emit(objectRef.element)
    }
}
