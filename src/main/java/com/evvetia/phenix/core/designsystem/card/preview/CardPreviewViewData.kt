/*
 * Bundles the observable state for a card preview. Click handling and visibility come from
 * delegated default implementations, and the label, identifiers, bitmap and icon are exposed for
 * binding.
 */
package com.evvetia.phenix.core.designsystem.card.preview

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class CardPreviewViewData :
        ClickableViewData by ClickableViewData.Implementation(),
        VisibilityViewData by VisibilityViewData.Implementation() {


    val label = TextViewData.Implementation()
    val identifier = TextViewData.Implementation()
    val displayedIdentifier = TextViewData.Implementation()
    /**
     * Holds no value until a bitmap is set, unlike the text and icon fields, which are created
     * eagerly.
     */
    val image = MutableLiveData<Bitmap>()
    val iconImage = ImageViewData.Implementation()
}
