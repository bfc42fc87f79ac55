/*
 * Holds a carousel's observable drawable list, which starts unset, with separate visibility state
 * for the whole carousel and for its pager.
 */
package com.evvetia.phenix.core.designsystem.carousel

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * ViewData used to display carousel image
 */
class CarouselImageViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    val imagesResources: MutableLiveData<List<Drawable>> = MutableLiveData()
    val pagerVisibility = VisibilityViewData.Implementation()
}
