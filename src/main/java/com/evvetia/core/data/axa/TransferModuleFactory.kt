/*
 * Koin factory that builds a new TransferModuleProvider on each call from the scope's
 * CoreConfiguration and ignores the passed parameters. If the CoreConfiguration binding is
 * missing, scope.get throws.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.transfer.TransferModuleProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferModuleFactory :
    (Scope, ParametersHolder) -> TransferModuleProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferModuleProvider =
        TransferModuleProvider(
            scope.get<CoreConfiguration>()
        )
}
