/*
 * Hosts the detail screen of one real card. The card number comes from the fragment arguments, the
 * view model loads it once the view exists, and data binding wires the view model, the view
 * lifecycle and the child fragment manager into the layout. Lifecycle callbacks drive the view
 * model: resume restores the selected tab and installs the page listener, pause removes it, and
 * destroy closes the Koin scope that holds the selected card.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.CardDetailBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CardDetailFragment : BaseFragment<CardDetailBinding>() {
    override fun getLayoutId(): Int =
        R.layout.virtualis_fragment_card_detail

    override val navigationItem: NavigationItem
        get() {
            val module = getKoinScope().get<FunctionalModule>() as NavigationModule

            val fragmentTitle = getString(R.string.virtualis_card_detail_fragment_name)
            val creationText = getString(R.string.virtualis_navigation_fragment_create_card)
            val realCardsSharedModel = viewModel.realCardsSharedModel
            // Back is shown only when the two lists together hold more than one card. For example,
            // one card in each list gives 2 and shows back, while a single card in total hides it.
            val hasBack = realCardsSharedModel.cards.size + realCardsSharedModel.filteredCards.size > 1
            return NavigationItem(
                module,
                title = fragmentTitle,
                screenName = creationText,
                hasBack = hasBack
            )
        }

    private val viewModel: CardDetailViewModel by viewModel()

    private val idRealCard: String? by lazy {
        arguments?.getString(FunctionalModule.ModuleParams.ID_REAL_CARD)
    }

    override fun onDestroy() {
        // Closing the scope drops the selected-card state, so a later getOrCreateScope call with
        // the same id builds a fresh one.
        viewModel.scopeRealCardSharedModel.close()
        super.onDestroy()
    }

    override fun onPause() {
        viewModel.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            // Without the id argument nothing is loaded, and the loading flag keeps its initial
            // true value.
            idRealCard?.let { viewModel.load(it) }
            // Accessibility focus goes to the section title header, and only when the title view
            // has a binding.
            DataBindingUtil.getBinding<DsSectionTitleBinding>(requireViewById(R.id.title))?.sectionTitleHeader?.let {
                it.requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
            }
        }
    }

    override fun bindViewModels(binding: CardDetailBinding) = binding.run {
        setViewModel(this@CardDetailFragment.viewModel)
        setLifecycle(viewLifecycleOwner)
        setFragmentManager(childFragmentManager)
    }
}
