/*
 * Shows a card's ceiling overview: it reads the card id from the arguments, hands it to the view
 * model, marks the call pending and starts the load with the default dispatcher. It then observes
 * the call status to switch between the spinner and the scrolling content. The layout is bound to
 * the view model, which holds all displayed data.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CeilingOverviewBinding
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CeilingCardOverviewFragment : BaseFragment<CeilingOverviewBinding>() {

    /**
     * Read lazily, on first access in onViewCreated; it throws when the arguments lack the card
     * id, so the screen cannot open without one.
     */
    val cardId: String by lazy {
        arguments?.getString(CardOverviewModuleCatalog.Params.CARD_ID)
            ?: throw Exception("Fragment should have CardOverviewModule.Params.CARD_ID")
    }

    val viewModel: CeilingCardOverviewViewModel by viewModel()

    override fun getLayoutId(): Int =
        R.layout.card_overview_ceiling_fragment_overview

    /**
     * A getter rather than a stored value, so the catalog and titles are fetched again on each
     * access.
     */
    override val navigationItem: NavigationItem get() =
        NavigationItem(
            getKoinScope().get<CardOverviewModuleCatalog>(),
            title = getString(R.string.card_overview_ceiling_card_overview_fragment_name),
            screenName = getString(R.string.card_overview_navigation_fragment_ceiling_overview),
            hasBack = true
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cardId = cardId
        // Resetting to PENDING before the observer is attached means a recreated view first shows
        // the spinner, not the status left over from an earlier load.
        viewModel.callStatus.value = CallStatus.PENDING
        // The job runs in viewModelScope, so it is tied to the view model's lifetime, not the
        // view's, and can finish after this view is destroyed.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getDefaultDispatcher()) {
            // Loads the card's ceilings and eligibility, binds them and publishes the resulting
            // call status on the main dispatcher; a missing result is reported as ERROR.
            viewModel.loadCeilingOverview(cardId)
        }

        setLiveDataObservers()
    }

    override fun bindViewModels(binding: CeilingOverviewBinding) {
        binding.setViewModel(viewModel)
    }

    private fun setLiveDataObservers() {
        // Bound to viewLifecycleOwner so updates stop with the view; any status other than
        // PENDING, including ERROR, hides the spinner and shows the scroll content.
        viewModel.callStatus.observe(viewLifecycleOwner) { callStatus ->
            val showSpinner = CallStatus.PENDING == callStatus
            binding.spinner.visibility = if (showSpinner) View.VISIBLE else View.GONE
            binding.mainScroll.visibility = if (showSpinner) View.GONE else View.VISIBLE
        }
    }
}
