/*
 * Shows the dashboard's header and account-card items in a RecyclerView, each bound to its view
 * data through data binding. setItems replaces the whole internal list and redraws it, and
 * getItemViewType maps each sealed item to a view-type constant. onCreateViewHolder inflates the
 * matching binding and ties it to the lifecycle owner given at construction, so observable fields
 * in the view data can update the views. Each holder's bind reads its item back from the shared
 * list by position, so holders depend on getItemViewType having picked the right holder for that
 * item.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.common.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.accountsumup.header.AccountSumUpHeaderViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.databinding.DsAccountCardSummaryViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsAccountSumUpHeaderViewBinding

class AccountRecyclerViewAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /////////////////////////////////////////////
    /// Public
    /////////////////////////////////////////////

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DashboardAdapterItem>?) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter; a null list simply empties it.
        items.apply {
            clear()
            list?.let { addAll(list) }
        }
        // The whole list is redrawn because no diff is computed between the old and new items.
        notifyDataSetChanged()
    }

    /**
     * The when covers every subtype of the sealed class, so a new item type also needs a constant
     * here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is DashboardAdapterItem.Header -> HEADER_VIEW_TYPE
            is DashboardAdapterItem.AccountCard -> ACCOUNT_CARD_VIEW_TYPE
    }

    /**
     * Every holder this adapter creates extends DashboardViewHolder, so this cast holds for
     * holders built by onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DashboardViewHolder<*>).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // For the card, the owner is set both as the binding's lifecycle variable and as its
            // lifecycle owner; the header binding gets only the lifecycle owner.
            ACCOUNT_CARD_VIEW_TYPE -> DsAccountCardSummaryViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                lifecycle = this@AccountRecyclerViewAdapter.lifecycleOwner
                lifecycleOwner = this@AccountRecyclerViewAdapter.lifecycleOwner
            }.let { AccountCardViewHolder(it) }
            HEADER_VIEW_TYPE -> DsAccountSumUpHeaderViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                lifecycleOwner = this@AccountRecyclerViewAdapter.lifecycleOwner
            }.let { HeaderViewHolder(it) }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }

    override fun getItemCount(): Int = items.size

    /////////////////////////////////////////////
    /// Private
    /////////////////////////////////////////////

    private val items = mutableListOf<DashboardAdapterItem>()

    /////////////////////////////////////////////
    /// Nested Classes
    /////////////////////////////////////////////

    sealed class DashboardAdapterItem {

        data class AccountCard(val viewData: AccountCardSummaryViewData) : DashboardAdapterItem()

        data class Header(val viewData: AccountSumUpHeaderViewData) : DashboardAdapterItem()
    }

    private inner class AccountCardViewHolder(private val binding: DsAccountCardSummaryViewBinding) :
        DashboardViewHolder<DsAccountCardSummaryViewBinding>(binding.root) {

        override fun bind(position: Int) {
            // The cast relies on getItemViewType having chosen this holder type for the item at
            // this position.
            val item = items[position] as DashboardAdapterItem.AccountCard
            binding.viewData = item.viewData
        }
    }

    private inner class HeaderViewHolder(private val binding: DsAccountSumUpHeaderViewBinding) :
        DashboardViewHolder<View>(binding.root) {

        override fun bind(position: Int) {
            val item = items[position] as DashboardAdapterItem.Header
            binding.viewData = item.viewData
            // Sets only the bottom padding to 0 on every bind and keeps the other three sides from
            // the layout.
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                0
            )
        }
    }

    /**
     * Shared base that lets onBindViewHolder bind either holder from its position alone.
     */
    private abstract class DashboardViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(position: Int)
    }

    /////////////////////////////////////////////
    /// Companion
    /////////////////////////////////////////////

    companion object {

        /**
         * The two values only need to differ from each other. onCreateViewHolder matches them, and
         * any other value throws IllegalArgumentException.
         */
        private const val HEADER_VIEW_TYPE = 1
        private const val ACCOUNT_CARD_VIEW_TYPE = 2
    }
}
