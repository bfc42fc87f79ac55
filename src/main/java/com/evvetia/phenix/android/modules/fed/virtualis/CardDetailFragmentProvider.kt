/*
 * Internal Koin factory lambda that creates a fresh CardDetailFragment without using the scope or
 * the parameters.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CardDetailFragmentProvider : Scope.(ParametersHolder) -> CardDetailFragment = {
    CardDetailFragment()
}
