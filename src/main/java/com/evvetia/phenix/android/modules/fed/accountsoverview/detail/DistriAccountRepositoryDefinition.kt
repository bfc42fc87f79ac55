package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.DetailAccountRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DistriAccountRepositoryDefinition : (Scope, ParametersHolder) -> DetailAccountRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): DetailAccountRepositoryImpl {
        // Both arguments are inferred from the constructor's parameter types, and values passed
        // through holder are ignored.
        return DetailAccountRepositoryImpl(scope.get(), scope.get())
    }
}
