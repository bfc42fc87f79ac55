/*
 * Models the rows of the detail list as a closed set of data classes. Each one fixes at
 * construction the ViewType the adapter uses to pick its layout and holder.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter

import com.evvetia.phenix.core.designsystem.card.document.DocumentCardViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData

sealed class DetailItem(val viewType: ViewType) {

    enum class ViewType {
        /**
         * Declaration order matters: the adapter uses the ordinal as the view type number and
         * indexes values() with it, so TITLE is 0 and INFOS is 4.
         */
        TITLE, SPINNER, SECTION_TITLE, DOCUMENT, INFOS
    }

    data class Title(val viewData: SectionTitleViewData) : DetailItem(ViewType.TITLE)

    data class Selector(val viewData: SpinnerButtonViewData) : DetailItem(ViewType.SPINNER)

    data class Date(val viewData: SectionTitleViewData) : DetailItem(ViewType.SECTION_TITLE)

    data class Document(val viewData: DocumentCardViewData) : DetailItem(ViewType.DOCUMENT)

    data class Information(val viewData: InformationCardViewData.Basic) : DetailItem(ViewType.INFOS)
}
