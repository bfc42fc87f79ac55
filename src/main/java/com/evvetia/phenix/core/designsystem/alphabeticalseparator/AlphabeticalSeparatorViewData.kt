/*
 * Separator view data that is text data itself and gets its visibility by delegating to
 * VisibilityViewData.Implementation.
 */
package com.evvetia.phenix.core.designsystem.alphabeticalseparator

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class AlphabeticalSeparatorViewData : TextViewData.Implementation(), VisibilityViewData by VisibilityViewData.Implementation()
