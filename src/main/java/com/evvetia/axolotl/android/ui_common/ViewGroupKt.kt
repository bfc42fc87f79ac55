/*
 * Returns the ViewGroup's direct children, in index order, that pass the given predicate.
 */
package com.evvetia.axolotl.android.ui_common

import android.view.View
import android.view.ViewGroup

fun ViewGroup.filterChildren(filter: (View) -> Boolean): List<View> {
    val children = mutableListOf<View>()
    for (i in 0 until childCount) {
        children.add(getChildAt(i))
    }
    return children.filter { filter.invoke(it) }
}
