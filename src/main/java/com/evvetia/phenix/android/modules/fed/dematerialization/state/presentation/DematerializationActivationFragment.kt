/*
 * Shows the dematerialization activation screen and starts loading the email as soon as the view
 * exists. The Koin-provided view model is bound into the layout, and two LiveData values drive the
 * screen: the call status switches between a spinner and the content, and the email card's icon
 * visibility decides which buttons and cards appear. onViewCreated registers the observers before
 * it sets PENDING and launches the load, so both the loading state and the loaded state get
 * rendered.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.ActivationBindingBase
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("FragmentLiveDataObserve")
internal class DematerializationActivationFragment :
    BaseFragment<ActivationBindingBase>() {

    private val viewModel by viewModel<DematerializationActivationViewModel>()

    override fun getLayoutId(): Int = R.layout.dematerialization_state_activation_demat_fragment
    override fun bindViewModels(binding: ActivationBindingBase) {
        binding.activationState = viewModel
    }

    /**
     * Rebuilt on each access, resolving DematerializationModule from this fragment's Koin scope.
     */
    override val navigationItem: NavigationItem
        get() = NavigationItem(
            getKoinScope().get<DematerializationModule>(),
            getString(R.string.dematerialization_dematerialization_activation_fragment_name),
            resources.getString(R.string.dematerialization_navigation_fragment_title),
            true
        )

    @Suppress("DEPRECATION")
    private fun setDescriptionTextResource() {
        with(binding.description) {
            // The description string holds HTML markup, which is rendered in compact mode rather
            // than shown as raw tags.
            text = HtmlCompat.fromHtml(
                context.getString(R.string.dematerialization_activation_description),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

    private fun setLiveDataObservers() {
        with(viewModel) {
            // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed even
            // though the view model lives on.
            callStatus.observe(viewLifecycleOwner, ::onStatusChanged)
            emailCard.iconVisibility.isVisible.observe(viewLifecycleOwner, ::onVisibilityChanged)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDescriptionTextResource()
        setLiveDataObservers()
        viewModel.callStatus.value = CallStatus.PENDING
        // Runs in viewModelScope on the IO dispatcher, so the load is cancelled when the view
        // model is cleared, not when the view is destroyed. LoadEmailCoroutine is constructed with
        // the view model and then invoked directly.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
            LoadEmailCoroutine(viewModel)()
        }
    }

    /**
     * A visible email icon shows the activation button and hides the advisor button and the
     * information card. A hidden icon does the reverse, so only one of the two paths is offered at
     * a time.
     */
    private fun onVisibilityChanged(isVisible: Boolean) {
        with(viewModel) {
            activationButton.isVisible.value = isVisible
            contactAdvisorButton.isVisible.value = !isVisible
            informationCard.isVisible.value = !isVisible
        }
    }

    /**
     * Only PENDING counts as loading; every other status, failures included, hides the spinner and
     * shows the content.
     */
    private fun onStatusChanged(callStatus: CallStatus) {
        val loading = callStatus == CallStatus.PENDING
        binding.spinner.visibility = if (loading) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
