/*
 * Stand-in for the evtetra event SDK's sending worker (com.evtetra.android, not a served artifact): posts
 * the beacons stored in the directory, as one JSON array, to the configured reporting URL with the API
 * key, deletes them once accepted and retries later otherwise.
 */
package com.evtetra.android.core.event.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evtetra.android.CallbackIntentContract
import com.evtetra.android.core.util.DebugLog
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

class EventWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        val configuration = CallbackIntentContract.configuration ?: return Result.failure()
        if (!configuration.enabled) return Result.success()
        val directory = File(inputData.getString("dir_abs_path") ?: return Result.failure())
        val files = directory.listFiles { file -> file.name.endsWith(".json") }.orEmpty()
        if (files.isEmpty()) return Result.success()
        val beacons = JSONArray()
        files.forEach { beacons.put(JSONObject(it.readText())) }
        return try {
            val connection = URL(configuration.reportingUrl).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("X-Api-Key", configuration.apiKey)
            connection.outputStream.use { it.write(beacons.toString().toByteArray()) }
            val status = connection.responseCode
            connection.disconnect()
            if (status in 200..299) {
                files.forEach { file ->
                    file.delete()
                    CallbackIntentContract.eventQueueManager?.sent(file.name.removeSuffix(".json"))
                }
                DebugLog.d("${files.size} beacon(s) sent")
                Result.success()
            } else {
                DebugLog.e("Beacons refused with HTTP $status")
                Result.retry()
            }
        } catch (e: IOException) {
            DebugLog.e("Beacons not sent: ${e.message}")
            Result.retry()
        }
    }
}
