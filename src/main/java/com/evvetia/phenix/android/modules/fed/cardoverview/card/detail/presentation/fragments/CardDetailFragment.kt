/*
 * Shows a card's detail screen. It reads the card id from the arguments, registers observers on
 * the view model's live data, then asks the view model to load that card. The observers swap the
 * spinner for the content once loading completes. They also recompute two derived visibilities,
 * the payment link title and the options subtitle, whenever any of their inputs changes, and write
 * them back into the view model's view data for the binding. bindViewModels also hands the view
 * model a callback that scrolls the options container into view.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums.CardDetailTab
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.FragmentCardOverviewBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * [BaseFragment] which displays the card detail.
 */
internal class CardDetailFragment : BaseFragment<FragmentCardOverviewBinding>() {

    override fun getLayoutId(): Int = R.layout.card_overview_fragment_card_detail

    private val cardDetailFragmentViewModel: CardDetailFragmentViewModel by viewModel()

    /**
     * Read lazily on first access in onViewCreated. Bundle.getString yields null for an absent
     * key, so a missing argument or a missing bundle throws here.
     */
    private val cardId: String by lazy {
        arguments?.getString(CardOverviewModuleCatalog.Params.CARD_ID)
            ?: throw Exception("Fragment should have CardOverviewModule.Params.CARD_ID")
    }

    override val navigationItem: NavigationItem get() =
        NavigationItem(
            moduleName = getKoinScope().get<CardOverviewModuleCatalog>(),
            title = getString(R.string.card_overview_card_detail_fragment_name),
            screenName = getString(R.string.card_overview_navigation_fragment_detail),
            hasBack = true
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLiveDataObservers()
        // Runs after the observers are registered, so the values this load produces feed the
        // visibility updates.
        cardDetailFragmentViewModel.load(cardId)
    }

    override fun bindViewModels(binding: FragmentCardOverviewBinding) {
        binding.setViewModel(cardDetailFragmentViewModel)
        // Scrolls by the difference between the current position and the target. Horizontal scroll
        // returns to 0, and vertically the container's top moves to the viewport top. For example,
        // with scrollY 300 and a container top of 800, it scrolls down by 500.
        cardDetailFragmentViewModel.scrollToTopDetailOptionTitle = {
            val scrollView = binding.cardDetailScrollView
            val contentTop = binding.optionsContent.optionsContainer.top

            scrollView.smoothScrollBy(0 - scrollView.scrollX, contentTop - scrollView.scrollY)
        }
    }

    private fun setLiveDataObservers() {

        cardDetailFragmentViewModel.loadedWidgets.observe(viewLifecycleOwner) { details ->
            // The detail is shown only once every tab has been loaded
            val visible = details != null &&
                details.containsAll(CardDetailTab.values().toList())

            binding.cardDetailScrollView.isVisible = visible
            binding.progressView.isVisible = !visible
        }
        // Each of these three observers re-runs the same recomputation, so the title always
        // reflects the latest combination, whichever input changed.
        cardDetailFragmentViewModel.cardBemix.observe(viewLifecycleOwner) {
            updatedPaymentLinkTitleVisibilty()
        }
        cardDetailFragmentViewModel.cardBlocked.observe(viewLifecycleOwner) {
            updatedPaymentLinkTitleVisibilty()
        }
        cardDetailFragmentViewModel.cardPersonal.observe(viewLifecycleOwner) {
            updatedPaymentLinkTitleVisibilty()
        }

        cardDetailFragmentViewModel.liveOptionInternetBlocking.observe(viewLifecycleOwner) {
            updatedSubTitleVisibility()
        }
        cardDetailFragmentViewModel.liveOptionContactlessPayment.observe(viewLifecycleOwner) {
            updatedSubTitleVisibility()
        }
        cardDetailFragmentViewModel.liveOptionGeoblocking.observe(viewLifecycleOwner) {
            updatedSubTitleVisibility()
        }
        cardDetailFragmentViewModel.liveOptionGeoalerting.observe(viewLifecycleOwner) {
            updatedSubTitleVisibility()
        }
    }

    private fun updatedPaymentLinkTitleVisibilty() {
        // Bemix and blocked count only when not exactly true, so null passes, while personal must
        // be exactly true. For example, bemix null, blocked false and personal true shows the
        // title; personal null hides it.
        val bemixChecked = cardDetailFragmentViewModel.cardBemix.value != true
        val blockedChecked = cardDetailFragmentViewModel.cardBlocked.value != true
        val personalChecked = cardDetailFragmentViewModel.cardPersonal.value == true

        cardDetailFragmentViewModel.paymentLinkTitleViewData.isVisible.value =
            bemixChecked && blockedChecked && personalChecked
    }

    private fun updatedSubTitleVisibility() {
        // The subtitle shows as soon as any one of the four live options holds a non-null value,
        // and hides only when all four are null.
        val live1 = cardDetailFragmentViewModel.liveOptionInternetBlocking.value != null
        val live2 = cardDetailFragmentViewModel.liveOptionContactlessPayment.value != null
        val live3 = cardDetailFragmentViewModel.liveOptionGeoblocking.value != null
        val live4 = cardDetailFragmentViewModel.liveOptionGeoalerting.value != null
        cardDetailFragmentViewModel.subTitleViewData.isVisible.value =
            live1 || live2 || live3 || live4
    }
}
