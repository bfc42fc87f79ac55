/*
 * Pairs a feature name with its allowed roles; the no-argument constructor allows ALL.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models

import com.evvetia.phenix.android.core.functionalcatalog.roles.AllowedRole

data class SecuredFeature(var name: String?, var allowedRoleList: List<AllowedRole>) {

    constructor() : this(null, listOf(AllowedRole.ALL))
}
