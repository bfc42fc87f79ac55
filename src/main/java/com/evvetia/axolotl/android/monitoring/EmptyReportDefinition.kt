/*
 * Gives Koin a definition that ignores the scope and the parameters and returns a new
 * NoOpFlagMapper on every call.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.report.empty.NoOpFlagMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyReportDefinition : (Scope, ParametersHolder) -> NoOpFlagMapper {
    override operator fun invoke(scope: Scope, it: ParametersHolder): NoOpFlagMapper {
        return NoOpFlagMapper()
    }
}
