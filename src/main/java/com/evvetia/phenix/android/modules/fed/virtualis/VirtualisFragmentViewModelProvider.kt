/*
 * Internal Koin factory lambda that builds a VirtualisFragmentViewModel; each of its five
 * positional arguments is resolved by the type of the matching constructor parameter.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.VirtualisFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val VirtualisFragmentViewModelProvider : Scope.(ParametersHolder) -> VirtualisFragmentViewModel = {
        VirtualisFragmentViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
}
