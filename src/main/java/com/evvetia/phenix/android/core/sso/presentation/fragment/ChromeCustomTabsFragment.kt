package com.evvetia.phenix.android.core.sso.presentation.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.extensions.showToastText
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule.SsoModuleKeys
import com.evvetia.phenix.android.core.sso.SsoNavigation
import com.evvetia.phenix.android.core.sso.databinding.SsoFragmentChromeTabsBinding
import com.evvetia.phenix.android.core.sso.presentation.viewmodel.SsoViewModel
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ChromeCustomTabsFragment : BaseFragment<SsoFragmentChromeTabsBinding>() {

    // region Class properties
    override fun getLayoutId(): Int = R.layout.sso_fragment_chrome_tabs

    // The fragment arguments are handed to the view model
    val viewModel: SsoViewModel by viewModel { parametersOf(arguments) }

    /**
     * This reads the view model's copy of the fragment arguments.
     */
    private val ssoUrl: String by lazy {
        viewModel.arguments?.getString(SsoModuleKeys.urlKey) ?: ""
    }

    /**
     * Manage technical logger
     */
    private val monitor: TechnicalLogger by inject()

    /**
     * Coordinator
     */
    private val coordinator: SsoNavigation by inject()

    /**
     * We need to detect if the activity is resuming after a stop.
     * If it's on case, it mean that we can do a back on this Fragment to "close" this screen
     */
    private var hasBeenStopped: Boolean = false
    // endregion

    // region Navigation properties
    override val navigationItem: NavigationItem
        get() {
            val ssoModule: SsoModule = this.get()
            return NavigationItem(
                ssoModule,
                "ChromeCustomTabsFragment",
                viewModel.arguments?.getString(SsoModuleKeys.navBarTitleKey) ?: "",
                false,
                null,
                false,
                null
            )
        }
    // endregion

    // region Lifecycle
    override fun onResume() {
        monitor.logD("onResume")
        // If we are resuming after an OnStop so it mean that we have leaving this Custom Tab
        if (hasBeenStopped) {
            monitor.logD("Need to do back to leave this screen")
            coordinator.router.doBack()
        }

        super.onResume()
    }

    override fun onStop() {
        monitor.logD("onStop")
        hasBeenStopped = true
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        monitor.logD("onViewCreated")
        // This is reset on each view creation, so a fresh launch is not followed at once by a back
        // from an earlier stop.
        hasBeenStopped = false
        context?.let { context ->
            try {
                val intent = Intent("android.intent.action.VIEW")

                // Custom Tabs session extra, without any session binder
                if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                    val sessionBundle = Bundle()
                    BundleCompat.putBinder(sessionBundle, CustomTabsIntent.EXTRA_SESSION, null)
                    intent.putExtras(sessionBundle)
                }

                // Instant Apps
                intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)

                val fakeBundle = Bundle()
                intent.putExtras(fakeBundle)

                // Open the customtabs
                intent.data = Uri.parse(ssoUrl)

                ContextCompat.startActivity(context, intent, null)
            } catch (exception: ActivityNotFoundException) {
                // When no activity can handle the view intent, the URL is opened through the
                // outgoing module instead.
                coordinator.outgoing.startIntentOpenUrl(
                    mapOf(
                        "IOutgoingTechnicalModule.url" to ssoUrl
                    )
                )
            } catch (exception: Exception) {
                // On any other failure, an error toast is shown and the screen is left.
                manageGlobalError(exception)
            }
        } ?: manageGlobalError(IllegalStateException("No context available"))
    }
    // endregion

    // region BaseFragment methods
    override fun bindViewModels(binding: SsoFragmentChromeTabsBinding) {
        binding.setViewModel(viewModel)
    }
    // endregion

    // region Custom
    private fun manageGlobalError(exception: Exception) {
        monitor.logE("Can't open Custom Tab, so exit", exception)
        // Without a context the toast is skipped, but the back navigation still happens.
        context?.let {
            it.showToastText(
                getString(R.string.sso_technical_error)
            )
        }
        // leave this screen
        coordinator.router.doBack()
    }
    // endregion
}
