package com.evvetia.phenix.android.core.api.module.mock

import java.lang.reflect.Method

// First annotation of the requested type, or null when the method has none
inline fun <reified T> Method.getAnnotation(): T? = annotations.run {
    // Reified T lets the is-check test the annotation class at run time.
    firstOrNull { it is T } as? T
}
