/*
 * Groups the view data of an error alert dialog: header and body text, a clickable image and one
 * basic button.
 */
package com.evvetia.phenix.core.designsystem.alertdialog

import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData

class AlertDialogErrorViewData {
    val header = TextViewData.Implementation()
    val body = TextViewData.Implementation()
    val image = ImageViewData.ClickableImplementation()
    val button = ButtonViewData.Basic()
}
