/*
 * State for a ceiling row that gets both its text and its visibility through delegation, plus
 * separate label and amount texts.
 */
package com.evvetia.phenix.core.designsystem.ceiling

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class CeilingInfoViewData : TextViewData by TextViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val label: TextViewData.Implementation = TextViewData.Implementation()

    val ceilingAmount: TextViewData.Implementation = TextViewData.Implementation()
}
