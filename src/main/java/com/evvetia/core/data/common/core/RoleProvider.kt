/*
 * Resolves the current user's AllowedRole from a capacity code fetched for "me" through the person
 * API, and exposes it as a one-value flow. getRoleFlow ignores its feature argument and emits
 * whatever readRole returns. readRole stores the first matched role in the role field, so later
 * calls skip the fetch. When no role matches, UNKNOWN is returned and the fetch runs again on the
 * next call.
 */
package com.evvetia.core.data.common.core

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.roles
import com.evvetia.phenix.android.core.functionalcatalog.roles.AllowedRole
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class RoleProvider(private val personApi: ClientsAPIPublicV2Api,
                   private val dispatcher: IDispatcherService,
                   private val monitor: TechnicalLogger) : roles {

    override fun getRoleFlow(feature: SecuredFeature) = flow {
        emit(readRole())
    }

    // Kept once resolved, so the capacity code is only requested while no role is known
    private var role: AllowedRole? = null

    private suspend fun readRole(): AllowedRole {
        monitor.logD("readRole")
        // An unmatched code leaves role null, so this branch runs again on every later call until
        // a code matches.
        if (role == null) {
            flow { emit(fetchCapacityCode(personApi, dispatcher, "me")) }
                .firstOrNull()
                ?.let { capacityCode ->
                    monitor.logD("CapacityCode = $capacityCode")
                    role = roleFromCapacityCode(capacityCode)
                }
        }
        monitor.logD("role = $role")
        // UNKNOWN is only returned, never stored.
        return role ?: AllowedRole.UNKNOWN
    }

    /**
     * Picks the first enum constant in declaration order whose capacityCodes contain the code, or
     * null when none do.
     */
    private fun roleFromCapacityCode(code: String) =
        AllowedRole.values().firstOrNull { it.capacityCodes.contains(code) }
}
