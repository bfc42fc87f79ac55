/*
 * Data binding adapters that drive a clickable card's icon and message views from
 * ClickableCardViewData. The icon adapter shows the icon only for the Arrow variant and sets the
 * current image at once. When the view belongs to a binding with a lifecycle owner, it keeps the
 * icon updated from observed image changes, and any null image falls back to the theme's arrow
 * drawable. The message adapters apply a top margin resolved from a theme attribute and choose
 * centered or start gravity.
 */
package com.evvetia.phenix.core.designsystem.card.clickablecard

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

@Suppress("unused")
object ClickableCardBindingAdapter {

    @BindingAdapter("clickableCardIconVisibility")
    @JvmStatic
    fun setClickableCardIconVisibility(view: AppCompatImageView, card: ClickableCardViewData) {
        // Basic cards are hidden, yet the drawable is still set below, so the view holds an image
        // in both variants.
        view.visibility = if (card is ClickableCardViewData.Arrow) View.VISIBLE else View.GONE
        setDrawableOrDefault(view, ImageBindingAdapter.getImageToUse(card))

        // Without a binding or lifecycle owner the observer is skipped, and only the image set
        // above is shown.
        val lifecycleOwner = DataBindingUtil.findBinding<ViewDataBinding>(view)?.lifecycleOwner ?: return
        ImageBindingAdapter.observeImageToUse(card, lifecycleOwner) { drawable ->
            setDrawableOrDefault(view, drawable)
        }
    }

    @BindingAdapter("clickableCardMessageMarginTop")
    @JvmStatic
    fun AppCompatTextView.setClickableCardMessageMarginTop(@AttrRes marginTop: Int?) {
        // A null attribute, an unresolved one or a zero dimension leaves the current margin as it
        // is; the cast requires the view's layout params to be ConstraintLayout.LayoutParams, or
        // it throws.
        ThemeAttributeResolver
            .resolveDimension(context, marginTop)
            ?.takeIf { dim -> dim != 0 }
            ?.let { dim ->
                (layoutParams as ConstraintLayout.LayoutParams).run {
                    topMargin = dim
                    // Reassigning the layout params requests a new layout so the changed margin
                    // takes effect.
                    layoutParams = this
                }
            }
    }

    @BindingAdapter("clickableCardIconMessageGravity")
    @JvmStatic
    fun setClickableCardIconMessageGravity(view: AppCompatTextView, gravityCenter: Boolean?) {
        // Null is handled like false, giving START.
        view.gravity = if (gravityCenter == true) {
            Gravity.CENTER
        } else {
            Gravity.START
        }
    }

    private fun setDrawableOrDefault(view: AppCompatImageView, drawable: Drawable?) {
        view.setImageDrawable(
            drawable ?: ThemeAttributeResolver.resolveDrawable(
                view.context,
                R.attr.uiClickableCard_arrowAction
            )
        )
    }
}
