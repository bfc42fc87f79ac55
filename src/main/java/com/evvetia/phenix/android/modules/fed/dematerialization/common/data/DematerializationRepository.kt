package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import com.evvetia.axolotl.android.common.api.ApiResult2
import com.evvetia.axolotl.android.common.api.getSuccessOrLog
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.document.api.DematerializationControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.DigiposteSubscriptionControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.VaultControllerV2Api
import com.evvetia.phenix.android.core.api.data.document.model.Status
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActionCallbacks
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationGateway
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentSort
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DocumentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import retrofit2.Call

internal class DematerializationRepository(
    private val monitor: TechnicalLogger,
    private val sensitiveOperation: SensitiveApiClient,
    private val vaultControllerV2Api: VaultControllerV2Api,
    private val digiposteSubscriptionControllerApi: DigiposteSubscriptionControllerApi,
    private val dematerializationControllerApi: DematerializationControllerApi,
    private val clientsAPIPublicV2Api: ClientsAPIPublicV2Api,
    private val vaultInvalidation: ActionCallbacks,
    private val fileManagerCache: BinaryFileWriter
) : DematerializationGateway {

    override fun observeOverview(): Flow<Boolean?> = flow {
        val apiResult = dematerializationControllerApi
            .putDematerializationUsingPUT(Status(false))
            .quickCallApi(monitor = monitor, methodName = "updateDematerializationState")

        val content = apiResult?.body?.getEnabled()

        emit(content)
        // emit suspends until an unbuffered collector has handled the value, so this callback runs
        // after that handling.
        vaultInvalidation.onNegative?.invoke()
    }

    override fun observeDigiposteState(): Flow<Boolean?> = flow {
        val apiResult: ApiResult2<Void> = executeRequest(
            call = digiposteSubscriptionControllerApi.deleteSubscriptionDigiposteUsingDELETE("me"),
            name = "isDigiposteActivated"
        )

        // Error is logged and gives false, Success gives true, and any other result gives null, so
        // collectors can tell a failed call from a missing answer.
        val content: Boolean? = when (apiResult) {
            is ApiResult2.Error -> {
                monitor.logE(apiResult.describe("isDigiposteActivated"))
                false
            }

            is ApiResult2.Success -> true

            else -> null
        }

        emit(content)
        vaultInvalidation.onPositive?.invoke()
    }

    override fun observeDeactivation(activate: Boolean): Flow<Boolean?> = flow {
        val apiResult: ApiResult2<Void>? = if (activate.not()) {
            // firstOrNull gives null if the flow completes without emitting, which then falls
            // through to the else branch below.
            digiposteSubscriptionControllerApi.deleteSubscriptionDigiposteUsingDELETE("me").toFlow().firstOrNull()
        } else {
            digiposteSubscriptionControllerApi.createSubscriptionDigiposteUsingPOST("me").toFlow().firstOrNull()
        }

        // Same mapping as observeDigiposteState: false on a logged error, true on success, null
        // otherwise.
        val content: Boolean? = when (apiResult) {
            is ApiResult2.Error -> {
                monitor.logE(apiResult.describe("isDematerializationActivated"))
                false
            }

            is ApiResult2.Success -> true

            else -> null
        }

        emit(content)
        vaultInvalidation.onNeutral?.invoke()
    }

    override fun observeDematState(): Flow<String?> = flow {
        val apiResult: ApiResult2<Content> = executeRequest<Content>(
            call = clientsAPIPublicV2Api.getContentsUsingGET(scopedType = "CONTEXT_DIGIPOSTE"),
            name = "getContents"
        )

        // Any non-success result, or a body without content, emits null.
        val content: String? = (apiResult as? ApiResult2.Success)?.body?.content

        emit(content)
    }

    override fun observeActivation(enabled: Boolean): Flow<Boolean?> = flow {
        val apiResult = dematerializationControllerApi
            .putDematerializationUsingPUT(Status(enabled))
            .quickCallApi(monitor = monitor, methodName = "updateDematerializationState")

        val content = apiResult?.body?.getEnabled()

        emit(content)
        vaultInvalidation.onNegative?.invoke()
    }

    override fun observeContracts(): Flow<List<Vault>?> = flow {
        val apiResult = executeRequest<Vault>(
            call = vaultControllerV2Api.getVaultUsingGET1("me"),
            name = "vault"
        )

        // The single vault is wrapped in a one-element list. Failure emits null, not an empty
        // list.
        val content = (apiResult as? ApiResult2.Success)?.body?.let { listOf(it) }

        emit(content)
    }

    override fun observeStatements(): Flow<List<Email>?> = flow {
        val apiResult = clientsAPIPublicV2Api
            .getEmailV2UsingGET(clientId = "me", status = "0")
            .quickCallApi(monitor = monitor, methodName = "getEmail")

        val content = apiResult?.body

        emit(content)
    }

    override fun getDocuments(
        vaultId: String,
        limit: Int?,
        order: DocumentSort,
        depositFrom: Long?,
        depositTo: Long?,
        type: DocumentType?
    ): Flow<List<Document>?> = flow<List<Document>?> {
        val apiResult = executeRequest(
            call = vaultControllerV2Api.getDocumentsUsingGET(
                from = depositFrom,
                to = depositTo,
                vaultId = vaultId,
                types = type?.apiName,
                sort = order.apiName,
                size = limit
            ),
            name = "getDocuments"
        )

        // A failed call emits null rather than an empty list, so callers can tell failure from no
        // documents.
        val content = (apiResult as? ApiResult2.Success)?.body?.result

        emit(content)
    }

    override fun getDocumentDetail(vaultId: String, documentId: String, documentName: String) = flow {
        val apiResult = executeRequest(
            call = vaultControllerV2Api.getDocumentUsingGET(vaultId = vaultId, documentId = documentId),
            name = "getDocument"
        )

        val content = (apiResult as? ApiResult2.Success)?.body

        // The file is written only when a body arrived. The body, or null, is emitted either way,
        // and the write call has returned before emit.
        if (content != null) {
            fileManagerCache.execute(
                folder = "VaultContent",
                fileName = documentName,
                content = content.encodedContent
            )
        }

        emit(content)
    }

    /**
     * Awaits only the first result of the call. A 403 error also fires onPositive before the
     * result goes through getSuccessOrLog, which logs under the given name.
     */
    private suspend fun <T : Any> executeRequest(
        call: Call<T>,
        name: String
    ): ApiResult2<T> = call.toFlow().first()
        .also { result ->
            (result as? ApiResult2.Error)?.error?.asResponse()?.also { response ->
                if (response.statusCode == 403) {
                    // Only a 403 status reaches this. Other errors and successes leave the
                    // callbacks untouched.
                    vaultInvalidation.onPositive?.invoke()
                }
            }
        }.getSuccessOrLog(monitor, name)
}
