/*
 * Downloads one vault document, writes its bytes to the file cache under documentName and emits
 * the returned Uri. It emits null when the response has no body.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DematerializationRepository.getVaultDocumentFile(
    vaultId: String,
    documentId: String,
    documentName: String,
): Flow<Uri?> =
    flow {
        val call = vaultControllerV2Api.getVaultDocumentFileByIdUsingGET1(
            vaultId,
            documentId,
            false
        )

        val response = executeRequest(call, "getVaultDocuments")

        val documentUri =
            response
                ?.body
                ?.let {
                    // The whole body is read into memory before it is written.
                    fileManagerCache.writeBytes(
                        documentName,
                        it.source().inputStream().readBytes()
                    )
                }

        emit(documentUri)
    }
