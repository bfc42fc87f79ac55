/*
 * Shows the outcome of a card block or unblock request. Two boolean navigation arguments choose
 * the header text, whether the section title is shown, and the progress state of the info box. All
 * three are written into CardConfirmationViewModel, which the layout binding displays.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardConfirmationViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardConfirmationBaseBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * [BaseFragment] which displays the Confirmation.
 */
internal class BlockingCardConfirmationFragment :
    BaseFragment<CardConfirmationBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.card_overview_fragment_blocking_card_confirmation
    /**
     * Bundle.getBoolean returns false for a missing key, so this throws only when the fragment has
     * no arguments bundle at all. It is read lazily, on first use in onViewCreated.
     */
    private val blockStateInfo: Boolean by lazy {
        arguments?.getBoolean("CardOverviewModule.BlockStateInfoBlockCard")
            ?: throw Exception("Fragment should have NAVIGATION_PARAM_BLOCK_STATE_INFO_BLOCK_CARD")
    }
    private val apiResultInfo: Boolean by lazy {
        arguments?.getBoolean("CardOverviewModule.ApiResultInfoBlockCard")
            ?: throw Exception("Fragment should have NAVIGATION_PARAM_API_RESULT_INFO_BLOCK_CARD")
    }

    /**
     * Rebuilt on every read; the module catalog is resolved from the fragment's Koin scope each
     * time.
     */
    override val navigationItem: NavigationItem get() = NavigationItem(
        moduleName = getKoinScope().get<CardOverviewModuleCatalog>(),
        title = getString(R.string.card_overview_blocking_card_confirmation_fragment_name),
        screenName = getString(R.string.card_overview_navigation_fragment_detail_blocking_card_confirmation),
        isFullScreen = true
    )

    private val viewModel: CardConfirmationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failed API result takes priority over the block state. For example, apiResultInfo
        // false gives the error header whatever blockStateInfo is; true/true gives the blocking
        // header; true/false gives the unblocking header.
        val textId = when {
            !(apiResultInfo) -> (R.string.card_overview_confirmation_error_header_text)
            blockStateInfo -> (R.string.card_overview_confirmation_blocking_header_text)
            else -> (R.string.card_overview_confirmation_unblocking_header_text)
        }
        // The section title appears only for a block, and the info box's progress flag mirrors the
        // API success flag.
        viewModel.sectionTitle.isVisible.value = blockStateInfo
        viewModel.infoBox.run {
            progressInfoViewData.progress.value = apiResultInfo
            description.text.value = viewModel.resources.fetchString(textId)
        }
    }

    override fun bindViewModels(binding: CardConfirmationBaseBinding) {
        binding.setViewModel(viewModel)
    }
}
