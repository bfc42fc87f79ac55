/*
 * Schedules one EventWorker per directory through WorkManager, reading the constraints and initial
 * delay from the manager on each call. As a function type it is run simply as enqueuer().
 */
package com.evtetra.android.core

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evtetra.android.core.event.worker.EventWorker
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Enqueues a unique work for an [EventWorker] handling [directory], replacing any existing one
 *
 * @see EventWorker
 */
internal class EventWorkerEnqueuer(
    private val manager: EventQueueManager,
    private val directory: File,
    private val workManager: WorkManager
) : () -> Unit {

    override fun invoke() {

        // The path serves as both the unique work name and the tag, so each directory has at most
        // one pending worker. REPLACE swaps it for the new request and restarts the delay.
        val name = directory.absolutePath
        val policy = ExistingWorkPolicy.REPLACE
        val request = OneTimeWorkRequest
            .Builder(EventWorker::class.java)
            .setInputData(Data.Builder().putString("dir_abs_path", directory.absolutePath).build())
            .setConstraints(manager.constraints)
            .setInitialDelay(manager.initialDelay, TimeUnit.MILLISECONDS)
            .addTag(name)
            .build()

        workManager.enqueueUniqueWork(name, policy, listOf(request))
    }
}
