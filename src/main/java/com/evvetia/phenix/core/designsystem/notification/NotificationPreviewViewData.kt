/*
 * Describes a notification preview: a title plus a preview title, icon and description, each
 * backed by its own text or image implementation.
 */
package com.evvetia.phenix.core.designsystem.notification

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Visibility and click handling come from delegated default implementations rather than
 * inheritance.
 */
class NotificationPreviewViewData :
    VisibilityViewData by VisibilityViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation() {

    val title: TextViewData = TextViewData.Implementation()
    val previewTitle: TextViewData = TextViewData.Implementation()
    val previewTitleIcon: ImageViewData = ImageViewData.Implementation()
    val previewDescription: TextViewData = TextViewData.Implementation()
}
