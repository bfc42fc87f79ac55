package com.evvetia.phenix.core.designsystem.card.updateInformationCard

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

/**
 * Update information card view data manage "information" string that can contains
 * html text to display.
 */
class UpdateInformationCardViewData :
    TextViewData by TextViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation()
