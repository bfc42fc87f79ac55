package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.data.BiometryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the instanciation of the [BiometryRepository] instance
 * 
 */
object EnrollmentRepositoryDefinition :
    Function2<Scope, ParametersHolder, BiometryRepository> {

    /**
     * Builds a new BiometryRepository on each call. All five dependencies are resolved from the
     * scope, and the holder parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BiometryRepository = BiometryRepository(
        context = scope.get(),
        apiClient = scope.get(),
        enrollmentApi = scope.get(),
        configuration = scope.get(),
        log = scope.get()
    )
}
