/*
 * Raises the loading flag, reuses loadedCeilings if it is already set, and otherwise takes the
 * first value of the repository flow and stores it. Either way it clears the flag and then calls
 * the callback on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class SharedModelLoadContinuation(
    private val sharedModel: TransferCeilingUpdateSharedModel,
    private val onLoaded: ((CeilingUpdateModel?) -> Unit)?
) {
    suspend fun load() {
        sharedModel.isLoading.postValue(true)
        if (sharedModel.loadedCeilings.value != null) {
            sharedModel.isLoading.postValue(false)
            // The callback runs on main even though the shared model launches load on the IO
            // dispatcher.
            withContext(sharedModel.dispatchers.getMainDispatcher()) {
                onLoaded?.invoke(sharedModel.loadedCeilings.value)
            }
            return
        }
        val ceilings = sharedModel.repository
            .observeVipCeiling()
            .first()
        sharedModel.loadedCeilings.postValue(ceilings)
        sharedModel.isLoading.postValue(false)
        withContext(sharedModel.dispatchers.getMainDispatcher()) {
            onLoaded?.invoke(ceilings)
        }
    }
}
