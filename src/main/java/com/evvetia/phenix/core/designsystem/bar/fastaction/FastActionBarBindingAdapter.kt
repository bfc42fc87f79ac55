/*
 * Binding adapter that colors a fast action bar text view from an ImageViewData: one theme tint
 * when no image is in use, another when one is. The color is set at bind time and again each time
 * the image changes, if the binding has a lifecycle owner.
 */
package com.evvetia.phenix.core.designsystem.bar.fastaction

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.WeakHashMap
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter.getImageToUse
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter.observeImageToUse
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.resolveNumber

object FastActionBarBindingAdapter {

    // The data most recently bound to each text view; observers of earlier data are ignored.
    private val boundData = WeakHashMap<AppCompatTextView, ImageViewData?>()

    private fun manageTextColor(view: AppCompatTextView, drawable: Drawable?) {

        // Uses the top-left tint when there is no drawable and the top-icon tint otherwise; an
        // attribute that does not resolve leaves the text color unchanged.
        val color = view.context.resolveNumber(
            if (drawable == null) R.attr.uiFastActionBar_topLeft_tintColor
            else R.attr.uiFastActionBar_topIcon_tintColor
        )
        if (color != null) view.setTextColor(color.toInt())
    }

    @JvmStatic
    @BindingAdapter("esr_foundation_designSystem_fastActionBar_textColor")
    fun AppCompatTextView.setTextColor(data: ImageViewData?) {
        val drawable = data?.getImageToUse()
        // Recorded before the observer is added, so callbacks from data bound to this view earlier
        // fail the identity check below.
        boundData[this] = data

        manageTextColor(this, drawable)

        if (data == null)
            return

        val lifecycleTemp = DataBindingUtil.getBinding<ViewDataBinding>(this)?.lifecycleOwner
        if (lifecycleTemp != null) {
            data.observeImageToUse(lifecycleTemp) {
                // Without a lifecycle owner only the color set at bind time applies.
                if (boundData[this] === data) manageTextColor(this, it)
            }
        }
    }

}
