package com.evvetia.axolotl.android.push.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * Source of the ids of the notifications that the pushes post, one new id each.
 */
object IdCounter {
    val counter = AtomicInteger()
}
