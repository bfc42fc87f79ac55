/*
 * Shows the detail screen of one account whose id comes from the fragment arguments. When the view
 * is created, it starts observing the view model's loading flag, then asks the view model to load
 * the account along with an upcoming-transactions flag; the load callback clears focus from the
 * view. An ExpenseDialogState is taken from a Koin scope kept under a fixed id, so other holders
 * of that scope share it. Its textState is reset to null when the fragment is destroyed.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.AccountDetailFragmentBinding
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailFragmentViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExpenseDialogState
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class AccountDetailFragment : BaseFragment<AccountDetailFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.accounts_overview_fragment_account_detail

    val viewModel by viewModel<AccountDetailFragmentViewModel>()

    /**
     * Read lazily on first use in onViewCreated, so a missing id throws there and not when the
     * fragment is constructed.
     */
    private val accountId by lazy {
        arguments?.getString(FunctionalCatalogModule.AccountsOverviewParams.ACCOUNT_ID)
            ?: throw Exception("Fragment should have ACCOUNT_ID")
    }

    /**
     * Is false when there are no arguments, and Bundle.getBoolean also gives false when the key is
     * absent.
     */
    private val showUpcomingTransactions by lazy {
        arguments?.getBoolean("AccountsOverviewCoordinator.ShowUpcomingTransactions") ?: false
    }

    // Reuses the shared transactions scope, creating it on first access
    private fun getScope(): Scope {
        val koin = getKoin()

        return koin.getScopeOrNull("TRANSACTIONS_FRAGMENT_SCOPE")
            ?: koin.createScope(
                "TRANSACTIONS_FRAGMENT_SCOPE",
                TypeQualifier(ExpenseDialogState::class)
            )
    }

    private fun getTransactionsSharedModel(): ExpenseDialogState {
        return getScope().get()
    }

    override val navigationItem get() = NavigationItem(
        getKoinScope().get<FunctionalCatalogModule>(),
        getString(R.string.account_overview_account_detail_fragment_name),
        getString(R.string.account_overview_detail_screen_navigation_title),
        true
    )

    override fun onDestroy() {
        // The scope outlives this fragment, so the shared text is cleared here. If the scope does
        // not exist yet, this call creates it first.
        getTransactionsSharedModel().textState.value = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLiveDataObservers()
        viewModel.load(accountId, showUpcomingTransactions) {
            view.clearFocus()
        }
    }

    override fun bindViewModels(binding: AccountDetailFragmentBinding) {
        binding.setViewModel(viewModel)
        binding.setFragmentManager(childFragmentManager)
    }

    private fun setLiveDataObservers() {
        // Tied to viewLifecycleOwner, so updates stop with the view. While loading, the scroll
        // view and linear layout are hidden and the progress view shows; otherwise the reverse.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.scrollView.visibility = if (!isLoading) View.VISIBLE else View.GONE
            binding.linearLayout.visibility = if (!isLoading) View.VISIBLE else View.GONE
            binding.progressView.visibility = if (!isLoading) View.GONE else View.VISIBLE
        }
    }
}
