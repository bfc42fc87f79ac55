/*
 * Registers with Koin the fragments that turn dematerialization on and off, with and without
 * Digiposte, each paired with its own view model. Every entry is a factory, so each request builds
 * a new instance rather than reusing one.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDeactivationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigipostActivationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigiposteDeactivationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigiposteDeactivationFragmentViewModel
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationViewModel
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDeactivationFragmentViewModel
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DigipostActivationViewModel
import org.koin.dsl.module

internal object DematerializationStateModules {

    val modules = listOf(
        module {
            factory { DematerializationActivationFragment() }
            // Each get() resolves one constructor argument by its type from the loaded Koin
            // modules. The number of get() calls must match the constructor's parameters, and
            // every argument type must be declared in some loaded module, or creation fails when
            // the view model is requested.
            factory { DematerializationActivationViewModel(get(), get(), get(), get(), get()) }
            factory { DematerializationDigipostActivationFragment() }
            factory { DigipostActivationViewModel(get(), get(), get(), get(), get()) }

            factory { DematerializationDeactivationFragment() }
            factory { DematerializationDeactivationFragmentViewModel(get(), get(), get(), get()) }

            factory { DematerializationDigiposteDeactivationFragment() }
            factory { DematerializationDigiposteDeactivationFragmentViewModel(get(), get(), get(), get(), get()) }
        }
    )

}
