package com.evvetia.phenix.android.core.api.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of the [ApiRequest].
 * @constructor Create empty Api request definition
 */
object ApiRequestDefinition : Function2<Scope, ParametersHolder, ApiRequest> {

    /**
     * Each call returns a new ApiRequest; the scope and parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiRequest = ApiRequest()
}
