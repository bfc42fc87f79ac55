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
            // requested. Each provider is a Koin definition, called with this scope and the
            // parameters; it resolves what it needs from the scope.
            single<ControlServiceApi> { ControlServiceApiProvider(this, it) }
            single<DematerializationControllerApi> { DematerializationControllerApiProvider(this, it) }
            single<DigiposteSubscriptionControllerApi> { DigiposteSubscriptionControllerApiProvider(this, it) }
            single<DocumentServiceApi> { DocumentServiceApiProvider(this, it) }
            single<EneControllerApi> { EneControllerProvider(this, it) }
            single<ExchangeServiceApi> { ExchangeServiceProvider(this, it) }
            single<FileServiceApi> { FileServiceProvider(this, it) }
            single<FolderServiceApi> { FolderServiceApiDefinition(this, it) }
            single<LivenessControllerApi> { LivenessControllerApiDefinition(this, it) }
            single<VaultControllerApi> { VaultControllerApiProvider(this, it) }
            single<VaultControllerV2Api> { VaultControllerV2ApiProvider(this, it) }
        }
    )
}
