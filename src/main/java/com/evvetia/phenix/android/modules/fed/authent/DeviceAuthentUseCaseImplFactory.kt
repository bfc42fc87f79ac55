/*
 * Builds an UpdateBiometryUseCaseImpl from the scope's EnrollmentSource and TechnicalLogger, in
 * that order. A new use case is created per call, and a missing definition for either dependency
 * makes Koin throw.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.impl.UpdateBiometryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceAuthentUseCaseImplFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return UpdateBiometryUseCaseImpl(
            scope.get<EnrollmentSource>(),
            scope.get<TechnicalLogger>()
        )
    }
}
