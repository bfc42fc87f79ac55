/*
 * Emits once the value of the client's mail contact whose usage code is E1, taken from the client
 * lookup.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.data.person.model.BasicContact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DematerializationRepository.getInfosClientEmail(): Flow<String?> =
    flow {
        val call = clientsAPIPublicV2Api.getInfosClientUsingGET(id = "me")
        val result = call.quickCallApi(monitor, "getInfosClientEmail")
        var email: String? = null

        // This gives three outcomes. It is null when the call or its body is missing, empty when
        // contacts is null or nothing matches, and otherwise the contact value.
        result
            ?.body
            ?.run {
                email = contacts
                    ?.find { it.type == BasicContact.Type.MAIL && it.codeUsage == "E1" }
                    ?.value
                    ?: ""
            }

        emit(email)
    }
