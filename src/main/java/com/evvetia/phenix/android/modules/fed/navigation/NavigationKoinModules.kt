/*
 * Declares the navigation dependency graph as two Koin modules, which are registered together
 * through one list. Singletons such as the coordinator, holder, view data and repository are
 * shared by every view model that asks for them. Each request for NetworkUnavailableFragment
 * builds a new instance. Constructor arguments are resolved by type with get(), so every type
 * needed must be bound in some loaded module.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import android.content.SharedPreferences
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule
import com.evvetia.phenix.android.modules.fed.navigation.data.CipherRepository
import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationHolder
import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationRepository
import com.evvetia.phenix.android.modules.fed.navigation.presentation.NavigationViewData
import com.evvetia.phenix.android.modules.fed.navigation.presentation.network.NetworkErrorViewModel
import com.evvetia.phenix.android.modules.fed.navigation.presentation.network.NetworkUnavailableFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.NavToolbarViewModel
import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.NavigationViewModel
import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.PhenixActivityViewModel
import com.evvetia.phenix.android.modules.fed.navigation.services.FirebaseMessagingProxyService
import com.google.firebase.messaging.FirebaseMessagingService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object NavigationKoinModules {

    val navigationModules: List<Module> = listOf(
        module {
            single { NavigationCoordinator(get(), get(), get(), get()) }
            // Binds the entry under the NavigationModule interface so the catalog can look it up
            // by that type, and it receives the coordinator singleton declared above.
            single<NavigationModule> { NavigationModuleEntry(get()) }
            viewModel { NavToolbarViewModel(get()) }
            viewModel { NavigationViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
            viewModel { PhenixActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
            single { NavigationHolder() }
            single { NavigationViewData(get(), get()) }
            // Callers that ask for NavigationRepository get a CipherRepository; only the interface
            // type is registered, so asking for CipherRepository itself does not resolve through
            // this binding.
            single<NavigationRepository> { CipherRepository(get(), get()) }
            // A factory creates a new fragment for each request, because a fragment instance
            // should not be reused once it has been attached.
            factory { NetworkUnavailableFragment() }
            viewModel { NetworkErrorViewModel(get(), get()) }
        },
        module {
            single<FirebaseMessagingService> { FirebaseMessagingProxyService() }
            // edit() is called once, on the first request, and the same editor is then handed to
            // every caller; this needs a SharedPreferences binding from another module.
            single<SharedPreferences.Editor> { get<SharedPreferences>().edit() }
        }
    )
}
