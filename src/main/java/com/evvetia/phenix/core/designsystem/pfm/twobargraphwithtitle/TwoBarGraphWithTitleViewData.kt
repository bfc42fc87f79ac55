/*
 * Holds the bindable state for a card with a title and a two-bar graph. The root is clickable and
 * hideable, and each child part has its own delegated view data, so a view can bind each part on
 * its own.
 */
package com.evvetia.phenix.core.designsystem.pfm.twobargraphwithtitle

import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.pfm.two_bar_graph.TwoBarGraphViewData

class TwoBarGraphWithTitleViewData :
  ClickableViewData by ClickableViewData.Implementation(),
  VisibilityViewData by VisibilityViewData.Implementation() {

  /**
   * Icon is an inner class, so each instance keeps a reference to its enclosing view data; it gets
   * image and visibility state by delegation.
   */
  inner class Icon : ImageViewData by ImageViewData.Implementation(), VisibilityViewData by VisibilityViewData.Implementation()

  val icon = Icon()
  val title: TextViewData = TextViewData.Implementation()
  val firstText: TextViewData = TextViewData.Implementation()
  val secondText: TextViewData = TextViewData.Implementation()
  val chevronVisibility = VisibilityViewData.Implementation()
  val twoBarGraphViewData = TwoBarGraphViewData()
}
