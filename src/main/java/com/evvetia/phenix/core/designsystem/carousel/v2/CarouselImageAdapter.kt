/*
 * Feeds a ViewPager2 carousel: each page shows one item's drawable, loaded by Coil and scaled to
 * fill, under an optional section title. The adapter keeps its own copy of the items, and
 * updateData swaps the whole list and redraws every page.
 */
package com.evvetia.phenix.core.designsystem.carousel.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData.CarouselItemViewData
import com.evvetia.phenix.core.designsystem.databinding.DsCarouselItemTabBinding
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

internal class CarouselImageAdapter : RecyclerView.Adapter<CarouselImageAdapter.CarrouselImageViewHolder>() {

    private val items = mutableListOf<CarouselItemViewData>()

    inner class CarrouselImageViewHolder(val binding: DsCarouselItemTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: CarouselItemViewData?) = with(binding) {
            content.load(data?.drawable) {
                scale(Scale.FILL)
            }
            // An item without a description gets a fresh title data whose visibility is posted
            // false, so that page shows no title row.
            sectionTitleText.viewData = data?.description ?: SectionTitleViewData().apply {
                isVisible.postValue(false)
            }
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until updateData is called again.
     */
    fun updateData(items: List<CarouselItemViewData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    // region Adapter overriden methods
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CarrouselImageViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrouselImageViewHolder {
        val viewBinding =
            DsCarouselItemTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarrouselImageViewHolder(viewBinding)
    }
    // endregion
}
