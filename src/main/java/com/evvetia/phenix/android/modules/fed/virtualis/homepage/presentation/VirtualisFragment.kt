/*
 * Shows the homepage card list in a RecyclerView. The view model is resolved lazily and bound to
 * the layout. onViewCreated sets up the adapter, layout manager and divider, observes
 * listRealCards with the view lifecycle, and then calls load. Each non-empty list that is emitted
 * replaces the adapter's items in full.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.extensions.VirtualCardListDecoration
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.VirtualisFragmentBinding
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.HomepageItem
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.HomepageItemAdapter
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VirtualisFragment : BaseFragment<VirtualisFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.virtualis_fragment_virtualis


    /**
     * Resolved from the Koin scope on first access. The synchronized lazy makes concurrent first
     * reads share one instance.
     */
    val monitor: TechnicalLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<TechnicalLogger>()
    }

    /**
     * Resolved on first access without locking. Both bindViewModels and onViewCreated read it.
     */
    private val viewModel: VirtualisFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<VirtualisFragmentViewModel>()
    }

    override fun bindViewModels(binding: VirtualisFragmentBinding) {
        binding.setViewModel(viewModel)
    }

    /** @see BaseFragment.navigationItem */
    override val navigationItem: NavigationItem get() {
        // Rebuilt on every read. The module is looked up in Koin, and the title and screen name
        // come from string resources.
        return NavigationItem(
            moduleName = getKoinScope().get<FunctionalModule>(),
            title = getString(R.string.virtualis_virtualis_fragment_name),
            screenName = getString(R.string.virtualis_navigation_fragment_virtualis)
        )
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monitor.logD("Detail onViewCreated")

        // The adapter must stay a HomepageItemAdapter because onListCardChange casts to it.
        binding.cardList.apply{
            adapter = HomepageItemAdapter(viewLifecycleOwner)
            layoutManager = LinearLayoutManager(view.context)
            VirtualCardListDecoration.addDivider(this, context)
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.listRealCards.observe(viewLifecycleOwner) {
            onListCardChange(binding.cardList, it)
        }
        viewModel.load()
    }

    private fun onListCardChange(recyclerView: RecyclerView, list: List<HomepageItem>?) {
        // Null or empty lists are ignored, so the previous items stay on screen; an empty result
        // never clears the list.
        if (list.isNullOrEmpty()) {
            return
        }
        val homepageAdapter = recyclerView.adapter as HomepageItemAdapter
        with(homepageAdapter) {
            // we clear and add the new list
            items.clear()
            items.addAll(list)
            // Redraws every row, since the whole list was swapped.
            notifyDataSetChanged()
        }
    }
}
