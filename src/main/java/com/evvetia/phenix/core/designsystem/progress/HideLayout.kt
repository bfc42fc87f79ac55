/*
 * Wraps its children in a skeleton shimmer whose state follows a HideViewData: HIDE shows the mask
 * over the children, VISIBLE shows the children, and GONE removes the layout. Observation starts
 * only once both lifecycle and viewData are set. Changing either one rebinds, and each LiveData
 * change then runs updateVisibility.
 */
package com.evvetia.phenix.core.designsystem.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.progress.HideViewData.Visibility
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.faltenreich.skeletonlayout.SkeletonLayout

class HideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SkeletonLayout(context, attrs, defStyleAttr) {

    init {
        // Each skeleton setting is applied only when the theme resolves its attribute; otherwise
        // the library default stays.
        getSkeletonConfig()
        // Layouts skip their own drawing by default, and clearing this flag lets this layout's
        // draw pass run.
        setWillNotDraw(false)
    }

    var lifecycle: LifecycleOwner? = null
        set(value) {
            if (field == value) return

            field = value
            doUpdate()
        }

    var viewData: HideViewData? = null
        set(value) {
            if (field == value) return

            field = value
            doUpdate()
        }

    private var boundData: HideViewData? = null

    private val visibilityObserver = Observer<Any?> {
        updateVisibility()
        postInvalidate()
    }

    private fun doUpdate() {
        // The old data is unobserved first so it can no longer change this view. boundData records
        // only what is actually observed, which can differ from viewData while lifecycle is null.
        boundData?.liveVisibility?.removeObserver(visibilityObserver)
        boundData = null

        val data = viewData ?: return
        val lifecycle = lifecycle ?: return

        // Because the observer is bound to the owner, LiveData stops delivering once that owner is
        // destroyed.
        data.liveVisibility.observe(lifecycle, visibilityObserver)
        boundData = data
    }

    private fun getSkeletonConfig() {
        ThemeAttributeResolver.getColorAttr(context, R.attr.uiSkeleton_mask_color)
            ?.let { maskColor -> this.maskColor = maskColor }
        ThemeAttributeResolver.getIntAttr(context, R.attr.uiSkeleton_mask_cornerradius)
            ?.let { maskCornerRadius -> this.maskCornerRadius = maskCornerRadius.toFloat() }
        ThemeAttributeResolver.getColorAttr(context, R.attr.uiSkeleton_shimer_color)
            ?.let { shimmerColor -> this.shimmerColor = shimmerColor }
        ThemeAttributeResolver.getIntAttr(context, R.attr.uiSkeleton_shimer_duration)
            ?.let { shimmerDuration -> this.shimmerDurationInMillis = shimmerDuration.toLong() }
    }

    private fun updateVisibility() {
        // A null state leaves the current visibility and skeleton unchanged.
        viewData?.visibility?.let {
            when (it) {
                HideViewData.Visibility.HIDE -> {
                    visibility = View.VISIBLE
                    showSkeleton()
                }
                HideViewData.Visibility.VISIBLE -> {
                    visibility = View.VISIBLE
                    showOriginal()
                }
                else -> visibility = View.GONE
            }
        }
    }
}
