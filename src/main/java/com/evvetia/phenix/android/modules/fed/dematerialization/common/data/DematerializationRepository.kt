/*
 * Implements the dematerialization domain gateway by exposing server calls as flows. Some
 * operations build the call inline and emit a single mapped value. Others hand their whole body to
 * a separate callable object that receives this repository and the flow collector. After each
 * inline mutating call emits, it fires one of the injected ActionCallbacks. Any request routed
 * through executeRequest fires the positive callback on an HTTP 403 error.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.getSuccessOrLog
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.document.api.DematerializationControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.DigiposteSubscriptionControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.VaultControllerV2Api
import android.net.Uri
import com.evvetia.phenix.android.core.api.data.document.model.Status
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActionCallbacks
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository as DematerializationGateway
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository.OperationResult
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.VaultModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentSort
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import retrofit2.Call

/**
 * Flows built here with flow {} are cold, so their API calls run again on every collection rather
 * than being shared between collectors.
 */
class DematerializationRepository(
    val monitor: TechnicalLogger,
    val sensitiveOperation: SensitiveApiClient,
    val vaultControllerV2Api: VaultControllerV2Api,
    val digiposteSubscriptionControllerApi: DigiposteSubscriptionControllerApi,
    val dematerializationControllerApi: DematerializationControllerApi,
    val clientsAPIPublicV2Api: ClientsAPIPublicV2Api,
    private val vaultInvalidation: ActionCallbacks,
    val fileManagerCache: BinaryFileWriter
) : DematerializationGateway {

    /**
     * Delegates the entire body to a callable object built with this repository; that object
     * writes into this flow's collector and decides what is emitted.
     */
    override fun observeOverview(): Flow<ActivationState?> = flow {
        IsDigiposteActivatedCoroutine(this@DematerializationRepository)(this)
    }

    /**
     * Same delegation pattern as observeOverview, but with a different callable object.
     */
    override fun observeDigiposteState(): Flow<Boolean?> = flow {
        IsDematerializationActivatedCoroutine(this@DematerializationRepository)(this)
    }

    override fun observeDeactivation(activate: Boolean): Flow<Boolean?> = flow {
        // When activate is false the subscription is deleted, and when it is true one is created;
        // firstOrNull yields null if the call's flow completes without emitting.
        val apiResult: ApiCallResult<Unit>? = if (activate.not()) {
            digiposteSubscriptionControllerApi.deleteSubscriptionDigiposteUsingDELETE("me").toFlow().firstOrNull()
        } else {
            digiposteSubscriptionControllerApi.createSubscriptionDigiposteUsingPOST("me").toFlow().firstOrNull()
        }

        // An error is logged and becomes false, success becomes true, and a missing result becomes
        // null, so a failing create emits false rather than null.
        val content: Boolean? = when (apiResult) {
            is ApiCallResult.Error -> {
                monitor.logE(apiResult.describe("isDematerializationActivated"))
                false
            }

            is ApiCallResult.Success -> true

            else -> null
        }

        emit(content)
        // Runs only after the collector resumes from emit, so a collector that cancels on the
        // first value may skip it; it also runs when the call failed.
        vaultInvalidation.onNeutral?.invoke()
    }

    override fun observeDematState(): Flow<Pair<OperationResult, String?>> = flow {
        PostSecurityCoroutine(this@DematerializationRepository)(this)
    }

    override fun observeActivation(enabled: Boolean): Flow<Boolean?> = flow {
        // The requested state is wrapped in Status; quickCallApi receives the monitor and a label
        // for failures and may return null.
        val apiResult = dematerializationControllerApi
            .putDematerializationUsingPUT(Status(enabled))
            .quickCallApi(monitor = monitor, errorToLog = "updateDematerializationState")

        // Emits the state reported back by the server, not the requested one, and emits null when
        // the result or its body is absent.
        val content = apiResult?.body?.enabled

        emit(content)
        // Fired after emit whatever the content, including null.
        vaultInvalidation.onNegative?.invoke()
    }

    override fun observeContracts(): Flow<VaultModel?> = getVault()

    override fun observeStatements(): Flow<String?> = getInfosClientEmail()

    override fun getDocuments(
        vaultId: String,
        limit: Int?,
        order: DocumentSort,
        depositFrom: Long?,
        depositTo: Long?,
        type: DocumentType?
    ): Flow<List<DocumentModel>?> = flow<List<DocumentModel>?> {
        // All filters are passed through unchanged, so how a null limit, date bound or type is
        // handled is decided by the callable object.
        GetVaultDocumentsCoroutine(type, this@DematerializationRepository, order, depositFrom, depositTo, vaultId, limit)(this)
    }

    override fun getDocumentDetail(vaultId: String, documentId: String, documentName: String): Flow<Uri?> =
        getVaultDocumentFile(vaultId, documentId, documentName)

    /**
     * Suspends until the first result of the call's flow arrives. On an error whose response has
     * status 403, the positive callback is invoked before getSuccessOrLog returns the success or
     * null. For example, a 403 gives null plus one onPositive call, while a 500 gives only null.
     */
    suspend fun <T : Any> executeRequest(
        call: Call<T>,
        name: String
    ): ApiCallResult.Success<T>? = call.toFlow().first()
        .also { result ->
            (result as? ApiCallResult.Error)?.error?.asResponse()?.also { response ->
                if (response.statusCode == 403) {
                    vaultInvalidation.onPositive?.invoke()
                }
            }
        }.getSuccessOrLog(monitor, name)
}
