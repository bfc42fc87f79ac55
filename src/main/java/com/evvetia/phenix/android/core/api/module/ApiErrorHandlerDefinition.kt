/*
 * Koin definition function that builds an ApiErrorHandler from the Moshi instance resolved in the
 * calling scope.
 */
package com.evvetia.phenix.android.core.api.module

import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Api error handler definition.
 */
object ApiErrorHandlerDefinition : Function2<Scope, ParametersHolder, ApiErrorHandler> {

    /**
     * Each invocation constructs a new handler, and the parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiErrorHandler = ApiErrorHandler(
        moshi = scope.get()
    )
}
