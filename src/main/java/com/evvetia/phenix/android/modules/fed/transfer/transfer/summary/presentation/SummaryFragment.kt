/*
 * Shows a transfer summary whose content stays hidden behind a progress view until the amount
 * description is ready. onViewCreated sets the shared visibilityState flag to true and then picks
 * one of three paths. It can collect fee results from the repository off the main thread, build
 * the description from local data alone, or do nothing more. Each path ends by setting the flag
 * back to false. The observer turns that flag into progress and scroll view visibility and into
 * the numbered title's visibility.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferFeature
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferSummaryBinding
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.CostSharing
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.toTransferSummary
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain.TransferFeesModel
import com.axabanque.fr.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SummaryFragment : BaseFragment<TransferSummaryBinding>() {
    override fun getLayoutId(): Int = R.layout.transfer_fragment_transfer_summary
    /**
     * Resolved through Koin's viewModel delegate. Its fees, amountSummary and visibilityState are
     * the state shared by the observer and the fee collection below.
     */
    private val viewModel: TransferSummaryViewModel by viewModel()

    /**
     * Hands the view model to the data-binding layout so the layout can read its fields directly.
     */
    override fun bindViewModels(binding: TransferSummaryBinding) {
        binding.setViewModel(viewModel)
    }

    private fun setLiveDataObservers() {
        // True means loading: the progress view shows, the scroll view becomes GONE and the
        // numbered title is hidden, and false reverses all three. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.visibilityState.observe(viewLifecycleOwner) { loading ->
            binding.progressView.isVisible = loading
            binding.scrollView.isGone = loading
            viewModel.numberedTitle.isVisible.value = !loading
        }
    }

    /**
     * A getter, so it is rebuilt on every read: the module comes from the Koin scope and both
     * strings are fetched from resources each time.
     */
    override val navigationItem: NavigationItem
        get() = NavigationItem(
            moduleName = getKoinScope().get<TransferModule>(),
            screenName = getString(R.string.transfer_summary_fragment_name),
            title = getString(R.string.transfer_navigation_fragment_new_transfer_navigation_title)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLiveDataObservers()
        // Starts in the loading state, and every branch below must set it back to false or the
        // screen stays on the progress view.
        viewModel.visibilityState.value = true

        // Fees are fetched only when RU518_ENABLE is on, the cost sharing is known, and
        // isEuroDebit and a euro debit account are not both true.
        viewModel.configuration.run {
            //ru518
            if (isFeatureEnabled(TransferFeature.RU518_ENABLE) && viewModel.transferSharedModel.amount.costSharing != CostSharing.UNKNOWN && !(viewModel.isEuroDebit && viewModel.transferSharedModel.debitAccount.isEuro())) {
                // The flow is collected on the IO dispatcher inside the view model's scope, so the
                // work is tied to the view model rather than to this view.
                viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
                    viewModel.repository.observeSummary(viewModel.transferSharedModel.toTransferSummary())
                        .collect { result ->
                            launch(viewModel.dispatcherService.getMainDispatcher()) {
                                result?.let {
                                    viewModel.fees = it
                                    viewModel.amountSummary.description.value =
                                        viewModel.getAmountDescriptions()
                                } ?: run {
                                    // A null result is logged and replaced by a fees model with
                                    // all six fields null, so getAmountDescriptions still runs and
                                    // loading still ends.
                                    viewModel.monitor.logE("Fees recuperation failed")
                                    viewModel.fees = TransferFeesModel(null, null, null, null, null, null)
                                    viewModel.amountSummary.description.value =
                                        viewModel.getAmountDescriptions()
                                }
                                // Runs after every emission, whether fees arrived or not; later
                                // emissions replace fees and the description again.
                                viewModel.visibilityState.value = false
                            }
                        }
                }
            }
            else if (isFeatureEnabled(TransferFeature.RU518_ENABLE) && viewModel.transferSharedModel.amount.costSharing != CostSharing.UNKNOWN) {
                // The feature is on and cost sharing is known, but the debit is a euro debit on a
                // euro account, so the description is built without fetching fees.
                viewModel.amountSummary.description.value =
                    viewModel.getAmountDescriptions()
                viewModel.visibilityState.value = false
            }
            else {
                // The feature is off or cost sharing is UNKNOWN: no description is set here, and
                // only the loading state ends.
                viewModel.visibilityState.value = false
            }
        }

    }
}
