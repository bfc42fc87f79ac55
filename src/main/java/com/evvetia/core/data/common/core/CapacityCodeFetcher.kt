package com.evvetia.core.data.common.core

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import kotlinx.coroutines.withContext

/**
 * The legal capacity code of the person [id] (for instance "MAJEUR"), read from the person
 * service on the IO dispatcher; null when the service fails or gives none.
 */
internal suspend fun fetchCapacityCode(
    personApi: ClientsAPIPublicV2Api,
    dispatcher: IDispatcherService,
    id: String
): String? = withContext(dispatcher.getIoDispatcher()) {
    runCatching {
        personApi.getInfosClientUsingGET(id).execute().body()?.infoCapaciteJuridique?.codeCapaciteJuridique
    }.getOrNull()
}
