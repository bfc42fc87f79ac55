/*
 * Registers the app's dependency graph for Koin as three modules, appended to
 * ReportKoinModules.modules. Every definition is a `single`, so each type is built once, on first
 * lookup, and then shared. Definitions depend on each other only through `get()`. This means the
 * order of modules and entries doesn't matter, as long as every requested type is bound in some
 * loaded module. MainMenuProvider ties several bindings together: it receives the same
 * AppNavigator, OutgoingUrl and StringResultCallback instances that other consumers get.
 */
package com.evvetia.axa

import android.content.Context
import com.evvetia.axa.airship.AirshipPushService
import com.evvetia.axa.data.SsoStockCypherRepository
import com.evvetia.axa.domain.AsyncStringFetcher
import com.evvetia.axa.domain.StringResultCallback
import com.evvetia.axa.domain.usecase.GetSsoStockCypherUseCase
import com.evvetia.axa.menu.MainMenuProvider
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.StatusSource
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.MapSink
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.push.service.FcmPushService
import com.evvetia.phenix.android.core.api.data.sso.api.SsoDomiFrontApi
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CardsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DematerializationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.VirtualisConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.LoginNavigationItems
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModules
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.DetailItemsSource
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.FastActionsProvider as AccountDetailItemsProvider
import com.evvetia.phenix.android.modules.fed.menu.main.domain.MainMenuSource
import com.evvetia.phenix.android.modules.fed.navigation.services.ServicesProvider
import org.koin.dsl.module

object AppModules {
    /**
     * The three modules declared below come first in the resulting list, followed by the report
     * modules.
     */
    val modules = listOf(
        module {
            // The argument type for `get()` is inferred from the SupportTabsModule constructor
            // parameter.
            single<LoginNavigationItems> { SupportTabsModule(get()) }
            single<OutgoingUrl> { AxaOutgoingUrl() }
            // Exposed only through the StringResultCallback interface, so MainMenuProvider and any
            // other consumer share this one use-case instance.
            single<StringResultCallback> { GetSsoStockCypherUseCase(get()) }
            single { AirshipPushService(get()) }
            single<ServicesProvider> {
                // The first dependency is requested explicitly as FcmPushService; the second is
                // inferred from the constructor.
                AxaNotificationPushServices(
                    get<FcmPushService>(),
                    get()
                )
            }
            single { ImageAuthenticationInterceptor() }
        },
        module {
            // If no definition of SsoDomiFrontApi is loaded, Koin fails when this repository is
            // first requested, not when the module is declared.
            single<AsyncStringFetcher> { SsoStockCypherRepository(get<SsoDomiFrontApi>()) }
        },
        module {
            // NavigationTabsModuleFactory is passed as the definition itself, so it must be usable
            // as a Koin definition function that returns NavigationModules.
            single<NavigationModules>(
                definition = NavigationTabsModuleFactory,
            )
            single<MainMenuSource> {
                MainMenuProvider(
                    get<Context>(),
                    get<ResourceProvider>(),
                    get<OutgoingUrl>(),
                    get<AppNavigator>(),
                    get<EnrollmentSource>(),
                    get<MapSink>(),
                    get<StringResultCallback>()
                )
            }
            // Registered under its concrete type, so MainMenuProvider can receive the AppNavigator
            // class directly rather than the Navigator interface.
            single {
                AppNavigator(
                    get<FeatureRepository>(),
                    get<Context>(),
                    get<ActivityHolder>(),
                    get<ResourceProvider>(),
                    get<StatusSource>(),
                    get<TechnicalLogger>(),
                    get<FragmentRouter>(),
                    get<AuthenticationConfiguration>(),
                    get<AccountsOverviewConfiguration>(),
                    get<CardsOverviewConfiguration>(),
                    get<VirtualisConfiguration>(),
                    get<TransferConfiguration>(),
                    get<MenuConfiguration>(),
                    get<DematerializationConfiguration>()
                )
            }
            // Returns the existing AppNavigator singleton, so requests for Navigator and for
            // AppNavigator yield the same object, not two navigators.
            single<Navigator> { get<AppNavigator>() }
            single<DetailItemsSource> {
                // The resource provider is resolved before the coordinator (the first argument).
                val resourceProvider = get<ResourceProvider>()
                // The first `get()` is resolved here, after resourceProvider, and its type comes
                // from the first constructor parameter.
                AccountDetailItemsProvider(
                    get(),
                    resourceProvider
                )
            }
        }
    ) + ReportKoinModules.modules
}
