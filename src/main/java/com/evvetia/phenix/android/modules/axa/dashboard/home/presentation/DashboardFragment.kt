/*
 * Shows the dashboard screen by binding DashboardFragmentViewModel to the layout and loading the
 * view model's background image URL into the image view with Coil. It also reads one-shot flags
 * from a DashboardSharedModel held in a named Koin scope. bindViewModels copies the authentication
 * flag into the view model and registers the view model as an observer of the view lifecycle.
 * onViewCreated then sets the image observer and may select the first tab. The image load switches
 * the view model's loading flag, and on failure it sets the theme's primary color instead.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.presentation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.modules.axa.dashboard.databinding.DashboardFragmentBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.evvetia.phenix.core.utils.ViewUtils
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

class DashboardFragment : BaseFragment<DashboardFragmentBinding>() {

    private val viewModel: DashboardFragmentViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.dashboard_fragment

    override fun bindViewModels(binding: DashboardFragmentBinding) {
        // Reading cameFromAuthentication resets it to false on the shared model, so only the first
        // binding after it was set sees true.
        viewModel.cameFromAuthentication = dashboardSharedModel.cameFromAuthentication
        binding.setViewModel(viewModel)
        binding.setFragmentManager(childFragmentManager)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override val navigationItem: NavigationItem get() {
        val module = get<DashboardModule>()
        val fragmentName = getString(R.string.dashboard_dashboard_fragment_name)
        val title = getString(R.string.navigation_item_title)

        return NavigationItem(module, fragmentName, title, false, null, false, null)
    }

    /**
     * This value is not cached: each access looks up DashboardSharedModel again in the scope from
     * dashboardSharedModelScope.
     */
    private val dashboardSharedModel: DashboardSharedModel
        get() = dashboardSharedModelScope
            .get<DashboardSharedModel>()

    /**
     * getOrCreateScope with the fixed SCOPE_ID returns the existing scope when one already has
     * that id, so repeated accesses reach one shared scope.
     */
    private val dashboardSharedModelScope: Scope
        get() = KoinJavaComponent.getKoin().getOrCreateScope<DashboardSharedModel>(DashboardSharedModel.SCOPE_ID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()

        // needToShowAccounts also resets to false when read, so tab index 0 is forced once for
        // each time the flag was set to true.
        if (dashboardSharedModel.needToShowAccounts) {
            viewModel.tabPager.selected.value = 0
        }
    }

    /**
     * Define all observers to apply on view models data change
     */
    private fun setObservers() {
        viewModel.backgroundImage.observe(viewLifecycleOwner,
            Observer<String?> { url ->
                viewModel.loading.value = true
                with(binding.imageView) {
                    context.imageLoader
                        .enqueue(ImageRequest.Builder(context)
                            .data(url)
                            .target(this)
                            .listener(
                                onCancel = {},
                                onError = { _, throwable ->
                                    QuickMonitorLogging.logE("Cannot load image from url = $url", throwable)
                                    viewModel.backgroundColor.value = ThemeAttributeResolver.resolveAttribute(context, R.attr.uiColorPrimary)
                                },
                                onStart = {},
                                onSuccess = { _, _ -> }
                            )
                            .target(
                                object : Target {
                                    override fun onSuccess(result: Drawable) {
                                        // The drawable is posted to the image view's queue and
                                        // applied later, while loading is cleared at once, before
                                        // the post runs.
                                        post { ViewUtils.setDrawable(this@with, result) }
                                        viewModel.loading.value = false
                                    }

                                    // Errors are handled in the listener's onError, so these
                                    // callbacks do nothing.
                                    override fun onError(error: Drawable?) {}
                                    override fun onStart(placeholder: Drawable?) {}
                                }
                            )
                            .build()
                        )
                }
            }
        )
    }
}
