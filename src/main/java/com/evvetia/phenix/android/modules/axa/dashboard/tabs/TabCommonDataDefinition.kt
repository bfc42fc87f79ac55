/*
 * Koin definition that builds a TabsCommonRepository with its single dependency resolved from the
 * scope by type.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.data.TabsCommonRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TabCommonDataDefinition : (Scope, ParametersHolder) -> TabsCommonRepository {
    /**
     * The parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TabsCommonRepository = TabsCommonRepository(
        scope.get()
    )
}
