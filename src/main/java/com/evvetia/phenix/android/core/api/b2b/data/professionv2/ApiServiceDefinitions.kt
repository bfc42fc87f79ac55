/*
 * Declares six lazy root singletons, one for each profession API interface, and every block
 * follows the same steps. It resolves the default OkHttpClient and loads a small runtime module
 * that binds that client under the qualifier of its API. It then fetches the Retrofit bound under
 * the same qualifier and creates the interface proxy. This work runs the first time each API is
 * resolved, not when this module loads. The qualified client is registered before the Retrofit
 * lookup.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.ActivitiesApi
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.FamilyApi
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.HouseApi
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.IARDApi
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.SocioProfessionalCategoryApi
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.WealthApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit

/**
 * Déclaration des services apis en singletons du scope racine
 */
object ApiServiceDefinitions : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Koin runs a single block once, on the first request, so this loadModules call also runs
        // at most once.
        module.single<ActivitiesApi> {
            // With no qualifier, get() resolves the default OkHttpClient binding.
            val okHttpClient: OkHttpClient = get()
            // Registers that client under the ActivitiesApi qualifier while the app runs, before
            // the Retrofit lookup below.
            getKoin().loadModules(listOf(org.koin.dsl.module(moduleDeclaration = ActivitiesRetrofitModule(okHttpClient))))
            // get throws if no Retrofit is bound under this qualifier. create returns a proxy that
            // implements ActivitiesApi.
            get<Retrofit>(RetrofitUtil.getQualifier(ActivitiesApi::class.java)).create(ActivitiesApi::class.java)
        }
        // Same steps as above, with FamilyRetrofitModule and the FamilyApi qualifier.
        module.single<FamilyApi> {
            val okHttpClient: OkHttpClient = get()
            getKoin().loadModules(listOf(org.koin.dsl.module(moduleDeclaration = FamilyRetrofitModule(okHttpClient))))
            get<Retrofit>(RetrofitUtil.getQualifier(FamilyApi::class.java)).create(FamilyApi::class.java)
        }
        // Same steps, with HouseRetrofitModule and the HouseApi qualifier.
        module.single<HouseApi> {
            val okHttpClient: OkHttpClient = get()
            getKoin().loadModules(listOf(org.koin.dsl.module(moduleDeclaration = HouseRetrofitModule(okHttpClient))))
            get<Retrofit>(RetrofitUtil.getQualifier(HouseApi::class.java)).create(HouseApi::class.java)
        }
        // Same steps, with IardRetrofitModule and the IARDApi qualifier.
        module.single<IARDApi> {
            val okHttpClient: OkHttpClient = get()
            getKoin().loadModules(listOf(org.koin.dsl.module(moduleDeclaration = IardRetrofitModule(okHttpClient))))
            get<Retrofit>(RetrofitUtil.getQualifier(IARDApi::class.java)).create(IARDApi::class.java)
        }
        // Same steps, with SocioProfessionalCategoryRetrofitModule and its API qualifier.
        module.single<SocioProfessionalCategoryApi> {
            val okHttpClient: OkHttpClient = get()
            getKoin().loadModules(listOf(org.koin.dsl.module(moduleDeclaration = SocioProfessionalCategoryRetrofitModule(okHttpClient))))
            get<Retrofit>(RetrofitUtil.getQualifier(SocioProfessionalCategoryApi::class.java)).create(SocioProfessionalCategoryApi::class.java)
        }
        // Same steps, with WealthRetrofitModule and the WealthApi qualifier.
        module.single<WealthApi> {
            val okHttpClient: OkHttpClient = get()
            getKoin().loadModules(listOf(org.koin.dsl.module(moduleDeclaration = WealthRetrofitModule(okHttpClient))))
            get<Retrofit>(RetrofitUtil.getQualifier(WealthApi::class.java)).create(WealthApi::class.java)
        }
    }
}
