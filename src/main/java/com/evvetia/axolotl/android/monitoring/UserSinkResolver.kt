/*
 * Koin definition that supplies a UserSink by fetching, from the requesting scope, the instance
 * registered under the given ReportLib qualifier.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import com.evvetia.axolotl.android.monitoring.KoinModuleMonitoring.Report
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class UserSinkResolver(lib: Report.ReportLib) : (Scope, ParametersHolder) -> UserSink {

    /**
     * ReportLib is a Qualifier, so the constructor argument serves directly as the lookup key.
     */
    private val qualifier: Qualifier = lib

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSink =
            scope.get(qualifier = qualifier)

}
