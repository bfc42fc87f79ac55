package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.CustomAccountLabelSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// region DI

internal val CustomAccountLabelSharedModelFactory: Scope.(ParametersHolder) -> CustomAccountLabelSharedModel = {
    CustomAccountLabelSharedModel(
        this.get(),
        this.get(),
        this.get(),
        this.get(),
        this.get(),
    )
}

// endregion
