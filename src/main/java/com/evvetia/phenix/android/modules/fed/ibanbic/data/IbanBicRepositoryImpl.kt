package com.evvetia.phenix.android.modules.fed.ibanbic.data

import com.evvetia.axolotl.android.common.api.ApiResult2
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.distrisaving.api.DistriSavingApi
import com.evvetia.phenix.android.core.api.data.domi.api.ComptesApi
import com.evvetia.phenix.android.core.api.data.domi.api.PDFApi
import com.evvetia.phenix.android.core.api.data.domi.api.RIBApi
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteRequest
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseValidationGuichetRequest
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseValidationGuichetRequestContext
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicRepository
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.RibModel
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.SummaryAccountModel
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.SummaryPdfModel
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Turns the account, RIB and PDF API calls into IbanBicResult flows. Every failure is logged and
 * reported as EmptyState, never thrown to the collector.
 */
class IbanBicRepositoryImpl(
    private val monitor: TechnicalLogger,
    private val sensitiveOperation: SensitiveApiClient,
    private val accountApi: ComptesApi,
    private val ribApi: RIBApi,
    private val pdfApi: PDFApi,
    private val fileManagerCache: BinaryFileWriter,
    private val distriSavingApi: DistriSavingApi
) : IbanBicRepository {

    /**
     * Emits LoadingState first. It then emits the summary of the account whose subscribed number
     * equals contractNumber, or EmptyState when nothing matches or the call fails.
     */
    override fun fetchAccountSummary(
        request: SyntheseCompteRequest,
        contractNumber: String
    ): Flow<IbanBicResult> = flow {

        emit(IbanBicResult.LoadingState)

        // This changes the caller's request object, so the value stays set on it after the call.
        request.apply {
            restParamSyntheseLibellePrs = "O"
        }

        accountApi.syntheseCompteUsingPOST(request)
            .toFlow()
            .collect {
                emit(
                    when (it) {
                        is ApiResult2.Success -> {
                            val list = it.value.retour?.mesComptes.orEmpty()

                            // Accounts without an encrypted number are dropped. A null label or
                            // subscribed number becomes an empty string.
                            val summaryAccountModelList = list
                                .mapNotNull { account ->
                                    val contractNumberEncrypted = account?.numeroCrypte
                                        ?: return@mapNotNull null
                                    return@mapNotNull SummaryAccountModel(
                                        label = account.libellePrs.orEmpty(),
                                        contractNumberEncrypted = contractNumberEncrypted,
                                        contractNumberSubscribed = account.numeroAbonne.orEmpty()
                                    )
                                }

                            // If several accounts share the subscribed number, the first one wins.
                            // An empty contractNumber also matches an account whose subscribed
                            // number was null.
                            summaryAccountModelList
                                .firstOrNull { account -> account.contractNumberSubscribed == contractNumber }
                                ?.let { summaryAccount -> IbanBicResult.AccountSummarySuccess(summaryAccount) }
                                ?: IbanBicResult.EmptyState
                        }
                        is ApiResult2.ApiCallError.ServerError -> {
                            // Each error kind is logged with its detail and mapped to EmptyState.
                            handleError("accountsApi.syntheseCompteUsingPOST() ServerError(${it.error})")
                        }
                        is ApiResult2.ApiCallError.HttpError -> {
                            handleError("accountsApi.syntheseCompteUsingPOST() HttpError(${it.httpCode})")
                        }
                        is ApiResult2.ApiCallError.NetworkError -> {
                            handleError("accountsApi.syntheseCompteUsingPOST() NetworkError()")
                        }
                        is ApiResult2.ApiCallError.Unknown -> {
                            handleError("accountsApi.syntheseCompteUsingPOST() Unknown()")
                        }
                    }
                )
            }
    }

    override fun fetchBankDetails(
        requestId: String
    ): Flow<IbanBicResult> = flow {

        emit(IbanBicResult.LoadingState)

        // requestId is sent as the authentication token of the summary PDF request.
        val pdfRequest = SyntheseValidationGuichetRequest(
            context = SyntheseValidationGuichetRequestContext(
                authenticationToken = requestId
            )
        )

        monitor.logD("getSummaryPdf")
        pdfApi.getSummaryPdfUsingPOST(pdfRequest)
            .toFlow()
            .collect {
                emit(
                    when (it) {
                        is ApiResult2.Success -> {
                            // A missing retour still gives PdfSummarySuccess, with empty fileName,
                            // url and documentType rather than EmptyState.
                            val document = it.value.retour
                            IbanBicResult.PdfSummarySuccess(
                                SummaryPdfModel(
                                    fileName = document?.nomFichier.orEmpty(),
                                    url = document?.url.orEmpty(),
                                    documentType = document?.typeDocument.orEmpty()
                                )
                            )
                        }
                        is ApiResult2.ApiCallError.ServerError -> {
                            handleError("pdfApi.getSummaryPdfUsingPOST() ServerError(${it.error})")
                        }
                        is ApiResult2.ApiCallError.HttpError -> {
                            handleError("pdfApi.getSummaryPdfUsingPOST() HttpError(${it.httpCode})")
                        }
                        is ApiResult2.ApiCallError.NetworkError -> {
                            handleError("pdfApi.getSummaryPdfUsingPOST() NetworkError()")
                        }
                        is ApiResult2.ApiCallError.Unknown -> {
                            handleError("pdfApi.getSummaryPdfUsingPOST() Unknown()")
                        }
                    }
                )
            }
    }

    /**
     * Both branches call the same RIB endpoint and build the same model. Only saving accounts wrap
     * the call in sensitiveOperation.execute.
     */
    override fun submitIbanBic(
        accountId: String,
        contractNumberEncrypted: String,
        bicCode: String?,
        isSaving: Boolean
    ): Flow<IbanBicResult> {
        monitor.logD("getRib")
        return when (isSaving) {
            // Saving accounts go through the sensitive operation
            true -> flow {

                emit(IbanBicResult.LoadingState)

                sensitiveOperation.execute { ribApi.getRibUsingGET(contractNumberEncrypted) }
                    .toFlow()
                    .collect {
                        emit(
                            when (it) {
                                is ApiResult2.Success -> {
                                    val ribResponse = it.value
                                    IbanBicResult.RibSuccess(
                                        RibModel(
                                            accountId = accountId,
                                            isSaving = isSavingAccount(accountId),
                                            iban = ribResponse.iban.orEmpty(),
                                            rib = ribResponse.rib.orEmpty(),
                                            bic = ribResponse.bic ?: bicCode.orEmpty(),
                                            holder = ribResponse.titulaire.orEmpty(),
                                            accountType = ribResponse.typeCompte.orEmpty(),
                                            contractNumberEncrypted = contractNumberEncrypted
                                        )
                                    )
                                }
                                is ApiResult2.ApiCallError -> {
                                    // All error kinds share one log message that includes the
                                    // state's string form.
                                    handleError("ribApi.getRibUsingGET() Failed (state=${it})")
                                }
                            }
                        )
                    }
            }
            else -> flow {

                emit(IbanBicResult.LoadingState)

                ribApi.getRibUsingGET(contractNumberEncrypted)
                    .toFlow()
                    .collect {
                        emit(
                            when (it) {
                                is ApiResult2.Success -> {
                                    val ribResponse = it.value
                                    IbanBicResult.RibSuccess(
                                        RibModel(
                                            accountId = accountId,
                                            isSaving = isSavingAccount(accountId),
                                            iban = ribResponse.iban.orEmpty(),
                                            rib = ribResponse.rib.orEmpty(),
                                            bic = ribResponse.bic ?: bicCode.orEmpty(),
                                            holder = ribResponse.titulaire.orEmpty(),
                                            accountType = ribResponse.typeCompte.orEmpty(),
                                            contractNumberEncrypted = contractNumberEncrypted
                                        )
                                    )
                                }
                                is ApiResult2.ApiCallError -> {
                                    handleError("ribApi.getRibUsingGET() Failed (state=${it})")
                                }
                            }
                        )
                    }
            }
        }
    }

    /**
     * Downloads the PDF at path and writes it to a temporary cache file named fileName. It then
     * emits the Uri of that file.
     */
    override fun validateIban(
        path: String,
        fileName: String,
    ): Flow<IbanBicResult> = flow {

        emit(IbanBicResult.LoadingState)

        pdfApi.getPdfUsingGET(path)
            .toFlow()
            .collect {
                emit(
                    when (it) {
                        is ApiResult2.Success -> {
                            // Failures while reading the body or writing the file are caught here.
                            // They then end as EmptyState, like API errors, instead of breaking
                            // the flow.
                            try {
                                // The body bytes are copied into an in-memory stream, and use
                                // closes that stream once the cache writer returns.
                                val pdfUrl = ByteArrayOutputStream().also { stream ->
                                    stream.write(it.value.bytes())
                                }.use { stream ->
                                    fileManagerCache.binaryToTmpCacheFile(
                                        fileName = fileName,
                                        byteArrayOutputStream = stream
                                    )
                                }
                                IbanBicResult.PdfSuccess(pdfUrl)
                            } catch (e: Exception) {
                                handleError("IbanBicRepositoryImpl.writeToCacheDir() failed (path=$path)")
                            }
                        }
                        is ApiResult2.ApiCallError -> {
                            handleError("pdfApi.getPdfUsingGET() Failed (state=${it})")
                        }
                    }
                )
            }
    }

    /**
     * Only the first result is read. Any Success from the saving-account endpoint counts as a
     * saving account, and any error counts as not saving.
     */
    private suspend fun isSavingAccount(contractNumber: String): Boolean {
        monitor.logD("isSavingAccount - $contractNumber")
        return distriSavingApi.getSavingAccountUsingGET(contractNumber)
            .toFlow()
            .first() is ApiResult2.Success<*>
    }

    // Logs the error and falls back to the empty state
    private fun handleError(errorMessage: String) =
        IbanBicResult.EmptyState.also { monitor.logE(errorMessage) }
}
