/*
 * View data for one breadcrumb row, combining visibility, text and image state by delegating each
 * to that interface's Implementation.
 */
package com.evvetia.phenix.core.designsystem.breadcrumb

import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class VerticalBreadcrumbViewData :
    VisibilityViewData by VisibilityViewData.Implementation(),
    TextViewData by TextViewData.Implementation(),
    ImageViewData by ImageViewData.Implementation()
