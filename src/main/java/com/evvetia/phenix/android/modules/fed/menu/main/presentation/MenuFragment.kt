/*
 * Shows the main menu screen. The fragment binds MenuFragmentViewModel to its data-binding layout
 * and asks it to load each time the view is created. It then moves accessibility focus to the
 * first header cell once that cell exists. It also reports a navigation item built from the
 * Koin-resolved menu module and a localized screen name.
 */
package com.evvetia.phenix.android.modules.fed.menu.main.presentation

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuFragmentMainMenuBinding
import com.evvetia.phenix.android.modules.fed.menu.main.presentation.viewmodels.MenuFragmentViewModel
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayout
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MenuFragment : BaseFragment<MenuFragmentMainMenuBinding>() {

    companion object {
        /**
         * Used as the title of the navigation item this fragment reports.
         */
        const val NO_TITLE: String = ""
    }

    override fun getLayoutId(): Int =
        R.layout.menu_fragment_main_menu

    override val navigationItem: NavigationItem
        get() {
            // The getter runs on every access and resolves MenuModule from the Koin scope each
            // time. The explicit cast throws ClassCastException if the bound instance does not
            // implement NavigationModule.
            val menuModule: NavigationModule = ((getKoinScope().get(MenuModule::class, null, null) as NavigationModule))
            val name = getString(R.string.menu_menu_fragment_name)
            return NavigationItem(
                moduleName = menuModule,
                screenName = name,
                title = NO_TITLE
            )
        }
    /**
     * With LazyThreadSafetyMode.NONE there is no synchronization, so the first read must happen on
     * one thread. Here that is the main thread, in onViewCreated or bindViewModels.
     */
    internal val viewModel: MenuFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MenuFragmentViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs for every new view, so returning to a recreated view triggers another
        // load.
        viewModel.load()
        val cells: MenuCellLayout = binding.menuHeader.cellLayout
        // Move the accessibility focus to the first header cell once the cells are laid out
        cells.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Layout changes can fire before any cell is added, so the listener waits for a
                // first child. Removing itself first means focus is requested only once for this
                // registration.
                if (cells.childCount > 0) {
                    cells.removeOnLayoutChangeListener(this)
                    cells.getChildAt(0).requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
                }
            }
        })
    }

    override fun bindViewModels(binding: MenuFragmentMainMenuBinding) {
        binding.apply {
            // Inside apply, the qualified this picks the fragment's viewModel rather than the
            // binding property of the same name.
            this.viewModel = this@MenuFragment.viewModel
        }
    }
}
