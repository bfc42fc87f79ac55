package com.evvetia.phenix.core.designsystem.informationlistcard

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * The information two section list card viewdata.
 *
 * @property primaryTitle the primary title
 * @property secondaryTitle the secondary title
 * @property primaryInformation the primary list of information cells
 * @property secondaryInformation the secondary list of information cells
 */
open class InformationTwoSectionsListCardViewData : VisibilityViewData by VisibilityViewData.Implementation() {
    val primaryTitle = TextViewData.Implementation()
    val secondaryTitle = TextViewData.Implementation()
    /**
     * Each list is inserted after its own title by the two-section binding methods, which clear
     * only that section's cells.
     */
    val primaryInformation =
        MutableLiveData<List<InformationListCardViewData.InformationCell>>()
    val secondaryInformation =
        MutableLiveData<List<InformationListCardViewData.InformationCell>>()
}
