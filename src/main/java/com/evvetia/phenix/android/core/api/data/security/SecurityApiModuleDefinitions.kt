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
        // get() resolves the unqualified OkHttpClient, which the API module re-registers under
        // this API's qualifier.
        module.single<AccessInformationApi> { provideApi(AccessInformationApiModule(get())) }
        module.single<AuthenticationApi> { provideApi(AuthenticationApiModule(get())) }
        module.single<CrossCanalApi> { provideApi(CrossCanalApiModule(get())) }
        module.single<EnrollmentApi> { provideApi(EnrollmentApiModule(get())) }
        module.single<PersonInformationApi> { provideApi(PersonInformationApiModule(get())) }
        module.single<SensitiveOperationApi> { provideApi(SensitiveOperationApiModule(get())) }
        module.single<SpaceApi> { provideApi(SpaceApiModule(get())) }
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
