/*
 * Shows a single sign-on web page in a WebView and configures it from the fragment arguments that
 * SsoViewModel holds. When the view is created, the fragment reads optional request-intercept and
 * back handlers from those arguments and raises the activity's no-interaction delay. It then wires
 * the view model's WebViewClient and WebChromeClient into the WebView, seeds session storage
 * entries and a session cookie, and loads the URL last. File chooser results come back through
 * onActivityResult to the injected chrome client's callback, and downloads are passed to an
 * external viewer. onDestroy runs the whenLeaving closure, and toolbar state is rebuilt from the
 * same arguments each time navigationItem is read.
 */
package com.evvetia.phenix.android.core.sso.presentation.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule.SsoModuleKeys
import com.evvetia.phenix.android.core.sso.databinding.FragmentSsoBinding
import com.evvetia.phenix.android.core.sso.presentation.SsoWebChromeClient
import com.evvetia.phenix.android.core.sso.presentation.viewmodel.PageFinishedAction
import com.evvetia.phenix.android.core.sso.presentation.viewmodel.PageStartedAction
import com.evvetia.phenix.android.core.sso.presentation.viewmodel.SsoViewModel
import com.evvetia.phenix.android.core.sso.presentation.viewmodel.UrlNavigationAction
import com.evvetia.phenix.android.core.sso.presentation.viewmodel.WebViewDownloadListener
import com.evvetia.phenix.android.core.sso.presentation.viewmodel.WebViewErrorAction
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * SSO fragment managed by the SSO Module
 */
class SSOFragment : BaseFragment<FragmentSsoBinding>() {

    override fun getLayoutId() = R.layout.fragment_sso

    /**
     * The view model is built with the fragment arguments as its parameter, and every setting
     * below reads viewModel.arguments rather than arguments directly.
     */
    val viewModel: SsoViewModel by viewModel {
        parametersOf(arguments)
    }

    /**
     * Get instance of resources repository
     */
    private val resourcesRepository: ResourceProvider by inject()

    /**
     * Closure allowing to overload OnBackPress event, return true to continue OnBackPress process
     */
    private var onDoBack: (() -> Boolean)? = null

    private val activityHolder: ActivityHolder by inject()

    private val webChromeClientWrapper: SsoWebChromeClient by inject()

    private val monitor: TechnicalLogger by inject()

    //region Module Interface properties

    private val ssoUrl: String by lazy { viewModel.arguments?.getString(SsoModuleKeys.urlKey).orEmpty() }

    /**
     * Get whenLeaving closure in order to call it when leaving the sso webView
     */
    private val whenLeaving: (() -> Unit)? by lazy {
        // Because this is a lazy initializer, the reset runs the first time whenLeaving is read,
        // which in this class happens only in onDestroy, and it follows the delay raised in
        // onViewCreated.
        activityHolder.getActivity()?.resetNoInteractionDelayParam()
        // A missing entry yields null, so onDestroy then invokes nothing.
        viewModel.arguments?.get(SsoModuleKeys.whenLeavingKey) as (() -> Unit)?
    }

    //endregion

    //region FRAGMENT LIFECYCLE

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //
        // Setup Properties from arguments
        //

        val interceptHandler: (WebResourceRequest?) -> WebResourceResponse? =
            viewModel.arguments?.getSerializable(SsoModuleKeys.onInterceptRequestKey)
                // If the argument is absent or is not a function, the fallback returns null for
                // every request, and the WebView then loads each request itself.
                as? ((WebResourceRequest?) -> WebResourceResponse?) ?: { null }
        // When onDoBack is null, onBackPressed falls through to the default back handling.
        onDoBack = viewModel.arguments?.getSerializable(SsoModuleKeys.onDoBackKey) as? (() -> Boolean)

        //
        // Update interaction timeout
        //

        activityHolder.getActivity()?.updateNoInteractionDelayParam(
            resourcesRepository.fetchInteger(R.integer.sso_disconnect_task_timeout).toLong()
        )

        //
        // Setup WebView.
        //

        viewModel.isViewVisible = ::isViewVisible
        // Inside this apply the WebView is the receiver, so webViewClient, settings,
        // setDownloadListener and loadUrl all act on it.
        binding.webView.apply {
            // Setup WebViewClient
            with(viewModel.webViewClient) {
                // The page callbacks are action objects that report back into the same view model.
                onPageStarted = PageStartedAction(viewModel)
                onPageFinished = PageFinishedAction(viewModel)
                // The access token is only sent when it is made of letters and digits
                val accessToken = FeatureRepository.getDefaultLabel(viewModel.featureRepository)
                // Only a token made entirely of letters and digits is copied; for example "abc123"
                // is sent unchanged, while "abc-123" is replaced by an empty string.
                sessionStorageEntries = listOf(
                    "access-token" to if (accessToken.all { it.isLetterOrDigit() }) accessToken else "",
                    "apigeeToken" to "registered",
                    "isMobileSso" to "true",
                    "showCommercialBanner" to "false"
                )
                onErrorHandler = WebViewErrorAction(viewModel)
                urlOverrideHandler = UrlNavigationAction(viewModel)
                // The this qualifier is needed because the local interceptHandler shadows the
                // client property; without it, the local would be assigned to itself.
                this.interceptHandler = interceptHandler
            }
            // The client is attached only after all of its handlers are set, so the first load
            // made by loadUrl below already uses them.
            webViewClient = viewModel.webViewClient

            // Setup WebChromeClient
            viewModel.webChromeClient.apply {
                // The chrome client starts file pickers through this fragment, so their results
                // arrive in onActivityResult.
                fileChooserLauncher = ::callbackStartActivityForResult
            }.also { webChromeClient = it }

            // Settings
            settings.apply {
                // JavaScript has to be on for pages to call the interface registered below under
                // the name "Android".
                javaScriptEnabled = true
                databaseEnabled = true
                defaultTextEncodingName = "UTF-8"
                cacheMode = WebSettings.LOAD_DEFAULT
                // DOM storage must be enabled for pages to use sessionStorage, which the client
                // seeds with the entries above.
                domStorageEnabled = true
                allowContentAccess = true
                allowFileAccess = true
            }

            // Setup Download Listener
            setDownloadListener(WebViewDownloadListener(this, ::downloadFile))

            // Setup Javascript Interface
            addJavascriptInterface(viewModel.javascriptInterface, "Android")

            // Setup Cookie
            val defaultLabel = FeatureRepository.getDefaultLabel(viewModel.featureRepository)
            // The cookie is set for the URL taken from resources, and its session value is the
            // same default label used as the access token.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(
                viewModel.resourceProvider.fetchString(R.string.sso_cookie_url),
                "session=$defaultLabel; secure ; HttpOnly; "
            )
            // Third-party cookies are accepted only for this WebView instance.
            cookieManager.setAcceptThirdPartyCookies(this, true)

            // Load url
            loadUrl(ssoUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        // The WebView is resumed after the fragment so it restarts its processing together with
        // the screen.
        binding.webView.onResume()
    }

    override fun onDestroy() {
        monitor.logD("SSO onDestroy")
        // This read is what triggers the lazy initializer, so the no-interaction delay is reset
        // just before the closure runs.
        whenLeaving?.invoke()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // A handler that returns false consumes the back press, because true is returned without
        // calling super; a result of true, or no handler at all, continues to the base handling.
        val result = onDoBack?.invoke() ?: true
        return if (!result) {
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        with(webChromeClientWrapper) {
            monitor.logD("onActivityResult - requestCode $requestCode, resultCode $resultCode")
            // Only results for request code 543 go to the file chooser callback; parseResult turns
            // the result code and intent into the value that is delivered.
            if (requestCode == 543) {
                filePathCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                )
                // The callback is cleared after one delivery so that a later result cannot reach
                // it again.
                filePathCallback = null
            }
        }
    }
    //endregion

    //region WEBVIEW GESTION
    /**
     * WebView is visible ie isAdded && isVisble
     */
    private fun isViewVisible(): Boolean {
        // The view model calls this through the function reference set in onViewCreated.
        return isAdded && isVisible
    }

    /**
     * Used to know if is it possible to go back on stack of navigation on webView
     */
    fun canGoBackWebView(): Boolean {
        // This reads binding, so it can only be called while the view exists.
        return binding.webView.canGoBack()
    }

    /**
     * Used to navigate on stack of navigation on webView
     */
    fun goBackWebView() {
        binding.webView.goBack()
    }

    //endregion

    //region NAVIGATION TOOLBAR MANAGEMENT
    // Show navigation toolbar
    private val navBarTitle: String
        get() = viewModel.arguments?.getString(SsoModuleKeys.navBarTitleKey).orEmpty()

    /**
     * A missing key gives false, and the elvis operator covers the case where there are no
     * arguments at all.
     */
    private val navBarHasBack: Boolean
        get() = viewModel.arguments?.getBoolean(SsoModuleKeys.navBarHasBackKey) ?: false

    private val navBarBackIcon: Int
        get() {
            val typedValue = TypedValue()
            // If the theme does not resolve the attribute, typedValue keeps its default and the
            // icon id is 0.
            requireContext().theme.resolveAttribute(R.attr.sso_back_icon, typedValue, true)
            return typedValue.resourceId
        }

    private val navBarIsTransparent: Boolean
        get() = viewModel.arguments?.getBoolean(SsoModuleKeys.isFullScreenKey) ?: false

    override val navigationItem: NavigationItem
        get() {
        val viewId = "SSOFragment"
        // The injected SsoModule is cast so it can be used as the moduleName.
        val ssoModule = get<SsoModule>() as NavigationModule
        // getInt returns 0 when the key is missing, so ssoId is null only when there are no
        // arguments.
        return NavigationItem(
            moduleName = ssoModule,
            screenName = viewId,
            title = navBarTitle,
            hasBack = navBarHasBack,
            backIcon = navBarBackIcon,
            isFullScreen = navBarIsTransparent,
            ssoId = viewModel.arguments?.getInt(SsoModuleKeys.navItemIdKey)
        )
    }
    //endregion

    //region FILE DOWNLOAD
    /**
     * Launch a download of file with Url
     */
    private fun downloadFile(url: String) {
        // startActivity needs an attached host, so a detached fragment only logs an error and
        // drops the URL.
        if (isAdded) {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        } else {
            monitor.logE("Can't download file, fragment isn't attached to Activity")
        }
    }
    //endregion

    /**
     * Starts the activity asked for by the WebChromeClient
     */
    private fun callbackStartActivityForResult(intent: Intent, requestCode: Int) {
        // The activity is started from the fragment, so its result is routed to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode)
    }

    /**
     * Bind view models
     */
    override fun bindViewModels(binding: FragmentSsoBinding) {
        // Exposes the view model to the layout's data binding expressions.
        binding.setViewModel(viewModel)
    }
}
