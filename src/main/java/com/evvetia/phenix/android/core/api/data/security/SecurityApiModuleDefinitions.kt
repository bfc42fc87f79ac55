package com.evvetia.phenix.android.core.api.data.security

import com.evvetia.phenix.android.core.api.data.security.api.AccessInformationApi
import com.evvetia.phenix.android.core.api.data.security.api.AuthenticationApi
import com.evvetia.phenix.android.core.api.data.security.api.CrossCanalApi
import com.evvetia.phenix.android.core.api.data.security.api.EnrollmentApi
import com.evvetia.phenix.android.core.api.data.security.api.PersonInformationApi
import com.evvetia.phenix.android.core.api.data.security.api.SensitiveOperationApi
import com.evvetia.phenix.android.core.api.data.security.api.SpaceApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Declares each security API as a singleton whose factory runs once, on first injection, not when
 * the module loads.
 */
object SecurityApiModuleDefinitions : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Each provider builds the API's own client, registers it under this API's qualifier and
        // creates the API from it, as the other API families do.
        module.single<AccessInformationApi>(definition = AccessInformationApiProvider)
        module.single<AuthenticationApi>(definition = AuthenticationApiProvider)
        module.single<CrossCanalApi>(definition = CrossCanalApiProvider)
        module.single<EnrollmentApi>(definition = EnrollmentApiFactory)
        module.single<PersonInformationApi>(definition = PersonInformationApiFactory)
        module.single<SensitiveOperationApi>(definition = SensitiveOperationApiFactory)
        module.single<SpaceApi>(definition = SpaceApiFactory)
    }

    // Registers the API's qualified HTTP client, then creates the API from the matching Retrofit instance.
    private inline fun <reified T : Any> Scope.provideApi(noinline apiModule: (Module) -> Unit): T {
        // Loaded at resolution time, before the Retrofit lookup, so the qualified client is
        // already registered by then.
        getKoin().loadModules(listOf(module(moduleDeclaration = apiModule)))
        // T is reified so one class keys both the Retrofit qualifier and the interface Retrofit
        // creates.
        return get<Retrofit>(RetrofitUtil.getQualifier(T::class.java)).create(T::class.java)
    }
}
