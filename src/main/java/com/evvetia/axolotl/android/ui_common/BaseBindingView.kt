package com.evvetia.axolotl.android.ui_common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Custom view that inflates its data-bound layout into itself. The lifecycle owner is given by
 * the host (or taken from the view tree once attached) and handed to the binding.
 */
abstract class BaseBindingView<VB : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    abstract fun getLayoutId(): Int

    val binding: VB = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true)

    var lifecycle: LifecycleOwner? = null
        set(value) {
            field = value
            binding.lifecycleOwner = value
            value?.let { onLifeCycleOwnerSet(it) }
        }

    /**
     * Called each time a lifecycle owner is set, for views that observe their view data.
     */
    open fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (lifecycle == null) {
            findViewTreeLifecycleOwner()?.let { lifecycle = it }
        }
    }
}
