/*
 * Turns the items list into rows of three view types: section titles and secondary buttons
 * inflated from their bindings, and account summary cards built in code. getItemViewType maps each
 * item class to a type, onCreateViewHolder builds a Holder for that type, and onBindViewHolder
 * fills it from the item at the same position. Each binding and card gets the same lifecycleOwner,
 * which forwards to the constructor's lifecycle.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R

/**
 * Rows of the accounts overview: section titles, account cards and the buttons that open the
 * aggregation and proxy pages. The rows observe their view data with the fragment's lifecycle.
 */
class AccountsListRecyclerViewAdapter(
    private val context: Context,
    private val lifecycle: Lifecycle
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter calls no notify method when this list is replaced, so the caller decides when
     * rows refresh.
     */
    var items: List<AccountsListItem> = emptyList()

    /**
     * The getter reads the constructor's lifecycle at each access, so bindings and cards observe
     * their LiveData against the fragment's lifecycle.
     */
    private val lifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@AccountsListRecyclerViewAdapter.lifecycle
    }

    /**
     * Five item kinds share three view types: ButtonItem, ProxyAccountsCardItem and NoAccountItem
     * all become secondary button rows.
     */
    sealed class AccountsListItem {
        class TitleItem(val viewData: SectionTitleViewData, val isVisible: Boolean) : AccountsListItem()
        class AccountsItem(val viewData: AccountCardSummaryViewData, val identifier: String) : AccountsListItem()
        class ButtonItem(val viewData: ButtonViewData) : AccountsListItem()
        class ProxyAccountsCardItem(val onClick: () -> Unit) : AccountsListItem()
        class NoAccountItem : AccountsListItem()
    }

    /**
     * A title row carries only title, a button row only button, an account row neither, so the
     * null-safe calls in onBindViewHolder skip rows they don't fit.
     */
    private class Holder(view: View, val title: DsSectionTitleBinding? = null, val button: DsButtonSecondaryBinding? = null) :
        RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    /**
     * Example: a title, an account card and a proxy card give types 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AccountsListItem.TitleItem -> TYPE_TITLE
        is AccountsListItem.AccountsItem -> TYPE_ACCOUNT
        else -> TYPE_BUTTON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_TITLE -> DsSectionTitleBinding.inflate(inflater, parent, false).let { Holder(it.root, title = it) }
            // The card is created in code rather than inflated against the parent, so it needs
            // RecyclerView layout params: full width, height from its content.
            TYPE_ACCOUNT -> Holder(AccountCardSummaryView(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            else -> DsButtonSecondaryBinding.inflate(inflater, parent, false).let { Holder(it.root, button = it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder
        when (val item = items[position]) {
            is AccountsListItem.TitleItem -> {
                holder.title?.viewData = item.viewData
                holder.title?.lifecycleOwner = lifecycleOwner
                // Set both ways on each bind, so a recycled row hidden for one title shows again
                // for a visible one.
                holder.itemView.visibility = if (item.isVisible) View.VISIBLE else View.GONE
            }
            is AccountsListItem.AccountsItem -> (holder.itemView as AccountCardSummaryView).let {
                it.viewData = item.viewData
                it.lifecycle = lifecycleOwner
            }
            is AccountsListItem.ButtonItem -> holder.button?.setViewData(item.viewData)
            is AccountsListItem.ProxyAccountsCardItem -> holder.button?.setViewData(ButtonViewData.Basic().apply {
                // A new view data is built at each bind, whose click runs this item's own onClick.
                text.value = context.getString(R.string.account_overview_proxy_accounts_title)
                setOnClick { item.onClick() }
            })
            is AccountsListItem.NoAccountItem -> holder.button?.setViewData(ButtonViewData.Basic())
        }
        // Runs for every row; for title and account rows button is null, so nothing happens.
        holder.button?.lifecycleOwner = lifecycleOwner
    }

    /**
     * Values getItemViewType returns; onCreateViewHolder builds a button row for anything but 0 or
     * 1.
     */
    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ACCOUNT = 1
        const val TYPE_BUTTON = 2
    }
}
