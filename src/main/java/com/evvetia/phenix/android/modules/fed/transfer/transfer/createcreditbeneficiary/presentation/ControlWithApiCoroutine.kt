/*
 * Sends the entered beneficiary (name, IBAN, BIC, selected country code and save choice) to the
 * repository, waits for its first state, then reacts to it on the main dispatcher inside the
 * caller's scope. Idle and Failure both put a message into the shared error dialog, show it and
 * reset the IBAN and BIC validity. Success stores the result in the shared transfer model and
 * moves on to the amount step. Loading is logged as an error and sends the user to goToSmi, while
 * Dismissed is only logged.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.ErrorDialogBuilder
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreateCreditBeneficiaryModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreateCreditBeneficiaryState
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

internal suspend fun CreateCreditBeneficiaryViewModel.controlWithApi(scope: CoroutineScope) {
    // A null field text is sent as an empty string, and if no country is selected the country code
    // is sent as an empty string too, so the model never gets nulls.
    val name = nameField.text ?: ""
    val iban = ibanField.text ?: ""
    val bic = bicField.text ?: ""
    val selectedCountry = countryField.dialogSpinnerItems.firstOrNull { it.isSelected }
    val bankCountryCode = selectedCountry?.id ?: ""
    // An unset (null) checkbox value counts as not saving.
    val isBeneficiarySaved = saveCheckbox.checked.value == true
    // first() suspends until the repository's flow emits once and ignores any later states, so
    // Loading is only seen if it is the first emission.
    val state = createCreditBeneficiaryRepository.createBeneficiary(
        CreateCreditBeneficiaryModel(
            ownername = name,
            iban = iban,
            bic = bic,
            bankCountryCode = bankCountryCode,
            shouldSave = isBeneficiarySaved
        )
    ).first()
    // The state is handled in the caller's scope on the main dispatcher (dialogs, navigation), so
    // this function can return before any dialog or navigation happens.
    scope.launch(dispatcherService.getMainDispatcher()) {
        when (state) {
            is CreateCreditBeneficiaryState.Idle -> {
                val errorMessage =
                    resourceRepository.fetchString(R.string.transfer_beneficiary_creation_confirmation_error_text)
                // The body text goes into the ErrorDialogBuilder held in the alert scope and is
                // set before the dialog fragment is shown.
                CreateCreditBeneficiaryViewModel.getOrCreateAlertScope().get<ErrorDialogBuilder>().dialogData.body.text.value =
                    errorMessage
                coordinator.showBeneficiaryCreateAlertDialogFragment()
                // Resetting validity clears the field error state so the user can correct the
                // input and submit again.
                ibanField.resetFieldValidity()
                bicField.resetFieldValidity()
            }

            is CreateCreditBeneficiaryState.Loading -> with(monitor) {
                logE("An error occurred during API call")
                coordinator.goToSmi()
            }

            is CreateCreditBeneficiaryState.Failure -> {
                CreateCreditBeneficiaryViewModel.getOrCreateAlertScope().get<ErrorDialogBuilder>().dialogData.body.text.value =
                    state.message
                coordinator.showBeneficiaryCreateAlertDialogFragment()
                ibanField.resetFieldValidity()
                bicField.resetFieldValidity()
            }

            is CreateCreditBeneficiaryState.Success -> {
                // The created account is stored in the TRANSFER_SHARED_MODEL Koin scope before
                // navigating, so the amount step that follows can find it there.
                KoinJavaComponent.getKoin().getOrCreateScope(
                    "TRANSFER_SHARED_MODEL",
                    TypeQualifier(TransferSharedModel::class)
                ).get<TransferSharedModel>().creditAccount = state.result
                coordinator.startTransferStep(TransferStep.STEP_THREE_AMOUNT)
            }

            is CreateCreditBeneficiaryState.Dismissed -> with(monitor) {
                // A cancelled call changes no fields and navigates nowhere.
                logD("Api call canceled")
            }
        }
    }
}
