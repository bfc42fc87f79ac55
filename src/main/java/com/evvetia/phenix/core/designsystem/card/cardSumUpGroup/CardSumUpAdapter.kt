/*
 * Feeds a RecyclerView with card summaries. setData replaces the backing list and refreshes every
 * row. onCreateViewHolder inflates a data-bound card layout tied to the given lifecycle owner.
 * onBindViewHolder attaches the item's view data, its top spacing and an accessibility click
 * label. The adapter copies the elements into its own list, so later additions to or removals from
 * the caller's list are not seen until setData runs again.
 */
package com.evvetia.phenix.core.designsystem.card.cardSumUpGroup

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData
import com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpBinding
import com.evvetia.phenix.core.utils.resolveAttribute

class CardSumUpAdapter(val lifecycle: LifecycleOwner) : RecyclerView.Adapter<CardSumUpAdapter.CardsViewHolder>() {

    private val cards = mutableListOf<CardSumUpViewData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CardSumUpViewData>?) {
        // Clearing first means a null list leaves the adapter empty. A full refresh is used
        // because no per-item difference is computed.
        cards.clear()
        list?.let {
            cards.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardsViewHolder, position: Int) {
        holder.itemCardView.viewData = cards[position]
        // Spacing is set again on every bind because holders are recycled. A holder moved from
        // position 0 to position 2 must gain the top margin.
        holder.setMargin(position)
        holder.initializeAccessibility()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardsViewHolder {
        val binding =
            DsCardSumUpBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        // Without a lifecycle owner the binding would not observe the LiveData fields, and bound
        // values would not update.
        binding.lifecycle = lifecycle
        return CardsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    inner class CardsViewHolder(val itemCardView: DsCardSumUpBinding) : RecyclerView.ViewHolder(itemCardView.root) {

        /**
         * Fresh params are built on each call, so a margin left from an earlier position never
         * carries over.
         */
        fun setMargin(position: Int) {
            val params =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
            // The first item gets no top margin and every later one gets the theme spacing. If the
            // attribute cannot be resolved, all margins stay zero.
            if (position > 0) {
                itemCardView.root.context.resolveAttribute(R.attr.uiCardSumUpGroup_elements_marginTop)?.let {
                    params.setMargins(
                        0,
                        it.toInt(),
                        0,
                        0,
                    )
                }
            }
            // Apply the layout parameters to the adapter binding view
            itemCardView.root.layoutParams = params
        }

        fun initializeAccessibility() {
            // A new delegate is installed on each bind. The label is read from the bound viewData
            // when the node info is built, so it follows whichever item the holder currently
            // shows.
            itemCardView.creditCardSumUp.accessibilityDelegate = object : View.AccessibilityDelegate() {
                @SuppressLint("WrongConstant")
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfo.ACTION_CLICK,
                            itemCardView.viewData?.cardLabel?.textForAccessibility,
                        ),
                    )
                }
            }
        }
    }
}
