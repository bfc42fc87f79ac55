/*
 * Inflates R.layout.keyboard into this FrameLayout and turns each button click into a
 * KeyboardEvent posted to the default EventBus, so subscribers receive key presses without holding
 * a reference to the view. Every constructor calls init, which inflates first and only then wires
 * the keys, because the buttons must exist before findViewById can return them. Digit keys carry
 * their digit as value, while clear and comma carry only their type.
 */
package com.evvetia.mobile.component.ui.views.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton

import com.evvetia.mobile.component.ui.R
import com.evvetia.mobile.component.ui.views.keyboard.KeyboardEvent.KeyType

import org.greenrobot.eventbus.EventBus

/**
 * This view allows to display a keyboard
 *
 * see R.layout.keyboard
 */
class KeyboardView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        // Attaches the inflated layout as children of this view, which is what lets the
        // findViewById calls in initKeys find the keys.
        View.inflate(context, R.layout.keyboard, this)
        initKeys()
    }

    private fun initKeys() {
        // The !! throws a NullPointerException during construction if the layout lacks any of
        // these ids; each click posts a fresh event, so key_7 posts NUMBER with value 7.
        findViewById<AppCompatButton>(R.id.key_0)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 0)) }
        findViewById<AppCompatButton>(R.id.key_1)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 1)) }
        findViewById<AppCompatButton>(R.id.key_2)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 2)) }
        findViewById<AppCompatButton>(R.id.key_3)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 3)) }
        findViewById<AppCompatButton>(R.id.key_4)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 4)) }
        findViewById<AppCompatButton>(R.id.key_5)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 5)) }
        findViewById<AppCompatButton>(R.id.key_6)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 6)) }
        findViewById<AppCompatButton>(R.id.key_7)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 7)) }
        findViewById<AppCompatButton>(R.id.key_8)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 8)) }
        findViewById<AppCompatButton>(R.id.key_9)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.NUMBER, 9)) }
        // Clear and comma use the one-argument constructor, so subscribers see value -1 for them.
        findViewById<AppCompatButton>(R.id.key_clear)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.CLEAR)) }
        findViewById<AppCompatButton>(R.id.key_comma)!!.setOnClickListener { EventBus.getDefault().post(KeyboardEvent(KeyType.COMMA)) }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init()
    }

}
