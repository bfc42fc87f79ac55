/*
 * Koin factory that resolves one ErrorConsumer per qualifier from the calling scope and wraps them
 * in a MultiThrowableHandler.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.monitoring.report.multi.MultiThrowableHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class AggregateReportProvider(
    private val qualifiers: Set<Qualifier>
): (Scope, ParametersHolder) -> ErrorConsumer {
    override fun invoke(scope: Scope, params: ParametersHolder): ErrorConsumer {
        // Order follows the set's iteration; an empty set gives an empty list, and an unregistered
        // qualifier makes scope.get throw.
        val lib: List<ErrorConsumer> = qualifiers.map { scope.get(qualifier = it) }
        return MultiThrowableHandler(lib)
    }
}
