/*
 * Holds the display state of the trusted-beneficiary screen as LiveData-backed view data, with
 * texts fetched from resources when the view model is built. The fragment fills
 * trustedBeneficiaryCard and switches card visibility after reading shared scope state. The two
 * information cards send taps to different coordinator actions.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R

class TrustedBeneficiaryViewModel(
    val resourcesRepository: ResourceProvider,
    val coordinator: TransferCoordinator
) : ViewModel() {

    /**
     * Starts true and is set false by the fragment once the cards are built.
     */
    val isLoading = MutableLiveData(true)
    val sectionTitle = SectionTitleViewData().apply {
        rank.value = SectionTitleViewData.Rank.ONE
        title.text.value = resourcesRepository.fetchString(R.string.transfer_trusted_beneficiary_title)
    }

    /**
     * Declared var and set as a whole by the fragment, which replaces the card rather than editing
     * the default one.
     */
    var trustedBeneficiaryCard = MutableLiveData(ClickableCardViewData.Arrow())

    val informationCard = InformationCardViewData.Clickable.Arrow().apply {
        text.value = resourcesRepository.fetchString(R.string.transfer_trusted_beneficiary_information)
        // Tapping the regular information card opens a dialog.
        onClick = { coordinator.showTrustedBeneficiaryInformationDialog() }
    }

    val emptyInformationCard = InformationCardViewData.Clickable.Arrow().apply {
        text.value = resourcesRepository.fetchString(R.string.transfer_trusted_beneficiary_empty_information)
        // Tapping the empty-state card navigates instead of opening the dialog.
        onClick = { coordinator.goToTrustedBeneficiaryInformation() }
    }
}
