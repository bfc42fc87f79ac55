package com.evvetia.axolotl.android.ui_common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a given view.
 */
object KeyboardUtils {

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Does nothing if the view refuses focus.
     */
    fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun Context.hideKeyboard(view: View) = KeyboardUtils.hideKeyboard(this, view)

fun View.showKeyboard() = KeyboardUtils.showKeyboard(this)
