/*
 * Implements OverviewMarker around a CypherApi and declares no members of its own.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.repositories

import com.evvetia.phenix.android.core.api.data.cypher.api.CypherApi
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.OverviewMarker

class CypherRepositoryImpl(
    private val cypherApi: CypherApi
) : OverviewMarker
