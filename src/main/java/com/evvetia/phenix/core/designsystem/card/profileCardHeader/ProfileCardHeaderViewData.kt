/*
 * Holds the state for a profile card header, with image and visibility behaviour delegated to
 * default implementations. The title and the subtitle link each pair with their own HideViewData
 * instance, so each can be hidden separately from the other.
 */
package com.evvetia.phenix.core.designsystem.card.profileCardHeader

import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData

class ProfileCardHeaderViewData :
    ImageViewData by ImageViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val title = TextViewData.Implementation()
    val titleVisibility = HideViewData()
    val subtitleLink = ButtonViewData.Basic()
    val subtitleLinkVisibility = HideViewData()
}
