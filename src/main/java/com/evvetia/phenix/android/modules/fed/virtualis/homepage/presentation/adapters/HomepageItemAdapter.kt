/*
 * Shows a mixed list of section titles and card previews. The view type of each item is its enum
 * ordinal, and onCreateViewHolder turns that number back into a layout and holder.
 * onBindViewHolder then casts the holder by item subclass and sets its binding data.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.holders.CardPreviewViewHolder
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.holders.SectionTitleViewHolder
import com.evvetia.phenix.core.designsystem.databinding.DsCardPreviewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding

class HomepageItemAdapter(val lifecycle: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly and must notify the adapter afterwards, because the
     * adapter never notifies itself.
     */
    val items = ArrayList<HomepageItem>()

    // The view type is the ordinal of the item's HomepageItem.ViewType
    override fun getItemViewType(position: Int) = items[position].viewType.ordinal

    /**
     * The casts hold only while each item's view type maps to the matching holder in
     * onCreateViewHolder; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is HomepageItem.CardPreviewItem -> {
                (holder as CardPreviewViewHolder).binding.viewData = item.viewData
            }
            is HomepageItem.SectionTitleItem -> {
                (holder as SectionTitleViewHolder).binding.viewData = item.viewData
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType, for example 0 gives TITLE and 1 gives CARD_PREVIEW, so
        // reordering the enum keeps both sides consistent.
        return when (HomepageItem.ViewType.values()[viewType]) {
            HomepageItem.ViewType.TITLE -> {
                SectionTitleViewHolder(DsSectionTitleBinding.inflate(inflater, parent, false))
            }
            HomepageItem.ViewType.CARD_PREVIEW -> {
                CardPreviewViewHolder(DsCardPreviewBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun getItemCount() = items.size
}
