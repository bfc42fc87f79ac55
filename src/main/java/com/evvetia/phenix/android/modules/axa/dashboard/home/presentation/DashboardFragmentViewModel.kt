/*
 * Drives the dashboard screen: it builds the three tab pager items and exposes header, background,
 * Airship banner and loading state as LiveData. On each ON_START of the lifecycle it observes,
 * load() runs on the default dispatcher. It fetches client data, the background, the Airship
 * message and the biometric check in that order, and applies each result to LiveData from a
 * separate coroutine on the main dispatcher. It shares a Koin scope with the tab screens,
 * resolving it at construction and closing it in onCleared. cameFromAuthentication must be set
 * before a load for the biometric check to run, and one check resets it.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardCoordinator
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeBannerUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeCardsUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeCheckUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeDataSource
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeToggleUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation.TabAccountFragment
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.presentation.TabCommonUtils
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation.TabCreditFragment
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation.TabInsuranceFragment
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.banner.InlaidBannerViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class DashboardFragmentViewModel(
    val resourcesRepository: ResourceProvider,
    private val dispatcherService: IDispatcherService,
    private val getClientUseCase: HomeBannerUseCase,
    private val getBackgroundCmsUseCase: HomeCardsUseCase,
    private val getAirshipMessageUseCase: HomeToggleUseCase,
    private val deleteAirshipMessageUseCase: HomeDataSource,
    val coordinator: DashboardCoordinator,
    private val needToShowBiometricPromptUseCase: HomeCheckUseCase,
    val securityAction: EnrollmentSource
) : ViewModel(),
    LifecycleEventObserver,
    KoinComponent {

    // Whether this view model is called after an authentication, meaning we should verify if we need to show
    // biometric prompt
    var cameFromAuthentication = false

    /**
     * Resolved once at construction from the shared tabs scope, which getSharedModelScope creates
     * if no holder has opened it yet.
     */
    val sharedModel = getSharedModelScope().get<TabCommonUtils>()

    private val accountTab = TabPagerItemViewData().apply {
        text.value = resourcesRepository.fetchString(R.string.tab_title_account)
        fragment.value = TabAccountFragment::class.java
        selectedIndicatorColor.value = R.color.purple_rain
    }
    private val creditTab = TabPagerItemViewData().apply {
        text.value = resourcesRepository.fetchString(R.string.tab_title_credit)
        fragment.value = TabCreditFragment::class.java
        selectedIndicatorColor.value = R.color.gold
    }
    private val insuranceTab = TabPagerItemViewData().apply {
        text.value = resourcesRepository.fetchString(R.string.tab_title_insurance)
        fragment.value = TabInsuranceFragment::class.java
        selectedIndicatorColor.value = R.color.burnt_sienna
    }

    /**
     * List order fixes tab positions: account is index 0, credit 1, insurance 2.
     */
    val tabPager = TabPagerViewData().apply {
        items.value = mutableListOf(
            accountTab,
            creditTab,
            insuranceTab
        )
    }

    val headerHelloText = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(R.string.dashboard_header_hello)
    }
    val headerFirstnameText = TextViewData.Implementation()

    val backgroundImage = MutableLiveData<String?>()
    val backgroundAccessibility = MutableLiveData<String?>()
    /**
     * Starts as the theme primary color so the header has a background before the CMS answer;
     * getBackground switches it to transparent only when an image source arrives.
     */
    val backgroundColor =
        MutableLiveData(resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary))

    val airshipInlaidBanner = MutableLiveData<InlaidBannerViewData?>(null)

    /**
     * Initially true so the screen shows loading before the first load; withLoading then posts
     * true and false around each load.
     */
    val loading = MutableLiveData(true)

    /**
     * Success and failure both continue to the dashboard with no parameters; the outcome is only
     * logged.
     */
    private fun biometricPromptCallback(isSuccess: Boolean) {
        QuickMonitorLogging.logD("Biometry status : $isSuccess")
        coordinator.showDashboard(mapOf())
    }

    /**
     * The use case runs on the caller's dispatcher (default, via withLoading); the LiveData update
     * is launched on main and not awaited, so this returns before the views change.
     */
    private suspend fun getBackground() {
        val backgroundFlaxCmsResult = getBackgroundCmsUseCase.produce()
        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            if (backgroundFlaxCmsResult is Result.Success) {
                val backgroundFlaxCms = backgroundFlaxCmsResult.data

                // A success with a null imageSrc leaves the image and color as they were, while
                // the accessibility text is still overwritten, possibly with null.
                backgroundFlaxCms.imageSrc?.let {
                    backgroundImage.value = it
                    backgroundColor.value = resourcesRepository.fetchColor(R.color.transparent)
                }
                backgroundAccessibility.value = backgroundFlaxCms.contentDescription
            } else {
                // Any non-Success result restores the theme primary color.
                backgroundColor.value =
                    resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary)
            }
        }
    }

    /**
     * Update Hello text and firstname
     *
     * @return id client if it's successful, otherwise null
     */
    private suspend fun getHeaderFirstname(): String? {
        // The result itself may be null; a null result or a failure gives a null first name and a
        // null client id.
        val getClientResult = getClientUseCase.produce()
        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            headerFirstnameText.text.value = getClientResult?.getDataOrNull()?.firstName
        }
        // Read directly from the result rather than from the LiveData, so the id is available
        // before the main-thread update has run.
        return getClientResult?.getDataOrNull()?.id
    }

    @OptIn(KoinInternalApi::class)
    private fun getSharedModelScope(): Scope {

        val koin: Koin = getKoin()
        val qualifier = TypeQualifier(TabCommonUtils::class)
        // Other holders must use this same id to reach the same scope and the same TabCommonUtils
        // instance.
        val scopeId = "TabsSharedModel.SCOPE"

        // Reuse the shared tabs scope, or create it when it does not exist yet
        val scope = koin.getScopeOrNull(scopeId)
            ?: koin.createScope(scopeId, qualifier)

        return scope
    }

    /**
     * A null clientId returns before the flag is touched, so cameFromAuthentication stays true for
     * a later load.
     */
    private suspend fun manageBiometricPrompt(clientId: String?) {
        if (clientId == null) return
        if (!cameFromAuthentication) {
            QuickMonitorLogging.logD("Did not came from authentication, so biometric prompt not needed")
            return
        }
        // Cleared before the check, so the prompt is considered at most once per authentication,
        // even when the check fails.
        cameFromAuthentication = false
        val isBiometricPromptNeededResult = needToShowBiometricPromptUseCase.transform(clientId)

        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            if (isBiometricPromptNeededResult is Result.Success) {
                if (isBiometricPromptNeededResult.data == true) {
                    // Both callbacks are passed by string key; whichever one the enrollment source
                    // invokes ends in showDashboard.
                    securityAction.notifyUser(
                        mapOf(
                            "IAuthenticationTechnical.actionCallback" to { this@DashboardFragmentViewModel.biometricPromptCallback(true) },
                            "IAuthenticationTechnical.actionFailureCallback" to { this@DashboardFragmentViewModel.biometricPromptCallback(false) }
                        )
                    )
                } else {
                    QuickMonitorLogging.logD("Biometric Prompt is not needed")
                }
            } else {
                // The message is read only when the result is a Failure; any other non-Success
                // result logs "null".
                QuickMonitorLogging.logE("An error occurred while checking if we need to show biometric prompt : ${(isBiometricPromptNeededResult as? Result.Failure)?.message}")
            }
        }
    }

    /**
     * afterDismiss is forwarded to the use case; tryToGetNextAirshipMessage passes true after
     * deleting the previous message.
     */
    suspend fun getAirshipMessage(afterDismiss: Boolean = false) {
        val getAirshipMessageResult = getAirshipMessageUseCase.transform(afterDismiss)

        viewModelScope.launch(dispatcherService.getMainDispatcher()) {

            // A null result or a failure leaves any banner already shown untouched and only logs.
            getAirshipMessageResult?.getDataOrNull()?.let { message ->

                val openUrl: (url: String, isFrom: Boolean) -> Unit = { url, inApp ->
                    if (inApp) {
                        // In-app URLs open the SSO target with a back button and the message title
                        // as the nav bar title; other URLs go to an external open-URL intent.
                        val params = mapOf(
                            SsoModule.SsoModuleKeys.urlKey to url,
                            SsoModule.SsoModuleKeys.navBarHasBackKey to true,
                            SsoModule.SsoModuleKeys.navBarTitleKey to message.title
                        )
                        coordinator.navigator.navigateTo(
                            DashboardModule.DashboardModuleSource.INSTANCE,
                            SsoModule.SsoTarget.SSO,
                            params
                        )
                    } else {
                        coordinator.outgoing.startIntentOpenUrl(
                            mapOf("IOutgoingTechnicalModule.url" to url)
                        )
                    }
                }

                // Hides the banner at once, then deletes this message and fetches the next one in
                // the background.
                val dismissBanner: () -> Unit = {
                    airshipInlaidBanner.value = null
                    tryToGetNextAirshipMessage(message.messageId)
                }

                // Replaces any previous banner with a fresh instance built from this message.
                airshipInlaidBanner.value = InlaidBannerViewData().apply {
                    title.text.value = message.title
                    description.text.value = message.description
                    imageUrl.value = message.imageUrl
                    imageBackgroundColor.value = message.hexColor

                    primaryAction.also { button ->
                        message.actionUrl?.let { action ->
                            button.text.value = action.text
                            // Only shown when the message has an action URL; otherwise the primary
                            // button is hidden.
                            button.onClick = TabSelectionListener(openUrl, action)
                        } ?: run {
                            button.isVisible.value = false
                        }
                    }

                    secondaryAction.also { button ->
                        message.actionClose?.let { action ->
                            button.text.value = action.text
                            // Only shown when the message has a close action; otherwise the
                            // secondary button is hidden.
                            button.onClick = ViewClickListener(dismissBanner)
                        } ?: run {
                            button.isVisible.value = false
                        }
                    }
                }
            } ?: run {
                QuickMonitorLogging.logD("No (more) Airship message to display")
            }
        }
    }

    /**
     * Every call launches a new coroutine, so each ON_START triggers a full reload. The header
     * comes first because the biometric check needs its client id, and the steps run one after
     * another.
     */
    fun load() {
        QuickMonitorLogging.logD("load")
        withLoading {
            getHeaderFirstname().also { clientId ->
                getBackground()
                getAirshipMessage()
                manageBiometricPrompt(clientId)
            }
        }
    }

    /**
     * Closes the scope shared with the tabs; getSharedModelScope creates it anew if it is already
     * gone.
     */
    override fun onCleared() {
        getSharedModelScope().close()
        super.onCleared()
    }

    /**
     * Only ON_START reacts; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                load()
            }
            else -> {}
        }
    }

    /**
     * Runs on the default dispatcher: the dismissed message is deleted before the next one is
     * requested with afterDismiss set to true.
     */
    private fun tryToGetNextAirshipMessage(messageId: String) =
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            deleteAirshipMessageUseCase.loadHomeData(messageId)
            getAirshipMessage(afterDismiss = true)
        }

    /**
     * postValue is used because the block runs off the main thread. false is posted once the block
     * returns, while main-thread updates launched inside it may still be pending.
     */
    private fun withLoading(
        block: suspend () -> Unit
    ) = viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
        loading.postValue(true)
        block()
        loading.postValue(false)
    }
}
