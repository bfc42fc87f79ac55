/*
 * Shows one region's ceiling cards as a tab page. The France and OutsideFrance subclasses fix the
 * region, the view model is fetched lazily from the scope shared with the parent overview
 * fragment, and each view creation launches loadCeilings on it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.modules.fed.transfer.databinding.AbstractCeilingOverviewPageBinding
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier

open class TransferCeilingOverviewContentFragment(private val type: Region) :
    BaseFragment<AbstractCeilingOverviewPageBinding>() {

    enum class Region { FRANCE, OUTSIDE_FRANCE }

    /**
     * Argument-free subclasses let the view model's tab items name one fragment class per region.
     */
    class France : TransferCeilingOverviewContentFragment(Region.FRANCE)
    class OutsideFrance : TransferCeilingOverviewContentFragment(Region.OUTSIDE_FRANCE)

    override fun getLayoutId(): Int = R.layout.transfer_fragment_ceiling_overview_content

    /**
     * Reuses the scope the parent overview fragment opened under SCOPE_ID, or creates it under the
     * same id, so the page and its parent resolve the view model from one scope.
     */
    private val sharedModel: TransferCeilingOverviewViewModel by lazy {
        (getKoin().getScopeOrNull(TransferCeilingOverviewFragment.SCOPE_ID)
            ?: getKoin().createScope(
                TransferCeilingOverviewFragment.SCOPE_ID,
                TypeQualifier(TransferCeilingOverviewViewModel::class)
            )).get<TransferCeilingOverviewViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched on the view model's own scope, not the fragment's lifecycle; each tab that
        // creates its view starts its own load.
        sharedModel.scope.launch(sharedModel.dispatcherService.getDefaultDispatcher()) {
            sharedModel.loadCeilings()
        }
    }

    override fun bindViewModels(binding: AbstractCeilingOverviewPageBinding) {
        // The region chooses which of the view model's two card sets this page binds.
        binding.setCCeilingCards(when (type) {
            Region.FRANCE -> sharedModel.franceCeiling
            Region.OUTSIDE_FRANCE -> sharedModel.outsideFranceCeiling
        })
    }
}
