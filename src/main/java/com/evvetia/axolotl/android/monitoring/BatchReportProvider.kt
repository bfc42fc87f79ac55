/*
 * Koin factory that resolves one MessageConsumer per qualifier from the calling scope and wraps
 * them in a MultiStringHandler.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.monitoring.report.multi.MultiStringHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class BatchReportProvider(
    private val qualifiers: Set<Qualifier>
): (Scope, ParametersHolder) -> MessageConsumer {
    override fun invoke(scope: Scope, params: ParametersHolder): MessageConsumer {
        // Each qualifier needs a MessageConsumer definition in the scope or scope.get throws; an
        // empty set yields an empty list.
        val lib: List<MessageConsumer> = qualifiers.map { scope.get(qualifier = it) }
        return MultiStringHandler(lib)
    }
}
