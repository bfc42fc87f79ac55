/*
 * Holds an image tile's state. Image, click and visibility behaviour are delegated to their
 * standard implementations, and the tile adds a title text.
 */
package com.evvetia.phenix.core.designsystem.imagetile

import android.view.View
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * The image tile viewdata.
 *
 * @property title the title
 * @property clickableDelegate the clickable delegate
 */
class ImageTileViewData private constructor(
    private val clickableDelegate: ClickableViewData.Implementation
) : ImageViewData by ImageViewData.Implementation(),
    ClickableViewData by clickableDelegate,
    VisibilityViewData by VisibilityViewData.Implementation() {

    /**
     * The public constructor builds the click implementation. The same instance is both the
     * ClickableViewData delegate and the stored clickableDelegate.
     */
    constructor() : this(ClickableViewData.Implementation())

    val title = TextViewData.Implementation()

    /**
     * Forwards clicks to that stored delegate.
     */
    override fun performClick(view: View) {
        clickableDelegate.performClick(view)
    }
}
