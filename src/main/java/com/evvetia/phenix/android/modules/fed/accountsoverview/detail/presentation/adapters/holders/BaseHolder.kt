/*
 * Provides the common base for the list's holders: full width, content height, and theme-resolved
 * margins. Subclasses may replace the top and bottom margins and must implement bind. The adapter
 * calls applyLayoutParams once after creating each holder, and calls bind on every bind.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.holders

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.axabanque.fr.R

/**
 * The type parameter T is not used by bind, which takes any AdapterItem, so each subclass casts
 * the item itself.
 */
abstract class BaseHolder<T : AdapterItem> 
constructor(private val view: View) : RecyclerView.ViewHolder(view) {

    private val layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT

    private val layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * All four defaults resolve the same uiDimenEmpty attribute.
     */
    private val marginStart =
        view.context.getDimensionFromAttr(R.attr.uiDimenEmpty).toInt()

    private val marginEnd = view.context.getDimensionFromAttr(R.attr.uiDimenEmpty).toInt()

    private val topMargin = view.context.getDimensionFromAttr(R.attr.uiDimenEmpty).toInt()

    private val bottomMargin = view.context.getDimensionFromAttr(R.attr.uiDimenEmpty).toInt()

    /**
     * The margins are read through the getters so subclass overrides apply. If this were called
     * from this constructor, subclass fields would not yet be initialized and would read as 0.
     */
    fun applyLayoutParams() {
        view.layoutParams = RecyclerView.LayoutParams(layoutWidth, layoutHeight).apply {
            marginStart = this@BaseHolder.marginStart
            marginEnd = this@BaseHolder.marginEnd
            topMargin = getTopMargin()
            bottomMargin = getBottomMargin()
        }
    }

    /**
     * Subclasses receive the item as AdapterItem and cast it to their own subtype.
     */
    abstract fun bind(lifecycle: LifecycleOwner, item: AdapterItem)

    internal open fun getTopMargin() = topMargin
    internal open fun getBottomMargin() = bottomMargin
}
