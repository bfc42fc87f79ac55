/*
 * Koin factory that builds a CypherRepositoryImpl, resolving its single constructor dependency
 * from the scope; the passed parameters are ignored.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.repositories.CypherRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CypherRepositoryFactory: Scope.(ParametersHolder) -> CypherRepositoryImpl = {
    CypherRepositoryImpl(
        this.get()
    )
}
