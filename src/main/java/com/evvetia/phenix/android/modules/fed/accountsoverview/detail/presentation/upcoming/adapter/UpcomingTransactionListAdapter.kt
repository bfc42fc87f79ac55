/*
 * Renders a mixed list of upcoming transaction cards, section titles and a collapse button in a
 * RecyclerView, binding each row to its view data and the given lifecycle owner. Callers fill the
 * public items list, and the item count reads the same list through displayedItems.
 * getItemViewType maps each item's 1-based viewType to a 0-based adapter type, onCreateViewHolder
 * turns that type into the matching holder, and onBindViewHolder fills the holder. Each bound row
 * gets new layout params with margins chosen by item kind, except the first row, which gets none.
 * Binding the last position triggers the onLastItemBound callback.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryIconBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleMultipleBinding
import com.evvetia.phenix.core.designsystem.databinding.DsUpcomingTransactionCardBinding
import com.axabanque.fr.R

class UpcomingTransactionListAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val onLastItemBound: () -> Unit
) :
    RecyclerView.Adapter<UpcomingTransactionListAdapter.BindingViewHolder<*>>() {
    /**
     * Callers fill and edit this list and the adapter only reads it by position, so edits appear
     * only after the usual RecyclerView notify calls.
     */
    val items = ArrayList<UpcomingTransactionListItem>()
    /**
     * Holds the same list object as items, so the count tracks the current size of items.
     */
    private var displayedItems: ArrayList<UpcomingTransactionListItem> = items

    // Adapter view types are the item view types shifted to start at 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        when (viewType) {
            // Types 0, 1 and 2 come from item viewTypes 1, 2 and 3 after getItemViewType subtracts
            // one, and any other value throws.
            0 -> {
                UpcomingTransactionViewHolder(
                    DsUpcomingTransactionCardBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            1 -> {
                TitleViewHolder(
                    DsSectionTitleMultipleBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            2 -> {
                CollapseButtonViewHolder(
                    DsButtonLinkSecondaryIconBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

    override fun getItemCount(): Int = displayedItems.size

    /**
     * Example: a TitleItemUpcoming has viewType 2, so this returns 1 and onCreateViewHolder builds
     * a TitleViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType - 1

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        when (val item = items[position]) {
            is UpcomingTransactionListItem.UpcomingTransactionItem -> {
                // The cast holds because the holder was created from the type getItemViewType
                // returned for this same item.
                with(holder as UpcomingTransactionViewHolder) {
                    binding.apply {
                        viewData = (items[position] as UpcomingTransactionListItem.UpcomingTransactionItem).viewData
                        lifecycleOwner = this@UpcomingTransactionListAdapter.lifecycleOwner
                    }
                    // A hidden card stays in the list but gets 0 by 0 layout params, so it takes
                    // no space. When it becomes visible again, its next bind restores full-width
                    // params through applyMargins.
                    if (item.isVisible) {
                        binding.root.applyMargins(position, items[position] as UpcomingTransactionListItem.UpcomingTransactionItem)
                    } else {
                        binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                    }
                }
            }

            is UpcomingTransactionListItem.TitleItemUpcoming -> {
                with(holder as TitleViewHolder) {
                    binding.apply {
                        viewData = (items[position] as UpcomingTransactionListItem.TitleItemUpcoming).viewData
                        lifecycleOwner = this@UpcomingTransactionListAdapter.lifecycleOwner
                    }
                    // Each title part is shown only when its text has a value at the moment the
                    // row is bound.
                    binding.sectionTitleMultiplePrimaryTitle.visibility =
                        if (item.viewData.primaryTitle.text.value == null) View.GONE else View.VISIBLE
                    binding.sectionTitleMultipleSecondaryTitle.visibility =
                        if (item.viewData.secondaryTitle.text.value == null) View.GONE else View.VISIBLE
                    // The subtotal label and amount share one visibility, so they appear or hide
                    // together.
                    val subtotalVisibility =
                        if (item.viewData.amountSubTotal.text.value == null) View.GONE else View.VISIBLE
                    binding.sectionTitleMultipleSubtotalTitle.visibility = subtotalVisibility
                    binding.sectionTitleMultipleSubtotalAmount.visibility = subtotalVisibility
                    item.viewData.amountSubTotal.text.observe(this@UpcomingTransactionListAdapter.lifecycleOwner, Observer<CharSequence?> {})

                    binding.root.applyMargins(position, items[position] as UpcomingTransactionListItem.TitleItemUpcoming)
                }
            }

            is UpcomingTransactionListItem.CollapseButtonTransactionsItem -> {
                with(holder as CollapseButtonViewHolder) {
                    binding.apply {
                        viewData = (items[position] as UpcomingTransactionListItem.CollapseButtonTransactionsItem).viewData
                            .apply {
                                // Resolves the theme's uiColorPrimary attribute and writes the
                                // color into the item's own view data as the icon tint before
                                // binding.
                                val typedValue = TypedValue()
                                this@UpcomingTransactionListAdapter.context.theme
                                    .resolveAttribute(R.attr.uiColorPrimary, typedValue, true)
                                drawableTint.value = typedValue.data
                            }
                        lifecycleOwner = this@UpcomingTransactionListAdapter.lifecycleOwner
                    }

                    binding.root.applyMargins(position, items[position] as UpcomingTransactionListItem.CollapseButtonTransactionsItem)
                }
            }
        }
        // Runs after the row is bound, on every bind of the final position, including repeat binds
        // when it scrolls back into view.
        if (position == items.size - 1) {
            onLastItemBound.invoke()
        }
    }

    /**
     * Replaces the view's params with new full-width, wrap-content ones, so earlier params, such
     * as the 0 by 0 ones of a hidden card, are dropped.
     */
    private fun View.applyMargins(
        position: Int,
        item: UpcomingTransactionListItem
    ) {
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Keyed on the 1-based item viewType: 1 gets the transaction margin, 2 gets the title
        // margin, and 3 gets the default margin.
        val topMargin = when (item.viewType) {
            1 ->
                context.resources.getDimension(R.dimen.account_detail_transaction_upcoming_item_transaction_margin_top)
            2 -> {
                context.resources.getDimension(R.dimen.account_detail_transaction_upcoming_item_title_margin_top)
            }
            else -> context.resources.getDimension(R.dimen.account_detail_transaction_upcoming_margin_top)
        }
        // Row 0 keeps every margin at zero, while later rows get the chosen top margin plus the
        // shared bottom, start and end margins, each truncated from float pixels to Int.
        if (position > 0) {
            layoutParams.topMargin = topMargin.toInt()
            layoutParams.bottomMargin =
                context.resources.getDimension(R.dimen.account_detail_transaction_upcoming_margin_bottom).toInt()
            layoutParams.marginStart = context.resources.getDimension(R.dimen.account_detail_transaction_upcoming_margin_start).toInt()
            layoutParams.marginEnd = context.resources.getDimension(R.dimen.account_detail_transaction_upcoming_margin_end).toInt()
        }
        this.layoutParams = layoutParams
    }

    /**
     * Common base that lets the adapter return any of its three holders, each of which exposes its
     * concrete binding.
     */
    abstract class BindingViewHolder<T>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    inner class UpcomingTransactionViewHolder(val binding: DsUpcomingTransactionCardBinding) :
        BindingViewHolder<View>(binding)

    inner class TitleViewHolder(val binding: DsSectionTitleMultipleBinding) : BindingViewHolder<View>(binding)

    inner class CollapseButtonViewHolder(val binding: DsButtonLinkSecondaryIconBinding) :
        BindingViewHolder<View>(binding)
}
