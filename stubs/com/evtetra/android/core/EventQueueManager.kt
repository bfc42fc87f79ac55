/*
 * Stand-in for the evtetra event SDK's event queue (com.evtetra.android, not a served artifact): each
 * reported event becomes a beacon in the queue; QueueUpdateTask (src/main/java/com/evtetra) completes the
 * queued beacons and stores them as files in the directory, and EventWorker sends the stored files to the
 * configured reporting URL. A beacon leaves the queue once sent.
 */
package com.evtetra.android.core

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager
import com.evtetra.android.core.event.models.BeaconEvent
import com.evtetra.android.core.util.DebugLog
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class EventQueueManager(private val context: Context, val directory: File) : ActivityVisibilityTracker.Listener {

    val queue: MutableList<BeaconEvent> = CopyOnWriteArrayList()

    @Volatile
    var queueUpdated = false

    val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** Stand-in value: the stored beacons are sent five seconds after the last change. */
    val initialDelay: Long = 5_000L

    private val executor = Executors.newSingleThreadExecutor()

    fun reportCustomEvent(name: String, startTime: Long, duration: Long, metaData: Map<String, String>, view: String?) {
        val beacon = BeaconEvent()
        beacon.stringValues["bid"] = UUID.randomUUID().toString()
        beacon.stringValues["n"] = BeaconEvent.truncate(128, name, "Event Name")
        beacon.longValues["st"] = startTime
        beacon.longValues["d"] = duration
        view?.let { beacon.setView(it) }
        metaData.forEach { (key, value) -> beacon.setMeta(key, value) }
        queue += beacon
        queueUpdated = false
        executor.execute(QueueUpdateTask(this))
    }

    fun storeBeacon(beacon: BeaconEvent) {
        val id = beacon.stringValues["bid"] ?: return
        directory.mkdirs()
        File(directory, "$id.json").writeText(beacon.toJson().toString())
    }

    /** Called by EventWorker once the beacon has been sent. */
    fun sent(beaconId: String) {
        queue.removeAll { it.stringValues["bid"] == beaconId }
    }

    /** Null when WorkManager is not initialised in this process. */
    fun getWorkManager(): WorkManager? = try {
        WorkManager.getInstance(context)
    } catch (e: IllegalStateException) {
        DebugLog.e("WorkManager is not initialized: ${e.message}")
        null
    }

    fun flush(directory: File, workManager: WorkManager) {
        EventWorkerEnqueuer(this, directory, workManager).invoke()
    }

    override fun onForeground() {}

    /** The UI is hidden: the stored beacons are handed to WorkManager now. */
    override fun onBackground() {
        executor.execute { getWorkManager()?.let { flush(directory, it) } }
    }
}
