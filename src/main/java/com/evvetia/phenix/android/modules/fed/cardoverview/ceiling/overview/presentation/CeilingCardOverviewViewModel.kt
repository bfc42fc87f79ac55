package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingCardModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments.CeilingCardUpdateStepInputFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.CeilingCardUpdateSharedModel
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import java.math.BigDecimal
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class CeilingCardOverviewViewModel(
    val resourceRepository: ResourceProvider,
    monitor: TechnicalLogger,
    internal val coordinator: CardOverviewCoordinator,
    val ceilingCardOverviewRepository: CeilingOverviewRepository,
    val dispatcherService: IDispatcherService,
    private val configurationRepository: CardOverviewModuleCatalog.ConfigurationRepository
) : ViewModel() {
    /**
     * Set by the fragment in onViewCreated. Reading it earlier throws.
     */
    lateinit var cardId: String

    val sectionTitle = SectionTitleViewData().apply {
        title.text.value = resourceRepository.fetchString(R.string.card_overview_ceiling_title)
        rank.value = SectionTitleViewData.Rank.ONE
    }

    val withdrawalCeiling = CeilingInfoViewData().apply {
        label.text.value = resourceRepository.fetchString(R.string.card_overview_ceiling_withdraw_ceiling)
    }

    val paymentCeiling = CeilingInfoViewData().apply {
        label.text.value = resourceRepository.fetchString(R.string.card_overview_ceiling_payment_ceiling)
    }

    val internetCeiling = CeilingInfoViewData().apply {
        label.text.value = resourceRepository.fetchString(R.string.card_overview_ceiling_internet_ceiling)
    }

    val contactAdvisorArrow: InformationCardViewData.Clickable.Arrow =
        InformationCardViewData.Clickable.Arrow().apply {
            text.value = resourceRepository.fetchString(R.string.card_overview_ceiling_contact_advisor)
            matchString.value =
                resourceRepository.fetchString(R.string.card_overview_ceiling_contact_advisor_match_string)
            // Resolved once, when the view model is built. A null entry still reaches
            // openConfiguredUrl, and url becomes null.
            val channelUrl = configurationRepository.getOutgoingUrl(CardOverviewModuleCatalog.ConfigurationKey.ADVISOR)
            onClick = {
                coordinator.openConfiguredUrl(channelUrl)
            }
            url.value = channelUrl?.url
        }

    val remainingAttemptCard = InformationCardViewData.Basic().apply {
        text.value = resourceRepository.fetchString(
            R.string.card_overview_ceiling_update_disable_remaining_attempt
        )
    }

    val emptyCard = InformationCardViewData.Basic()

    val notEligibleCard = InformationCardViewData.Basic()

    val updateButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.card_overview_ceiling_update_ceiling)
        onClick = {
            val bundle = mapOf(
                CardOverviewModuleCatalog.Params.CARD_ID to cardId
            )
            // Resets any previous ceiling update session before opening a new one
            KoinJavaComponent.getKoin()
                .getOrCreateScope(
                    "CeilingCardUpdateSharedModel.SCOPE_ID",
                    TypeQualifier(CeilingCardUpdateSharedModel::class)
                )
                .close()
            coordinator.router.show(
                CeilingCardUpdateStepInputFragment::class.java,
                bundle
            )
        }
    }

    /**
     * Starts as PENDING, so the spinner shows until a load result is posted.
     */
    val callStatus =
        MutableLiveData(CallStatus.PENDING)

    /**
     * ceilingAccessibility is a string resource that takes the displayed amount as its format
     * argument.
     */
    fun bindCeiling(
        ceilingLiveData: CeilingInfoViewData,
        ceilingAmountValue: CeilingCardModel.Ceiling?,
        ceilingAccessibility: Int
    ) {

        // A null Ceiling gives null text. A Ceiling with a null amount is shown as zero, not as
        // unavailable.
        val ceilingText = ceilingAmountValue?.run {
            CurrencyFormatter.formatCurrency(
                amount ?: BigDecimal.ZERO,
                CurrencyFormatter.createFormat(false, true),
                resourceRepository.fetchString(
                    R.string.card_overview_cartefedesapi_currency
                )
            )
        }
        ceilingLiveData.ceilingAmount.text.value = ceilingText
            ?: resourceRepository.fetchString(R.string.card_overview_ceiling_unavailable)
        // Stays null when the ceiling is missing, so the "unavailable" text gets no amount
        // description.
        ceilingLiveData.textAccessibility.value = ceilingText?.let {
            resourceRepository.fetchString(
                ceilingAccessibility,
                ceilingLiveData.ceilingAmount.text.value
            )
        }
    }
}
