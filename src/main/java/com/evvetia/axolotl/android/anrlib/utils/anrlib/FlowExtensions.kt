/*
 * Sends a value from a channel-based flow producer, but only while the application is in the
 * foreground. In the background it registers a foreground callback that pushes the value into a
 * private channel, then suspends on that channel until the callback fires. If the wait is
 * cancelled, the callback is unregistered and the channel cancelled before the cancellation is
 * rethrown. The lifecycle observer is looked up from the Koin root scope on every call.
 */
package com.evvetia.axolotl.android.anrlib.utils.anrlib

import com.evvetia.axolotl.android.common.implementations.ApplicationLifecycleObserver
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.CallbackRegistry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import org.koin.java.KoinJavaComponent

suspend fun <T> ProducerScope<T>.safeEmit(value: T) {
    val applicationLifecycleObserver: ApplicationLifecycleObserver = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    if (applicationLifecycleObserver.isApplicationForeground()) {
        this.send(value)
    } else {
        QuickMonitorLogging.logD("Application is in background, deffer data to be emitted")
        // The value is held back until the application comes back to the foreground
        val resultChannel = Channel<T>()
        val callback: CallbackRegistry.Lambda =
            CallbackRegistry.Lambda {
                QuickMonitorLogging.logD("Application is back foreground, data could be triggered")
                // The callback lambda cannot suspend, so the send runs in a new coroutine on the
                // IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    resultChannel.send(value)
                }
            }

        applicationLifecycleObserver.foregroundObservers.callbacks.add(callback)
        try {
            this.send(resultChannel.receive())
        } catch (e: CancellationException) {
            // Cancelled before the foreground came back: the callback goes, and the value with it.
            applicationLifecycleObserver.foregroundObservers.callbacks.remove(callback)
            resultChannel.cancel()
            throw e
        }
    }
}
