/*
 * Broadcasts a screen's navigation item to every listener registered in NavigationState. On resume
 * it sends the supplied item under a random id for this instance, and on stop it tells the
 * listeners to drop that id. Delivery runs in NavigationState's scope: the listener list is copied
 * under the lock and the callbacks run on the main dispatcher.
 */
package com.evvetia.axolotl.android.common.navigation

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationPublisher(
    context: Context,
    private val eventSupplier: () -> NavigationItem?,
) : DefaultLifecycleObserver {

    /**
     * Random per instance, so each publisher owns one key in every listener's map.
     */
    private val publisherId = UUID.randomUUID().toString()

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        // The supplier runs synchronously on resume, before the coroutine is launched.
        val event = eventSupplier()
        NavigationState.scope.launch {
            // Snapshot the listeners under the lock, then notify them on the main thread
            val pendingRoutes = NavigationState.lock.withLock {
                NavigationState.pendingRoutes.toTypedArray()
            }
            withContext(Dispatchers.Main) {
                pendingRoutes.forEach { it.onNavigate(publisherId, event) }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        NavigationState.scope.launch {
            val pendingRoutes = NavigationState.lock.withLock {
                NavigationState.pendingRoutes.toTypedArray()
            }
            withContext(Dispatchers.Main) {
                pendingRoutes.forEach { it.onRedirect(publisherId) }
            }
        }
    }
}
