/*
 * A closed set of button view data used by the binding adapters. Each variant delegates text,
 * click and visibility state to shared implementations. Link and Icon also delegate image state.
 * Icon adds the side on which ButtonBindingAdapter draws the image.
 */
package com.evvetia.phenix.core.designsystem.button

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

sealed class ButtonViewData : TextViewData by TextViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    open class Basic : ButtonViewData()

    open class Link : ButtonViewData(),
        ImageViewData by ImageViewData.Implementation()

    open class Icon : ButtonViewData(),
        ImageViewData by ImageViewData.Implementation() {

        /**
         * Defaults to LEFT, so the icon sits on the left unless this is set.
         */
        var drawablePosition: Position = Position.LEFT

        enum class Position {
            LEFT,
            TOP,
            RIGHT,
            BOTTOM
        }
    }
}
