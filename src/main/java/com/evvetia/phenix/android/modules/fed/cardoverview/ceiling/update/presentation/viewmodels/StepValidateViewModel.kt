package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.PairUtils
import com.evvetia.phenix.android.modules.fed.cardoverview.CardOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation.CeilingCardOverviewFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingUpdateRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingUpdateResult
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments.CeilingCardUpdateStepSummaryFragment
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class StepValidateViewModel(
    val coordinator: CardOverviewCoordinator,
    val res: ResourceProvider,
    private val dispatchers: IDispatcherService,
    private val ceilingCardUpdateRepository: CeilingUpdateRepository
) : ViewModel(), KoinComponent {
    /**
     * The same button serves as "finish" and "retry": its label changes with the result, but its
     * action is always close().
     */
    val terminateCeilingButtonViewData = ButtonViewData.Basic()

    val confirmationInfoCardViewData = InfoBoxViewData()

    /**
     * Stays null until the first update result arrives, so close() before then takes the summary
     * route.
     */
    private var apiResult: CeilingUpdateResult? = null

    init {
        terminateCeilingButtonViewData.text.value =
            res.fetchString(R.string.card_overview_ceiling_update_step_button_validate)
        terminateCeilingButtonViewData.onClick = { close() }
    }

    /**
     * Looked up by id on every access. After close() has closed it, the next access creates a new,
     * empty scope.
     */
    private val scope: Scope
        get() = getKoin().getOrCreateScope<CeilingCardUpdateSharedModel>(
            "CeilingCardUpdateSharedModel.SCOPE_ID"
        )

    /**
     * Success, DoError and DelaietError end the flow: the shared scope is dropped and the user
     * returns to the overview. GenericError, Unknown or no result yet return to the summary step
     * with the entered values kept, so a retry resends them.
     */
    fun close() {
        when (apiResult) {
            CeilingUpdateResult.Success,
            CeilingUpdateResult.DoError,
            CeilingUpdateResult.DelaietError -> {
                scope.close()
                coordinator.router.goBack(CeilingCardOverviewFragment::class.java, false)
            }
            else -> coordinator.router.goBack(
                CeilingCardUpdateStepSummaryFragment::class.java,
                false
            )
        }
    }

    val sharedModel: CeilingCardUpdateSharedModel
        get() = scope.get()

    /**
     * If toPair gives null, nothing is sent and the user returns to the overview.
     */
    fun load() {
        PairUtils.toPair(sharedModel.ceilingLiveData.value, sharedModel.state)?.let { (cardUpdate, period) ->
            sharedModel.loading.value = true
            sharedModel.stepperData.selected.value = 2

            // A null entered value falls back to the card's current amount, so unchanged ceilings
            // are sent as they are.
            val withdrawal = CeilingCardUpdateModel.Ceiling.withAmount(cardUpdate.withdrawal, sharedModel.firstValue ?: cardUpdate.withdrawal.amount)
            val payment = CeilingCardUpdateModel.Ceiling.withAmount(cardUpdate.payment, sharedModel.secondValue ?: cardUpdate.payment.amount)
            val internet = CeilingCardUpdateModel.Ceiling.withAmount(cardUpdate.internet, sharedModel.thirdValue ?: cardUpdate.internet.amount)

            callUpdateCeilingsApi(CeilingCardUpdateModel(withdrawal, payment, internet), period)
        } ?: coordinator.router.goBack(CeilingCardOverviewFragment::class.java, false)
    }

    private fun callUpdateCeilingsApi(model: CeilingCardUpdateModel, period: CeilingPeriod) {
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            // Only the first emission is used. The result is stored before the UI update so
            // close() routes on it.
            apiResult = ceilingCardUpdateRepository.updateCeiling(sharedModel.getSharedCardId(), model, period).first()
            val (infoCardMessage, btnTxt, btnAccessibilityDesc) = when (apiResult) {
                CeilingUpdateResult.Success -> {
                    Triple(R.string.card_overview_ceiling_update_step_validate_confirmation_success,
                        R.string.card_overview_ceiling_update_step_button_validate,
                        R.string.card_overview_ceiling_accessibility_update_step_validate_button_terminate)
                }
                CeilingUpdateResult.DelaietError -> {
                    Triple(R.string.card_overview_ceiling_update_step_valide_confirmation_delayed_update,
                        R.string.card_overview_ceiling_update_step_button_validate,
                        R.string.card_overview_ceiling_accessibility_update_step_validate_button_terminate)
                }
                CeilingUpdateResult.DoError -> {
                    Triple(R.string.card_overview_ceiling_update_step_validate_confirmation_error_mc_do,
                        R.string.card_overview_ceiling_update_step_button_validate,
                        R.string.card_overview_ceiling_accessibility_update_step_validate_button_terminate)
                }
                CeilingUpdateResult.GenericError, null -> {
                    Triple(R.string.card_overview_ceiling_update_step_validate_confirmation_error,
                        R.string.card_overview_ceiling_update_step_button_retry,
                        R.string.card_overview_ceiling_accessibility_update_step_validate_button_retry)
                }
                // No message is shown for Unknown. Loading is cleared and the user goes back to
                // the summary, and return@launch skips the info-card update below.
                CeilingUpdateResult.Unknown -> {
                    viewModelScope.launch(dispatchers.getMainDispatcher()) {
                        sharedModel.loading.value = false
                        coordinator.router.goBack(CeilingCardUpdateStepSummaryFragment::class.java, false)
                    }
                    return@launch
                }
            }

            // UI state is written only on the main dispatcher, never from the default dispatcher
            // that made the call.
            viewModelScope.launch(dispatchers.getMainDispatcher()) {
                confirmationInfoCardViewData.progressInfoViewData.progress.value =
                    when (apiResult) {
                        CeilingUpdateResult.Success,
                        CeilingUpdateResult.DelaietError -> true
                        else -> false
                    }
                confirmationInfoCardViewData.description.text.value =
                    res.fetchString(infoCardMessage)
                terminateCeilingButtonViewData.text.value =
                    res.fetchString(btnTxt)
                terminateCeilingButtonViewData.textAccessibility.value =
                    res.fetchString(btnAccessibilityDesc)

                // Cleared last, so the message and button text are set before loading ends.
                sharedModel.loading.value = false
            }
        }
    }
}
