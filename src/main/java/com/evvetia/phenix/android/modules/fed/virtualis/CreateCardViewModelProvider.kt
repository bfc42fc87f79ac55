/*
 * Internal Koin factory lambda that builds a CreateCardViewModel; all seven arguments are
 * positional, and each get() takes its type from the matching constructor parameter.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.createcard.presentation.CreateCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CreateCardViewModelProvider : Scope.(ParametersHolder) -> CreateCardViewModel = {
    CreateCardViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
