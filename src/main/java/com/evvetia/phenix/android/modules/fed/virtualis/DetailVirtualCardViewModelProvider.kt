/*
 * Koin factory lambda that builds a DetailVirtualCardViewModel from four positional arguments,
 * each resolved from the scope by its constructor parameter's type.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.DetailVirtualCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DetailVirtualCardViewModelProvider: Scope.(ParametersHolder) -> DetailVirtualCardViewModel = {
    DetailVirtualCardViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
