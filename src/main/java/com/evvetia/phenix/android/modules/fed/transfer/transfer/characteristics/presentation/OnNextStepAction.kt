/*
 * Handles the next-step action of the characteristics screen. It sends a summary of the shared
 * transfer model to checkTransfer and takes only the first result. On the main dispatcher it hides
 * the progress dialog and then branches on that result. On success, it copies the control's
 * amounts into the shared model and rebuilds the schedule with the returned transfer type. For an
 * IP transfer it attaches the instant price, refreshes the instant option and opens the summary
 * step. An unexpected result routes to goToSmi, and a failure opens the control dialog with the
 * result.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.ControlResult
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferAmount
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.toTransferSummary
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class OnNextStepAction(private val viewModel: CharacteristicsViewModel) {

    /**
     * This waits only for the first emission of checkTransfer, and it returns once the UI
     * coroutine has been launched, without waiting for it to finish.
     */
    suspend fun onNextStepAction() = with(viewModel) {

        // When the flow completes without emitting, firstOrNull yields null and the whole block is
        // skipped. In that case the progress dialog is not hidden and no navigation happens.
        characteristicsRepository.checkTransfer(getTransferSharedModel().toTransferSummary())
            .firstOrNull()
            ?.run {
                viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                    // Hiding the dialog first means every branch below starts with it closed.
                    getProgressSharedModelScope().get<ProgressDialogViewModel>().hide()

                    when (this@run) {
                        is ControlResult.Success -> {
                            val control = this@run.transferControl

                            getTransferSharedModel().run {
                                amount.run {
                                    // Both values are overwritten, and they become null when the
                                    // control has no amount.
                                    exchangeValue = control.amount?.exchangeValue
                                    // For example, a control with a null amount leaves both
                                    // exchangeValue and paymentValue null on the shared amount.
                                    paymentValue = control.amount?.paymentValue
                                }

                                // When the control returns no transfer type, the schedule, the
                                // price and the instant option all stay as they were. Inside this
                                // block, this refers to the returned transfer type.
                                control.transferType?.run {

                                    // Rebuild the schedule with the transfer type returned by the control
                                    characteristics = when (characteristics) {
                                        is TransferSchedule.PunctualSchedule -> {
                                            // Each branch builds the same schedule subtype and
                                            // copies every field from the current one except
                                            // transferType, which comes from the control.
                                            TransferSchedule.PunctualSchedule(
                                                transferType = this,
                                                accountsLabel = (characteristics as TransferSchedule.PunctualSchedule).accountsLabel
                                            )
                                        }
                                        is TransferSchedule.DeferredSchedule -> {
                                            TransferSchedule.DeferredSchedule(
                                                transferType = this,
                                                accountsLabel = (characteristics as TransferSchedule.DeferredSchedule).accountsLabel,
                                                executionDate = (characteristics as TransferSchedule.DeferredSchedule).executionDate
                                            )
                                        }
                                        is TransferSchedule.PeriodicSchedule -> {
                                            TransferSchedule.PeriodicSchedule(
                                                transferType = this,
                                                accountsLabel = (characteristics as TransferSchedule.PeriodicSchedule).accountsLabel,
                                                executionDate = (characteristics as TransferSchedule.PeriodicSchedule).executionDate,
                                                executionEndDate = (characteristics as TransferSchedule.PeriodicSchedule).executionEndDate,
                                                periodicity = (characteristics as TransferSchedule.PeriodicSchedule).periodicity
                                            )
                                        }
                                    }

                                    // Only an AmountDecimal price is attached. A ZERO, EMPTY or
                                    // other response leaves the transfer type's amount untouched.
                                    when (val amount = immediateTransferResponse) {
                                        is TransferAmount.AmountValue.AmountDecimal -> {
                                            if (characteristics?.transferType ==
                                                TransferSchedule.TransferType.IP
                                            ) {
                                                // The price is stored on the transfer type object
                                                // itself, and only when the rebuilt schedule is IP.
                                                characteristics?.transferType?.amount = amount.value
                                            }
                                        }
                                    }

                                    // The option is checked only if the returned type is IP and
                                    // IMMEDIATE_CHECKED_BY_DEFAULT is on. For example, any other
                                    // type unchecks it.
                                    instantTransferOption.state.value =
                                        this == TransferSchedule.TransferType.IP &&
                                        configuration.isFeatureEnabled(
                                            TransferModule.TransferFeature.IMMEDIATE_CHECKED_BY_DEFAULT
                                        )
                                }
                            }

                            // The summary step is reached only on Success, and only after the
                            // shared model has been updated above.
                            coordinator.startTransferStep(
                                TransferStep.STEP_FIVE_SUMMARY
                            )
                        }
                        // An Unexpected result leaves the shared model unchanged.
                        ControlResult.Unexpected -> coordinator.goToSmi()
                        is ControlResult.Failure -> {
                            // The failure result is passed on whole, so the dialog gets everything
                            // the control returned.
                            coordinator.showCharacteristicsControlDialogFragment(this@run)
                        }
                    }
                }
            }
    }
}
