/*
 * Koin definition that builds the dashboard repository from two API clients and a private
 * preferences store.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import android.content.Context
import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.modules.axa.dashboard.home.data.DashboardRepository
import org.koin.core.definition.Definition

/**
 * This runs once per container, as a singleton. Renaming the preferences file would make the
 * repository start from an empty store.
 */
val DashboardDataDefinition: Definition<DashboardRepository> = {
    DashboardRepository(
        get<ClientsAPIPublicV2Api>(),
        get<CmsApi>(),
        get<Context>().getSharedPreferences("dashboard-shared-preferences", Context.MODE_PRIVATE)
    )
}
