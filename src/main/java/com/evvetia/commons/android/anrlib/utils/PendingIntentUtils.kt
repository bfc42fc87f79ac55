/*
 * Builds activity PendingIntents with FLAG_IMMUTABLE always added to the caller's flags.
 */
package com.evvetia.commons.android.anrlib.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * The PendingIntent utils class.
 */
object PendingIntentUtils {
    fun getActivity(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent {
        // The bitwise or keeps the caller's flags, so passing 0 yields FLAG_IMMUTABLE alone.
        return PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }
}
