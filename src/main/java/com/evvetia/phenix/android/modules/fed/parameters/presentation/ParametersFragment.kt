/*
 * Shows the parameters menu as a vertical list of group cards. When the view is created, it sets
 * up the RecyclerView and its adapter and starts observing the view model's item LiveData. It then
 * turns the view model's menu into card items and sets them on that LiveData. The observer
 * replaces the adapter's list with each new value and redraws it.
 */
package com.evvetia.phenix.android.modules.fed.parameters.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule
import com.evvetia.phenix.android.modules.fed.parameters.databinding.ParametersFragmentBinding
import com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter.ParametersAdapter
import com.evvetia.phenix.android.modules.fed.parameters.presentation.adapter.ParametersItem
import com.evvetia.phenix.android.modules.fed.parameters.presentation.mapper.ClickListenerAdapter
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData
import com.evvetia.phenix.core.designsystem.subcard.simple.SimpleGroupCardViewData
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParametersFragment : BaseFragment<ParametersFragmentBinding>() {

    private val viewModel: ParametersViewModel by viewModel()

    override fun getLayoutId() = R.layout.parameters_fragment

    /**
     * A new NavigationItem is built on every read. The module name is fetched from the Koin scope,
     * so that scope must provide a ParametersModule.
     */
    override val navigationItem: NavigationItem
        get() = NavigationItem(
            moduleName = getKoinScope().get<ParametersModule>(),
            screenName = getString(R.string.parameters_fragment_name),
            title = getString(R.string.parameters_navigation_fragment_title),
            hasBack = true,
            isFullScreen = false,
            actions = null
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler needs its adapter before the observer runs, because the observer casts the
        // recycler's adapter to ParametersAdapter.
        initRecycler()
        setLiveDataObservers()

        // Each menu entry becomes one card: the entry's text is the card title, and each sub-item
        // becomes a sub-card with that item's text and its click handler wrapped in
        // ClickListenerAdapter. A menu with two entries therefore yields two SimpleGroupItems. The
        // list is rebuilt and set each time the view is created, replacing any earlier value.
        viewModel.itemsLiveData.value = viewModel.parameterItems.items().map {
            ParametersItem.SimpleGroupItem(
                SimpleGroupCardViewData().apply {
                    this.title.text.value = it.text
                    this.subCategories.value = it.subItems.map { item ->
                        SubCardViewData().apply {
                            this.text.value = item.text
                            this.onClick = ClickListenerAdapter(item.onClick)
                        }
                    }
                }
            )
        }

    }

    override fun bindViewModels(binding: ParametersFragmentBinding) {
        // Reading the property makes the lazy viewModel delegate create the view model before the
        // views are bound.
        viewModel
        binding.bindViews()
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the view lifecycle owner, which it passes on to each card view.
        binding.recyclerView.adapter = ParametersAdapter(viewLifecycleOwner)
    }

    private fun setLiveDataObservers() {
        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        // Each value replaces the adapter's whole list, and a null value leaves the list empty.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            with(binding.recyclerView.adapter as ParametersAdapter) {
                this.items.clear()
                items?.let { this.items.addAll(it) }
                notifyDataSetChanged()
            }
        }
    }
}
