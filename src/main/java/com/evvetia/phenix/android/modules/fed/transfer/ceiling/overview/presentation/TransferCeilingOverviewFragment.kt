/*
 * Hosts the ceiling overview screen. It opens or reuses the Koin scope keyed by SCOPE_ID, binds
 * the view model and the child fragment manager to the layout, and closes that scope when
 * destroyed. The content fragments look up the same id, so they share this scope while it stays
 * open.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.databinding.AbstractCeilingOverviewBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class TransferCeilingOverviewFragment : BaseFragment<AbstractCeilingOverviewBinding>() {

    companion object {
        /**
         * Class name plus a suffix gives an id the content fragments can look up with no reference
         * to this fragment.
         */
        @JvmStatic
        val SCOPE_ID: String = TransferCeilingOverviewFragment::class.java.name + ".SCOPE_ID"
    }

    override fun getLayoutId(): Int = R.layout.transfer_fragment_ceiling_overview

    /**
     * Resolved when the fragment is constructed, before any view exists; checking for an open
     * scope first avoids creating the same id twice.
     */
    private val scope: Scope = getKoin().getScopeOrNull(SCOPE_ID)
        ?: getKoin().createScope(SCOPE_ID, TypeQualifier(TransferCeilingOverviewViewModel::class))

    private val sharedModel: TransferCeilingOverviewViewModel by lazy {
        scope.get<TransferCeilingOverviewViewModel>()
    }

    override val navigationItem: NavigationItem
        get() {
            val module: NavigationModule = getKoinScope().get(TransferModule::class)
            return NavigationItem(
                module,
                TransferCeilingOverviewFragment::class.java.simpleName,
                getString(R.string.transfer_navigation_fragment_ceiling),
                false
            )
        }

    /**
     * The scope is closed before the parent teardown; a content fragment that looks it up
     * afterwards falls back to creating a fresh one.
     */
    override fun onDestroy() {
        scope.close()
        super.onDestroy()
    }

    override fun bindViewModels(binding: AbstractCeilingOverviewBinding) {
        binding.setCViewModel(sharedModel)
        // The child fragment manager is what the layout receives for hosting the tab pages.
        binding.setFragmentManager(childFragmentManager)
    }
}
