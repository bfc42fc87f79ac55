/*
 * Creates a new DetailHolder each time it is invoked, without touching the scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.DetailHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalAccountRepositoryDefinition : (Scope, ParametersHolder) -> DetailHolder {
    override fun invoke(scope: Scope, holder: ParametersHolder): DetailHolder {
        // Since no dependencies are resolved, every instance starts from whatever DetailHolder's
        // constructor sets.
        return DetailHolder()
    }
}
