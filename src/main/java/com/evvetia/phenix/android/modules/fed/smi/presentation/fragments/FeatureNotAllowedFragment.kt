/*
 * Fills a feature-not-allowed screen whose title and single button depend on one boolean argument.
 * ForbiddenViewModel is bound to the layout; onViewCreated sets the title text, button text and
 * click action from the flag. Back presses reuse that same button, so back and the button always
 * run the same action.
 */
package com.evvetia.phenix.android.modules.fed.smi.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.smi.databinding.SmiBaseBinding
import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.DisconnectClick
import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.ForbiddenViewModel
import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.MainClick
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeatureNotAllowedFragment : BaseFragment<SmiBaseBinding>() {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.feature_not_allowed_fragment

    /**
     * Koin's viewModel delegate creates the instance on first access and keeps it across
     * configuration changes.
     */
    private val featureNotAllowedFragmentViewModel: ForbiddenViewModel by viewModel()
    /**
     * Read once, on first access. Missing arguments or a missing key give false.
     */
    val allFeaturesAreNotAllowed by lazy {
        arguments?.getBoolean(FunctionalCatalogModules.ArgumentKeys.pluralKey) ?: false
    }

    override fun bindViewModels(binding: SmiBaseBinding) {
        binding.setViewModel(featureNotAllowedFragmentViewModel)
    }

    /**
     * Rebuilt on every read. The SmiModule from the Koin scope is cast to NavigationModule, and
     * the cast throws if it does not implement it. Title and hasBack fall back to the default
     * title string and false.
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
     * Sends back to retryButton with the root view, so it runs whichever onClick onViewCreated
     * installed. requireView throws if no view exists.
     */
    override fun onBackPressed(): Boolean {
        featureNotAllowedFragmentViewModel.retryButton.performClick(requireView())
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val viewModel = featureNotAllowedFragmentViewModel

        with(viewModel) {
            // True selects the all-features title and a disconnect button using DisconnectClick.
            // False selects the single-feature title and a go-home button using MainClick.
            if (allFeaturesAreNotAllowed) {
                titleData.text.value = resourcesRepository.fetchString(R.string.smi_all_features_not_allowed_title)
                retryButton.text.value = resourcesRepository.fetchString(R.string.smi_feature_not_allowed_disconnect)
                retryButton.onClick = DisconnectClick(this)
            } else {
                titleData.text.value = resourcesRepository.fetchString(R.string.smi_feature_not_allowed_title)
                retryButton.text.value = resourcesRepository.fetchString(R.string.smi_go_to_home)
                retryButton.onClick = MainClick(this)
            }
        }
    }
}
