package com.evvetia.axolotl.android.push.service.handler

/**
 * Shows a notification that a push carried, under the given notification id.
 */
interface NotificationHandler<in T> {
    fun handle(notification: T, id: Int)
}
