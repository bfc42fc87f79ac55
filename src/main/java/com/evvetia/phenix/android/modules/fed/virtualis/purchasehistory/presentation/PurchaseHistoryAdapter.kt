/*
 * Shows a list of operation history cards in a RecyclerView. Each row inflates the shared
 * design-system card binding and is handed its view data when it is bound. Rows are full width and
 * as tall as their content.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData
import com.evvetia.phenix.core.designsystem.databinding.DsOperationHistoryCardBinding

class PurchaseHistoryAdapter : RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseViewHolder>() {

    /**
     * Callers fill this list directly; the adapter never signals changes itself, so the
     * RecyclerView only redraws after the caller notifies it.
     */
    val items = ArrayList<OperationHistoryViewData>()

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        val purchase = items[position]
        holder.binding.viewData = purchase
        // The layout params are replaced on every bind, so each card spans the list width and
        // wraps its height, whatever the inflated layout declares.
        holder.binding.root.layoutParams =
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    override fun getItemCount() = items.size

    inner class PurchaseViewHolder(val binding: DsOperationHistoryCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: DsOperationHistoryCardBinding =
            DsOperationHistoryCardBinding.inflate(inflater, parent, false)
        return PurchaseViewHolder(binding)
    }
}
