package com.evvetia.phenix.android.core.functionalcatalog

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.roles.AllowedRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Tells whether a secured feature is granted to the connected user.
 */
class RolesManager(private val roles: roles) {

    // A feature allowed to ALL is granted whatever the role.
    fun isGranted(feature: SecuredFeature): Flow<Boolean> =
        roles.getRoleFlow(feature).map { role ->
            feature.allowedRoleList.contains(AllowedRole.ALL) || feature.allowedRoleList.contains(role)
        }
}
