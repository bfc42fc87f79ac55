/*
 * Stand-in for the evtetra event SDK's log (com.evtetra.android, not a served artifact).
 */
package com.evtetra.android.core.util

import android.util.Log

object DebugLog {
    private const val TAG = "Evtetra"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
