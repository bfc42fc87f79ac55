/*
 * Handles the end of an FCM token request. On success the token is saved as registration_id in the
 * push preferences and set in the shared reference; a failure is only logged. Either way, the
 * push's init latch counts down.
 */
package com.evvetia.axolotl.android.push.implementation

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

/**
 * Completion of the FCM token request that FetchFcmTokenContinuation starts.
 */
class FetchFcmTokenListener(
    val first: Any,
    val second: Any,
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val push = this.first as AnrNotificationPush
        val tokenRef = this.second as Ref.ObjectRef<Any?>
        if (!task.isSuccessful) {
            push.monitor.logE("FirebaseMessaging fetch token failed with exception : ${task.exception}")
        } else {
            push.monitor.logD("Fetch the current registration token succeed : FCM token = ${task.result}")
            push.firebaseTokenUtils.preferences.edit().putString("registration_id", task.result).apply()
            tokenRef.element = task.result
        }
        // Reached on both paths, so a failed request still counts down the latch. After a failure,
        // the reference keeps whatever it held before.
        push.initLatch.countDown()
    }
}
