/*
 * Gathers the person-domain API interfaces into one Koin module, wrapped in a list so it can be
 * loaded alongside other module lists.
 */
package com.evvetia.phenix.android.core.api.data.person

import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIInternalV1Api
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIInternalV2InternalWithBasicJwtFilteringApi
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV1Api
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.core.api.data.person.api.FiscalitsAPIPublicV1Api
import com.evvetia.phenix.android.core.api.data.person.api.FraudesAPIPublicV1Api
import com.evvetia.phenix.android.core.api.data.person.api.InternalProspectControllerApi
import com.evvetia.phenix.android.core.api.data.person.api.ProspectsAPIPublicV1Api
import com.evvetia.phenix.android.core.api.data.person.api.ReferentialsAPIPublicV1Api
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the person-domain API bindings. Each API interface is a Koin singleton built by its own
 * definition object. The OkHttpClient bound under each API's qualifier is registered by the
 * matching AuthenticateRetrofit<Api>Module class, not by this list.
 */
object KoinModuleApiPerson {

    /**
     * Initialised once, on first access to this object, so every caller gets the same Module
     * instance.
     */
    val modules: List<Module> = listOf(
        module {
            // Each single is built lazily the first time its type is requested and then reused;
            // the interface type alone is the key, with no qualifier.
            single<ClientsAPIInternalV1Api>(definition = ClientsApiV1Definition)
            single<ClientsAPIInternalV2InternalWithBasicJwtFilteringApi>(definition = ClientsApiV2Definition)
            single<ClientsAPIPublicV1Api>(definition = ClientsPublicV1ApiProvider)
            single<ClientsAPIPublicV2Api>(definition = ClientsPublicV2ApiProvider)
            single<FiscalitsAPIPublicV1Api>(definition = FiscalitsPublicV1ApiProvider)
            // Binding keys are distinct interface types, so the order of these lines does not
            // affect resolution.
            single<FraudesAPIPublicV1Api>(definition = FraudesApiDefinition)
            single<InternalProspectControllerApi>(definition = InternalProspectApiDefinition)
            single<ProspectsAPIPublicV1Api>(definition = ProspectsApiDefinition)
            // A new API needs its own line here, naming a definition that matches the function
            // type Koin expects for a single of that interface.
            single<ReferentialsAPIPublicV1Api>(definition = PersonReferentialsApiProvider)
        }
    )
}
