package com.evvetia.mobile.component.ui.views.buttons

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

/**
 * AppCompatButton that reports a click as enabled at most once every 2 sec, to prevent multiple clicks on the same button
 */
class SimpleClickButton : AppCompatButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var lastClickTime: Long = 0

    /**
     * Reading this property has a side effect: a true result restarts the 2000 ms window, so read
     * it only once per click.
     */
    val isClickEnable: Boolean
        get() {
            // elapsedRealtime keeps counting regardless of wall-clock changes.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return false
            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }

    /**
     * The next read of isClickEnable then returns true at once.
     */
    fun resetClick() {
        lastClickTime = 0L
    }
}
