/*
 * Holds the state for a section header with two titles and a subtotal amount, each a separate text
 * model, plus delegated visibility.
 */
package com.evvetia.phenix.core.designsystem.sectiontitle

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class MultipleTitleSectionViewData
    : VisibilityViewData by VisibilityViewData.Implementation() {
    val primaryTitle = TextViewData.Implementation()
    val secondaryTitle = TextViewData.Implementation()
    val amountSubTotal = TextViewData.Implementation()
}
