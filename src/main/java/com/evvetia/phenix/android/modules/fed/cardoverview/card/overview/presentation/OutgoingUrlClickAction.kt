/*
 * Acts as a view click listener that passes its outgoing URL item, which may be null, to the
 * coordinator to open; the clicked view is ignored.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import android.view.View
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl

internal class OutgoingUrlClickAction(
    val viewModel: CardOverviewViewModel,
    val outgoingUrl: OutgoingUrl.OutgoingUrlItem?
) : (View) -> Unit {
    override fun invoke(v: View) {
        viewModel.coordinator.openConfiguredUrl(outgoingUrl)
    }
}
