/*
 * Supplies drawables to a RecyclerView-based carousel page by page. The list is replaced wholesale
 * through updateData, each page inflates the carousel tab layout, and binding hands the drawable
 * to Coil, which loads it into that page's content view.
 */
package com.evvetia.phenix.core.designsystem.carousel

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale

import com.evvetia.phenix.core.designsystem.databinding.DsCarouselImageTabBinding

class CarouselImageAdapter : RecyclerView.Adapter<CarouselImageAdapter.CarrouselImageViewHolder>() {

    private val items: MutableList<Drawable> = mutableListOf()

    /**
     * Swaps the backing list in place; no change notification is sent from here.
     */
    fun updateData(items: List<Drawable>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onBindViewHolder(holder: CarrouselImageViewHolder, position: Int) {
        // position indexes items directly, so it has to stay below getItemCount.
        return holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrouselImageViewHolder {
        val itemBinding =
            DsCarouselImageTabBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return CarrouselImageViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    inner class CarrouselImageViewHolder(val binding: DsCarouselImageTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(drawble: Drawable?) {
            binding.content.run {
                // Enqueues an asynchronous request on the context's Coil image loader, targeting
                // the content view and scaling the image to fill it.
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(drawble)
                        .target(this)
                        .scale(Scale.FILL)
                        .build()
                )
            }
        }
    }
}
