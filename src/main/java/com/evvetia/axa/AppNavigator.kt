/*
 * Decides where each navigation request goes and hands any target it does not handle to
 * CoreNavigator's default navigateTo. Many branches swap the request for another target and call
 * navigateTo again, so routes chain: for example, SMI main in the login activity becomes login
 * home, which then becomes the update layer or authentication. Module screens, contact-agency
 * links and the profile link are gated by a feature-access check that runs on the IO dispatcher
 * and then takes the granted or denied path on the main thread. The decisions read shared state
 * held outside this class: the update status in TechnicalCatalogHolder, the token in SessionHolder
 * and the current activity in activityHolder. The class also keeps its own last-registered
 * devices-list attach listener.
 */
package com.evvetia.axa

import android.content.Context
import androidx.fragment.app.FragmentOnAttachListener
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.SessionHolder
import com.evvetia.axolotl.android.anrlib.domain.StatusSource
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.navigation.CoreNavigator
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.navigation.NavigationPublisher
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.technicalcatalog.UpdateStatus
import com.evvetia.axolotl.android.common.utils.extensions.showToastResId
import com.evvetia.axolotl.android.common.utils.extensions.showToastText
import com.evvetia.commons.android.anrlib.multidevice.views.ListDevicesFragment
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CardsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DematerializationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.VirtualisConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.ConsentPaymentModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.modules.fed.navigation.domain.TechnicalCatalogHolder
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Centralize navigation
 */
internal class AppNavigator(
    private val authentication: FeatureRepository,
    private val context: Context,
    private val activityHolder: ActivityHolder,
    private val resourcesRepository: ResourceProvider,
    private val dsp2Action: StatusSource,
    private val monitor: TechnicalLogger,
    private val router: FragmentRouter,
    private val authenticationConfiguration: AuthenticationConfiguration,
    private val accountsOverviewConfiguration: AccountsOverviewConfiguration,
    private val cardsOverviewOverviewConfiguration: CardsOverviewConfiguration,
    private val virtualisConfiguration: VirtualisConfiguration,
    private val transferConfiguration: TransferConfiguration,
    private val menuConfiguration: MenuConfiguration,
    private val dematerializationConfiguration: DematerializationConfiguration
) : CoreNavigator(), KoinComponent {

    // Devices list attach listener last registered, kept so that it is registered only once
    private var listDevicesAttachListener: FragmentOnAttachListener? = null

    /**
     * Used when the post-authentication "AUTHENTICATED_FEATURES" check is denied, so the user
     * lands on the blocking screen for all features rather than the single-feature one.
     */
    private fun goToAllFeaturesNotAllowed() {
        monitor.logD("goToFeatureNotAllowed")
        navigateTo(
            source = NavigationModule.Source,
            destination = FunctionalCatalogModules.AuthenticationBlockingEvent.FEATURES_NOT_ALLOWED,
            arguments = emptyMap()
        )
    }

    /**
     * Used as the denied path of every per-module and per-SSO-link check, leading to the blocking
     * screen for a single feature.
     */
    private fun goToFeatureNotAllowed() {
        monitor.logD("goToFeatureNotAllowed")
        navigateTo(
            source = NavigationModule.Source,
            destination = FunctionalCatalogModules.AuthenticationBlockingEvent.FEATURE_NOT_ALLOWED,
            arguments = emptyMap()
        )
    }

    /**
     * Each branch compares the destination's target string with a known targetName, and the first
     * match wins. A branch either rewrites the request and re-enters this method, calls
     * super.navigateTo directly, or defers the decision to an asynchronous access check.
     */
    override fun navigateTo(
        source: NavigationSource?,
        destination: NavigationTarget,
        arguments: Map<String, Any?>
    ) {
        val target: String = destination.target
        monitor.logD(
            "navigateTo : $target from : ${source?.source ?: "no source provided"} with args : $arguments"
        )
        // Any target not listed below reaches the else branch and goes straight to CoreNavigator
        // unchanged.
        when {
            target == NavigationModule.HomeTarget.LOGIN_HOME.targetName -> {
                // A null status counts as UP_TO_DATE through the elvis operator, so without a
                // known status the user goes straight to authentication. Only AVAILABLE, REQUIRED
                // or UNAVAILABLE_VERSION shows the update layer.
                if ((TechnicalCatalogHolder.technicalCatalog
                        ?: UpdateStatus.UP_TO_DATE) != UpdateStatus.UP_TO_DATE
                ) {
                    // The update layer gets the status mapped one-to-one onto its own enum. For
                    // example, UPDATE_REQUIRED becomes
                    // UpdateMandatoryKeys.UpdateStatus.UPDATE_REQUIRED under updateMandatoryKey.
                    navigateTo(
                        source = source,
                        destination = UpdateLayerModule.UpdateLayerTarget.UPDATE_LAYER,
                        arguments = mapOf(
                            UpdateLayerModule.UpdateMandatoryKeys.updateMandatoryKey to when (TechnicalCatalogHolder.technicalCatalog) {
                                UpdateStatus.UP_TO_DATE -> UpdateLayerModule.UpdateMandatoryKeys.UpdateStatus.UP_TO_DATE
                                UpdateStatus.UPDATE_AVAILABLE -> UpdateLayerModule.UpdateMandatoryKeys.UpdateStatus.UPDATE_AVAILABLE
                                UpdateStatus.UPDATE_REQUIRED -> UpdateLayerModule.UpdateMandatoryKeys.UpdateStatus.UPDATE_REQUIRED
                                UpdateStatus.UNAVAILABLE_VERSION -> UpdateLayerModule.UpdateMandatoryKeys.UpdateStatus.UNAVAILABLE_VERSION
                                // The null case keeps the when exhaustive over the nullable holder
                                // value. A null status was already sent to the authentication
                                // branch by the check above.
                                null -> null
                            }
                        )
                    )
                } else {
                    // Authentication is opened with isFromAuth set to true. The same call is made
                    // when the user continues past the update layer.
                    navigateTo(
                        source = source,
                        destination = FunctionalCatalogModules.NavigationEvent.AUTHENT,
                        arguments = mapOf(FunctionalCatalogModules.IsFromAuthKey.isFromAuth to true)
                    )
                }
            }
            // The update layer's CONTINUE target arrives here once the user chooses to go on
            // despite an available update.
            target == UpdateLayerModule.UpdateLayerExternalTarget.CONTINUE.targetName -> {
                // The update layer is popped at once, before authentication is pushed, so pressing
                // back from authentication does not return to the update screen.
                router.doBackImmediate()
                navigateTo(
                    source = source,
                    destination = FunctionalCatalogModules.NavigationEvent.AUTHENT,
                    arguments = mapOf(FunctionalCatalogModules.IsFromAuthKey.isFromAuth to true)
                )
            }
            // The listener is registered before the dashboard navigation, so it is in place when a
            // ListDevicesFragment attaches later. Any previously stored listener is removed first,
            // so repeated PHENIX_HOME requests leave one listener per fragment manager. With no
            // activity the listener is neither built nor stored, because safe-call arguments are
            // not evaluated, but the dashboard navigation still runs.
            target == NavigationModule.HomeTarget.PHENIX_HOME.targetName -> {
                // Give the devices list screen its navigation item once it is attached
                activityHolder.getActivity()
                    ?.supportFragmentManager
                    ?.also { fm -> listDevicesAttachListener?.let { fm.removeFragmentOnAttachListener(it) } }
                    ?.addFragmentOnAttachListener(FragmentOnAttachListener { _, fragment ->
                        if (fragment is ListDevicesFragment) {
                            // The supplier lambda builds the NavigationItem each time it is
                            // invoked. It resolves NavigationModule from Koin and fetches the name
                            // and title strings at that point, not when the listener is
                            // registered.
                            fragment.lifecycle.addObserver(
                                NavigationPublisher(
                                    fragment.requireContext(),
                                    eventSupplier = {
                                        NavigationItem(
                                            get<NavigationModule>(),
                                            resourcesRepository.fetchString(R.string.list_devices_fragment_name),
                                            resourcesRepository.fetchString(R.string.list_devices_fragment_title),
                                            hasBack = true
                                        )
                                    },
                                )
                            )
                        }
                    }.also { listDevicesAttachListener = it })
                // The dashboard is opened with its own isFromAuth flag set to true.
                navigateTo(
                    source = source,
                    destination = DashboardModule.DashboardTarget.DASHBOARD,
                    arguments = mapOf(DashboardModule.IsFromAuthKey.isFromAuth to true),
                )
            }
            // The target is resolved by the exact class of the current activity. A LoginActivity
            // leads to login home, a PhenixActivity to Phenix home, and any other activity, or
            // none, to the LOGIN destination.
            target == SmiModule.Target.MAIN.targetName -> {
                // The comparison uses class names, so a subclass of either activity does not match
                // and falls to LOGIN. This differs from the is-check used for DISCONNECT below.
                activityHolder.getActivity()?.let { activity ->
                    if (activity::class.java.name == LoginActivity::class.java.name) {
                        navigateTo(source, NavigationModule.HomeTarget.LOGIN_HOME, emptyMap())
                    } else if (activity::class.java.name == PhenixActivity::class.java.name) {
                        navigateTo(source, NavigationModule.HomeTarget.PHENIX_HOME, emptyMap())
                    } else {
                        navigateTo(source, NavigationModule.Destination.LOGIN, emptyMap())
                    }
                } ?: navigateTo(source, NavigationModule.Destination.LOGIN, emptyMap())
            }
            // After authentication succeeds, the whole authenticated feature set is checked. If it
            // is granted, the consent screen wins when DSP2 is visible, otherwise payment when it
            // is enabled, otherwise Phenix. For example, with isVisible false and isEnabled true,
            // the user goes to PAYMENT.
            target == FunctionalCatalogModules.AuthenticationFunctionalEvent.AUTHENT_SUCCESS.targetName -> {
                requestAccessForFeature(
                    "AUTHENTICATED_FEATURES",
                    authenticationConfiguration::isSecuredFeatureGranted,
                    grantedCallback = {
                        when {
                            dsp2Action.isVisible(emptyMap()) -> navigateWithoutParams(
                                source,
                                ConsentPaymentModule.Target.CONSENT
                            )
                            dsp2Action.isEnabled(emptyMap()) -> navigateWithoutParams(
                                source,
                                ConsentPaymentModule.Target.PAYMENT
                            )
                            else -> navigateWithoutParams(
                                source,
                                NavigationModule.Destination.PHENIX
                            )
                        }
                    },
                    notGrantedCallback = ::goToAllFeaturesNotAllowed
                )
            }
            // On disconnect, refresh is called on the authentication repository only when
            // SessionHolder holds a non-empty token. The user is then sent to login home or the
            // LOGIN destination.
            target == FunctionalCatalogModules.NavigationEvent.DISCONNECT.targetName -> {
                if (SessionHolder.token.isNotEmpty()) authentication.refresh(emptyMap())
                // Unlike the SMI branch, this is a type check, so subclasses of LoginActivity also
                // go to login home.
                if (activityHolder.getActivity() is LoginActivity) {
                    navigateTo(source, NavigationModule.HomeTarget.LOGIN_HOME, emptyMap())
                } else {
                    navigateTo(source, NavigationModule.Destination.LOGIN, emptyMap())
                }
            }
            // Account details and upcoming transactions, from either the accounts overview or the
            // catalog, are gated by the accounts overview configuration under the "MODULE" feature
            // name.
            target == FunctionalCatalogModule.AccountsOverviewTarget.DETAILS.targetName
                    || target == FunctionalCatalogModule.AccountsOverviewTarget.UPCOMING_TRANSACTIONS.targetName
                    || target == CatalogModule.Target.DETAIL.targetName
                    || target == CatalogModule.Target.UPCOMING_TRANSACTIONS.targetName -> {
                // The granted path calls super.navigateTo with the original destination and
                // arguments. Calling this class's navigateTo would match this same branch again
                // and start another access check.
                requestAccessForFeature(
                    "MODULE",
                    accountsOverviewConfiguration::isSecuredFeatureGranted,
                    grantedCallback = {
                        super.navigateTo(source, destination, arguments)
                    },
                    notGrantedCallback = ::goToFeatureNotAllowed
                )
            }
            // The Virtualis and card detail targets are checked against the Virtualis
            // configuration.
            target == FunctionalModule.ModuleTarget.VIRTUALIS.targetName
                    || target == FunctionalModule.ModuleTarget.CARD_DETAIL.targetName -> {
                requestAccessForFeature(
                    "MODULE",
                    virtualisConfiguration::isSecuredFeatureGranted,
                    grantedCallback = {
                        super.navigateTo(source, destination, arguments)
                    },
                    notGrantedCallback = ::goToFeatureNotAllowed
                )
            }
            // The card overview, detail and ceiling targets are checked against the cards overview
            // configuration.
            target == CardOverviewModuleCatalog.Target.OVERVIEW.targetName
                    || target == CardOverviewModuleCatalog.Target.DETAIL.targetName
                    || target == CardOverviewModuleCatalog.Target.CEILING.targetName -> {
                requestAccessForFeature(
                    "MODULE",
                    cardsOverviewOverviewConfiguration::isSecuredFeatureGranted,
                    grantedCallback = {
                        super.navigateTo(source, destination, arguments)
                    },
                    notGrantedCallback = ::goToFeatureNotAllowed
                )
            }
            // All four transfer targets share the transfer configuration check.
            target == TransferModule.TransferTarget.TRANSFER.targetName
                    || target == TransferModule.TransferTarget.BENEFICIARY_CREATION.targetName
                    || target == TransferModule.TransferTarget.BENEFICIARY_OVERVIEW.targetName
                    || target == TransferModule.TransferTarget.CEILING.targetName -> {
                requestAccessForFeature(
                    "MODULE",
                    transferConfiguration::isSecuredFeatureGranted,
                    grantedCallback = {
                        super.navigateTo(source, destination, arguments)
                    },
                    notGrantedCallback = ::goToFeatureNotAllowed
                )
            }
            // The dematerialization overview is gated by its own configuration. That configuration
            // also gates the user-profile SSO link below.
            target == DematerializationModule.DematerializationTarget.OVERVIEW.targetName -> {
                requestAccessForFeature(
                    "MODULE",
                    dematerializationConfiguration::isSecuredFeatureGranted,
                    grantedCallback = {
                        super.navigateTo(source, destination, arguments)
                    },
                    notGrantedCallback = ::goToFeatureNotAllowed
                )
            }
            // The stock exchange page that the savings give, outside the saving module, opens in the browser.
            target == CatalogModule.ExternalTarget.STOCK_EXCHANGE.targetName -> {
                // The URL is passed under the literal key the launcher reads. If the caller gave
                // no url argument, the map carries a null value.
                get<AppLauncher>().startIntentOpenUrl(mapOf("IOutgoingTechnicalModule.url" to arguments[CatalogModule.Keys.url]))
            }
            // The page that another app opens this one on (app-to-app SSO) shows in the SSO screen.
            target == SsoModule.SsoExternalTarget.SSO.targetName -> navigateTo(
                source = source,
                destination = SsoModule.SsoTarget.SSO,
                arguments = mapOf(SsoModule.SsoModuleKeys.urlKey to arguments[SsoModule.SsoModuleKeys.destinationKey])
            )
            // SSO requests are dispatched on the URL value. The external SSO branch above always
            // supplies urlKey, possibly with a null value, so it passes the containsKey check.
            target == SsoModule.SsoTarget.SSO.targetName -> {
                // A request without urlKey at all throws IllegalArgumentException instead of
                // navigating.
                if (arguments.containsKey(SsoModule.SsoModuleKeys.urlKey)) {
                    // The URL is compared by equality with resource strings fetched on every call.
                    // A null or non-matching value falls to the else branch and opens without any
                    // check.
                    when (arguments[SsoModule.SsoModuleKeys.urlKey]) {
                        // The advisor messaging and appointment URLs require the "CONTACT_AGENCY"
                        // feature from the menu configuration.
                        resourcesRepository.fetchString(R.string.dashboard_sso_url_advisor_messaging),
                        resourcesRepository.fetchString(R.string.dashboard_sso_url_advisor_appointment)
                        -> {
                            requestAccessForFeature(
                                "CONTACT_AGENCY",
                                menuConfiguration::isSecuredFeatureGranted,
                                grantedCallback = {
                                    super.navigateTo(source, destination, arguments)
                                },
                                notGrantedCallback = ::goToFeatureNotAllowed
                            )
                        }
                        // The user profile URL is gated by the dematerialization configuration
                        // under "MODULE".
                        resourcesRepository.fetchString(R.string.menu_sso_url_user_profile)
                        -> {
                            requestAccessForFeature(
                                "MODULE",
                                dematerializationConfiguration::isSecuredFeatureGranted,
                                grantedCallback = {
                                    super.navigateTo(source, destination, arguments)
                                },
                                notGrantedCallback = ::goToFeatureNotAllowed
                            )
                        }
                        else -> {
                            // Any other SSO URL is opened directly through CoreNavigator.
                            super.navigateTo(source, destination, arguments)
                        }
                    }
                } else throw IllegalArgumentException(
                    "Navigation with ${SsoModule.SsoTarget.SSO.targetName} must use SsoModule.Params.SSO_URL as argument"
                )
            }
            else -> {
                // The request is passed through unchanged, including its original source and
                // arguments.
                super.navigateTo(source, destination, arguments)
            }
        }
    }

    // Checks the access in the background, then runs the matching callback on the main thread
    private fun requestAccessForFeature(
        featureName: String,
        isSecuredFeatureGranted: suspend (String) -> Boolean,
        grantedCallback: () -> Unit,
        notGrantedCallback: () -> Unit
    ) {
        // Each check gets a new scope on the IO dispatcher, so this method returns at once.
        // Navigation therefore happens only after the suspend check completes.
        CoroutineScope(Dispatchers.IO).launch {
            // The feature name is passed as is, for example "MODULE", to the configuration's
            // suspend check.
            val isGranted = isSecuredFeatureGranted.invoke(featureName)
            // The callbacks navigate and touch the UI, so they are switched onto the main
            // dispatcher. Exactly one of them runs for each request.
            withContext(Dispatchers.Main) {
                if (isGranted) {
                    grantedCallback.invoke()
                } else {
                    notGrantedCallback.invoke()
                }
            }
        }
    }

    /**
     * The toast is shown with the constructor's context, whichever screen is in front.
     */
    fun toast(message: String) {
        context.showToastText(message)
    }

    /**
     * Every unimplemented entry shows the same soon-available message from the string resources.
     */
    override fun unimplemented() {
        context.showToastResId(R.string.soon_available)
    }
}
