/*
 * Feeds ParametersItem entries to a RecyclerView, creating one SimpleGroupCardView per item.
 * getItemViewType returns the enum ordinal as the view type number, and onCreateViewHolder turns
 * that number back into the enum. The item list is public and mutable: the caller fills it and
 * must notify the adapter itself.
 */
package com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter.holder.SimpleGroupHolder
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.subcard.simple.SimpleGroupCardView
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

/**
 * An adapter to display the [ParametersItem]
 *
 * @property lifecycle : Lifecycle owner given to the card views
 */
class ParametersAdapter constructor(
    private val lifecycle: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Items linked with RecyclerView
    val items: ArrayList<ParametersItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type numbers are ParametersViewType ordinals, so a number outside the enum's range
        // throws here.
        return when (ParametersViewType.values()[viewType]) {
            ParametersViewType.SIMPLE_GROUP_CARD_VIEW -> SimpleGroupHolder(
                SimpleGroupCardView(parent.context)
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is ParametersItem.SimpleGroupItem -> (holder as? SimpleGroupHolder)?.let { groupHolder ->
                val cardView = groupHolder.cardView
                // Values are compared with equals, so a rebound card whose data and lifecycle are
                // unchanged is not reassigned.
                if (cardView.viewData != item.viewData) cardView.viewData = item.viewData
                if (cardView.lifecycle != lifecycle) cardView.lifecycle = lifecycle
                // Every card but the first one gets a top margin
                val topMargin = ThemeAttributeResolver.resolveDimension(cardView.context, R.attr.uiDimen02x)
                // New params are created on every bind, so a recycled card that moves to position
                // 0 loses any top margin it had before.
                val params = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // For example, position 0 gets no margin and position 1 gets the resolved
                // uiDimen02x size. If the attribute resolves to null, no card gets a margin.
                if (position > 0 && topMargin != null) params.topMargin = topMargin
                cardView.layoutParams = params
            }
        }
    }
}
