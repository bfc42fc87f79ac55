/*
 * View predicate that accepts every view, so filtering keeps all children.
 */
package com.evvetia.axolotl.android.ui_common

import android.view.View

object AcceptAllViewFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return true
    }
}
