/*
 * Koin factory that gathers one UserSink per qualifier from the calling scope into a
 * CompositeCallback.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import com.evvetia.axolotl.android.monitoring.report.multi.CompositeCallback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class GroupedReportProvider(
    private val qualifiers: Set<Qualifier>
): (Scope, ParametersHolder) -> UserSink {
    override fun invoke(scope: Scope, params: ParametersHolder): UserSink {
        // Each qualifier needs a UserSink definition or scope.get throws; the list keeps the set's
        // iteration order, and params is not read.
        val lib: List<UserSink> = qualifiers.map { scope.get(qualifier = it) }
        return CompositeCallback(lib)
    }
}
