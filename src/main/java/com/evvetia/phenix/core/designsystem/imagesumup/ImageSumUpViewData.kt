package com.evvetia.phenix.core.designsystem.imagesumup

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData

/**
 * The image sum up viewdata.
 *
 * @property actionBar the action bar
 * @property title the title
 * @property subTitle the sub title
 * @property secondSubTitle the second sub title
 * @property subCard the sub card
 */
class ImageSumUpViewData :
    ImageViewData by ImageViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {
    /**
     * Each instance builds its own text holders and delegate implementations, so no state is
     * shared between sum ups.
     */
    val title = TextViewData.Implementation()
    val subTitle = TextViewData.Implementation()
    val secondSubTitle = TextViewData.Implementation()
    /**
     * Sub card and action bar sit in MutableLiveData holders, unlike the text fields built directly above.
     */
    val subCard = MutableLiveData<SubCardViewData>()
    val actionBar = MutableLiveData<FastActionBarLayoutData>()
}
