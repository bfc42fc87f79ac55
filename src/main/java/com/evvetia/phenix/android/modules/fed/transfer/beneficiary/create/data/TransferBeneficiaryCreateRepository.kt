/*
 * Backs beneficiary creation and editing for transfers, with every method returning a cold Flow
 * that does its work only when collected. Loading a beneficiary, creating one, checking a form and
 * fetching the client are handed to coroutine objects, each built with this repository and invoked
 * with the flow's collector so they emit straight into it. Updates go through the
 * sensitive-operation client, whose outcome is reduced to a TransferResult. Countries are fetched,
 * sorted by label and turned into domain objects.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2Api
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2SecuredApi
import com.evvetia.phenix.android.core.api.data.beneficiary.api.CountryControllerV2Api
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Country
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCountry
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryForm
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Dependencies are internal rather than private, so code in the same module, including objects
 * given this instance, can reach them.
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

    /**
     * The coroutine object receives the FlowCollector, so whatever it emits becomes this flow's
     * output.
     */
    override fun getBeneficiary(beneficiaryId: String) = flow {
        GetBeneficiaryToUpdateCoroutine(this@TransferBeneficiaryCreateRepository, beneficiaryId)(this)
    }

    override fun submitBeneficiary(
        id: String, beneficiary: BeneficiaryDraft
    ) = flow {
        monitor.logD("updateBeneficiary($id)")
        // request() only builds the request object; it is passed to the sensitive client under a
        // map key, with the API class, instead of being executed here.
        val request = beneficiaryControllerV2SecuredApi
            .securedUpdateBeneficiary(id, beneficiary.toBeneficiary())
            .request()
        // first() keeps only the first result the sensitive client emits and stops collecting
        // after it.
        val result = sensitiveOperation
            .callSensitiveApiV2(
                mapOf(
                    "SensitiveOperation.Request" to request,
                    "SensitiveOperation.ApiClass" to BeneficiaryControllerV2SecuredApi::class.java
                ),
                Beneficiary::class.java
            )
            .first()
        // The when is exhaustive over the three result types, so an EmptyResult is reported as
        // CANCELLED rather than as a failure.
        emit(
            when (result) {
                is SensitiveApiClient.ApiResult.Success -> TransferResult.SUCCESS
                is SensitiveApiClient.ApiResult.Error -> TransferResult.FAILURE
                is SensitiveApiClient.ApiResult.EmptyResult -> TransferResult.CANCELLED
            }
        )
    }

    /**
     * Validating a step is the point where the beneficiary is actually created.
     */
    override fun validateStep(beneficiary: BeneficiaryDraft) =
        createBeneficiary(beneficiary = beneficiary)

    /**
     * A form change triggers the validity check rather than any creation.
     */
    override fun onStepChanged(createModel: BeneficiaryForm) =
        controlBeneficiaryValidity(createModel)

    private fun createBeneficiary(beneficiary: BeneficiaryDraft) = flow {
        CreateBeneficiaryCoroutine(this@TransferBeneficiaryCreateRepository, beneficiary)(this)
    }

    private fun controlBeneficiaryValidity(request: BeneficiaryForm) = flow {
        ControlBeneficiaryValidityCoroutine(this@TransferBeneficiaryCreateRepository, request)(this)
    }

    override fun getClient() = flow {
        GetClientCoroutine(this@TransferBeneficiaryCreateRepository)(this)
    }

    override fun getCountries() = flow {
        monitor.logD("getCountries")
        // A null result from quickCallApi or a null body short-circuits the chain, so the flow
        // then emits null instead of an empty list.
        val countries = countryControllerV2Api.getCountriesUsingGET().quickCallApi(monitor, "getCountries")
            ?.body
            ?.sortedWith(CountryLabelComparator<Country>())
            ?.mapNotNull { country ->
                // Countries missing a code, a SEPA flag or a label are skipped
                val code = country.code
                val sepa = country.sepa
                val libelle = country.libelle
                // Copying the fields into locals first lets the null checks smart-cast them for
                // the constructor.
                if (code != null && sepa != null && libelle != null) {
                    BeneficiaryCountry(
                        code = code,
                        libelle = libelle,
                        sepa = sepa
                    )
                } else null
            }
        // Exactly one value is emitted per collection: the filtered list or null.
        emit(countries)
    }
}
