/*
 * Declares the app's shared Koin dependency graph as a list of modules, each grouping related
 * definitions. Interface bindings reuse the concrete singletons through get(), so injecting
 * Navigator or ResourceProvider yields the same object as injecting CoreNavigator or
 * FrameworkRepository. Definitions needing a Context or TechnicalLogger resolve them from the
 * container.
 */
package com.evvetia.axolotl.android.common

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.implementations.ApplicationLifecycleObserver
import com.evvetia.axolotl.android.common.implementations.CacheFileUriProvider
import com.evvetia.axolotl.android.common.implementations.DispatcherServiceImpl
import com.evvetia.axolotl.android.common.implementations.FrameworkRepository
import com.evvetia.axolotl.android.common.implementations.Router
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.navigation.CoreNavigator
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.koin.dsl.module

object CommonModules {
    val modules = listOf(

        module { // Implémentations communes
            // Gestion du context
            single { ActivityHolder() }
            single { ApplicationLifecycleObserver() }
            // The cast makes FragmentRouter the registered type, so Router can't be resolved by
            // its own class.
            single { Router() as FragmentRouter }
            single { CoreNavigator() }
            single<Navigator> { get<CoreNavigator>() }

        },

        module { // IDispatcherService
            single<IDispatcherService> (IDispatcherService.Default) { DispatcherServiceImpl() }
            // The unqualified definition delegates to the Default-qualified one, so both lookups
            // share one DispatcherServiceImpl.
            single<IDispatcherService> { get<IDispatcherService>(IDispatcherService.Default)}
        },

        module { // SharedPreferences
            // A factory calls getDefaultSharedPreferences on every injection instead of holding
            // one result.
            factory<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(get<Context>()) }
        },

        module { // Dépôts du framework
            // Both constructor arguments are resolved by their parameter types from the container.
            single { FrameworkRepository(get(), get()) }
            single<ResourceProvider> { get<FrameworkRepository>() }
        },

        module { // Services
            // Registered only as BinaryFileWriter, so CacheFileUriProvider can't be injected by its
            // own type.
            single<BinaryFileWriter> { CacheFileUriProvider(get<Context>(), get<TechnicalLogger>()) }
        }
    )

    init {
        // Module construit mais non ajouté à la liste
        module {
            single<IDispatcherService> { DispatcherServiceImpl() }
        }
    }
}
