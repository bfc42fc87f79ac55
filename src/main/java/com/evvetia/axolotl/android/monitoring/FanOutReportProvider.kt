/*
 * Koin factory that resolves one CatalogCallback per qualifier from the calling scope and wraps
 * them in a CompositeAction.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback
import com.evvetia.axolotl.android.monitoring.report.multi.CompositeAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class FanOutReportProvider(
    private val qualifiers: Set<Qualifier>
): (Scope, ParametersHolder) -> CatalogCallback {
    override fun invoke(scope: Scope, params: ParametersHolder): CatalogCallback {
        // Resolution follows the set's iteration order; an empty set gives an empty list, and an
        // unregistered qualifier makes scope.get throw.
        val lib: List<CatalogCallback> = qualifiers.map { scope.get(qualifier = it) }
        return CompositeAction(lib)
    }
}
