/*
 * Shows the card overview rows in a RecyclerView, with one view holder kind per item subtype. Each
 * item's viewType minus one picks the branch in onCreateViewHolder that inflates a design-system
 * binding. onBindViewHolder then casts the holder back to that kind and assigns the item's view
 * data. Callers fill the public item list.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders.CardSumUpGroupHolder
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders.CardSumUpHolder
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders.ClickableCardHolder
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders.InformationCardHolder
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.holders.SectionTitleHolder
import com.evvetia.phenix.core.designsystem.card.cardSumUpGroup.CardSumUpGroupCellViewData
import com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpBinding
import com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpGroupBinding
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.axabanque.fr.R

/**
 * lifecycleOwner reaches only the two sum-up bindings, through their lifecycle variable.
 */
class CardOverviewAdapter(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. The adapter never calls a notify method itself, so after changing
     * this list the caller must notify the adapter.
     */
    val items = arrayListOf<CardOverviewItems>()

    override fun getItemViewType(position: Int): Int {
        // Item types are numbered 1 to 5, so subtracting one gives the 0 to 4 keys that
        // onCreateViewHolder switches on. For example, a SectionTitleItem (3) yields 2 and gets a
        // SectionTitleHolder.
        return items[position].viewType - 1
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder for this item's view type. If
     * the two mappings drift apart, the cast throws a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The group item is bound through a new CardSumUpGroupCellViewData built from the item's
        // label and cards, not through the item's own object.
        when (item) {
            is CardOverviewItems.InformationCardItem -> {
                (holder as InformationCardHolder).binding.viewData =
                    (items[position] as CardOverviewItems.InformationCardItem).viewData
            }
            is CardOverviewItems.ClickableBasicCardItem -> {
                (holder as ClickableCardHolder).binding.viewData = item.viewData
            }
            is CardOverviewItems.SectionTitleItem -> {
                (holder as SectionTitleHolder).binding.viewData = item.viewData
            }
            is CardOverviewItems.CardSumUpItem -> {
                (holder as CardSumUpHolder).binding.viewData = item.viewData
            }
            is CardOverviewItems.CardSumUpGroupItem -> {
                (holder as CardSumUpGroupHolder).binding.viewData =
                    CardSumUpGroupCellViewData(item.viewData.accountOwnerLabel, item.viewData.cards)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = DsInformationCardViewBinding.inflate(inflater, parent, false)
                // Only the information card replaces its inflated layout params: full list width,
                // wrapped height and a top margin read from a dimension resource.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin =
                        binding.root.resources.getDimensionPixelSize(R.dimen.card_overview_information_card_view_marginTop)
                }
                InformationCardHolder(binding)
            }
            1 -> {
                val binding = DsClickableCardViewBinding.inflate(inflater, parent, false)
                ClickableCardHolder(binding)
            }
            2 -> {
                val binding = DsSectionTitleBinding.inflate(inflater, parent, false)
                SectionTitleHolder(binding)
            }
            3 -> {
                val binding = DsCardSumUpBinding.inflate(inflater, parent, false).apply {
                    lifecycle = this@CardOverviewAdapter.lifecycleOwner
                }
                CardSumUpHolder(binding)
            }
            else -> {
                // This branch takes view type 4 (the sum-up group) and also any other value.
                val binding =
                    DsCardSumUpGroupBinding.inflate(inflater, parent, false).apply {
                        lifecycle = this@CardOverviewAdapter.lifecycleOwner
                    }
                CardSumUpGroupHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view)
}
