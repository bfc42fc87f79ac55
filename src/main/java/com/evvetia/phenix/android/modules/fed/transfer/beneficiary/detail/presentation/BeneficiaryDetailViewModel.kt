/*
 * Holds the view data for a beneficiary detail screen: a section title and an inactive-beneficiary
 * card, a LiveData for the list card, a loading flag and two buttons. The title and card text are
 * read from resourceRepository once, in init, so they reflect the resources at construction time.
 * Loading starts true and both buttons start hidden. beneficiaryId is lateinit and must be
 * assigned before it is read.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.SelectedBeneficiaryHolder
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases.HasBeneficiaries
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain.BeneficiaryDetailRepository
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationTwoSectionsListCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R

class BeneficiaryDetailViewModel(
    internal val technicalMonitor: TechnicalLogger,
    internal val dispatcher: IDispatcherService,
    internal val beneficiaryDetailRepository: BeneficiaryDetailRepository,
    internal val coordinator: TransferCoordinator,
    internal val resourceRepository: ResourceProvider,
    internal val accountInformationRepository: SelectedBeneficiaryHolder,
    internal val transferConfiguration: TransferConfiguration,
    internal val hasBeneficiaries: HasBeneficiaries
) : ViewModel() {

    /**
     * Declared var without an initializer, so init must assign it. Unlike the title and card, it
     * can be replaced later.
     */
    var primaryButton: ButtonViewData.Basic
    var secondaryButton: ButtonViewData.Basic

    val sectionTitle: SectionTitleViewData
    val beneficiaryInactiveCard: InformationCardViewData.Basic
    /**
     * Holds no value until one is set, so observers receive nothing at first.
     */
    val beneficiaryListCard: MutableLiveData<InformationTwoSectionsListCardViewData> =
        MutableLiveData()
    /**
     * Starts true so the screen shows its loading state until something sets it to false.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var beneficiaryId: String

    init {

        sectionTitle = SectionTitleViewData().apply {
            title.text.setValue(
                resourceRepository.fetchString(R.string.transfer_beneficiary_detail_title)
            )
            rank.setValue(SectionTitleViewData.Rank.ONE)
        }

        beneficiaryInactiveCard = InformationCardViewData.Basic().apply {
            text.setValue(
                resourceRepository.fetchString(R.string.transfer_beneficiary_detail_beneficiary_inactive)
            )
        }

        // Primary Button
        primaryButton = ButtonViewData.Basic().apply {
            // Hidden until something makes it visible; the secondary button below starts the same
            // way.
            isVisible.setValue(false)
        }
        // Secondary Button
        secondaryButton = ButtonViewData.Basic().apply {
            isVisible.setValue(false)
        }

    }

}
