/*
 * Declares the Koin definitions for the parameters feature: a singleton navigation module
 * registered as ParametersModule, its singleton coordinator, and factories for the fragment and
 * the view model.
 */
package com.evvetia.phenix.android.modules.fed.parameters

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule
import com.evvetia.phenix.android.modules.fed.parameters.presentation.ParametersFragment
import com.evvetia.phenix.android.modules.fed.parameters.presentation.ParametersViewModel
import org.koin.dsl.module

object ParametersKoinModule {

    val modules = listOf(
        module {

            single<ParametersModule> {
                // This get() resolves ParametersCoordinator from the single below. Koin resolves
                // at first use, so declaration order does not matter.
                ParametersNavigationModule(
                    get()
                )
            }

            single {
                ParametersCoordinator(
                    router = get<FragmentRouter>(),
                    monitor = get<TechnicalLogger>(),
                    navigator = get<Navigator>()
                )
            }

            // A factory, so each resolution yields a new fragment instance.
            factory {
                ParametersFragment()
            }

            // Resolution fails unless some loaded module binds ParametersModule.ParametersMenu.
            factory {
                ParametersViewModel(
                    get<ParametersModule.ParametersMenu>()
                )
            }
        }
    )
}
