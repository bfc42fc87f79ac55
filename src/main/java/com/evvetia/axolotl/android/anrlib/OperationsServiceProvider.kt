/*
 * Koin definition function that obtains OperationsService through getInstance with the Android
 * Context bound in the scope; the ParametersHolder argument is accepted but never used.
 */
package com.evvetia.axolotl.android.anrlib

import android.content.Context
import com.evvetia.anrlib.core.services.operation.impl.OperationsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OperationsServiceProvider : (Scope, ParametersHolder) -> OperationsService {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OperationsService {
        return OperationsService.getInstance(scope.get<Context>())
    }
}
