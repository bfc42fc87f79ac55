/*
 * Builds a SecurityParametersRepository from one dependency taken from the Koin scope;
 * CommonModules binds it under ParametersRepository, so anything requesting that type receives
 * this implementation.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.parameters.data.SecurityParametersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParametersDataFactory :
    (Scope, ParametersHolder) -> @ParameterName("value") SecurityParametersRepository {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): @ParameterName("value") SecurityParametersRepository =
        SecurityParametersRepository(scope.get())
}
