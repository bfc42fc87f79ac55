package com.evvetia.phenix.android.modules.fed.ibanbic.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.distrisaving.api.DistriSavingApi
import com.evvetia.phenix.android.core.api.data.domi.api.ComptesApi
import com.evvetia.phenix.android.core.api.data.domi.api.PDFApi
import com.evvetia.phenix.android.core.api.data.domi.api.RIBApi
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteRequest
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
    internal val logger: TechnicalLogger,
    internal val sensitiveOperation: SensitiveApiClient,
    internal val accountsApi: ComptesApi,
    internal val ribApi: RIBApi,
    internal val pdfApi: PDFApi,
    internal val fileManagerCache: BinaryFileWriter,
    private val distriSavingApi: DistriSavingApi
) : IbanBicRepository {

    /**
     * Emits the summary of the account whose subscribed number equals contractNumber, or
     * EmptyState when nothing matches or the call fails.
     */
    override fun fetchAccountSummary(
        request: SyntheseCompteRequest,
        contractNumber: String
    ): Flow<IbanBicResult> = summaryBankAccountFlow(this, request, contractNumber)

    override fun fetchSummaryPdf(
        requestId: String
    ): Flow<IbanBicResult> = flow {
        // requestId is the encrypted contract number of the summary PDF request.
        getSummaryPdf(this@IbanBicRepositoryImpl, requestId)
    }

    /**
     * Both branches call the same RIB endpoint and build the same model. Only a configuration with
     * the sensitive operation enabled goes through sensitiveOperation.
     */
    override fun submitIbanBic(
        accountId: String,
        contractNumberEncrypted: String,
        accountLabel: String?,
        isSensitive: Boolean
    ): Flow<IbanBicResult> = flow {
        logger.logD("getRib")
        if (isSensitive) {
            getRibSensitive(this@IbanBicRepositoryImpl, contractNumberEncrypted, accountId, accountLabel.orEmpty())
        } else {
            getRib(this@IbanBicRepositoryImpl, contractNumberEncrypted, accountId, accountLabel.orEmpty())
        }
    }

    /**
     * Downloads the PDF at path and writes it to a cache file named fileName. It then emits the
     * Uri of that file.
     */
    override fun downloadPdf(
        path: String,
        fileName: String,
    ): Flow<IbanBicResult> = flow {
        readPdf(this@IbanBicRepositoryImpl, path, fileName)
    }

    /**
     * Only the first result is read. Any Success from the saving-account endpoint counts as a
     * saving account, and any error counts as not saving.
     */
    internal suspend fun isSavingAccount(contractNumber: String): Boolean {
        logger.logD("isSavingAccount - $contractNumber")
        return distriSavingApi.getSavingAccountUsingGET(contractNumber)
            .toFlow()
            .first() is ApiCallResult.Success<*>
    }

    // Logs the error and falls back to the empty state
    internal fun handleError(errorMessage: String) =
        IbanBicResult.EmptyState.also { logger.logE(errorMessage) }
}
