/*
 * Screen for the no-contract case of authentication. It binds NoContractViewModel into its
 * data-binding layout and reports a NavigationItem whose module is resolved from Koin and whose
 * title comes from a string resource.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract

import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.databinding.NoContractBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

public class NoContractFragment : BaseFragment<NoContractBinding>() {

    private val viewModel: NoContractViewModel by viewModel()

    override fun getLayoutId(): Int =
        R.layout.authentication_fragment_no_contract

    override val navigationItem: NavigationItem get() {

        // Resolved on every read of navigationItem, because this is a getter rather than a stored
        // value.
        val module = getKoinScope().get<FunctionalCatalogModules>()
        return NavigationItem(
            moduleName = module,
            screenName = "NoContractFragment",
            title = getString(R.string.authentication_navigation_fragment_no_contract_name)
        )
    }

    override fun bindViewModels(binding: NoContractBinding) {
        binding.viewModel = viewModel
    }
}
