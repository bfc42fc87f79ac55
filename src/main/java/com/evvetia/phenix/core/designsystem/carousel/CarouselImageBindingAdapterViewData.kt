package com.evvetia.phenix.core.designsystem.carousel

import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Binding adapter to display CarouselImageView in RecyclerView through ViewPager2
 */
object CarouselImageBindingAdapterViewData {
    /**
     * Binds with a binding adapter
     *
     * @param viewPager the pager
     * @param list the list of items to display in the pager
     */
    @BindingAdapter("carouselImageItemList")
    @JvmStatic
    fun setImageItemList(viewPager: ViewPager2, list: List<Drawable>?) {
        (viewPager.adapter as? CarouselImageAdapter ?: CarouselImageAdapter().also {
            // A new adapter is installed only when the pager has none of this type, so repeated
            // bindings reuse the same one.
            viewPager.adapter = it
        }).apply {
            // A null list keeps the items already shown.
            list?.let {
                updateData(it)
            }
        }
    }

    /**
     * Binds with a binding adapter
     *
     * @param imageView the imageView
     * @param carouselPager the pager used to display the carousel
     * @param arrowAction arrow control action
     */
    @BindingAdapter("carouselPager", "carouselArrow")
    @JvmStatic
    fun setArrowAction(
        imageView: AppCompatImageView,
        carouselPager: ViewPager2,
        arrowAction: ArrowAction
    ) {
        // The direction is fixed when bound; rebinding replaces this listener.
        imageView.setOnClickListener {
            carouselPager.setCurrentItem(
                when (arrowAction) {
                    // Left from the first page wraps to the last: with 5 items, page 0 goes to 4.
                    // Without an adapter the page stays.
                    ArrowAction.LEFT -> {
                        if (carouselPager.currentItem == 0) {
                            carouselPager.adapter?.let { it.itemCount - 1 } ?: carouselPager.currentItem
                        } else {
                            carouselPager.currentItem - 1
                        }
                    }
                    // Right from the last page wraps to the first: with 5 items, page 4 goes to 0.
                    ArrowAction.RIGHT -> {
                        if (carouselPager.adapter != null &&
                            carouselPager.currentItem == (carouselPager.adapter!!.itemCount - 1)
                        ) {
                            0
                        } else {
                            carouselPager.currentItem + 1
                        }
                    }
                }
            )
        }
    }

    /**
     * Direction of a carousel arrow
     */
    enum class ArrowAction {
        /** arrow to go to the left */
        LEFT,

        /** arrow to go to the right */
        RIGHT
    }
}
