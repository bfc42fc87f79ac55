/*
 * Koin factory that gathers one FlagMapper per qualifier from the calling scope into an
 * AllPredicate.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.monitoring.report.multi.AllPredicate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class CompositeReportProvider(
    private val qualifiers: Set<Qualifier>
): (Scope, ParametersHolder) -> FlagMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagMapper {
        // Each qualifier must have a FlagMapper definition or scope.get throws; the list keeps the
        // set's iteration order, and params is not read.
        val lib: List<FlagMapper> = qualifiers.map { scope.get(qualifier = it) }
        return AllPredicate(lib)
    }
}
