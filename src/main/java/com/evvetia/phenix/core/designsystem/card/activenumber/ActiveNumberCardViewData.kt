/*
 * Holds the state of an active-number card. The card is clickable and hideable through delegated
 * implementations. Six text holders carry the number, name, amounts and dates, and the action icon
 * starts with a chevron theme attribute.
 */
package com.evvetia.phenix.core.designsystem.card.activenumber

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class ActiveNumberCardViewData :
  ClickableViewData by ClickableViewData.Implementation(),
  VisibilityViewData by VisibilityViewData.Implementation() {

  val number = TextViewData.Implementation()
  val name = TextViewData.Implementation()
  val amount = TextViewData.Implementation()
  val remainAmount = TextViewData.Implementation()
  val expirationDate = TextViewData.Implementation()
  val date = TextViewData.Implementation()
  /**
   * drawableResId receives a theme attribute id here, not a drawable id.
   */
  val actionIcon = ImageViewData.Implementation().apply {
    drawableResId.value = R.attr.uiActiveNumberCard_chevron_icon
  }
}
