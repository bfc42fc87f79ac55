/*
 * Shows the purchase history of the selected card in a divided vertical list. The fragment starts
 * a load when the view is created and asks for a reload on resume. It copies each non-empty
 * purchase list it observes into the adapter. The view model is also bound to the data binding
 * layout, with the fragment as lifecycle owner.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.extensions.VirtualCardListDecoration
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.PurchaseHistoryBaseBinding
import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PurchaseHistoryFragment : BaseFragment<PurchaseHistoryBaseBinding>() {

    private val viewModel: PurchaseHistoryViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // refresh reloads only while no purchase list has arrived yet.
        viewModel.refresh()
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
        val purchaseRecyclerView: RecyclerView = binding.recyclerView
        purchaseRecyclerView.adapter = PurchaseHistoryAdapter()
        purchaseRecyclerView.layoutManager = LinearLayoutManager(view.context)
        VirtualCardListDecoration.addDivider(purchaseRecyclerView, purchaseRecyclerView.context)
        viewModel.purchases.observe(viewLifecycleOwner) {
            // A null or empty list leaves the rows already shown unchanged.
            it?.takeIf(List<OperationHistoryViewData>::isNotEmpty)?.also { purchases ->
                val adapter = binding.recyclerView.adapter as PurchaseHistoryAdapter
                adapter.items.clear()
                adapter.items.addAll(purchases)
                // Rebinds every row, because the whole list is replaced.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.virutalis_fragment_purchase_history
    }

    override fun bindViewModels(binding: PurchaseHistoryBaseBinding) {
        binding.setViewModel(viewModel)
        // Lets LiveData used in the layout expressions update the bound views.
        binding.lifecycleOwner = this
    }
}
