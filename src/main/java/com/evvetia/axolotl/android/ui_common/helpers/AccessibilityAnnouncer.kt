/*
 * Speaks a text through the platform accessibility service, but only when that service reports
 * itself enabled. The event is built with the public constructor on API 30 and up, and with the
 * pooled obtain() factory on older versions.
 */
package com.evvetia.axolotl.android.ui_common.helpers

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

object AccessibilityAnnouncer {
    /**
     * Le constructeur public d'AccessibilityEvent n'existe qu'à partir de l'API 30
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun announce(context: Context, announcement: String) {
        // The as? cast yields null when the service is not an AccessibilityManager, so the enabled
        // check below fails and nothing is sent.
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (am?.isEnabled == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AccessibilityEvent().apply {
                    eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    text.add(announcement)
                }
            } else {
                AccessibilityEvent.obtain().apply {
                    eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    text.add(announcement)
                }
            }.let(am::sendAccessibilityEvent)
        }
    }
}
