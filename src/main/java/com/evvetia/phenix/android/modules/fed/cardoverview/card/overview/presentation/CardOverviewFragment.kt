/*
 * Shows the card overview list. onViewCreated installs a RecyclerView with a CardOverviewAdapter,
 * starts observing the view model's cards LiveData, and then asks the view model to load. Each new
 * list replaces the adapter's items wholesale. bindViewModels hands the view model to the data
 * binding and gives it a toast callback that uses the fragment's context.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.extensions.showToastText
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewItems
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.adapter.CardOverviewAdapter
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.AbstractCardOverviewBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardOverviewFragment : BaseFragment<AbstractCardOverviewBinding>() {

  override fun getLayoutId(): Int = R.layout.card_overview_fragment_card_overview

  val viewModel by viewModel<CardOverviewViewModel>()

  private fun setLiveDataObservers() {
    viewModel.cards.observe(viewLifecycleOwner, ::onCardsChanged)
  }

  private fun onCardsChanged(cards: List<CardOverviewItems>) {
    // The cast holds only because onViewCreated sets this adapter before observing. The observer
    // is tied to the view lifecycle, so it stops delivering when the view is destroyed.
    val adapter = binding.recyclerView.adapter as CardOverviewAdapter
    adapter.items.clear()
    adapter.items.addAll(cards)
    adapter.notifyDataSetChanged()
  }

  override val navigationItem: NavigationItem get() = NavigationItem(
    moduleName = getKoinScope().get<CardOverviewModuleCatalog>(),
    title = getString(R.string.card_overview_card_overview_fragment_name),
    screenName = getString(R.string.card_overview_navigation_fragment_overview)
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val recycler: RecyclerView = binding.recyclerView
    recycler.adapter = CardOverviewAdapter(viewLifecycleOwner)
    recycler.setHasFixedSize(true)
    recycler.layoutManager = LinearLayoutManager(requireContext())
    // LiveData hands a new observer its latest value, so after the view is recreated the previous
    // list shows until loadCards posts a fresh one.
    setLiveDataObservers()
    viewModel.loadCards()
  }

  override fun bindViewModels(binding: AbstractCardOverviewBinding) {
    binding.setViewModel(viewModel)

    viewModel.apply {
      // context is null once the fragment is detached, and then the toast is skipped without
      // error.
      showToastMessage = { context?.showToastText(it) }
    }
  }
}
