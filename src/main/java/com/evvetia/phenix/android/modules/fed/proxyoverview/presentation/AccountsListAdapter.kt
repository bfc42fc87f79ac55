/*
 * Renders a mixed list of section titles and account summary cards in a RecyclerView.
 * getItemViewType maps each entry to a holder type. onCreateViewHolder then builds either a
 * data-bound title row or an AccountCardSummaryView tied to the given lifecycle owner.
 * onBindViewHolder pushes the entry's view data into the view and resets its layout params.
 */
package com.evvetia.phenix.android.modules.fed.proxyoverview.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.axabanque.fr.R

class AccountsListAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps no copy and computes no diff, so whoever assigns this list must call a
     * notify method afterwards for the rows to redraw.
     */
    var items: List<ListItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DsSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleViewHolder(binding)
        } else {
            // Each card receives the lifecycle owner given to the adapter, which
            // ProxyOverviewFragment sets to its view lifecycle owner.
            AccountViewHolder(AccountCardSummaryView(parent.context).apply { lifecycle = lifecycleOwner })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Both casts hold because getItemViewType gives type 0 only to TitleItem: a title holder
        // always meets a TitleItem, and every other item lands on a card view.
        when (item) {
            is ListItem.TitleItem -> (holder as AccountsListAdapter.TitleViewHolder).binding.setViewData(item.viewData)
            is ListItem.AccountsItem -> (holder.itemView as AccountCardSummaryView).viewData = item.viewData
        }
        holder.itemView.run {
            // Params are rebuilt on every bind: full width, content height, and a top margin from
            // the theme's uiDimen01x attribute, or 0 when the theme does not resolve it.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ThemeAttributeResolver.resolveDimension(this@AccountsListAdapter.context, R.attr.uiDimen01x) ?: 0
            }
        }
    }

    override fun getItemCount(): Int = items.size

    // 0 for section titles, 1 for account cards.
    override fun getItemViewType(position: Int): Int = if (items[position] is ListItem.TitleItem) 0 else 1

    inner class AccountViewHolder(view: AccountCardSummaryView) : RecyclerView.ViewHolder(view)

    inner class TitleViewHolder(val binding: DsSectionTitleBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class ListItem {

        data class TitleItem(val viewData: SectionTitleViewData? = null) : ListItem()

        data class AccountsItem(val identifier: String? = null, val viewData: AccountCardSummaryViewData? = null) : ListItem()
    }
}
