/*
 * Koin factory that resolves one AnalyticsSink per qualifier from the calling scope and wraps them
 * in a CompositeObserver.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.monitoring.report.multi.CompositeObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ChainedReportProvider(
    private val qualifiers: Set<Qualifier>
): (Scope, ParametersHolder) -> AnalyticsSink {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsSink {
        // Resolution follows the set's iteration order; an empty set gives an empty list, and an
        // unregistered qualifier makes scope.get throw.
        val lib: List<AnalyticsSink> = qualifiers.map { scope.get(qualifier = it) }
        return CompositeObserver(lib)
    }
}
