/*
 * Shows a list of transaction cards in a RecyclerView, inflating a design-system card binding for
 * each holder. The adapter owns the mutable items list and the showLongLabel flag, which the
 * caller fills and sets. Each bind copies that flag into the card's view data, turns clicking off,
 * attaches the lifecycle owner for data binding, and adds spacing to every card after the first.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData
import com.evvetia.phenix.core.designsystem.databinding.DsTransactionCardV2Binding
import com.axabanque.fr.R

class SavingTransactionsAdapter(
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<SavingTransactionsAdapter.AbstractTransactionViewHolder<*>>() {

    /**
     * Read by index when binding and by size for the count; changing it does not refresh the list,
     * so callers must notify the adapter afterwards.
     */
    val items: ArrayList<TransactionCardViewData> = arrayListOf()
    /**
     * Copied into the view data at bind time, so a change only reaches cards bound after it.
     */
    var showLongLabel: Boolean = false

    override fun onBindViewHolder(holder: AbstractTransactionViewHolder<*>, position: Int) {
        holder.bind(
            lifecycle = lifecycleOwner,
            position = position,
            data = items[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractTransactionViewHolder<*> {
        // viewType is ignored, so every holder is the same card; it is inflated without attaching
        // so RecyclerView can add it.
        return TransactionCardViewHolder(
            dsBinding = DsTransactionCardV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    abstract class AbstractTransactionViewHolder<T>(
        dsBinding: DsTransactionCardV2Binding
    ) : RecyclerView.ViewHolder(dsBinding.root) {

        abstract fun bind(
            lifecycle: LifecycleOwner,
            position: Int,
            data: TransactionCardViewData?
        )
    }

    /**
     * Inner, so bind can read the adapter's showLongLabel.
     */
    inner class TransactionCardViewHolder(
        dsBinding: DsTransactionCardV2Binding
    ) : AbstractTransactionViewHolder<View>(dsBinding) {

        private val binding = dsBinding

        override fun bind(lifecycle: LifecycleOwner, position: Int, data: TransactionCardViewData?) {
            // Both writes change the shared item object itself, not a copy held by the card; a
            // null item skips them and binds null.
            data?.isLongLabelVisible?.isVisible?.setValue(showLongLabel)
            data?.clickable?.setValue(false)
            binding.viewData = data
            // Lets observable fields in the bound data keep updating the card.
            binding.lifecycleOwner = lifecycle
            binding.root.apply {
                // New params are set on every bind, so a recycled holder that moves to position 0
                // loses the margins it had before.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                ).also {
                    // The first card keeps no margins; later ones get the spacing dimensions
                    if (position > 0) {
                        // getDimension gives pixels as a float; toInt truncates, so 12.75 becomes
                        // 12.
                        it.topMargin = context.resources.getDimension(R.dimen.saving_detail_transaction_margin_top).toInt()
                        it.bottomMargin =
                            context.resources.getDimension(R.dimen.saving_detail_transaction_margin_bottom).toInt()
                        it.marginStart = context.resources.getDimension(R.dimen.saving_detail_transaction_margin_start).toInt()
                        it.marginEnd = context.resources.getDimension(R.dimen.saving_detail_transaction_margin_end).toInt()
                    }
                }
            }
        }
    }
}
