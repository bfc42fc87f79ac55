package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation

import android.graphics.Bitmap
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCard2
import com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData
import com.axabanque.fr.R

internal fun createCardPreview(
    card: RealCard2,
    resource: ResourceProvider,
    bitmap: Bitmap?,
    onCardClick: (String) -> Unit
) = CardPreviewViewData().apply {
    with(resource) {
        // postValue lets this run on the background dispatcher that load() uses. Null codes show
        // as empty text.
        identifier.text.postValue(card.designCode.orEmpty())
        label.text.postValue(card.contactlessPaymentEligibility.orEmpty())
        displayedIdentifier.text.postValue(
            fetchString(
                R.string.virtualis_number_card,
                card.cardNumber
            )
        )
    }
    image.postValue(bitmap)
    // The click passes designCode, not cardId. A card with no designCode ignores clicks.
    onClick = {
        card.designCode?.let { onCardClick(it) }
    }
}
