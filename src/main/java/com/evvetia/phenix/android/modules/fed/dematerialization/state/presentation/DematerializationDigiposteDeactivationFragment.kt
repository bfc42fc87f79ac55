/*
 * Drives the Digipost deactivation screen. It binds
 * DematerializationDigiposteDeactivationFragmentViewModel into its layout through setState and
 * publishes a navigation item with back enabled. The only live wiring is the callStatus observer,
 * which swaps the spinner and the scroll view; unlike the activation screen, nothing is loaded
 * when the view is created.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.DematerializationDeactivationSimpleBaseBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DematerializationDigiposteDeactivationFragment :
    BaseFragment<DematerializationDeactivationSimpleBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.dematerialization_state_deactivation_digiposte_fragment
    private val viewModel by viewModel<DematerializationDigiposteDeactivationFragmentViewModel>()

    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            moduleName = getKoinScope().get<DematerializationModule>(),
            screenName = getString(R.string.dematerialization_dematerialization_digipost_deactivation_fragment_name),
            title = resources.getString(R.string.dematerialization_navigation_fragment_title),
            hasBack = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLiveDataObservers()
        // This is set after the observer is registered and goes straight to SUCCESS, since this
        // screen starts no load; the content is therefore visible from the start, and the spinner
        // appears only if something later sets PENDING.
        viewModel.callStatus.value = CallStatus.SUCCESS
    }

    override fun bindViewModels(binding: DematerializationDeactivationSimpleBaseBinding) {
        binding.setState(viewModel)
    }

    private fun setLiveDataObservers() {
        viewModel.callStatus.observe(viewLifecycleOwner, Observer { updateDeactivationLoading(status = it) })
    }

    /**
     * The same rule applies as on the activation screen: only PENDING shows the spinner, and every
     * other status shows the content.
     */
    private fun updateDeactivationLoading(status: CallStatus) {
        val isPending = status == CallStatus.PENDING
        binding.spinner.visibility = if (isPending) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (isPending) View.GONE else View.VISIBLE
    }
}
