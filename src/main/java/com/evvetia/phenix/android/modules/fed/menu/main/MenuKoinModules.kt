/*
 * Registers with Koin the menu screen's view model, its fragment and five item builders. Each
 * get() call asks Koin for a constructor argument by its type when that object is created. The
 * view model and fragment are built by Koin's Android view model and fragment definitions, while
 * the item builders are singletons shared by everything that asks for them.
 */
package com.evvetia.phenix.android.modules.fed.menu.main

import com.evvetia.phenix.android.modules.fed.menu.main.presentation.MenuFragment
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.items.ChatItems
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.items.ContentItems
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.items.FooterItems
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.items.HeaderItems
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.items.SpaceAvailableItems
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.viewmodels.MenuFragmentViewModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object MenuKoinModules {

    val modules = listOf(
        module {

            // MenuFragment
            viewModel {
                // If any argument type has no definition, Koin fails when this view model is
                // requested.
                MenuFragmentViewModel(get(), get(), get(), get(), get(), get(), get())
            }
            fragment {
                MenuFragment()
            }

            // single keeps one ChatItems instance and returns it on every later lookup.
            single {
                ChatItems(get(), get(), get())
            }

            single {
                SpaceAvailableItems(get(), get(), get())
            }

            single {
                ContentItems(get(), get())
            }

            single {
                HeaderItems(get(), get())
            }

            single {
                FooterItems(get(), get(), get())
            }

        }
    )
}
