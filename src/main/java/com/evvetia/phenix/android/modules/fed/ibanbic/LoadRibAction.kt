/*
 * Turns one IbanBicResult into navigation: a RIB success closes the progress dialog and then opens
 * IbanBicFragment with the RIB, while any other result only closes the dialog.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragment

class LoadRibAction(
    private val ribState: IbanBicResult,
    private val coordinator: IbanBicCoordinator
) {

    suspend fun load() {
        when (ribState) {
            is IbanBicResult.RibSuccess -> {
                // Only the close switches to the main dispatcher; the router.show call below runs
                // in the caller's coroutine context.
                coordinator.closeProgressDialogFragment()
                coordinator.router.show(
                    IbanBicFragment::class.java, mapOf(
                        IbanBicModule.IbanBicKeys.ribKey to ribState.rib
                    ), false
                )
            }
            else -> coordinator.closeProgressDialogFragment()
        }
    }

}
