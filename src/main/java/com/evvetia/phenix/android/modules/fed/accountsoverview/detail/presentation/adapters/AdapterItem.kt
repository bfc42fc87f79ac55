/*
 * Defines the closed set of rows the accounts overview list can show. Each row pairs one
 * design-system view-data object with a fixed ViewType. Because the subclasses are data classes,
 * equality is structural, and the adapter's diff callback relies on that to tell rows apart.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressViewModel
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData

/**
 * Each subclass passes a fixed viewType, so the class of an item alone decides which holder
 * renders it.
 */
sealed class AdapterItem(val viewType: ViewType) {

    // The ordinal is used as the RecyclerView view type
    enum class ViewType {
        /**
         * Ordinals run from TITLE as 0 to LOADER as 6, and the adapter indexes values() with them.
         */
        TITLE,
        ACCOUNT_CARD,
        FAST_ACTION_BAR,
        SEARCH,
        CHOOSER,
        INFORMATION_CARD,
        LOADER
    }

    /**
     * Data class equality compares viewData, so two cards with equal data are treated as the same
     * row.
     */
    data class AccountCard(
        val viewData: AccountCardSummaryViewData
    ) : AdapterItem(viewType = ViewType.ACCOUNT_CARD)

    data class FastActionBar(
        val viewData: FastActionBarLayoutData
    ) : AdapterItem(viewType = ViewType.FAST_ACTION_BAR)

    data class Search(val viewData: SearchViewData) :
        AdapterItem(viewType = ViewType.SEARCH)

    data class Chooser(val viewData: SpinnerButtonViewData) :
        AdapterItem(viewType = ViewType.CHOOSER)

    /**
     * marginTop is part of equality, so two titles differing only in marginTop are different rows.
     */
    data class Title(val viewData: SectionTitleViewData, val marginTop: Int) :
        AdapterItem(viewType = ViewType.TITLE)

    data class InformationCard(val viewData: InformationCardViewData.Basic) :
        AdapterItem(viewType = ViewType.INFORMATION_CARD)

    data class Loader(val viewData: ProgressViewModel) :
        AdapterItem(viewType = ViewType.LOADER)
}
