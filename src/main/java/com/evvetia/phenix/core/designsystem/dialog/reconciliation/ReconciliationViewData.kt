/*
 * Holds the state a reconciliation dialog binds to. Image, visibility and click behaviour come
 * from delegation to default implementations, so the class exposes those interfaces' members
 * without defining them. Two subtitle and transaction card pairs, an error card and two button
 * slots are LiveData that start empty and are filled by whoever sets up the dialog.
 */
package com.evvetia.phenix.core.designsystem.dialog.reconciliation

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData

class ReconciliationViewData() :
    ImageViewData by ImageViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation(),
    ClickableViewData by ClickableViewData.Implementation() {
    val title: TextViewData = TextViewData.Implementation()

    val firstSubtitle: TextViewData = TextViewData.Implementation()
    val firstResumeTransaction: MutableLiveData<UpcomingTransactionCardViewData> =
        MutableLiveData()

    val secondSubtitle: TextViewData = TextViewData.Implementation()
    val secondResumeTransaction: MutableLiveData<UpcomingTransactionCardViewData> =
        MutableLiveData()

    val errorInformationCard: MutableLiveData<InformationCardViewData.Basic> = MutableLiveData()
    /**
     * These are var, so a caller may replace the LiveData object itself rather than post to it.
     * Observers attached to the replaced instance then stop getting updates.
     */
    var firstButtonAction: MutableLiveData<ButtonViewData.Basic> = MutableLiveData()
    var secondButtonAction: MutableLiveData<ButtonViewData.Basic> = MutableLiveData()
    var closeButton: ImageViewData.ClickableImplementation = ImageViewData.ClickableImplementation()
}
