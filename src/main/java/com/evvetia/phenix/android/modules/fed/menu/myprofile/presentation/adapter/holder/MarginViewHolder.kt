/*
 * Gives each profile list row full-width RecyclerView layout params with margins read from theme
 * attributes. Start and end margins are fixed, while height, top margin and bottom margin are open
 * values that subclasses may override.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.axabanque.fr.R

/**
 * ViewHolder with predefined margins.
 */
abstract class MarginViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    open val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Each dimension is resolved from a theme attribute on the view's context and converted to
     * whole pixels with toInt.
     */
    open val topMargin: Int = view.context.getDimensionFromAttr(R.attr.uiDimen01x).toInt()
    open val bottomMargin: Int = view.context.getDimensionFromAttr(R.attr.uiDimenEmpty).toInt()
    private val startMargin = view.context.getDimensionFromAttr(R.attr.uiDimen02x).toInt()
    private val endMargin = view.context.getDimensionFromAttr(R.attr.uiDimen02x).toInt()

    /**
     * This block runs during base-class construction, before any subclass property initializer. It
     * reads height and both vertical margins through their possibly overridden getters, so an
     * override written as a get() computed from itemView is evaluated here.
     */
    init {
        itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            height
        ).apply {
            marginStart = startMargin
            marginEnd = endMargin
            topMargin = this@MarginViewHolder.topMargin
            bottomMargin = this@MarginViewHolder.bottomMargin
        }
    }
}
