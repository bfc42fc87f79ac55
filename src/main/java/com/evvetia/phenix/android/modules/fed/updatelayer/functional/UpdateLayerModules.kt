/*
 * Koin declarations for the update layer: the module and its coordinator are singletons, while
 * each request gets a new UpdateFragment and UpdateViewModel.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.functional

import com.evvetia.phenix.android.modules.fed.updatelayer.functional.update.presentation.UpdateFragment
import com.evvetia.phenix.android.modules.fed.updatelayer.functional.update.presentation.UpdateViewModel
import org.koin.dsl.module

object UpdateLayerModules {

    val modules = listOf(
        module {
            // Bound to the catalog interface so callers resolve it by that type; get() supplies
            // the single UpdateCoordinator declared below.
            single<com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule> {
                UpdateLayerModule(
                    get()
                )
            }
            single {
                UpdateCoordinator(
                    router = get(),
                    navigator = get(),
                    monitor = get()
                )
            }

            factory { UpdateFragment() }
            factory {
                UpdateViewModel(
                    get(),
                    get(),
                    get(),
                )
            }
        }
    )

}
