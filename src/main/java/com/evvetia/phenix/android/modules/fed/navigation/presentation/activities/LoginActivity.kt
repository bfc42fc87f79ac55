/*
 * Hosts the login screens in one activity whose toolbar is bound to NavToolbarViewModel. On create
 * it installs the Koin fragment factory and observes the NavigationListener, whose newest entry
 * sets the toolbar title, back flag and icon. On every resume it points the FragmentRouter at the
 * container and opens the login home through the coordinator when the router is empty. It
 * relaunches LauncherActivity in a fresh task if the HTTP, security or authentication library is
 * not initialized. Back presses go to the router first.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.activities

import android.content.Intent
import android.os.Bundle
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.navigation.NavigationListener
import com.evvetia.axolotl.android.common.quick.QuickMonitorReport
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.BaseActivity
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.mobile.component.http.AndroidHttpLib
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule
import com.evvetia.phenix.android.modules.fed.navigation.NavigationCoordinator
import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.NavToolbarViewModel
import com.evvetia.phenix.databinding.NavToolbarBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.get
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Login Activity that holds all login windows
 */
internal class LoginActivity : BaseActivity<NavToolbarBinding>() {

    private val router: FragmentRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val coordinator: NavigationCoordinator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val viewModel: NavToolbarViewModel by viewModel()
    private val navigationListener: NavigationListener = NavigationListener()
    private val activityHolder: ActivityHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val monitor: TechnicalLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override fun getLayoutId(): Int {
        return R.layout.phenix_activity_login
    }

    private fun onNavigationChanged(navMap: Map<String, NavigationItem?>?) {
        if (navMap == null) return
        // Null values are dropped and the entry with the greatest creation wins, so with entries
        // created at 3 and 7 the one at 7 drives the toolbar; an empty or all-null map returns
        // here and leaves the toolbar as it was.
        val navItem: NavigationItem = navMap.toList().mapNotNull { it.second }.maxByOrNull { it.creation } ?: return
        QuickMonitorReport.view(navItem.screenName)

        viewModel.toolbarData.title.text.value = navItem.title
        viewModel.toolbarData.title.textAccessibility.value = navItem.title
        viewModel.toolbarData.hasBack.value = navItem.hasBack
        // Without a back icon on the item, the icon comes from the theme's uiNavToolbar_icon
        // attribute instead.
        val backIcon = navItem.backIcon
        if (backIcon != null) {
            viewModel.toolbarData.icon.drawable.value = viewModel.resourcesRepository.fetchDrawable(backIcon)
        } else {
            viewModel.toolbarData.icon.drawable.value = viewModel.resourcesRepository.fetchDrawableAttribute(R.attr.uiNavToolbar_icon)
        }
    }

    override fun onBackPressed() {
        // A null count ends handling without any system back; only a count of zero or less reaches
        // super.onBackPressed, so a count of 1 does not.
        val nbBack = router.doBackImmediate() ?: return

        if (nbBack <= 0) {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Koin's fragment factory has to be installed before super.onCreate, where fragments can
        // be recreated from saved state.
        setupKoinFragmentFactory()
        super.onCreate(savedInstanceState)
        // The toolbar's back button runs the same router-first back handling as the system back
        // key.
        viewModel.toolbarData.onBackClickListener = { onBackPressed() }
        lifecycle.addObserver(navigationListener)
        navigationListener.state.observe(getLifecycleOwner(), { onNavigationChanged(it) })
    }

    override fun onResume() {
        super.onResume()

        // The router is re-initialized on each resume with this activity's fragment manager and
        // the container view id, under the keys the router reads.
        val routerMap = mapOf<String, Any>(
            "IRouter.FragmentManager" to supportFragmentManager,
            "IRouter.ContainerID" to R.id.container
        )

        router.init(routerMap)

        activityHolder.onActivityAvailable {
            // The login home is only opened when the router holds no entries, so it is not pushed
            // again on later resumes.
            if (router.isEmpty()) {
                coordinator.navigator.navigateWithoutParams(NavigationModule.Source, NavigationModule.HomeTarget.LOGIN_HOME)
            }
        }

        // Runs after the router setup, so the login home may already have been requested before
        // the restart is started.
        if (!areLibsInitialized()) {
            val message = "Libs (HttpLib, SecurityLib, AuthenticationManager) are not init - restart"
            monitor.logE(message)

            val intent = Intent(coordinator.context, LauncherActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes the current task and starts the launcher in a new
            // one; the current activity's extras are copied onto the intent first.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            val extras = coordinator.activityHolder.getActivity()?.intent?.extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            coordinator.context.startActivity(intent)
        }
    }

    override fun bindViewModels(binding: NavToolbarBinding) {
        binding.setViewModel(viewModel)
    }


    /**
     * True only when all three libraries report ready; a single missing one triggers the launcher
     * restart in onResume.
     */
    @SuppressWarnings("detekt:RestrictedApi")
    private fun areLibsInitialized() = AuthenticationManager.getInstance() != null &&
            AndroidSecurityLib.isInitialized() && AndroidHttpLib.isInitialized()

}
