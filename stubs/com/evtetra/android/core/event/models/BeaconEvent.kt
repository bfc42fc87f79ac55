/*
 * Stand-in for the evtetra event SDK's beacon (com.evtetra.android, not a served artifact): the values of
 * one event, by short key, written to JSON when stored.
 */
package com.evtetra.android.core.event.models

import com.evtetra.android.core.util.DebugLog
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class BeaconEvent {

    val stringValues: MutableMap<String, String> = ConcurrentHashMap()
    val booleanValues: MutableMap<String, Boolean> = ConcurrentHashMap()
    val longValues: MutableMap<String, Long> = ConcurrentHashMap()

    fun setView(view: String) {
        stringValues["v"] = truncate(256, view, "View")
    }

    fun setMeta(key: String, value: String) {
        stringValues["m_$key"] = truncate(4096, value, "Meta $key")
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        stringValues.forEach { (key, value) -> json.put(key, value) }
        booleanValues.forEach { (key, value) -> json.put(key, value) }
        longValues.forEach { (key, value) -> json.put(key, value) }
        return json
    }

    companion object {
        fun truncate(maxLength: Int, value: String, field: String): String {
            if (value.length <= maxLength) return value
            DebugLog.d("$field is longer than $maxLength characters and is truncated")
            return value.take(maxLength)
        }
    }
}
