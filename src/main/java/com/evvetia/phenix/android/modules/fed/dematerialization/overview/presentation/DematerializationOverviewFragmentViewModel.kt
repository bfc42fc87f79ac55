/*
 * Builds a two-tab pager once in init, with titles read from string resources and each tab bound
 * to its fragment class. It also exposes a loading flag and a Koin scope for the shared
 * dematerialization model. Tab titles are fixed at construction, so they reflect the resources
 * available then. The scope getter runs on every access and always looks up one fixed id before
 * creating anything.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.DematerializationSharedModel
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData
import com.axabanque.fr.R
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

class DematerializationOverviewFragmentViewModel(
    val dispatcherService: IDispatcherService,
    val resourcesRepository: ResourceProvider,
) : ViewModel() {

    /**
     * Null means no loading state has been set yet, as distinct from true or false.
     */
    val isLoading = MutableLiveData<Boolean?>(null)

    val tabPagerViewData: TabPagerViewData

    // Shared scope holding the DematerializationSharedModel, created on first access
    val scope: Scope
        get() {
            val koin = KoinJavaComponent.getKoin()
            val qualifier = TypeQualifier(DematerializationSharedModel::class)
            // Reusing the fixed scope id lets every caller resolve the same
            // DematerializationSharedModel instance while the scope stays open.
            return koin.getScopeOrNull("DematerializationSharedModel.SCOPE_ID")
                ?: koin.createScope("DematerializationSharedModel.SCOPE_ID", qualifier)
        }

    init {
        val tabPagerItemStatements = TabPagerItemViewData().apply {
            text.value =
                resourcesRepository.fetchString(R.string.dematerialization_pager_navigation_statement_title)
            fragment.value = DematerializationStatementFragment::class.java
        }

        val tabPagerItemContracts = TabPagerItemViewData().apply {
            text.value =
                resourcesRepository.fetchString(R.string.dematerialization_pager_navigation_signed_contract_title)
            fragment.value = DematerializationContractFragment::class.java
        }

        val viewData = TabPagerViewData()
        // List order sets tab order, so statements come first and signed contracts second.
        viewData.items.value = listOf(
            tabPagerItemStatements,
            tabPagerItemContracts,
        )
        tabPagerViewData = viewData
    }
}
