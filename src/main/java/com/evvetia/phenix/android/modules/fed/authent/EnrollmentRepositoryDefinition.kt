/*
 * Koin definition object that builds a BiometryRepository from the scope and ignores any passed
 * parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.data.BiometryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the instanciation of the [BiometryRepository] instance
 * 
 */
internal object EnrollmentRepositoryDefinition :
    Function2<Scope, ParametersHolder, BiometryRepository> {

    /**
     * All five named dependencies, including the Android context, come from the scope by their
     * parameter types and must be registered there.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BiometryRepository = BiometryRepository(
        context = scope.get(),
        sensitiveOperation = scope.get(),
        enrolmentApi = scope.get(),
        authenticationConfiguration = scope.get(),
        monitor = scope.get()
    )
}
