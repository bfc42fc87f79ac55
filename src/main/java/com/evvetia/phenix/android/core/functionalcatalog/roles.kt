package com.evvetia.phenix.android.core.functionalcatalog

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import kotlinx.coroutines.flow.Flow

/**
 * Gives the role of the connected user, which secured features are granted to.
 */
interface roles {
    fun getRoleFlow(feature: SecuredFeature): Flow<AllowedRole>

    /**
     * A role, with the legal capacity codes of the person service that give it. ALL is granted to
     * every user.
     */
    enum class AllowedRole(val capacityCodes: List<String>) {
        ALL(emptyList()),
        MAJOR(listOf("MAJEUR")),
        UNKNOWN(emptyList())
    }
}
