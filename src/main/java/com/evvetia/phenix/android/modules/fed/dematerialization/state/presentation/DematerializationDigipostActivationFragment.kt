/*
 * Drives the Digipost activation screen and binds DigipostActivationViewModel into the layout as
 * its check state. When the view is created, it renders the HTML description, registers the
 * observers, resets callStatus to PENDING, seeds digipostActivated from the shared
 * dematerialization model and then starts load on the default dispatcher. The observers map state
 * onto views. callStatus swaps the spinner and the scroll view. The email card icon's visibility
 * weighs the activation button against the advisor button, the information card and the check box
 * container. digipostActivated shows or hides the dematerialization checkbox.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.CheckBindingBase
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

internal class DematerializationDigipostActivationFragment :
    BaseFragment<CheckBindingBase>() {

    override fun getLayoutId(): Int = R.layout.dematerialization_state_activation_digiposte_fragment
    private val viewModel by viewModel<DigipostActivationViewModel>()

    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            moduleName = getKoinScope().get<DematerializationModule>(),
            screenName = getString(R.string.dematerialization_dematerialization_digipost_activation_fragment_name),
            title = resources.getString(R.string.dematerialization_navigation_fragment_title),
            hasBack = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDescriptionTextResource()
        setLiveDataObservers()
        // This is reset on every view creation, so the spinner shows again each time the screen is
        // re-entered, until another status is set.
        viewModel.callStatus.value = CallStatus.PENDING
        // Reuse the shared dematerialization scope, creating it on first use
        val koin = KoinJavaComponent.getKoin()
        val qualifier = TypeQualifier(DematerializationSharedModel::class)
        val sharedModelScope = koin.getScopeOrNull("DematerializationSharedModel.SCOPE_ID")
            ?: koin.createScope("DematerializationSharedModel.SCOPE_ID", qualifier)
        val sharedModel: DematerializationSharedModel = sharedModelScope.get()
        // This is seeded synchronously before load is launched, so the checkbox reflects the
        // shared model's state from the start.
        viewModel.digipostActivated.value = sharedModel.dematerializationEnabled
        viewModel.run {
            // The load is launched in the ViewModel's scope, not the view's, so it outlives a view
            // recreation and is cancelled only when the ViewModel is cleared.
            viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
                load()
            }
        }
    }

    override fun bindViewModels(binding: CheckBindingBase) {
        binding.setCheckState(viewModel)
    }

    private fun setDescriptionTextResource() {
        binding.description.apply {
            text = HtmlCompat.fromHtml(
                context.getString(R.string.dematerialization_digiposte_activation_description),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun setLiveDataObservers() {
        viewModel.callStatus.observe(
            viewLifecycleOwner,
            Observer {
                updateActivationLoading(status = it)
            }
        )
        viewModel.emailCard.iconVisibility.isVisible.observe(
            viewLifecycleOwner,
            Observer {
                updateCheckBoxVisibility(visible = it)
            }
        )
        viewModel.digipostActivated.observe(
            viewLifecycleOwner,
            Observer {
                updateInformationCard(it)
            }
        )
    }

    private fun updateActivationLoading(status: CallStatus?) {
        // Only PENDING shows the spinner; SUCCESS, any other status or null hides it and shows the
        // scroll view.
        val isPending = status == CallStatus.PENDING
        binding.spinner.visibility = if (isPending) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (isPending) View.GONE else View.VISIBLE
    }

    private fun updateInformationCard(digipostActivated: Boolean?) {
        // The checkbox shows only on an explicit false; true hides it, and so does null.
        viewModel.dematerializationCheckbox.isVisible.value = digipostActivated == false
    }

    @Suppress("DEPRECATION")
    private fun updateCheckBoxVisibility(visible: Boolean) {
        // When visible is true, the activation button and the check box container are shown, and
        // the advisor button and the information card are hidden; false inverts all four.
        viewModel.activationButton.isVisible.value = visible
        viewModel.contactAdvisorButton.isVisible.value = !visible
        viewModel.informationCard.isVisible.value = !visible
        binding.checkBoxContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
