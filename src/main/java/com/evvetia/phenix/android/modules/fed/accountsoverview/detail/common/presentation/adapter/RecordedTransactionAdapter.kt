/*
 * Shows recorded transactions in a RecyclerView as a list of section titles and transaction cards,
 * each inflated through data binding. Each item class fixes a view type, and getItemViewType
 * returns that type's enum ordinal. onCreateViewHolder turns the ordinal back into a holder with
 * the matching binding. onBindViewHolder casts that holder by the item's class and pushes the
 * item's view data and the shared lifecycle owner into the binding. List updates go through
 * ListAdapter, which diffs the old and new lists with DiffCallback.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.databinding.DsTransactionCardV2Binding
import com.axabanque.fr.R

class RecordedTransactionAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<RecordedTransactionListItem, RecordedTransactionAdapter.BaseViewHolder<View>>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = DiffCallback()

        /**
         * A fresh LayoutParams is set on every bind, so a recycled view never keeps the margins of
         * its previous position: position 0 gets zero margins, and every later position gets the
         * four dimension values.
         */
        private fun applyItemMargins(adapter: RecordedTransactionAdapter, view: View, position: Int) {

            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT).also {
                if (position > 0) {
                    it.topMargin = view.context.resources.getDimension(R.dimen.account_detail_transaction_recorded_margin_top).toInt()
                    it.bottomMargin = view.context.resources.getDimension(R.dimen.account_detail_transaction_recorded_margin_bottom).toInt()
                    it.marginStart = view.context.resources.getDimension(R.dimen.account_detail_transaction_recorded_margin_start).toInt()
                    it.marginEnd = view.context.resources.getDimension(R.dimen.account_detail_transaction_recorded_margin_end).toInt()
                }
                view.layoutParams = it
            }
        }
    }

    /**
     * Example: a TitleItemRecorded returns SECTION_TITLE.ordinal, which is 1 with the current enum
     * order.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    /**
     * values()[viewType] reverses the ordinal from getItemViewType; the when has no else branch,
     * so a new enum entry needs its own holder here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<View> = when (RecordedTransactionListItemEnum.values()[viewType]) {
        RecordedTransactionListItemEnum.SECTION_TITLE -> DsSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            SectionTitleViewHolder(this)
        }

        RecordedTransactionListItemEnum.TRANSACTION_CARD -> DsTransactionCardV2Binding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            TransactionCardViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<View>, position: Int) {
        // The casts hold because an item's class fixes its view type, so the holder created for
        // that position is always the matching subclass.
        when (val currentItem = getItem(position)) {

            is RecordedTransactionListItem.TitleItemRecorded -> ((holder as SectionTitleViewHolder).binding as DsSectionTitleBinding).apply {
                viewData = currentItem.viewData
                // Giving the binding a lifecycle owner lets observable data in the view data keep
                // updating the view after the bind.
                lifecycleOwner = this@RecordedTransactionAdapter.lifecycleOwner
                applyItemMargins(this@RecordedTransactionAdapter, root, position)
            }
            is RecordedTransactionListItem.RecordedTransactionItem -> ((holder as TransactionCardViewHolder).binding as DsTransactionCardV2Binding).apply {
                viewData = currentItem.viewData
                lifecycleOwner = this@RecordedTransactionAdapter.lifecycleOwner
                applyItemMargins(this@RecordedTransactionAdapter, root, position)
            }
        }
    }

    abstract class BaseViewHolder<T>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SectionTitleViewHolder(binding: DsSectionTitleBinding) : BaseViewHolder<View>(binding) {
        val binding: ViewDataBinding = binding
    }

    inner class TransactionCardViewHolder(binding: DsTransactionCardV2Binding) : BaseViewHolder<View>(binding) {
        val binding: ViewDataBinding = binding
    }

    /*region DiffCallback*/
    class DiffCallback : DiffUtil.ItemCallback<RecordedTransactionListItem>() {
        /**
         * Both checks use data-class equality, so an item with any changed field counts as a
         * different item, and DiffUtil removes and inserts it instead of rebinding it in place.
         */
        override fun areItemsTheSame(
            oldItem: RecordedTransactionListItem,
            newItem: RecordedTransactionListItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: RecordedTransactionListItem,
            newItem: RecordedTransactionListItem
        ): Boolean = oldItem == newItem

    }
    /*endregion DiffCallback*/
}
