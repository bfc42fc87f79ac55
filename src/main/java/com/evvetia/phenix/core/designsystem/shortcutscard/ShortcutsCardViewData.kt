/*
 * State for a shortcuts card: a title text model and a fast action bar, with visibility delegated
 * to a default implementation.
 */
package com.evvetia.phenix.core.designsystem.shortcutscard

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData

class ShortcutsCardViewData
    : VisibilityViewData by VisibilityViewData.Implementation() {
    val title = TextViewData.Implementation()
    val actionBar = FastActionBarLayoutData()
}
