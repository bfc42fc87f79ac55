/*
 * State for an image carousel. Visibility for the whole component comes through delegation, and
 * carouselItem holds the observable item list. pagerVisibility is a separate visibility state, so
 * the pager can be shown or hidden apart from the component.
 */
package com.evvetia.phenix.core.designsystem.carousel.v2

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

class CarouselImageViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    val carouselItem: MutableLiveData<List<CarouselItemViewData>> = MutableLiveData()

    val pagerVisibility = VisibilityViewData.Implementation()

    /**
     * When description is left null, CarouselImageAdapter hides that page's title.
     */
    data class CarouselItemViewData(
        val drawable: Drawable?,
        val description: SectionTitleViewData? = null
    )
}
