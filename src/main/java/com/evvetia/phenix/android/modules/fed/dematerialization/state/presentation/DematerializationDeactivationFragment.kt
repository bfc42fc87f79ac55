/*
 * Shows the dematerialization deactivation screen, which does no asynchronous loading of its own.
 * On view creation it reads the activation state from a shared model held in a named Koin scope
 * and stores in the view model whether Digiposte is active. It then picks the action button label
 * from that flag and marks the call as successful. Because the observers are registered first,
 * setting the flag updates the information card right away, and setting SUCCESS hides the spinner.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationState
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.DematerializationDeactivationBaseBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.getKoin

@SuppressLint("FragmentLiveDataObserve")
internal class DematerializationDeactivationFragment :
    BaseFragment<DematerializationDeactivationBaseBinding>() {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val viewModel by viewModel<DematerializationDeactivationFragmentViewModel>()

    override fun getLayoutId(): Int = R.layout.dematerialization_state_deactivation_demat_fragment
    override fun bindViewModels(binding: DematerializationDeactivationBaseBinding) {
        binding.state = viewModel
    }

    override val navigationItem: NavigationItem
        get() = NavigationItem(
            getKoinScope().get<DematerializationModule>(),
            getString(R.string.dematerialization_dematerialization_deactivation_fragment_name),
            resources.getString(R.string.dematerialization_navigation_fragment_title),
            true
        )

    @Suppress("DEPRECATION")
    private fun setDescriptionTextResource() {
        with(binding.description) {
            text = HtmlCompat.fromHtml(
                context.getString(R.string.dematerialization_deactivation_description),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

    private fun setLiveDataObservers() {
        with(viewModel) {
            callStatus.observe(viewLifecycleOwner, ::onStatusChanged)
            digipostActivated.observe(viewLifecycleOwner, ::onVisibilityChanged)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDescriptionTextResource()
        setLiveDataObservers()

        // getOrCreateScope returns the existing scope with this ID or creates a new one. The model
        // is therefore shared only with code that uses exactly the same ID string; any other ID
        // gets a separate instance.
        val dematerializationSharedModel = getKoin().getOrCreateScope<DematerializationSharedModel>(
            "DematerializationSharedModel.SCOPE_ID"
        )
            .get<DematerializationSharedModel>()

        // True only when activationState is ActivationState.Activated; any other state gives
        // false, which the observer turns into a hidden information card.
        viewModel.digipostActivated.value =
            dematerializationSharedModel.activationState is ActivationState.Activated
        // Reads back the value set just above. Comparing with true also treats a null value as not
        // activated, which selects the plain deactivation label.
        viewModel.actionButton.text.value = if (viewModel.digipostActivated.value == true) {
            viewModel.resourcesRepository.fetchString(R.string.dematerialization_deactivation_with_digiposte_button_text)
        } else {
            viewModel.resourcesRepository.fetchString(R.string.dematerialization_deactivation_button_text)
        }
        // Set straight to SUCCESS because nothing is loaded here, so the content appears without a
        // loading phase.
        viewModel.callStatus.value = CallStatus.SUCCESS
    }

    /**
     * The information card is visible only while Digiposte is activated.
     */
    private fun onVisibilityChanged(isVisible: Boolean) {
        viewModel.informationCard.isVisible.value = isVisible
    }

    /**
     * As on the activation screen, only PENDING shows the spinner in place of the scroll view.
     */
    private fun onStatusChanged(callStatus: CallStatus) {
        val loading = callStatus == CallStatus.PENDING
        binding.spinner.visibility = if (loading) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
