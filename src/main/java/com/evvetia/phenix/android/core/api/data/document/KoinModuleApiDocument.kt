package com.evvetia.phenix.android.core.api.data.document

import com.evvetia.phenix.android.core.api.data.document.api.ControlServiceApi
import com.evvetia.phenix.android.core.api.data.document.api.DematerializationControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.DigiposteSubscriptionControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.DocumentServiceApi
import com.evvetia.phenix.android.core.api.data.document.api.EneControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.ExchangeServiceApi
import com.evvetia.phenix.android.core.api.data.document.api.FileServiceApi
import com.evvetia.phenix.android.core.api.data.document.api.FolderServiceApi
import com.evvetia.phenix.android.core.api.data.document.api.LivenessControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.VaultControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.VaultControllerV2Api
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module Koin du module [:core:api:data:document].
 */
object KoinModuleApiDocument {

    /**
     * Modules Koin de ce module, avec une définition singleton par API.
     */
    val modules: List<Module> = listOf(
        module {
            // Each API is a Koin singleton bound to its interface type, so callers inject the Api
            // interface and not the provider class. The instance is built once, when it is first
            // requested. Both get() arguments are resolved by type from the graph, so those
            // dependencies must be registered before that first request. Otherwise resolution
            // fails.
            single<ControlServiceApi> { ControlServiceApiProvider(get(), get()) }
            single<DematerializationControllerApi> { DematerializationControllerApiProvider(get(), get()) }
            single<DigiposteSubscriptionControllerApi> { DigiposteSubscriptionControllerApiProvider(get(), get()) }
            single<DocumentServiceApi> { DocumentServiceApiProvider(get(), get()) }
            single<EneControllerApi> { EneControllerProvider(get(), get()) }
            single<ExchangeServiceApi> { ExchangeServiceProvider(get(), get()) }
            single<FileServiceApi> { FileServiceProvider(get(), get()) }
            single<FolderServiceApi> { FolderServiceApiDefinition(get(), get()) }
            single<LivenessControllerApi> { LivenessControllerApiDefinition(get(), get()) }
            single<VaultControllerApi> { VaultControllerApiProvider(get(), get()) }
            single<VaultControllerV2Api> { VaultControllerV2ApiProvider(get(), get()) }
        }
    )
}
