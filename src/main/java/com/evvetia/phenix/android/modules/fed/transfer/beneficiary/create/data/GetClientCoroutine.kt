/*
 * Fetches the current user's civil details and emits their first and last name, or null. The
 * client is requested with "me" as its identifier, and only infoCivilite is read from the body.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.ClientName
import kotlinx.coroutines.flow.FlowCollector

/**
 * Use case: Récupérer les informations sur cet utilisateur (nom et prénom)
 */
internal class GetClientCoroutine(
    private val repository: TransferBeneficiaryCreateRepository
) {

    suspend operator fun invoke(collector: FlowCollector<ClientName?>) {
        repository.monitor.logD("getClient")

        val infoCivilite = repository.clientsAPIPublicV2Api.getInfosClientUsingGET("me").quickCallApi(
            monitor = repository.monitor,
            errorToLog = "getClient"
        )?.body?.infoCivilite
        val nom = infoCivilite?.nom
        val prenom = infoCivilite?.prenom
        // Both names must be present: a nom of "X" with a null prenom emits null, never a
        // half-filled ClientName.
        val clientName = if (nom == null || prenom == null) {
            null
        } else {
            ClientName(
                firstName = prenom,
                lastName = nom
            )
        }

        collector.emit(clientName)
    }
}
