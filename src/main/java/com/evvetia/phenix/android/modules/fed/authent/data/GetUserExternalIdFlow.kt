/*
 * Fetches the current user's external id by requesting client info for "me" through quickCallApi.
 * It pushes the value, or null, into the caller's collector.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.data.person.model.Client
import kotlinx.coroutines.flow.FlowCollector

internal class GetUserExternalIdFlow(
    private val repository: AuthenticationRepository
) {

    suspend operator fun invoke(flow: FlowCollector<String?>) {
        repository.monitor.logD("getUserExternalId")
        val response = repository.clientsAPIPublicV2Api.getInfosClientUsingGET("me")
            .quickCallApi(repository.monitor, "getUserExternalId")

        // The safe calls give null when the response or its body is missing, so collectors must
        // accept null.
        val externalId = (response as ApiCallResult.Success<Client>?)?.body?.idExterne

        flow.emit(externalId)
    }
}
