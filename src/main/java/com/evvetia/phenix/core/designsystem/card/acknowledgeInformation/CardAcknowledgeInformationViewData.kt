/*
 * Holds the state of an acknowledge-information card: an image and visibility through delegation,
 * an information text and an acknowledge text, and two click actions. The actions are var, so
 * callers can swap in their own ClickableViewData, while the text holders stay fixed instances.
 */
package com.evvetia.phenix.core.designsystem.card.acknowledgeInformation

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class CardAcknowledgeInformationViewData :
  ImageViewData by ImageViewData.Implementation(),
  VisibilityViewData by VisibilityViewData.Implementation() {

  val informationText: TextViewData = TextViewData.Implementation()
  val acknowledgeText: TextViewData = TextViewData.Implementation()

  var actionAcknowledge: ClickableViewData = ClickableViewData.Implementation()
  var actionLink: ClickableViewData = ClickableViewData.Implementation()
}
