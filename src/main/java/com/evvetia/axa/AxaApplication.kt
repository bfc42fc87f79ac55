/*
 * Application entry point that starts Koin with every feature module list, then resolves shared
 * services from the Koin scope to set up logging, activity lifecycle observation, Airship,
 * tracking flags, AppConfig and the technical monitor, and also builds Coil's image loader. All
 * eight lazy properties read from the Koin scope, so none of them may be touched before startKoin
 * in onCreate has run, and onCreate keeps that order. The companion's init loads the native "keys"
 * library when the class is initialized, which the external key getter needs. reset() and the two
 * tracking setters reuse the same lazily resolved services after startup.
 */
package com.evvetia.axa

import android.app.Application
import android.os.Build
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.util.CoilUtils
import coil.util.DebugLogger
import com.evvetia.axolotl.android.anrlib.AnrLibKoinModules
import com.evvetia.axolotl.android.chat.ChatModule
import com.evvetia.axolotl.android.common.CommonModules
import com.evvetia.axolotl.android.common.implementations.AppConfig
import com.evvetia.axolotl.android.common.implementations.ApplicationLifecycleObserver
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.Resettable
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorReport
import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.MapReceiver
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.KoinModuleMonitoring
import com.evvetia.axolotl.android.monitoring.MonitoringModules
import com.evvetia.axolotl.android.monitoring.monitoringModule
import com.evvetia.axolotl.android.outgoing.OutgoingKoinModules
import com.evvetia.axolotl.android.push.PushModules
import com.evvetia.axolotl.android.ui_common.KoinModuleUiCommon
import com.evvetia.axa.ReportKoinModules.airshipQualifier
import com.evvetia.core.data.axa.AxaRemoteModules
import com.evvetia.phenix.android.core.api.b2b.module.KoinModuleB2bApi
import com.evvetia.phenix.android.core.api.module.KoinModuleApi
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.sso.SsoModules
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardKoinModules
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewModules
import com.evvetia.phenix.android.modules.fed.authent.FedAuthentModules
import com.evvetia.phenix.android.modules.fed.cardoverview.cardOverviewModules
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationModules
import com.evvetia.phenix.android.modules.fed.dsp2.dsp2Module
import com.evvetia.phenix.android.modules.fed.ibanbic.IbanBicModule
import com.evvetia.phenix.android.modules.fed.menu.MenuModules
import com.evvetia.phenix.android.modules.fed.navigation.NavigationKoinModules
import com.evvetia.phenix.android.modules.fed.parameters.ParametersKoinModule
import com.evvetia.phenix.android.modules.fed.paylib.paylibModules
import com.evvetia.phenix.android.modules.fed.savingoverview.SavingOverviewModules
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.SensitiveOperationModules
import com.evvetia.phenix.android.modules.fed.smi.SmiModules
import com.evvetia.phenix.android.modules.fed.transfer.TransferModules
import com.evvetia.phenix.android.modules.fed.updatelayer.functional.UpdateLayerModules as UpdateLayerFunctionalModules
import com.evvetia.phenix.android.modules.fed.updatelayer.technical.UpdateLayerModules as UpdateLayerTechnicalModules
import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisModules
import com.axabanque.fr.R
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.startKoin

/**
 * As Coil's ImageLoaderFactory, newImageLoader is called by Coil to build the app-wide loader; as
 * Resettable, reset() forces a disconnect.
 */
class AxaApplication : Application(), ImageLoaderFactory, Resettable {

    /**
     * Implemented in the native "keys" library loaded by the companion init; without that load a
     * call fails with UnsatisfiedLinkError.
     */
    external fun getDidomiApiKey(): String

    /**
     * Each lazy(SYNCHRONIZED) property resolves its service from Koin on first access, under a
     * lock so that concurrent first reads share one instance; first access must come after
     * startKoin.
     */
    private val imageAuthenticationInterceptor by lazy(SYNCHRONIZED) {
        getKoinScope().get<ImageAuthenticationInterceptor>()
    }

    private val technicalCatalog by lazy(SYNCHRONIZED) {
        getKoinScope().get<TechnicalLogger>()
    }

    private val stringResourceProvider by lazy(SYNCHRONIZED) {
        getKoinScope().get<ResourceProvider>()
    }

    private val connectionManager by lazy(SYNCHRONIZED) {
        getKoinScope().get<Navigator>()
    }

    private val technicalMonitor by lazy(SYNCHRONIZED) {
        getKoinScope().get<MapReceiver>()
    }

    private val firebaseTracking by lazy(SYNCHRONIZED) {
        // Two FlagMapper bindings exist and are told apart only by qualifier: FIREBASE from the
        // monitoring module here, and airshipQualifier from ReportKoinModules below.
        getKoinScope().get<FlagMapper>(qualifier = KoinModuleMonitoring.Report.ReportLib.FIREBASE)
    }

    private val airshipTracking by lazy(SYNCHRONIZED) {
        getKoinScope().get<FlagMapper>(qualifier = airshipQualifier)
    }

    private val lifecycleObserver by lazy(SYNCHRONIZED) {
        getKoinScope().get<ApplicationLifecycleObserver>()
    }

    companion object {
        init {
            // Runs in the class's static initializer, so the native library is loaded before any
            // instance can call getDidomiApiKey.
            System.loadLibrary("keys")
        }
    }

    /**
     * Called through Resettable when the API token has expired: it logs, then emits the DISCONNECT
     * navigation event with null as the first argument and no parameters.
     */
    override fun reset() {
        technicalCatalog.logD("Disconnection after API token is expired")
        connectionManager.navigateWithoutParams(null, FunctionalCatalogModules.NavigationEvent.DISCONNECT)
    }

    override fun newImageLoader(): ImageLoader {
        // Dedicated client for images: 60 s connect, read and write timeouts, the Koin-provided
        // authentication interceptor on every request, and Coil's default disk cache.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(imageAuthenticationInterceptor.interceptor)
            .cache(CoilUtils.createDefaultCache(applicationContext))
            .build()

        return ImageLoader.Builder(applicationContext)
            .componentRegistry {
                // The platform ImageDecoder arrived in API 28 (P), so a device on API 27 takes the
                // else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder(applicationContext)) // Set the ImageDecoder if supported by the current Android version
                } else {
                    add(GifDecoder()) // Otherwise fall back to GifDecoder
                }
            }
            .logger(DebugLogger())
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * Forwards the flag to the Airship FlagMapper; onCreate calls it with false, so Airship
     * analytics stay off until a later call passes true.
     */
    fun setAirshipAnalyticsEnabled(enabled: Boolean) {
        technicalCatalog.logD("enableAirshipAnalytics($enabled)")
        airshipTracking.invoke(enabled)
    }

    /**
     * Same pattern as the Airship setter, using the FIREBASE FlagMapper; also forced to false
     * during onCreate.
     */
    fun setFirebaseTrackingEnabled(enabled: Boolean) {
        technicalCatalog.logD("enableFirebaseTracking($enabled)")
        firebaseTracking.invoke(enabled)
    }

    /**
     * Order matters: startKoin must precede every lazy property and getKoinScope() lookup below,
     * and both trackers are switched off only after Airship has taken off.
     */
    override fun onCreate() {
        super.onCreate()
        // force = true makes AxaTheme's attributes override values the application theme already
        // set.
        theme.applyStyle(R.style.AxaTheme, true)

        // Registers every module list in a single global Koin context; startKoin throws if a
        // context is already started, so this must run once per process.
        startKoin {
            androidContext(this@AxaApplication)
            fragmentFactory()
            modules(CommonModules.modules)
            // Fully qualified because the axolotl CommonModules is already imported under the same
            // simple name.
            modules(com.evvetia.core.data.common.CommonModules.modules)
            modules(AxaKoinModules.modules)
            modules(AxaRemoteModules.modules)
            modules(monitoringModule)
            modules(MonitoringModules.module)
            modules(OutgoingKoinModules.modules)
            modules(AnrLibKoinModules.modules)
            modules(KoinModuleApi.modules)
            modules(KoinModuleB2bApi.modules)
            modules(FedAuthentModules.allModules)
            modules(AccountsOverviewModules.modules)
            modules(VirtualisModules.modules)
            modules(DashboardKoinModules.koinModules)
            modules(cardOverviewModules)
            modules(NavigationKoinModules.navigationModules)
            modules(KoinModuleUiCommon.modules)
            modules(MenuModules.allModules)
            modules(SmiModules.modules)
            modules(SavingOverviewModules.modules)
            modules(TransferModules.allModules)
            modules(SsoModules.modules)
            modules(dsp2Module)
            modules(paylibModules)
            modules(PushModules.modules)
            modules(ParametersKoinModule.modules)
            modules(DematerializationModules.modules)
            modules(IbanBicModule.modules)
            modules(SensitiveOperationModules.modules)
            modules(UpdateLayerFunctionalModules.modules)
            modules(UpdateLayerTechnicalModules.modules)
            modules(ChatModule.chatModule)
            modules(AppModules.modules)
        }
        // Set right after Koin starts, so every later log line from the technical logger carries
        // the prefix.
        technicalCatalog.setPrefix(resources.getString(R.string.log_prefix))
        // The Koin-provided observer receives lifecycle callbacks for every activity of the
        // process.
        registerActivityLifecycleCallbacks(lifecycleObserver)
        // Takes off Airship from its autopilot configuration; the UAirship.shared() call at the
        // end of onCreate depends on this having run.
        Autopilot.automaticTakeOff(this)
        setFirebaseTrackingEnabled(false)
        setAirshipAnalyticsEnabled(false)
        // INIT FUNCTIONAL CATALOG
        getKoinScope().get<AppNavigator>().also { appNavigator ->
            appNavigator.functionalCatalogue = FunctionalCatalogue()
        }

        // INIT AppConfig
        AppConfig.maxAppVersion = 2023011001
        AppConfig.environment = "6.5.0"
        // The string template turns the CharSequence label returned by the package manager into a
        // String.
        AppConfig.baseUrl = "${applicationContext.applicationInfo.loadLabel(applicationContext.packageManager)}"
        AppConfig.clientId = stringResourceProvider.fetchRequiredString(R.string.authentication_enrolled_app_name)
        // Holds the device's API level, e.g. 33 on an Android 13 device.
        AppConfig.minAppVersion = Build.VERSION.SDK_INT

        // Init Quick Monitor
        QuickMonitorReport.initialize()

        // The technical monitor receives one string-keyed map: this Application, the key read from
        // native code, and a nested map from vendor id to a flag setter built on this Application.
        val didomiApiKey = getDidomiApiKey()
        technicalMonitor(
            mapOf(
                "IMonitorTechnicalModule.Application" to this,
                "IMonitorTechnicalModule.ApiKey" to didomiApiKey,
                "IMonitorTechnicalModule.Vendors" to mapOf(
                    "c:googleana-4TXnJigR" to AxaApplicationFirstFlagSetter(this@AxaApplication),
                    "c:airship-cFejniei" to AxaApplicationSecondFlagSetter(this)
                )
            )

        )

        // Airship Push enable
        with(UAirship.shared().pushManager) {
            // Re-enabled on every launch, after takeOff above has made UAirship.shared() usable.
            userNotificationsEnabled = true
        }
    }
}
