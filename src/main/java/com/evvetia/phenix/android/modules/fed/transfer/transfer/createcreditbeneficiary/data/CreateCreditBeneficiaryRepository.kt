/*
 * Creates a credit-transfer beneficiary and loads the country list for that form, returning each
 * result as a cold Flow that does nothing until it is collected. createBeneficiary builds a
 * Beneficiary request from the form model and adds an Accept header to it. It then hands the
 * request to the sensitive-operation client and maps that client's first result to exactly one
 * CreateCreditBeneficiaryState. getCountries fetches the parameters once and emits the usable
 * countries, sorted, or null when no parameters came back.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.removeWhitespace
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.BeneficiaryControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Bank
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Country
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Parameters
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import com.evvetia.phenix.android.core.api.data.virtualis.model.CreateVirtualCardResponse
import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import com.evvetia.phenix.android.core.api.module.interceptors.Transfersfedesv2Interceptor
import com.evvetia.phenix.android.core.api.module.interceptors.VirtualisInterceptor
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreateCreditBeneficiaryCountryModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreateCreditBeneficiaryModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreateCreditBeneficiaryState
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain.CreditBeneficiaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.reflect.KClass

/**
 * Implements CreditBeneficiaryRepository over the generated beneficiary and parameters APIs;
 * monitor receives the debug logs, and apiErrorHandler turns error bodies into codes and messages.
 */
internal class CreateCreditBeneficiaryRepository constructor(
    val monitor: TechnicalLogger,
    val beneficiaryControllerApi: BeneficiaryControllerApi,
    val parametersControllerApi: ParametersControllerApi,
    val sensitiveOperation: SensitiveApiClient,
    val apiErrorHandler: ApiErrorHandler,
) : CreditBeneficiaryRepository {

    /**
     * Adds the beneficiary through a sensitive operation and emits the resulting state.
     */
    override fun createBeneficiary(model:CreateCreditBeneficiaryModel): Flow<CreateCreditBeneficiaryState> = flow {
        monitor.logD("sendBeneficiary")
        // The call object is built but not executed here; only its request is taken later and
        // passed to the sensitive client. bankCountryCode fills both the beneficiary country and
        // the bank country, and whitespace is stripped from the IBAN, so "FR76 3000 6000" is sent
        // as "FR7630006000".
        val call = beneficiaryControllerApi.addSecuredBeneficiaryUsingPOST(
            Beneficiary(
                country = Country(code = model.bankCountryCode),
                ownerName = model.ownername,
                iban = model.iban.removeWhitespace(),
                bic = model.bic,
                bank = Bank(
                    country = Country(
                        code = model.bankCountryCode
                    )
                ),
                shouldSave = model.shouldSave
            )
        )
        // The Accept header depends on the API the response type belongs to
        val responseClass: KClass<*> = Beneficiary::class
        // Because responseClass is set to Beneficiary::class just above, the Transfersfedesv2
        // branch is the one taken, and that API's Accept header is added to the request.
        val request = when (responseClass) {
            CreateVirtualCardResponse::class -> VirtualisInterceptor.addAccept(call.request())
            Transfer::class, Beneficiary::class -> Transfersfedesv2Interceptor.addAccept(call.request())
            else -> null
        }
        // The prepared request and the API class go in under fixed string keys, with Beneficiary
        // as the expected body type; first() suspends until the client emits once and ignores
        // anything after that.
        val flow = sensitiveOperation.callSensitiveApiV2(
            mapOf("SensitiveOperation.Request" to request,
            "SensitiveOperation.ApiClass" to BeneficiaryControllerApi::class.java),
            Beneficiary::class.java
        ).first()

                monitor.logD("sendBeneficiary response " + flow.toString())
                // Each of the three result kinds leads to exactly one emission, so every
                // collection of this flow yields a single state.
                when (flow) {
                    is SensitiveApiClient.ApiResult.Success -> {
                        if (flow.body != null) {
                            val beneficiary = flow.body!!
                            // The response is mapped into a beneficiary target with an empty id.
                            // Missing names become empty strings while country codes stay
                            // nullable. bankSepa is true only when sepa is exactly true, so a null
                            // value counts as false.
                            emit(
                                CreateCreditBeneficiaryState.Success(
                                    result = TransferCreditTarget.BeneficiaryTarget(
                                        BeneficiaryOverviewModel(
                                            id = "",
                                            name = beneficiary.ownerName.orEmpty(),
                                            country = beneficiary.country?.name.orEmpty(),
                                            countryCode = beneficiary.country?.code,
                                            bankCountry = beneficiary.bank?.country?.name.orEmpty(),
                                            bankCountryCode = beneficiary.bank?.country?.code,
                                            bankSepa = beneficiary.bank?.country?.sepa == true,
                                            iban = BeneficiaryOverviewModel.IBan(
                                                value = beneficiary.iban,
                                                cyphered = beneficiary.cipheredIban
                                            ),
                                            bban = BeneficiaryOverviewModel.BBan(
                                                value = beneficiary.bban,
                                                cyphered = beneficiary.cipheredBban
                                            ),
                                            bic = beneficiary.bic,
                                            bin = beneficiary.bin,
                                            active = beneficiary.actif
                                        )
                                    )
                                )
                            )
                        } else {
                            // A Success without a body emits Loading, not a terminal state.
                            emit(
                                CreateCreditBeneficiaryState.Loading(
                                )
                            )
                        }
                    }
                    is SensitiveApiClient.ApiResult.Error<*> -> {
                        if (flow.body != null) {
                            // The error body is cast to String, so a body of any other type throws
                            // a ClassCastException inside the flow.
                            val checkError = apiErrorHandler.parseTechnicalErrorBody(flow.body as String)
                            // A technical error with code "403" is checked first and resets the
                            // screen to Idle, without looking for a functional error message.
                            if (checkError?.code == "403") {
                                emit(CreateCreditBeneficiaryState.Idle())
                            } else {
                                val error = apiErrorHandler.parseError(flow.body as String)
                                // Failure is emitted only for a non-null, non-empty first message.
                                // A blank or missing description falls through to Loading, as does
                                // an error without a body.
                                if (error?.firstMessageDescription != null && error.firstMessageDescription != "") {
                                    emit(
                                        CreateCreditBeneficiaryState.Failure(
                                            error.firstMessageDescription ?: ""
                                        )
                                    )
                                } else {
                                    emit(
                                        CreateCreditBeneficiaryState.Loading(
                                        )
                                    )
                                }
                            }
                        } else {
                            emit(
                                CreateCreditBeneficiaryState.Loading(
                                )
                            )
                        }
                    }
                    is SensitiveApiClient.ApiResult.EmptyResult -> {
                        // An EmptyResult from the sensitive client is reported as Dismissed.
                        emit(CreateCreditBeneficiaryState.Dismissed())
                    }
                }
    }

    /**
     * Loads the countries offered for the beneficiary's bank and emits them once, as a nullable
     * list.
     */
    override fun getCountries(): Flow<List<CreateCreditBeneficiaryCountryModel>?> = flow {
        monitor.logD("getCountries")
        val quickCallApi =
            parametersControllerApi.getParametersUsingGET().quickCallApi(
                monitor = monitor,
                errorToLog = "getCountries"
            )
        // A failed call gives a null quickCallApi result or a null body; either one makes the
        // whole chain below yield null rather than an empty list.
        val checkSuccess: Parameters? = quickCallApi?.body

        // The countries are sorted by CountryNameComparator before filtering, so the filtered list
        // keeps that order.
        val listsCountries =
            checkSuccess?.countries?.sortedWith(CountryNameComparator<Country>())
                ?.mapNotNull {
                    val countryTyp =
                        it.sepa
                    // A country lacking a code, a name or a sepa flag is dropped. For example,
                    // three countries with one null sepa give a list of two; the !! assertions
                    // rely on this null check.
                    if (it.code != null && it.name != null && countryTyp != null)
                        CreateCreditBeneficiaryCountryModel(
                            it.code!!,
                            countryTyp,
                            it.name!!
                        ) else null
                }

        // The emitted value is null when no parameters or countries arrived, and an empty list
        // when every country was filtered out.
        emit(
            listsCountries
        )
    }
}
