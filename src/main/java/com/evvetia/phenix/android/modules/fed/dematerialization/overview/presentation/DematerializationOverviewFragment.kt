/*
 * Hosts the dematerialization overview screen. It binds its view model and child fragment manager
 * into the tabs layout, copies the shared load state into the view model's loading flag, and
 * starts the view model's load on the IO dispatcher each time its view is created. The shared
 * model is taken from the view model's Koin scope. That same scope is closed on back press and on
 * destroy, so it must still be open when onViewCreated runs.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.LoadState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.OverviewTabsBinding
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class DematerializationOverviewFragment :
    BaseFragment<OverviewTabsBinding>() {

    private val viewModel: DematerializationOverviewFragmentViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.dematerialization_overview_fragment

    override fun bindViewModels(binding: OverviewTabsBinding) {
        binding.setViewModel(viewModel)
        // The child fragment manager is handed to the binding, so any fragment the binding adds
        // through it lives under this fragment's lifecycle.
        binding.setFragmentManager(childFragmentManager)
    }

    override val navigationItem: NavigationItem get() {
        // The module is resolved from this fragment's Koin scope each time the navigation item is
        // read, because the property is a getter with no backing field.
        val module: DematerializationModule = getKoinScope().get()
        val title = getString(R.string.dematerialization_dematerialization_overview_fragment_name)
        val toolbarTitle = resources.getString(R.string.dematerialization_navigation_fragment_title)

        return NavigationItem(module, title, toolbarTitle, true, null, false, null)
    }

    override fun onBackPressed(): Boolean {
        viewModel.scope.close()
        return super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.scope.close()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel.scope.get<DematerializationSharedModel>()) {
            // Mirror the shared loading state into this screen's loading flag
            state.observe(viewLifecycleOwner) { viewModel.isLoading.value = it == LoadState.LOADING }
            // Runs each time the view is created, so the vault and the paperless and Digiposte
            // states that both tabs wait for are loaded whenever the screen is shown again.
            viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
                // This is launched in viewModelScope rather than the fragment's lifecycle scope,
                // so the load keeps running if the view is destroyed before it finishes.
                viewModel.loadCoroutine()
            }
        }
    }
}
