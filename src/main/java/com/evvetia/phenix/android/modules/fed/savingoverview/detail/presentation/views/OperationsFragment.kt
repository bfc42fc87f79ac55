/*
 * Lists a saving account's past or upcoming operations, with one subclass per tab, and both tabs
 * resolve their OperationsSharedModel from one Koin scope that is found or created under a fixed
 * id. onCreateView resolves the model before the view is built, and onViewCreated then sets up the
 * list and the observers. List emissions and filter changes both end in showTransactions. It
 * filters off the main thread, maps each transaction to a TransactionCardViewData on the main
 * dispatcher, replaces the adapter's items and may announce the result for accessibility. A filter
 * only affects the tab whose OperationType it carries.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.DatePattern
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.helpers.AccessibilityAnnouncer
import com.evvetia.phenix.android.modules.fed.savingoverview.databinding.SavingOverviewFragmentDetailOperationsBinding
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OperationType
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.SavingTransactionsAdapter
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.mappers.SavingDetailFormatter
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.OperationsSharedModel
import com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Both subclasses use this id, so whichever fragment runs second finds the scope the first one
 * created instead of making a new one.
 */
private const val DETAIL_FILTER_MODEL_SCOPE_ID = "OPERATIONS_SHARED_MODEl_SCOPE_ID"

/**
 * The type is fixed by each subclass and picks the LiveData, the info card and the filter entries
 * this instance reacts to.
 */
internal sealed class OperationsFragment(internal val transactionType: OperationType) :
    BaseFragment<SavingOverviewFragmentDetailOperationsBinding>() {

    private val dispatcherService: IDispatcherService by inject()

    /**
     * Set in onCreateView, so any call that reads it earlier, including updateTransactionsList
     * from outside, throws UninitializedPropertyAccessException.
     */
    internal lateinit var operationsSharedModel: OperationsSharedModel
    private lateinit var scope: Scope

    override fun getLayoutId(): Int = R.layout.saving_overview_fragment_detail_operations

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both operation tabs share one model through a common Koin scope
        val koin = getKoin()
        scope = koin.getScopeOrNull(DETAIL_FILTER_MODEL_SCOPE_ID) ?: koin.createScope(
            DETAIL_FILTER_MODEL_SCOPE_ID,
            TypeQualifier(OperationsSharedModel::class)
        )

        // Resolved before delegating to super.onCreateView, so the model is already set when
        // onViewCreated and bindViewModels read it.
        operationsSharedModel = scope.get()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Forces the root to be measured and laid out again each time the fragment resumes.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setLiveDataObservers()
        // Only the past tab registers this callback. Assigning it replaces any earlier callback,
        // so the most recently created past fragment is the one that reacts.
        if (transactionType == OperationType.PAST_OPERATIONS) {
            operationsSharedModel.onShowLongChanged = {
                lifecycleScope.launch(dispatcherService.getMainDispatcher()) {
                    // A null list value counts as empty, so the container stays hidden until
                    // transactions arrive.
                    binding.container.isVisible =
                        operationsSharedModel.transactionsLiveData.value?.isNotEmpty() ?: false
                }
            }
        }
    }

    override fun bindViewModels(binding: SavingOverviewFragmentDetailOperationsBinding) {
        binding.setViewModel(operationsSharedModel)
    }

    private fun setLiveDataObservers() {
        // Both branches return noTransactionsCard as the info card. They differ in the list source
        // and in how the container starts out.
        val (liveData, infoCard) = when (transactionType) {
            OperationType.PAST_OPERATIONS -> {
                binding.container.isVisible =
                    operationsSharedModel.transactionsLiveData.value?.isNotEmpty() ?: false
                operationsSharedModel.transactionsLiveData to operationsSharedModel.noTransactionsCard
            }
            OperationType.UPCOMING_OPERATIONS -> {
                observeUpComingTransactionsTotal()
                // The upcoming tab always starts with the container hidden and shows its total
                // through the title observer instead.
                binding.container.isVisible = false
                operationsSharedModel.filteredTransactionsLiveData to operationsSharedModel.noTransactionsCard
            }
        }

        liveData.observe(viewLifecycleOwner) {
            // Emissions from the list pass no filter text, so the whole list is filtered only by
            // operation type.
            showTransactions(it, transactionType = transactionType)
        }

        observeFilter(transactionType)

        // The visibility observer is attached only if the card and its isVisible LiveData already
        // exist at this point. A card posted later by updateTransactionsList does not get one.
        infoCard.value?.let { card ->
            card.isVisible?.let { liveData ->
                observeInfoCardVisibility(
                    liveData,
                    viewLifecycleOwner
                )
            }
        }
    }

    private fun observeUpComingTransactionsTotal() {
        operationsSharedModel.titleLiveData.observe(viewLifecycleOwner) {
            // A null total hides the label, status and value texts, and valueText keeps whatever
            // text it showed before.
            val shouldShowTitle = it != null
            it?.let { total ->
                binding.valueText.text = total
            }
            binding.labelText.isVisible = shouldShowTitle
            binding.statusText.isVisible = shouldShowTitle
            binding.valueText.isVisible = shouldShowTitle
        }
    }

    private fun observeFilter(transactionType: OperationType) {
        operationsSharedModel.filterLiveData
            .observe(viewLifecycleOwner) {
                updateTransactionsList(transactionType, it)
            }
    }

    internal fun updateTransactionsList(
        transactionType: OperationType,
        filter: Pair<OperationType, CharSequence>? = null
    ) {
        // Filters for the other tab are ignored. For example, (UPCOMING_OPERATIONS, "rent")
        // reaching the past fragment returns here without changing anything.
        if (filter == null || filter.first != transactionType) return
        with(operationsSharedModel) {
            // postValue applies the change asynchronously on the main thread. The past tab gets
            // the first card and the upcoming tab gets the second.
            noTransactionsCard.postValue(
                when (transactionType) {
                    OperationType.PAST_OPERATIONS -> firstInfoCardLiveData.value
                    OperationType.UPCOMING_OPERATIONS -> secondInfoCardLiveData.value
                }
            )
            val liveData = when (transactionType) {
                OperationType.PAST_OPERATIONS -> transactionsLiveData
                OperationType.UPCOMING_OPERATIONS -> filteredTransactionsLiveData
            }
            // Re-renders the current list value with the filter text, and does not wait for a new
            // emission.
            showTransactions(liveData.value, filter.second, transactionType)
        }
    }

    private fun observeInfoCardVisibility(visibility: MutableLiveData<Boolean>, owner: LifecycleOwner) =
        visibility.observe(owner) { isVisible ->
            binding.operationsList.isVisible = !isVisible
            if (isVisible) {
                AccessibilityAnnouncer.announce(requireContext(),
                    getString(R.string.saving_overview_detail_search_no_transaction)
                )
            }
        }

    private fun initRecyclerView() {
        with(binding.operationsList) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = SavingTransactionsAdapter(viewLifecycleOwner)
        }
    }

    private fun showTransactions(
        list: List<SavingTransactionModel>?,
        filter: CharSequence? = null,
        transactionType: OperationType
    ) {
        // Runs in the view's lifecycle scope, so the work is cancelled when the view is destroyed
        // and a late result never reaches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch(dispatcherService.getIoDispatcher()) {
            val filteredList =
                withContext(operationsSharedModel.dispatcherService.getIoDispatcher()) {
                    operationsSharedModel.filterTransactions(
                        list,
                        filter,
                        transactionType
                    )
                }
            // Adapter and binding changes must run on the main thread, so a child coroutine
            // switches to the main dispatcher.
            this.launch(dispatcherService.getMainDispatcher()) {
                val adapter = binding.operationsList.adapter as SavingTransactionsAdapter
                val transactionsViewData = filteredList.map { transaction ->
                    TransactionCardViewData().apply {
                        label.text.value = transaction.shortLabel
                        longLabel.text.value = transaction.longLabel
                        currency.text.value = transaction.currency
                        amount.value = transaction.amount
                        date.text.value =
                            SavingDetailFormatter.formatDisplayValue(
                                transaction,
                                transactionType
                            )
                        // Parses the displayed date text as DATE_DMY and re-formats it with the
                        // accessible pattern. This relies on formatDisplayValue producing text in
                        // that pattern.
                        date.textAccessibility.value = DateFormatter.formatDate(
                            DatePattern.ACCESSIBLE_DATE.pattern,
                            DateFormatter.parseDate(
                                date.text.value.toString(),
                                DatePattern.DATE_DMY.pattern
                            )
                        )
                    }
                }
                // The whole list is replaced and rebound on every call, with no diffing against
                // the previous items.
                adapter.items.clear()
                adapter.items.addAll(transactionsViewData)
                adapter.notifyDataSetChanged()

                announceTransactionsListResult(filteredList)
            }
        }
    }

    private fun announceTransactionsListResult(list: List<SavingTransactionModel>) {
        // Announces only in the long state. For example, three results read out the plural string
        // with quantity 3, while an empty list reads the no-transaction string. If the fragment
        // has no context, the message is null and nothing is announced.
        if (operationsSharedModel.showLongStateLiveData.value == true) {
            val message = if (list.isNotEmpty()) {
                context?.resources?.getQuantityString(
                    R.plurals.saving_overview_detail_search_result_number,
                    list.size,
                    list.size
                )
            } else {
                context?.getString(R.string.saving_overview_detail_search_no_transaction)
            }

            message?.let {
                AccessibilityAnnouncer.announce(requireContext(), it)
            }
        }
    }

    /**
     * Tab for operations already made, whose filter and info card come from the PAST_OPERATIONS
     * branches.
     */
    class PastOperationsFragment : OperationsFragment(OperationType.PAST_OPERATIONS)

    /**
     * Tab for scheduled operations, which also observes the total shown in the header texts.
     */
    class UpComingOperationsFragment : OperationsFragment(OperationType.UPCOMING_OPERATIONS)
}
