/*
 * Shows active-number cards in a RecyclerView, one data-bound card per entry of the public items
 * list. The caller fills that list and then calls a notify method, and binding reads the entry at
 * the holder's position.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardViewData
import com.evvetia.phenix.core.designsystem.databinding.DsActiveNumberCardBinding

class ActiveNumberListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is filled from outside, so any change must be followed by a notify call or the view
     * shows stale rows.
     */
    val items = arrayListOf<ActiveNumberCardViewData>()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only this holder type.
        with(holder as ActiveNumberViewHolder) {
            val data = items[position]
            binding.viewData = data
            // Sets full width and content height on every bind, whatever the card layout's root
            // declares.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsActiveNumberCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActiveNumberViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class ActiveNumberViewHolder(val binding: DsActiveNumberCardBinding) : RecyclerView.ViewHolder(binding.root)
}
