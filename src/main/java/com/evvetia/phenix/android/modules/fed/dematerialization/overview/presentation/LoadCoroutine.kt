/*
 * Runs loadSharedModel on the shared model's default dispatcher, using the model taken from the
 * view model's Koin scope, and suspends until loading finishes.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.loadSharedModel
import kotlinx.coroutines.withContext

suspend fun DematerializationOverviewFragmentViewModel.loadCoroutine() {
    val sharedModel = scope.get<DematerializationSharedModel>()
    withContext(sharedModel.dispatchers.getDefaultDispatcher()) {
        loadSharedModel(sharedModel)
    }
}
