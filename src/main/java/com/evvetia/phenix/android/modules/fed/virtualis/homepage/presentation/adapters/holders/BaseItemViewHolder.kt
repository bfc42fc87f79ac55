package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.axabanque.fr.R

/**
 * Makes each row full width with wrapped height, and sets theme-based margins once: horizontal
 * ones when the holder is created, vertical ones when the row is first attached.
 */
abstract class BaseItemViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view) {

    private val defaultSpacing =
        ThemeAttributeResolver.getAttributeValue(view.context, R.attr.uiDimen02x)
            ?: DEFAULT_SPACING

    /**
     * Hook for the top margin. The default is the uiDimen02x theme value, or 10 when the attribute
     * does not resolve.
     */
    open fun getTopSpacing(): Int {
        return defaultSpacing
    }

    abstract fun getBottomSpacing(): Int

    init {
        val context = view.context
        val defaultHorizontalSpacing =
            ThemeAttributeResolver.getAttributeValue(context, R.attr.uiDimenEmpty) ?: DEFAULT_HORIZONTAL_SPACING

        val defaultVerticalSpacing =
            ThemeAttributeResolver.getAttributeValue(context, R.attr.uiDimen02x)
                ?: DEFAULT_SPACING

        // Replaces any layout params set at inflation, so margins come only from here. Horizontal
        // margins use uiDimenEmpty, falling back to 0.
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        ).apply {
            marginStart = defaultHorizontalSpacing
            marginEnd = defaultHorizontalSpacing
        }
        view.layoutParams = layoutParams
        // Spacing hooks may read subclass state, so vertical margins wait for the first attach.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                (v.layoutParams as? RecyclerView.LayoutParams)?.apply {
                    topMargin = getTopSpacing()
                    bottomMargin = getBottomSpacing()
                }
                v.requestLayout()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }

    private companion object {
        private const val DEFAULT_SPACING = 10
        private const val DEFAULT_HORIZONTAL_SPACING = 0
    }
}
