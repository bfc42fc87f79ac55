/*
 * Wraps a slider bar with a floating label that shows the current value's text and follows the
 * thumb. User changes reach the view data through one change listener. The view data's progress
 * LiveData drives the bar back through an observer, attached once both a view data and a lifecycle
 * owner exist, in whichever order they arrive. Each update sets the label text and accessibility
 * description, then places the label in a posted block.
 */
package com.evvetia.phenix.core.designsystem.slider

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsSliderBinding

class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseBindingView<DsSliderBinding>(context, attrs, defStyleAttr, defStyleRes) {

    /** Removes the progress observer of the view data observed last. */
    private var removeProgressObserver: () -> Unit = {}

    init {
        // One listener for the view's life. It reads binding.viewData when it fires, so it uses
        // the latest data, and does nothing before any is set.
        binding.dsSlidersBar.addOnChangeListener { _, _value, _ ->
            binding.viewData?.let { viewData ->
                onValueChanged(viewData, _value)
            }
        }
    }

    private fun isRtl() = ViewCompat.getLayoutDirection(binding.root) == ViewCompat.LAYOUT_DIRECTION_RTL

    /**
     * Maps a value into the 0 to 1 range of the configured bounds, reading null bounds as 0, then
     * mirrors it for right-to-left layouts. For example, with bounds 0 to 100, a value of 25 gives
     * 0.25, or 0.75 in RTL.
     */
    private fun normalizeValue(value: Float, viewData: SliderViewData) = (
        (value - (viewData.configuration.valueFrom.value ?: 0f)) /
            ((viewData.configuration.valueTo.value ?: 0f) - (viewData.configuration.valueFrom.value ?: 0f))
        ).run {
            if (isRtl()) {
                1 - this
            } else {
                this
            }
        }

    private fun onValueChanged(
        viewData: SliderViewData,
        value: Float,
    ) {
        with(viewData) {
            onUiUpdateProgress(value)
            updatedThumbSliderInfo(viewData, value)
        }
    }

    private fun Float.toPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            resources.displayMetrics,
        )
    }

    private fun updatedThumbSliderInfo(viewData: SliderViewData, value: Float) {
        with(viewData) {
            val text = onUiQueryTransformText(value)
            binding.dsThumbSlider.text = text
            // The description is the configured accessibility prefix, or nothing when it is
            // absent, followed by the same text shown on the label.
            binding.dsSlidersBar.contentDescription = "${this@SliderView.viewData?.configuration?.progressPrefixAccessibilityText?.value.orEmpty()}$text"
            updatedThumbSliderPosition(viewData, value = value)
        }
    }

    private fun onLifecycleViewDataSet(
        viewData: SliderViewData,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Detaches the observer from the previously observed data first. This way new data or a
        // new owner leaves a single observer, and the old data no longer moves the bar.
        removeProgressObserver()
        with(viewData) {
            val observer = Observer<Float> { value ->
                binding.dsSlidersBar.value = value
                updatedThumbSliderInfo(this, value)
            }
            progress.observe(lifecycleOwner, observer)
            removeProgressObserver = { progress.removeObserver(observer) }
        }
    }

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        viewData?.let { onLifecycleViewDataSet(it, lifecycleOwner) }

        // Removes the click action and clickable flag from this view's accessibility node, so the
        // container is not reported as clickable.
        this@SliderView.let { view ->
            ViewCompat.setAccessibilityDelegate(
                view,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.unwrap()
                            .removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                        info.unwrap().isClickable = false
                    }
                },
            )
        }
    }

    var viewData: SliderViewData?
        set(value) {
            binding.viewData = value
            // Without a lifecycle owner the setter returns here, so the observer is not added.
            val lifecycleOwner = lifecycle ?: return
            this.viewData?.let { viewData ->
                onLifecycleViewDataSet(viewData, lifecycleOwner)
            }
        }
        get() = binding.viewData

    override fun getLayoutId() = R.layout.ds_slider

    private fun updatedThumbSliderPosition(
        viewData: SliderViewData,
        value: Float,
    ) {
        // Runs later on the UI thread, so the widths are read at that point. The label is centred
        // on the thumb, then clamped between the margin and the bar width less the label width and
        // the margin. Example: trackWidth 300, padding 20, label 40 and a mid-range value give 150
        // + 20 - 20 = 150. With a 30 px margin on a 340 px bar, max is 270, so x becomes 150.
        post {
            val padding = binding.dsSlidersBar.trackSidePadding
            val pos = (
                normalizeValue(value, viewData) * binding.dsSlidersBar.trackWidth +
                    padding
                ).toInt() -

                (binding.dsThumbSlider.width / 2)

            val margin = SLIDER_MARGIN.toPx()
            val max = binding.dsSlidersBar.width - binding.dsThumbSlider.width - margin

            if (pos < margin) {
                binding.dsThumbSlider.x = margin
            } else {
                if (pos > max) {
                    binding.dsThumbSlider.x = max
                } else {
                    binding.dsThumbSlider.x = pos.toFloat()
                }
            }
        }
    }

    companion object {
        private const val SLIDER_MARGIN = 15f
    }
}
