/*
 * Koin definition that creates a TabCommonUtils with no dependencies, reading neither scope nor
 * parameters.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.presentation.TabCommonUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TabCommonPresentationDefinition : (Scope, ParametersHolder) -> TabCommonUtils {
    /**
     * Each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TabCommonUtils = TabCommonUtils()
}
