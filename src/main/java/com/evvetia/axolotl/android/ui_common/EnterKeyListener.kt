/*
 * Editor action listener that runs the callback on the IME Done action or an Enter key press, and
 * reports the event as handled.
 */
package com.evvetia.axolotl.android.ui_common

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EnterKeyListener(private val callback: () -> Unit) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when {
            // Only key-down counts, so one Enter press fires the callback once, not on both down
            // and up.
            actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.run {
                        action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
                    } == true -> {

                callback()
                true
            }
            else -> {
                false
            }
        }
    }
}
