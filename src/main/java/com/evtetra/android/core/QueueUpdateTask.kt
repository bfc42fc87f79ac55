/*
 * Fills every queued beacon with current user, view, device and metadata values from
 * CallbackIntentContract, then stores each beacon and flushes the directory. User fields overwrite
 * existing values, while view, root, Play-services and metadata values are only added when the key
 * is absent.
 */
package com.evtetra.android.core

import com.evtetra.android.CallbackIntentContract
import com.evtetra.android.core.event.models.BeaconEvent
import com.evtetra.android.core.util.DebugLog

/**
 * [Runnable] to update [EventQueueManager.queue].
 */
internal class QueueUpdateTask(val manager: EventQueueManager) : Runnable {

    override fun run() {
        // Set before any beacon changes, at the start of every run, even when the queue is empty.
        manager.queueUpdated = true

        DebugLog.d("Updating ${manager.queue.size} queue items")

        manager.queue.forEach { beacon ->
            DebugLog.d("Updating queue item with: `beaconId` ${beacon.stringValues["bid"]}")

            CallbackIntentContract.apply {
                userProfile.let { user ->
                    val name = user.userName
                    if (name != null) {
                        // A null name leaves any earlier value in place; a non-null one replaces
                        // it, with 128 passed as the truncation limit.
                        beacon.stringValues["un"] =
                            BeaconEvent.truncate(128, name, "User Name")
                    }

                    val id = user.userId
                    if (id != null) {
                        beacon.stringValues["ui"] =
                            BeaconEvent.truncate(128, id, "User ID")
                    }

                    val email = user.userEmail
                    if (email != null) {
                        beacon.stringValues["ue"] =
                            BeaconEvent.truncate(128, email, "User Email")
                    }
                }
            }

            // Only filled when missing, so a beacon keeps the view it already carries.
            if (beacon.stringValues["v"] == null) {
                CallbackIntentContract.view?.let {
                    beacon.setView(it)
                }
            }

            if (beacon.booleanValues["ro"] == null) {
                CallbackIntentContract.deviceProfile.rooted?.let {
                    beacon.booleanValues["ro"] = it
                }
            }

            if (beacon.booleanValues["gpsm"] == null) {
                CallbackIntentContract.deviceProfile.googlePlayServicesMissing?.let {
                    beacon.booleanValues["gpsm"] = it
                }
            }

            CallbackIntentContract.metadata.apply {
                // The map is copied before iterating. Keys are checked with the m_ prefix, so
                // metadata key plan is skipped if m_plan is already set.
                items.toMap().forEach { (key, value) ->
                    val metaKey = "m_$key"
                    if (beacon.stringValues[metaKey] == null) {
                        beacon.setMeta(key, value)
                    }
                }
            }
        }

        // All beacons are updated before any is stored.
        for (beacon in manager.queue) {
            manager.storeBeacon(beacon)
        }

        // Without a work manager, the beacons are still stored but no flush is started.
        manager.getWorkManager()?.let {
            manager.flush(manager.directory, it)
        }
    }
}
