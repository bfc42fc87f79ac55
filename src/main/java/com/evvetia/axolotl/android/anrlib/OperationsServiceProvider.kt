package com.evvetia.axolotl.android.anrlib

import android.content.Context
import com.evvetia.anrlib.core.services.operation.impl.OperationsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OperationsServiceProvider : (Scope, ParametersHolder) -> OperationsService {

    override fun invoke(p1: Scope, p2: ParametersHolder): OperationsService {
        // The Context is resolved from the Koin scope; the parameters holder is never read.
        return OperationsService.getInstance(p1.get<Context>())
    }
}
