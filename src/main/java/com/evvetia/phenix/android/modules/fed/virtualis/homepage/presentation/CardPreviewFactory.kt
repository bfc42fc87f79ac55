/*
 * Builds the preview view data for one card, filling its texts, image and click handler from the
 * card and an optional bitmap.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation

import android.graphics.Bitmap
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCardModel
import com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData
import com.axabanque.fr.R

internal fun createCardPreview(
    card: RealCardModel,
    resource: ResourceProvider,
    bitmap: Bitmap?,
    onCardClick: (String) -> Unit
) = CardPreviewViewData().apply {
    with(resource) {
        // Values are set with postValue, so this can run off the main thread as load does; a null
        // card field shows as empty text.
        identifier.text.postValue(card.complexLabel.orEmpty())
        label.text.postValue(card.ownerName.orEmpty())
        displayedIdentifier.text.postValue(
            fetchString(
                R.string.virtualis_number_card,
                card.numberMasked.orEmpty()
            )
        )
    }
    image.postValue(bitmap)
    // The click passes the card number. A card with no number ignores clicks.
    onClick = {
        card.cardNumber?.let { onCardClick(it) }
    }
}
