/*
 * Registers the help menu's Koin definitions: the fragment as a factory, its view model, and the
 * item builders as singletons. Each definition object resolves its own dependencies only when it
 * is first requested, so the order of registration inside invoke does not change when objects are
 * created.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import com.evvetia.phenix.android.modules.fed.menu.help.presentation.MenuHelpFragment
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.FooterItemsBuilder
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.HeaderItemsBuilder
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.HelpItemsPlaceholder
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.ProductServiceItemsBuilder
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.items.PublicPageItemsBuilder
import com.evvetia.phenix.android.modules.fed.menu.help.presentation.viewmodels.MenuHelpFragmentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object MenuHelpModuleConfig : (Module) -> Unit {
    override fun invoke(module: Module) {

        // Fragment
        module.factory<MenuHelpFragment>(
            definition = MenuHelpFragmentDefinition
        )
        // viewModel ties each instance to the ViewModelStoreOwner that requests it, so the
        // instance survives that owner's configuration changes.
        module.viewModel<MenuHelpFragmentViewModel>(
            definition = MenuHelpViewModelDefinition
        )

        // Items builder
        module.single<HelpItemsPlaceholder>(definition = HelpItemsPlaceholderDefinition)
        // single keeps one instance per Koin application, so these builders, and the dependencies
        // they capture when first built, are shared by every fragment that injects them.
        module.single<PublicPageItemsBuilder>(definition = PublicPageItemsBuilderDefinition)
        module.single<ProductServiceItemsBuilder>(definition = ProductServiceItemsBuilderDefinition)
        module.single<HeaderItemsBuilder>(definition = HeaderItemsBuilderDefinition)
        module.single<FooterItemsBuilder>(definition = FooterItemsBuilderDefinition)
    }
}
