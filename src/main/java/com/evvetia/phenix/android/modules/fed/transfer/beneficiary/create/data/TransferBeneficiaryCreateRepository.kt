package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data

import com.evvetia.axolotl.android.common.api.ApiResult2
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2Api
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2SecuredApi
import com.evvetia.phenix.android.core.api.data.beneficiary.api.CountryControllerV2Api
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCountry
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryForm
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Backs beneficiary creation and update with the beneficiary, country and client APIs. Each
 * operation is a cold flow, so nothing is called until the flow is collected.
 */
class TransferBeneficiaryCreateRepository(

    internal val monitor: TechnicalLogger,
    internal val countryControllerV2Api: CountryControllerV2Api,
    internal val beneficiaryControllerV2Api: BeneficiaryControllerV2Api,
    internal val beneficiaryControllerV2SecuredApi: BeneficiaryControllerV2SecuredApi,
    internal val clientsAPIPublicV2Api: ClientsAPIPublicV2Api,
    internal val sensitiveOperation: SensitiveApiClient,
    internal val apiErrorHandler: ApiErrorHandler
) : CreateBeneficiaryRepository {

    override fun validateIban(iban: String) = flow {
        monitor.logD("getBeneficiaryToUpdate")
        apiClientCall(monitor, "getBeneficiaryToUpdate", apiErrorHandler) {
            beneficiaryControllerV2Api.getRecipientByBankAccountNumberUsingGET(iban)
        }
            .onSuccess {
                // A recipient with no last name is shown under its company name.
                emit(
                    BeneficiaryCreationResult.SuccessResult.BeneficiaryExisting(
                        BeneficiaryModel(
                            id = it.id,
                            name = it.lastname ?: it.companyName,
                            firstName = it.firstname
                        )
                    )
                )
            }
            .onError {
                when (it) {
                    // A 404 means no recipient exists for this IBAN, so a blank draft keeping only
                    // the IBAN is offered for creation. Every other error becomes GenericError.
                    ApiResult2.ApiError.Result404 -> {
                        emit(
                            BeneficiaryCreationResult.SuccessResult.BeneficiaryToCreate(
                                beneficiary = BeneficiaryDraft(
                                    iban = iban, personId = null, lastName = null, firstName = null,
                                    countryCode = null,
                                    addressLine1 = null, zipCode = null, city = null, email = null
                                ),
                                countries = sanitizedCountries()
                            )
                        )
                    }
                    else -> {
                        emit(BeneficiaryCreationResult.GenericError)
                    }
                }
            }
            .start(this)

    }

    override fun updateBeneficiary(
        id: String, beneficiary: BeneficiaryDraft
    ) = flow {
        monitor.logD("updateBeneficiary($id)")
        // The call is used only for its request, which is handed to the sensitive-operation client
        // to run.
        val request = beneficiaryControllerV2SecuredApi
            .securedUpdateBeneficiary(id, beneficiary.toBeneficiary())
            .request()
        val result = sensitiveOperation
            .callSensitiveApiV2(
                mapOf(
                    "SensitiveOperation.Request" to request,
                    "SensitiveOperation.ApiClass" to BeneficiaryControllerV2SecuredApi::class.java
                ),
                Beneficiary::class.java
            )
            .first()
        emit(
            when (result) {
                is SensitiveApiClient.ApiResult.Success -> TransferResult.SUCCESS
                is SensitiveApiClient.ApiResult.Error -> TransferResult.FAILURE
                is SensitiveApiClient.ApiResult.EmptyResult -> TransferResult.CANCELLED
            }
        )
    }

    /**
     * Validating a step creates the beneficiary.
     */
    override fun validateStep(beneficiary: BeneficiaryDraft) =
        createBeneficiary(beneficiary = beneficiary)

    /**
     * A step change only re-checks the form's validity.
     */
    override fun onStepChanged(createModel: BeneficiaryForm) =
        controlBeneficiaryValidity(createModel)

    override fun getClient() = flow {
        monitor.logD("getClient")
        // Each call gets a fresh request id.
        clientsAPIPublicV2Api.findClient(requestId = getNewUUID())
            .call(
                data = Unit,
                monitor = monitor,
                errorHandler = apiErrorHandler
            )
            .onSuccess {
                emit(
                    ClientDraft(
                        lastName = it.lastName,
                        firstName = it.firstName,
                        addressLine1 = it.address1,
                        addressLine2 = null,
                        zipCode = it.addressZipCode,
                        city = it.city,
                        countryCode = it.addressCountryCode
                    )
                )
            }
            .onError {
                // Any error emits an empty client draft, so collectors always receive a value.
                emit(ClientDraft.EMPTY)
            }
            .start(this)
    }

    override fun getCountries() = flow {
        monitor.logD("getCountries")
        // If the call yields nothing, the whole chain gives null and null is emitted, not an empty
        // list.
        val countries = countryControllerV2Api.getCountriesUsingGET().quickCallApi(monitor, "getCountries")
            ?.data
            ?.sortedWith(CountryLabelComparator())
            ?.mapNotNull { country ->
                // Countries missing a code, a SEPA flag or a label are skipped
                val code = country.code
                val sepa = country.sepa
                val libelle = country.libelle
                if (code != null && sepa != null && libelle != null) {
                    BeneficiaryCountry(
                        code = code,
                        label = libelle,
                        isSepa = sepa
                    )
                } else null
            }
        emit(countries)
    }
}
