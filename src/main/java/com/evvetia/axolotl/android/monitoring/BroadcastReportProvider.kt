/*
 * Koin factory that gathers one LogSink per qualifier from the calling scope into a
 * CompositeListener.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import com.evvetia.axolotl.android.monitoring.report.multi.CompositeListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class BroadcastReportProvider(
    private val qualifiers: Set<Qualifier>
): (Scope, ParametersHolder) -> LogSink {
    override fun invoke(scope: Scope, params: ParametersHolder): LogSink {
        // The list keeps the set's iteration order; a qualifier without a LogSink definition makes
        // scope.get throw, and params is not read.
        val lib: List<LogSink> = qualifiers.map { scope.get(qualifier = it) }
        return CompositeListener(lib)
    }
}
