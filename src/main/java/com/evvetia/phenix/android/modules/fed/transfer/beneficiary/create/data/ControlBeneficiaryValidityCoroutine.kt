/*
 * Checks a filled-in beneficiary form against the backend before creation. The form becomes an API
 * Beneficiary, is sent to the control endpoint, and the single API result is mapped to a
 * BeneficiaryCreationResult. A success carries the draft the server sends back, which later feeds
 * creation. An error carries the server's message when one can be resolved and a generic API error
 * otherwise. Exactly one value is emitted on each invocation.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.utils.removeWhitespace
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Account
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Address
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Bank
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Country
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryForm.BeneficiaryAccountSource
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryForm
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class ControlBeneficiaryValidityCoroutine(
    private val repository: TransferBeneficiaryCreateRepository,
    private val request: BeneficiaryForm
) {
    suspend operator fun invoke(collector: FlowCollector<BeneficiaryCreationResult>) {
        repository.monitor.logD("controlBeneficiaryValidity")

        // The account shape depends on the source: IBAN/BIC coordinates send the bic and the IBAN
        // with whitespace removed (a null IBAN stays null), while an account-number source sends
        // only the rib as accountNum. The same countryCode fills both the holder and the bank
        // address. debitLabel and name are sent in upper case, and a null name stays null. Only
        // the first value of the result flow is awaited.
        val apiResult = (
            repository.beneficiaryControllerV2Api.controlBeneficiary(
                Beneficiary(
                    account = when (val source = request.accountType) {
                        is BeneficiaryAccountSource.IbanBicCoordinates -> Account(
                            bic = source.bic,
                            iban = source.iban?.removeWhitespace()
                        )
                        is BeneficiaryAccountSource.AccountNumberSource -> Account(accountNum = source.rib)
                    },
                    address = Address(
                        country = Country(
                            code = request.countryCode
                        )
                    ),
                    bank = Bank(
                        address = Address(
                            country = Country(
                                code = request.countryCode
                            )
                        )
                    ),
                    accountMessage = request.debitLabel.uppercase(),
                    id = request.id,
                    name = request.name?.uppercase()
                )
            )
        ).toFlow().first()

        // The server's body, not the form, becomes the draft, so any values the server normalises
        // are what later creation uses.
        val uiResult = when (apiResult) {
            is ApiCallResult.Success ->
                apiResult.body?.let { beneficiary ->
                    BeneficiaryCreationResult.SuccessResult(draft = beneficiary.toBeneficiaryDraft())
                } ?: run {
                    // A success status with no body cannot produce a draft, so it is logged and
                    // reported as a generic API error.
                    repository.monitor.logE("Receive 200 during /control but without response body")

                    BeneficiaryCreationResult.ApiErrorResult()
                }
            is ApiCallResult.Error -> {
                // The message is "" when the error cannot be read as a response, has no error
                // code, or the handler finds no description for that code.
                val message = apiResult.error.asResponse()?.errorCode?.let { code ->
                    repository.apiErrorHandler.parseError(code)?.firstMessageDescription
                }.orEmpty()

                // Only a non-empty server message is shown; every other failure becomes the
                // generic ApiErrorResult.
                if (message.isNotEmpty()) {
                    BeneficiaryCreationResult.ErrorResult(message)
                } else {
                    BeneficiaryCreationResult.ApiErrorResult()
                }
            }
        }
        collector.emit(uiResult)
    }
}
