/*
 * Registers the SSO feature's Koin dependency graph as one module, exposed through modules. Each
 * single is built once, on first request, and then shared by every fragment, view model and
 * repository that resolves it. Untyped get() calls are matched against the constructor parameter
 * types, so the order of declarations here does not matter.
 */
package com.evvetia.phenix.android.core.sso

import android.accounts.AccountManager
import android.os.Bundle
import com.evvetia.axolotl.android.common.implementations.ApplicationLifecycleObserver
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.phenix.android.core.functionalcatalog.RolesManager
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.core.sso.domain.SsoDomainRepository
import com.evvetia.phenix.android.core.sso.domain.interfaces.SsoDomainContract
import com.evvetia.phenix.android.core.sso.presentation.SsoPresentation
import com.evvetia.phenix.android.core.sso.presentation.SsoWebChromeClient
import com.evvetia.phenix.android.core.sso.presentation.SsoWebViewClient
import com.evvetia.phenix.android.core.sso.presentation.fragment.ChromeCustomTabsFragment
import com.evvetia.phenix.android.core.sso.presentation.fragment.SSOFragment
import com.evvetia.phenix.android.core.sso.presentation.viewmodel.SsoViewModel
import com.evvetia.phenix.android.core.sso.utils.JavaScriptInterface
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object SsoModules {
    val modules: List<Module> = listOf(
        module {
            // The two untyped get() calls resolve SsoPresentation, declared below, and
            // AppLauncher, which comes from whichever loaded module declares it.
            single {
                SsoNavigation(
                    get<FragmentRouter>(),
                    get<Navigator>(),
                    get(),
                    get()
                )
            }

            single<SsoModule> { SsoModuleEntry(coordinator = get()) }

            // Fragments
            fragment { SSOFragment() }

            // Fragment factories build a new instance on each request, and they are only used once
            // Koin's fragment factory is set up on the host activity.
            fragment { ChromeCustomTabsFragment() }

            // ViewModels
            viewModel { (args: Bundle) ->
                SsoViewModel(
                    get<TechnicalLogger>(), get<FeatureRepository>(),
                    get<SsoWebViewClient>(), get(),
                    get(), get<ResourceProvider>(),
                    get(), args
                )
            }

            // Declared as a single, so every SsoViewModel receives this same web view client
            // instance.
            single {
                SsoWebViewClient(
                    get<TechnicalLogger>(),
                    get<ApplicationLifecycleObserver>()
                )
            }

            single { SsoWebChromeClient(monitor = get()) }

            // Binds the existing SsoPresentation.INSTANCE object instead of constructing one, so
            // every injection point gets that object.
            single<SsoPresentation> { SsoPresentation.INSTANCE }

            single {
                JavaScriptInterface(
                    get<IDispatcherService>(),
                    get<BinaryFileWriter>(),
                    get()
                )
            }

            // Secured features of every module's configuration are granted through it.
            single { RolesManager(get()) }

            // The inner get() resolves the Android Context that AccountManager.get requires, so
            // the application context must be registered with Koin before this is first requested.
            single { AccountManager.get(get()) }

            // SsoModule.SsoConfigurationRepository is not defined here, so this needs another loaded
            // module to provide it.
            single<SsoDomainContract> {
                // Receives the AccountManager single above, so it shares one instance with any
                // other consumer.
                SsoDomainRepository(
                    get<SsoModule.SsoConfigurationRepository>(),
                    get<AccountManager>()
                )
            }
        }
    )
}
