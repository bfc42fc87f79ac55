/*
 * Holds footer state made of text, image and visibility, plus a live list of social icons that has
 * no value until one is set.
 */
package com.evvetia.phenix.core.designsystem.menu

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class MenuFooterViewData : TextViewData by TextViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val icons: MutableLiveData<List<MenuSocialItemViewData>> = MutableLiveData()
}
