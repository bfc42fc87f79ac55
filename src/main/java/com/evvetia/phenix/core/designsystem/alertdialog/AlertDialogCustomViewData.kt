/*
 * Groups the view data of a custom alert dialog: header and body text, plus a secondary and a
 * primary basic button.
 */
package com.evvetia.phenix.core.designsystem.alertdialog

import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData

class AlertDialogCustomViewData {
    val header = TextViewData.Implementation()
    val body = TextViewData.Implementation()
    val secondaryButton = ButtonViewData.Basic()
    val primaryButton = ButtonViewData.Basic()
}
