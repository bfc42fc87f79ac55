/*
 * State for a ceiling row with a progress bar. The class is itself a text data through
 * inheritance, and its visibility comes through delegation. It also holds its own label text,
 * amount text and progress data.
 */
package com.evvetia.phenix.core.designsystem.ceiling

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.progress.TextProgressViewData

class CeilingInfoProgressViewData : TextViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val label: TextViewData.Implementation = TextViewData.Implementation()

    val ceilingAmount: TextViewData.Implementation = TextViewData.Implementation()

    val textProgressViewData = TextProgressViewData()
}
