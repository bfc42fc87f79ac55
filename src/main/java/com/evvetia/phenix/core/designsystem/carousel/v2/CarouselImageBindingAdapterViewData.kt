/*
 * Data binding adapters that connect a ViewPager2 carousel to its items and to arrow images. The
 * item list attribute reuses the pager's CarouselImageAdapter or installs one before passing the
 * list in. The arrow attributes set a click listener that moves the pager one page and wraps
 * around at either end.
 */
package com.evvetia.phenix.core.designsystem.carousel.v2

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData.CarouselItemViewData

object CarouselImageBindingAdapterViewData {

    enum class ArrowAction {
        LEFT,
        RIGHT
    }

    @BindingAdapter("carouselItemList")
    @JvmStatic
    fun setImageItemList(viewPager: ViewPager2, list: List<CarouselItemViewData>?) {
        viewPager.run {

            (adapter as? CarouselImageAdapter ?: CarouselImageAdapter().also {
                adapter = it
            }).apply {
                // A null list leaves the pages that are already shown in place.
                list?.let {
                    updateData(it)
                }
            }
        }
    }

    @BindingAdapter("carouselPager", "carouselAction")
    @JvmStatic
    fun setArrowAction(imageView: AppCompatImageView, carouselPager: ViewPager2, arrowAction: ArrowAction) {
        imageView.setOnClickListener {
            // With 3 items, LEFT on page 0 goes to page 2 and RIGHT on page 2 goes to page 0. Any
            // other page moves by one.
            carouselPager.currentItem = when (arrowAction) {
                ArrowAction.LEFT -> {
                    val itemCount = carouselPager.adapter
                    if (carouselPager.currentItem == 0) {
                        // Without an adapter, LEFT on page 0 stays on page 0.
                        itemCount?.itemCount?.minus(1) ?: carouselPager.currentItem
                    } else {
                        carouselPager.currentItem - 1
                    }
                }

                ArrowAction.RIGHT -> {
                    val itemCount = carouselPager.adapter
                    // Without an adapter, the wrap check is skipped and RIGHT always asks for the
                    // next index.
                    if (itemCount != null && carouselPager.currentItem == itemCount.itemCount - 1) {
                        0
                    } else {
                        carouselPager.currentItem + 1
                    }
                }
            }
        }
    }
}
