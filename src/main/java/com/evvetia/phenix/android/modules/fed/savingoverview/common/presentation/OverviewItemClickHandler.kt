/*
 * Adapts a card action to a view click listener that ignores the clicked view and always passes
 * the account given at construction.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.presentation

import android.view.View
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.CardActionReference

class OverviewItemClickHandler(
    private val onClick: CardActionReference,
    private val item: AccountModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(item)
    }
}
