/*
 * Groups the view data that a virtual card number dialog binds to: the header, the card number
 * text and its background image, the body text and a basic close button.
 */
package com.evvetia.phenix.core.designsystem.dialog.copyVirtualCardNumber

import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData

class AlertDialogCopyVirtualCardViewData {
    val header = TextViewData.Implementation()
    val cardNumber = TextViewData.Implementation()
    val cardNumberBackground = ImageViewData.Implementation()
    val body = TextViewData.Implementation()
    val buttonClose = ButtonViewData.Basic()
}
