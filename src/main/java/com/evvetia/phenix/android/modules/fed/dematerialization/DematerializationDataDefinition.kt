/*
 * A Koin factory function builds the data-layer dematerialization repository, pulling its logger,
 * sensitive API client, four generated API clients, action callbacks and binary file writer from
 * the scope. It never reads the parameters holder.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization

import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.document.api.DematerializationControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.DigiposteSubscriptionControllerApi
import com.evvetia.phenix.android.core.api.data.document.api.VaultControllerV2Api
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.modules.fed.dematerialization.common.data.DematerializationRepository as DematerializationRepositoryImpl
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActionCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DematerializationDataDefinition : (Scope, ParametersHolder) -> DematerializationRepositoryImpl {

    /**
     * The explicit type arguments select each binding by type, because several constructor
     * parameters are named differently from what they receive: vaultInvalidation takes the
     * ActionCallbacks instance and fileManagerCache takes the BinaryFileWriter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DematerializationRepositoryImpl = DematerializationRepositoryImpl(
        monitor = scope.get<TechnicalLogger>(),
        sensitiveOperation = scope.get<SensitiveApiClient>(),
        vaultControllerV2Api = scope.get<VaultControllerV2Api>(),
        digiposteSubscriptionControllerApi = scope.get<DigiposteSubscriptionControllerApi>(),
        dematerializationControllerApi = scope.get<DematerializationControllerApi>(),
        clientsAPIPublicV2Api = scope.get<ClientsAPIPublicV2Api>(),
        vaultInvalidation = scope.get<ActionCallbacks>(),
        fileManagerCache = scope.get<BinaryFileWriter>()
    )
}
