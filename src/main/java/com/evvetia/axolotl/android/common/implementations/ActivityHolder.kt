/*
 * Keeps a deque of activities reported as running and lets callers run code once one is available.
 * activityAvailable appends to the tail and emits the activity into a shared flow from a
 * background coroutine. activityUnAvailable removes from the head and clears the flow's replay
 * when the deque empties. invokeWhenActivityIsAvailable passes the tail entry at once if there is
 * one; otherwise it waits for the flow's first value and runs the consumer on the main dispatcher.
 */
package com.evvetia.axolotl.android.common.implementations

import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import java.util.Deque
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class ActivityHolder : KoinComponent {

    /**
     * A replay of 1 keeps the latest emitted activity, so a collector that starts after the emit
     * still receives it.
     */
    private val activityListeners = MutableSharedFlow<AxolotlActivity>(1)
    private val scope = CoroutineScope(Dispatchers.Default)

    private val runningActivities: Deque<AxolotlActivity> = LinkedList()

    fun activityAvailable(runningActivity: AxolotlActivity) {
        QuickMonitorLogging.logD("activityAvailable $runningActivity")
        runningActivities.add(runningActivity)
        this.scope.launch {
            activityListeners.emit(runningActivity)
        }
        QuickMonitorLogging.logD("runningActivities $runningActivities")
    }

    fun activityUnAvailable() {
        // poll takes from the head, which holds the earliest added activity, while getActivity
        // reads the tail.
        val removeLastActivity = runningActivities.poll()
        if (runningActivities.isEmpty()) {
            // Dropping the replay makes later onActivityAvailable waiters suspend until a new
            // activity is emitted, instead of receiving one that is no longer tracked.
            activityListeners.resetReplayCache()
        }
        QuickMonitorLogging.logD("activityUnAvailable $removeLastActivity")
        QuickMonitorLogging.logD("runningActivities $runningActivities")
    }

    fun invokeWhenActivityIsAvailable(consumer: (AxolotlActivity) -> Unit) {
        getActivity()?.let {
            QuickMonitorLogging.logD("Activity is already available")
            consumer(it)
        } ?: onActivityAvailable {
            QuickMonitorLogging.logD("Activity is now available")
            consumer(it)
        }
    }

    fun onActivityAvailable(consumer: (AxolotlActivity) -> Unit) {
        QuickMonitorLogging.logD("onActivityAvailable")
        scope.launch {
            val axolotlActivity: AxolotlActivity = activityListeners.first()
            QuickMonitorLogging.logD("Activity $axolotlActivity is now available")
            withContext(Dispatchers.Main) {
                consumer.invoke(axolotlActivity)
            }
        }
    }

    fun getActivities(): Iterable<AxolotlActivity> {
        return runningActivities.toList().reversed()
    }

    fun getActivity(): AxolotlActivity? {
        return runningActivities.peekLast()
    }
}
