/*
 * Builds TransactionRepositoryImpl from five scope-resolved collaborators: the feature-flipping,
 * categories, account and monRythme APIs plus a monitor.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.TransactionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The result type is the concrete TransactionRepositoryImpl rather than an interface, so that
 * class is what this definition yields.
 */
object PfmRepositoryDefinition : (Scope, ParametersHolder) -> TransactionRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): TransactionRepositoryImpl {
        // Named arguments tie each get() to one constructor parameter, so reordering the
        // constructor does not change which type each argument requests.
        return TransactionRepositoryImpl(
            pfmFeatureFlippingApi = scope.get(),
            categoriesApi = scope.get(),
            distriAccountApi = scope.get(),
            monRythmeApi = scope.get(),
            monitor = scope.get()
        )
    }
}
