/*
 * Fills a screen whose only action button changes with a blocking flag passed in the arguments.
 * UnavailableViewModel is bound to the layout. In onViewCreated the flag picks the button's text
 * and click object, and the back press is routed through that same button. Unlike the forbidden
 * screen, no title text is set here.
 */
package com.evvetia.phenix.android.modules.fed.smi.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.smi.databinding.SmiDetailBaseBinding
import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.UnavailableDisconnectClick
import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.UnavailableMainClick
import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.UnavailableViewModel
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmiFragment : BaseFragment<SmiDetailBaseBinding>() {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.smi_fragment

    /**
     * Koin supplies this view model lazily and keeps it for the fragment's lifetime.
     */
    private val smiFragmentViewModel: UnavailableViewModel by viewModel()
    /**
     * A null arguments bundle or an absent "SmiCoordinator.Blocking" key yields false, which means
     * the go-home branch.
     */
    private val isBlocking by lazy { arguments?.getBoolean("SmiCoordinator.Blocking") ?: false }

    override fun bindViewModels(binding: SmiDetailBaseBinding) {
        binding.setViewModel(smiFragmentViewModel)
    }

    /**
     * A new item is built on each access. The title and back flag come from the same
     * SmiCoordinator argument keys as the forbidden screen, with the same fallbacks.
     */
    override val navigationItem: NavigationItem get() {

        return NavigationItem(
            moduleName = getKoinScope().get<com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule>() as NavigationModule,
            screenName = getString(R.string.smi_smi_fragment_name),
            title = arguments?.getString("SmiCoordinator.Title") ?: resources.getString(R.string.smi_navigation_title),
            hasBack = arguments?.getBoolean("SmiCoordinator.HasBack") ?: false
        )
    }

    /**
     * Back triggers goHomeButton, so it follows the branch chosen in onViewCreated. Calling this
     * before the view exists makes requireView throw.
     */
    override fun onBackPressed(): Boolean {
        smiFragmentViewModel.goHomeButton.performClick(requireView())
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val viewModel = smiFragmentViewModel

        with(viewModel) {
            // Blocking shows the authentication label with UnavailableDisconnectClick.
            // Non-blocking shows go-home with UnavailableMainClick.
            if (isBlocking) {
                goHomeButton.text.value = resourcesRepository.fetchString(R.string.smi_action_authentication)
                goHomeButton.onClick = UnavailableDisconnectClick(this)
            } else {
                goHomeButton.text.value = resourcesRepository.fetchString(R.string.smi_go_to_home)
                goHomeButton.onClick = UnavailableMainClick(this)
            }
        }
    }
}
