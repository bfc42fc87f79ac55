/*
 * Hosts the savings account detail screen. It reads from the arguments a required account id,
 * which throws on first access if missing, and a flag for upcoming operations. It gets a
 * SavingDetailViewModel owned by this fragment. In onViewCreated it registers the observers and
 * then calls load. The observers switch between the scroll content and the progress view by
 * loading state. They also move accessibility focus to the first characteristics item once that
 * card becomes visible. navigationItem builds the tracking name, title and back button from string
 * resources and the CatalogModule resolved from Koin.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.databinding.SavingOverviewFragmentDetailBinding
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.SavingDetailViewModel
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A Fragment that contains the account detail.
 */
class SavingDetailFragment : BaseFragment<SavingOverviewFragmentDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.saving_overview_fragment_detail

    /**
     * Lazy, so a missing id throws when onViewCreated first reads it for load, not when the
     * fragment is built.
     */
    private val accountId: String by lazy {
        arguments?.getString(CatalogModule.Params.ACCOUNT_ID)
            ?: throw Exception("Fragment should have SavingOverviewModule.Params.ACCOUNT_ID")
    }

    /**
     * Gives false when the arguments are null or the key is absent, because getBoolean defaults to
     * false and null is not equal to true.
     */
    private val showUpcomingOperations: Boolean by lazy {
        arguments?.getBoolean("SavingOverviewModule.ShowUpcomingOperations") == true
    }

    /* ViewModel */

    private val savingDetailViewModel: SavingDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The fragment itself is passed as ViewModelStoreOwner, so the view model is kept for this
        // fragment and not shared through the activity.
        getViewModel<SavingDetailViewModel>(
            null,
            { this as ViewModelStoreOwner },
            null
        )
    }

    override val navigationItem: NavigationItem
        get() {
            // Resolved from the Koin scope on every read of navigationItem.
            val navigationModule: NavigationModule = getKoinScope().get(
                clazz = CatalogModule::class, qualifier = null, parameters = null
            )
            return NavigationItem(
                moduleName = navigationModule,
                screenName = getString(R.string.tracking_saving_detail_fragment_name),
                title = getString(R.string.saving_overview_navigation_fragment_detail),
                hasBack = true
            )
        }

    /* Lifecycle */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLiveDataObservers()
        // This is where a missing account id argument raises its exception.
        savingDetailViewModel.load(
            accountId = accountId,
            showUpcoming = showUpcomingOperations
        )
    }

    override fun bindViewModels(binding: SavingOverviewFragmentDetailBinding) {
        // The layout reads both the view model and the child fragment manager through these
        // binding variables.
        binding.setViewModel(savingDetailViewModel)
        binding.setFragmentManager(childFragmentManager)
    }

    private fun setLiveDataObservers() {
        savingDetailViewModel.run {
            // When loading is true, only the progress view shows; when it is false, only the
            // scroll content shows.
            loading.observe(viewLifecycleOwner) {
                binding
                    .scrollView
                    .visibility = if (!it) View.VISIBLE else View.GONE
                binding
                    .progressView
                    .visibility = if (!it) View.GONE else View.VISIBLE
            }
            // Adds an observer on the visibility of each card value that is emitted.
            accountCharacteristics.observe(viewLifecycleOwner) { informationListCardViewData: InformationListCardViewData ->
                informationListCardViewData.isVisible.observe(viewLifecycleOwner) { isVisible ->
                    // Moves the accessibility focus to the first card item once it is shown
                    if (isVisible) {
                        // The safe call skips focus when the card has no children yet; the focus
                        // request runs in a new scope on the main dispatcher.
                        binding.informationListCard.informationListCard.getChildAt(0)?.requestAccessibilityFocus(
                            CoroutineScope(Dispatchers.Main)
                        )
                    }
                }
            }
        }
    }
}
