/*
 * Keeps a LiveData map from publisher id to the latest navigation item. A callback updates it, and
 * that callback sits in the shared NavigationState list only while the lifecycle is started.
 * Publishers add or replace entries through onNavigate and remove them through onRedirect.
 */
package com.evvetia.axolotl.android.common.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlin.concurrent.withLock
import kotlinx.coroutines.launch

class NavigationListener : DefaultLifecycleObserver {

    /**
     * Entries may hold null items, and a null value is distinct from an absent key.
     */
    val state = MutableLiveData<MutableMap<String, NavigationItem?>>(mutableMapOf())

    private val callbacks = object : NavigationCallback {
        override fun onNavigate(
            publisherId: String,
            item: NavigationItem?
        ) {
            // The same map is mutated and then reassigned so observers are notified. Setting value
            // requires the main thread.
            val items = state.value ?: mutableMapOf()
            items[publisherId] = item
            state.value = items
        }

        override fun onRedirect(publisherId: String) {
            val items = state.value ?: mutableMapOf()
            items.remove(publisherId)
            state.value = items
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        NavigationState.scope.launch {
            NavigationState.lock.withLock {
                NavigationState.pendingRoutes.add(callbacks)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        NavigationState.scope.launch {
            NavigationState.lock.withLock {
                NavigationState.pendingRoutes.remove(callbacks)
            }
        }
    }
}
