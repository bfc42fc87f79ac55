package com.evvetia.phenix.android.modules.fed.navigation.presentation.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.navigation.NavigationListener
import com.evvetia.axolotl.android.common.quick.QuickMonitorReport
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.BaseActivity
import com.evvetia.axolotl.android.ui_common.component.keyboard.KeyboardInsetsListener
import com.evvetia.axolotl.android.ui_common.component.keyboard.KeyboardVisibilityListeners
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.modules.fed.navigation.NavigationCoordinator
import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.PhenixActivityViewModel
import com.evvetia.phenix.databinding.MainBinding
import com.axabanque.fr.R
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhenixActivity : BaseActivity<MainBinding>() {
    private val router by inject<FragmentRouter>()
    private val coordinator by inject<NavigationCoordinator>()
    private val viewModel by viewModel<PhenixActivityViewModel>()
    override fun getLayoutId(): Int = R.layout.phenix_activity_phenix

    private val activityHolder by inject<ActivityHolder>()
    private val monitor by inject<TechnicalLogger>()
    private val navigator by inject<Navigator>()
    private val resourcesRepository by inject<ResourceProvider>()

    private val navigationListener = NavigationListener()

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * A back press while the drawer is open only closes it, restoring the tab selected before it
     * opened. Otherwise the router pops first; a null result consumes the press, a count of zero
     * or less lets the activity finish, and a positive count keeps it open.
     */
    override fun onBackPressed() {
        if (viewModel.drawer.isOpen()) {
            viewModel.selectIndexBeforeDrawer()
            viewModel.drawer.close()
        } else {
            val out = router.doBackImmediate()
            if (out != null) {
                if (out <= 0) {
                    super.onBackPressed()
                }
            }
        }
    }

    // Hides the navigation bar while the keyboard is shown
    private val keyboardVisibilityCallback: (isKeyboardVisible: Boolean) -> Unit = { vis ->
        binding.tabbar.isVisible = vis.not()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so fragments restored from saved state are built by the
        // Koin factory.
        setupKoinFragmentFactory() // Koin fragment factory
        super.onCreate(savedInstanceState)

        // Permission Launcher
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    // Only reached once the user grants the runtime permission; a refusal is
                    // logged and push stays unsubscribed.
                    viewModel.subscribeToPush()
                } else {
                    monitor.logD("Please grant notification permission from App Settings")
                }
            }

        // Traitement des insets
        activityHolder.onActivityAvailable {
            viewModel.load()
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    viewModel.subscribeToPush()
                }
                // Reached only when the permission is not yet granted. Below TIRAMISU no request
                // is made and push is not subscribed here.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            // Specifies that an app does not fit the inset area of the system bars
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // Edge-to-edge drawing above leaves insets to this listener, which handles the
            // keyboard insets on the root layout.
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.rootLayout,
                KeyboardInsetsListener(monitor)
            )
        }

        // Listener sur la visibilité du clavier
        KeyboardVisibilityListeners.addListener(keyboardVisibilityCallback)


        // listener header
        viewModel.toolbar.onBackClickListener = { onBackPressed() }

        // Registered on the lifecycle so the listener follows this activity's states.
        lifecycle.addObserver(navigationListener)
        // Updates toolbar and navigation bar from the most recently created navigation item
        navigationListener.state.observe(getLifecycleOwner()) { items ->
            items ?: return@observe

            // Entries without an item are dropped; with none left, the toolbar and navigation bar
            // keep their current state.
            items.toList().mapNotNull { it.second }.maxByOrNull { it.creation }?.let {
                QuickMonitorReport.view(it.screenName)

                viewModel.updateToolbar(it)
                viewModel.updatedNavigationBar(it.isFullScreen)
            }
        }

        // After the configured inactivity timeout the user is disconnected through the DISCONNECT
        // navigation event.
        noInteractionParamInitialize(
            {
                monitor.logD("BackgroundTask -> disconnection after inactivity")
                navigator.navigateWithoutParams(
                    null,
                    FunctionalCatalogModules.NavigationEvent.DISCONNECT
                )
            },
            resourcesRepository.fetchInteger(R.integer.phenix_disconnect_task_timeout).toLong()
        )

        // Focuses the first tab holding children when the drawer closes
        viewModel.navigation.navigationItems.items.observe(getLifecycleOwner()) {
            // Yields -1 when no item has children; getChildAt(-1) then returns null and no view is
            // focused on close.
            val index = viewModel.navigation.phenixNavigationItems.items().indexOfFirst { navigationItem ->
                navigationItem.drawer.isNotEmpty()
            }
            val tabLayout = binding.tabbar.findViewById<TabLayout>(R.id.fragment_nav_tab_tabholder)
            // The first child of the TabLayout is the strip holding one view per tab, in item
            // order.
            val viewGroup = tabLayout.getChildAt(0) as ViewGroup
            val selectedTab = viewGroup.getChildAt(index)
            viewModel.drawer.accessibilityFocusViewOnClose.value = selectedTab
        }
    }

    override fun bindViewModels(binding: MainBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        // Stops the inactivity task so it cannot disconnect after this activity is gone.
        noInteractionCancelTask()
        clearSsoDataFromIntent()

        // The listener registry is static and would otherwise keep this callback, and through it
        // the binding.
        KeyboardVisibilityListeners.removeListener(keyboardVisibilityCallback)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Initialize the FragmentRouter to handle fragment navigation
        router
            .init(
                mapOf(
                    "IRouter.FragmentManager" to supportFragmentManager,
                    "IRouter.ContainerID" to R.id.container,
                )
            )

        // Navigate to target page if the backstack is empty
        if (router.isEmpty) {
            // A missing or blank target falls through to the home page.
            val targetDestination: String? =
                intent?.extras?.getBundle("EXTRA_SSO_BUNDLE")?.getString("EXTRA_TARGET_PAGE", "")
            monitor.logD("targetDestination = $targetDestination")
            if (!targetDestination.isNullOrBlank()) {
                coordinator.navigator.navigateTo(
                    SsoModule.SsoNavigationSource.INSTANCE,
                    SsoModule.SsoExternalTarget.SSO,
                    mapOf(
                        SsoModule.SsoModuleKeys.destinationKey to targetDestination,
                    )
                )
            } else {
                coordinator.navigator.navigateWithoutParams(
                    NavigationModule.Source,
                    NavigationModule.HomeTarget.PHENIX_HOME
                )
            }
        }
    }

    /**
     * Removes the SSO bundle from the held activity's intent so its target page is not read again.
     */
    private fun clearSsoDataFromIntent() {
        activityHolder.getActivity()?.intent?.apply {
            removeExtra("EXTRA_SSO_BUNDLE")
        }
    }

}
