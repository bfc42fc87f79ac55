/*
 * Works out, when the characteristics screen starts, whether the instant transfer option is shown,
 * pre-checked and priced, and writes the outcome into the view model's state. It first builds a
 * local shared model from the current one and gives it an IP schedule that matches the execution
 * type mapped from transferTypeCode. The repository is asked for the instant price only when two
 * feature flags are on and the currency check on the two accounts fails. The price response then
 * sets the option's checked state, the punctual options visibility, the loading and deferred flags
 * and the price message.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.ExecutionType
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferAmount
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.toTransferSummary
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * transferTypeCode may be null and is handed unchanged to ExecutionTypeMapper.
 */
class InitImmediateTransferAvailable(
    private val viewModel: CharacteristicsViewModel,
    private val transferTypeCode: Int?
) {

    /**
     * Every unqualified member below is resolved on the view model. The call suspends until the
     * repository's first price emission, if a price is requested.
     */
    suspend fun initImmediateTransferAvailable() = with(viewModel) {

        // This runs in its own coroutine, so the caller does not wait for the flag to be posted.
        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            characteristicsState.deferredEnabled.postValue(true)
        }

        val withImmediateTransfer: Boolean =
            configuration.isSecuredFeatureGranted("INSTANT_PAYMENT")

        // The schedule chosen below is written only to this local model, never to the one returned
        // by getTransferSharedModel.
        val defaultSharedDatas = TransferSharedModel()

        getTransferSharedModel().run {
            defaultSharedDatas.debitAccount = debitAccount
            defaultSharedDatas.creditAccount = creditAccount
            defaultSharedDatas.amount = amount
            // characteristics is lateinit: copy it only once it has been set
            runCatching { characteristics }.getOrNull()?.let { defaultSharedDatas.characteristics = it }
        }

        val defaultTransferType = ExecutionTypeMapper.toExecutionType(transferTypeCode)

        // This replaces any characteristics copied above. Every branch uses transfer type IP with
        // the default account labels.
        defaultSharedDatas.characteristics = when (defaultTransferType) {
            ExecutionType.PUNCTUAL -> TransferSchedule.PunctualSchedule(
                transferType = TransferSchedule.TransferType.IP,
                accountsLabel = buildDefaultDetails()
            )
            ExecutionType.DEFERRED -> TransferSchedule.DeferredSchedule(
                transferType = TransferSchedule.TransferType.IP,
                accountsLabel = buildDefaultDetails(),
                executionDate = 1
            )
            ExecutionType.PERIODIC -> TransferSchedule.PeriodicSchedule(
                transferType = TransferSchedule.TransferType.IP,
                accountsLabel = buildDefaultDetails(),
                executionDate = 1,
                executionEndDate = null,
                periodicity = TransferSchedule.PeriodicSchedule.Periodicity.END_OF_MONTH
            )
        }

        // Every branch above sets IP, so this is true here.
        val initShowImmediateTransferChecked =
            defaultSharedDatas.characteristics?.transferType == TransferSchedule.TransferType.IP

        val isOptionCheckImmediateTransferEnabled = configuration
            .isFeatureEnabled(TransferModule.TransferFeature.INSTANT_PAYMENT_ENABLE)

        // If any of the three conditions is false, EMPTY is stored and no repository call is made.
        immediateTransferResponse =
            if (isOptionCheckImmediateTransferEnabled &&
                withImmediateTransfer &&
                !TransferValidator.matchesCurrency(
                        defaultSharedDatas.debitAccount,
                        defaultSharedDatas.creditAccount
                    )
            ) {
                characteristicsRepository.isImmediateTransferAvailable(
                    defaultSharedDatas.toTransferSummary()
                )
                    .first()
            } else {
                TransferAmount.AmountEmpty.EMPTY
            }

        // For example, an AmountDecimal response with loading null gives true, and AND-ing it with
        // IMMEDIATE_CHECKED_BY_DEFAULT turned off makes the state false. A non-AmountValue
        // response is always false.
        instantTransferOption.state.value = when (immediateTransferResponse) {
            is TransferAmount.AmountValue -> {
                if (characteristicsState.loading.value != null) {
                    initShowImmediateTransferChecked
                } else {
                    true
                }
            }
            else -> false
        } && configuration.isFeatureEnabled(
            TransferModule.TransferFeature.IMMEDIATE_CHECKED_BY_DEFAULT
        )

        characteristicsState.run {

            // The option row is offered for any AmountValue response, including ZERO, even when
            // the checkbox is left unchecked.
            val showOptionCheckImmediateTransfer =
                immediateTransferResponse !is TransferAmount.AmountEmpty

            deferredEnabled.value = false

            // The check is over: the progress view gives way to the form.
            loading.value = false

            // Other execution types leave punctualOptionsVisible unchanged.
            if (defaultTransferType == ExecutionType.PUNCTUAL) {
                punctualOptionsVisible.value = showOptionCheckImmediateTransfer
            }
        }

        // ZERO shows the free-price label and AmountDecimal formats its value into the price
        // label. Any other response clears the message with null.
        pendingMessage.value = when (val amount = immediateTransferResponse) {
            TransferAmount.AmountValue.AmountZero.ZERO ->
                resourceRepository.fetchString(
                    R.string.transfer_characteristics_instant_transfer_price_free
                )
            is TransferAmount.AmountValue.AmountDecimal -> {
                resourceRepository.fetchString(
                    R.string.transfer_characteristics_instant_transfer_price,
                    amount.value
                )
            }
            else -> null
        }

        // This posts false again from a separate coroutine, after the direct assignment made
        // above.
        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            characteristicsState.deferredEnabled.postValue(false)
        }
    }
}
