/*
 * Shows the help menu screen by inflating its layout and handing the view model to the generated
 * binding. It also supplies the navigation header, with a title and a back button. Once the view
 * exists it asks the view model to fill its lists.
 */
package com.evvetia.phenix.android.modules.fed.menu.help.presentation

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuHelpMenuBinding
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.viewmodels.MenuHelpFragmentViewModel
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MenuHelpFragment : BaseFragment<MenuHelpMenuBinding>() {

    private val layoutId = R.layout.menu_fragment_help_menu

    /**
     * Created on first access with no locking, so that first access must happen on the main
     * thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MenuHelpFragmentViewModel>()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override val navigationItem: NavigationItem
        get() {

        // Resolved from the Koin scope again each time the getter is read, not cached.
        val menuModule = getKoinScope().get<MenuModule>()

        return NavigationItem(
            moduleName = menuModule,
            screenName = getString(R.string.menu_menu_help_fragment_name),
            title = getString(R.string.menu_header_help_emergency_title),
            hasBack = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup so the view model's layout data is filled once the view
        // exists; calling it again rebinds the same data objects.
        viewModel.load()
    }

    override fun bindViewModels(binding: MenuHelpMenuBinding) {
        binding.viewModel = viewModel
    }
}
