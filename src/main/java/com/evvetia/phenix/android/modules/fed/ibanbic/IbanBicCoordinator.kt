/*
 * Holds the dependencies that the module entry, LoadRibAction and the view model factory reach
 * through one object, and ends the progress dialog that IbanBicModuleEntry.start opens. The
 * dialog's view model is resolved from a Koin scope whose fixed id start also passes to the
 * dialog's arguments. closeProgressDialogFragment must run after that dialog is shown.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicRepository
import kotlinx.coroutines.withContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Coordinate navigation inside the module.
 */
class IbanBicCoordinator(
    val router: FragmentRouter,
    val dispatcher: IDispatcherService,
    val repository: IbanBicRepository,
    val configuration: IbanBicConfiguration,
    val monitor: TechnicalLogger,
    val outgoing: AppLauncher,
    val outgoingUrl: OutgoingUrl
) {

    companion object {
        /**
         * Recomputed on every access: it returns the existing scope with this id or creates one,
         * so a read after close yields a new, empty scope.
         */
        private val progressScope: Scope
            get() {
                val koin = KoinJavaComponent.getKoin()
                val type = TypeQualifier(ProgressDialogViewModel::class)
                val id = "PROGRESS_FETCH_RIB_SCOPE"
                val monitor = koin.getOrCreateScope(id, type)
                return monitor
            }
    }

    /**
     * End the long treatment. Run on main thread
     */
    suspend fun closeProgressDialogFragment() {
        withContext(dispatcher.getMainDispatcher()) {
            monitor.logD("Close progress dialog")
            // The view model is resolved before the scope is closed, because a closed scope can no
            // longer provide it.
            progressScope.get<ProgressDialogViewModel>().dismiss()
            progressScope.close()
        }
    }

}
