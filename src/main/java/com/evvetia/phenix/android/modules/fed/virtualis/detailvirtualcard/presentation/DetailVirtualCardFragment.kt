/*
 * Shows one virtual card's details. It reads the card id and a newly-created flag from the
 * fragment arguments and passes them to the view model's load. Its purchases are shown in a
 * recycler list. onViewCreated starts the load, links the delete button to a confirmation dialog
 * and attaches the list adapter. The view model's purchase updates then refill that adapter, and
 * bindViewModels data-binds the layout to the same view model.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.extensions.VirtualCardListDecoration
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.DetailVirtualCardBinding
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogdelete.DeleteCardDialogFragment
import com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation.PurchaseHistoryAdapter
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailVirtualCardFragment : BaseFragment<DetailVirtualCardBinding>() {

	internal val viewModel by viewModel<DetailVirtualCardViewModel>()
	internal val monitor: TechnicalLogger by inject()

	/**
	 * Null when there are no arguments or the key is absent; it is passed to load unchanged.
	 */
	internal val idVirtualCard by lazy { arguments?.getString("ID_VIRTUAL_CARD") }

	/**
	 * Falls back to false both when the key is missing and when the fragment has no arguments at
	 * all.
	 */
	private val newlyCreatedCard by lazy { arguments?.getBoolean("NEWLY_CREATED_CARD", false) ?: false }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.load(idVirtualCard, newlyCreatedCard)
		setObservers()

		binding.cardList.apply {
			// onPurchasesLoaded casts the list's adapter to this type, so it must stay a
			// PurchaseHistoryAdapter.
			adapter = PurchaseHistoryAdapter()
			layoutManager = LinearLayoutManager(view.context)
			VirtualCardListDecoration.addDivider(this, context)
		}
	}

	private fun setObservers() {
		viewModel.deleteVirtualCardButton.onClick = {
			val alertDialogDeleteFragment = DeleteCardDialogFragment().apply {
				// Both dialog actions get this fragment. The dialog goes on the parent fragment
				// manager under the companion tag.
				primaryAction = DeleteCardAction(fragment = this@DetailVirtualCardFragment)
				secondaryAction = LogFailureAction(fragment = this@DetailVirtualCardFragment)
			}
			alertDialogDeleteFragment.show(parentFragmentManager, TAG_ALERT_DIALOG_DELETE_FRAGMENT)
		}
		viewModel.purchases.observe(
			viewLifecycleOwner,
			::onPurchasesLoaded
		)
	}

	override val navigationItem: NavigationItem get() {
		val virtualisModule = getKoinScope().get<FunctionalModule>() as (NavigationModule)
		return NavigationItem(
			moduleName = virtualisModule,
			title = getString(R.string.virtualis_detail_virtual_card_fragment_name),
			screenName = getString(R.string.virtualis_navigation_fragment_detail_card),
			hasBack = true
		)
	}

	override fun getLayoutId() = R.layout.virtualis_fragment_detail_virtual_card

	override fun bindViewModels(binding: DetailVirtualCardBinding) {
		binding.setViewModel(viewModel)
	}

	private fun onPurchasesLoaded(listElement: List<OperationHistoryViewData>?) {
		// A null or empty list is ignored, so earlier purchases stay visible; an empty emission
		// after three items leaves those three shown.
		if (!listElement.isNullOrEmpty()) {
			(binding.cardList.adapter as PurchaseHistoryAdapter).run {
				// The list is replaced rather than appended to, and then fully redrawn.
				items.clear()
				items.addAll(listElement)
				notifyDataSetChanged()
			}
		}
	}

	companion object {
		private const val TAG_ALERT_DIALOG_DELETE_FRAGMENT = "TAG_ALERT_DIALOG_DELETE_FRAGMENT"
	}
}
