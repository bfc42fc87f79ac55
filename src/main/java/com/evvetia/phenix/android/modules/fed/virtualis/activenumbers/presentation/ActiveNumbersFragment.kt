/*
 * Screen listing the active numbers of the selected card. onViewCreated sets up the list with its
 * adapter, divider and layout manager, starts a load and observes the view model's cards. Each
 * non-empty list it receives replaces the adapter's items.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.extensions.VirtualCardListDecoration
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.ActiveNumbersBaseBinding
import com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardViewData
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiveNumbersFragment : BaseFragment<ActiveNumbersBaseBinding>() {

    private val viewModel: ActiveNumbersViewModel by viewModel()

    /**
     * A null or empty list is ignored, so the rows already shown stay on screen. The adapter cast
     * relies on onViewCreated having set this adapter.
     */
    private fun onListCardChange(recyclerView: RecyclerView, list: List<ActiveNumberCardViewData>?) {
        if (!list.isNullOrEmpty()) {
            (recyclerView.adapter as ActiveNumberListAdapter).apply {
                items.clear()
                items.addAll(list)
                // The whole list is replaced, so every visible row is rebound.
                notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.virtualis_fragment_virtual_numbers

    override fun onResume() {
        super.onResume()
        // This also holds before the load started in onViewCreated has posted its result, so a
        // second load can start then.
        if (viewModel.cards.value == null)
            viewModel.load()
        binding.root.requestLayout()
    }

    override fun bindViewModels(binding: ActiveNumbersBaseBinding) {
        // Passes the view model to the layout's data binding.
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
        binding.numberList.apply {
            adapter = ActiveNumberListAdapter()
            layoutManager = LinearLayoutManager(view.context)
            VirtualCardListDecoration.addDivider(this, context)
        }

        // Tied to the view lifecycle, so observation stops when the view is destroyed and the
        // current value is delivered again when a new view observes.
        viewModel.cards.observe(viewLifecycleOwner) {
            onListCardChange(binding.numberList, it)
        }
    }
}
