/*
 * Builds fixed view data for a card confirmation screen: a rank-one section title, an information
 * card and a confirm button, whose texts are all read from string resources once, during
 * construction. Clicking the button logs through the coordinator's monitor and then calls the
 * coordinator's router to go back.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R

class CardConfirmationViewModel(
    res: ResourceProvider,
    monitor: TechnicalLogger,
    coordinator: CardOverviewCoordinator
) : ViewModel() {
    /**
     * Same object as res; both names are used in the initializers below.
     */
    val resources: ResourceProvider = res
    val coordinator: CardOverviewCoordinator = coordinator

    val sectionTitle = SectionTitleViewData().apply {
        title.text.setValue(
            resources.fetchString(R.string.card_overview_confirmation_block_card_title)
        )
        rank.setValue(SectionTitleViewData.Rank.ONE)
    }

    val infoCard = InformationCardViewData.Basic().apply {
        text.setValue(
            resources.fetchString(
                R.string.card_overview_confirmation_block_card_info
            )
        )
    }

    /**
     * The click only logs and navigates back; it starts no card operation itself.
     */
    val confirmButton = ButtonViewData.Basic().apply {
        text.setValue(
            res.fetchString(R.string.card_overview_confirmation_block_card_confirmation_button)
        )
        onClick = {
            coordinator.monitor.logD("goToBack")
            coordinator.router.doBack()
        }
    }

    /**
     * Left with its defaults; nothing in this class fills it.
     */
    val infoBox = InfoBoxViewData()
}
