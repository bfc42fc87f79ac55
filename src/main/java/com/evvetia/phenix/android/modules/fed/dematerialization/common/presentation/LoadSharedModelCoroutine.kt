package com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation

import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadSharedModel(
    model: DematerializationSharedModel
): Boolean {
    // Called off the main thread (loadCoroutine runs it on the default dispatcher), so every state
    // is posted to the main thread.
    model.state.postValue(LoadState.LOADING)

    // Each fetch returns an error action, or null when it succeeded
    val no = listOf(
        async { model.fetchVault() },
        async { model.fetchDigiposteState() },
        async { model.fetchDematerializationState() }
    )
        .awaitAll()
        .firstOrNull { it != null }

    if (no != null) {
        // Only the first error action in list order runs, on the main dispatcher, even when
        // several fetches failed.
        launch(model.dispatchers.getMainDispatcher()) { no() }
        model.state.postValue(LoadState.ERROR)
    } else {
        model.state.postValue(LoadState.LOADED)
    }

    // True only when all three fetches succeeded.
    return no == null
}
