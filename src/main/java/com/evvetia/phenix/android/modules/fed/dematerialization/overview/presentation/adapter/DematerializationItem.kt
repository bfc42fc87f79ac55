/*
 * Defines the rows the adapter can show: each subclass fixes its view type through the constructor
 * argument and carries the data its holder binds. The data-class subclasses compare and hash by
 * their fields, and the adapter's item ids depend on that. The separator and spacer rows are
 * single shared instances.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter

import android.text.Spanned
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbLayoutViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.document.DocumentCardViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData

/**
 * Items displayed by [DematerializationAdapter], each bound to its view type.
 */
sealed class DematerializationItem(val viewType: DematerializationItemEnum) {

    data class SectionTitleItem(val viewData: SectionTitleViewData) :
        DematerializationItem(DematerializationItemEnum.TITLE_SECTION)

    data class TwoLinesCardItem(val viewData: TwoLinesCardViewData) :
        DematerializationItem(DematerializationItemEnum.DIGIPOSTE)

    data class DocumentCardItem(val viewData: DocumentCardViewData) :
        DematerializationItem(DematerializationItemEnum.ADD_DOCUMENT)

    /**
     * Only the Basic variant of information card data is accepted here, and below only Icon button
     * data for the link button and Basic button data for the primary button.
     */
    data class InformationCardItem(val viewData: InformationCardViewData.Basic) :
        DematerializationItem(DematerializationItemEnum.INFORMATION)

    data class LinkIconButtonItem(val viewData: ButtonViewData.Icon) :
        DematerializationItem(DematerializationItemEnum.LINK_ROUNDED_ICON_BUTTON)

    data class PrimaryButtonItem(val viewData: ButtonViewData.Basic) :
        DematerializationItem(DematerializationItemEnum.PRIMARY_BUTTON)

    data class BreadcrumbItem(val viewData: VerticalBreadcrumbLayoutViewData) :
        DematerializationItem(DematerializationItemEnum.BREADCRUMB)

    data class WelcomeItem(val textAppearance: Int, val text: Spanned) :
        DematerializationItem(DematerializationItemEnum.TEXT)

    /**
     * Holds no data, so one instance serves every separator row, and every row of this type is
     * equal to every other.
     */
    object SeparatorItem :
        DematerializationItem(DematerializationItemEnum.SEPARATOR)

    object SpacerItem :
        DematerializationItem(DematerializationItemEnum.SPACER)
}
