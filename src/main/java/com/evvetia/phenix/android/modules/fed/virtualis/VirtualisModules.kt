/*
 * Gathers the Koin definitions for the virtual card feature into one list of modules. The first
 * module holds the singletons: the functional module entry, coordinator, both repositories and the
 * configuration. It also holds the scoped definitions, which yield one instance per open Koin
 * scope. Each later module pairs a screen's fragment factory with its view model factory, so every
 * request builds fresh objects. Scoped state is therefore what lets separate screens or dialogs
 * share data.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.VirtualisConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation.ActiveNumbersFragment
import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation.ActiveNumbersViewModel
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardListState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardSelectionState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.alertdialogerror.AlertDialogErrorViewModel
import com.evvetia.phenix.android.modules.fed.virtualis.createcard.presentation.CreateCardFragment
import com.evvetia.phenix.android.modules.fed.virtualis.createcard.presentation.CreateCardViewModel
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailFragment
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailViewModel
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.DetailVirtualCardFragment
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.DetailVirtualCardViewModel
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogcopy.AlertDialogCopyVirtualCardModel
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogdelete.DeleteCardSharedModel
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.VirtualisFragment
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.VirtualisFragmentViewModel
import com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation.PurchaseHistoryFragment
import com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation.PurchaseHistoryViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The list only takes effect once it is loaded into a Koin application, and every definition
 * resolves lazily when first requested.
 */
object VirtualisModules {
val modules: List<Module> = listOf(
    module {
        // The explicit type argument registers this singleton under the FunctionalModule
        // interface, so lookups must ask for that interface type.
        single<FunctionalModule>(definition = CardsSharedModelProvider)
        // With no type argument, Koin registers the singleton under the provider's inferred return
        // type.
        single(definition = VirtualisCoordinatorProvider)
        single<CardRepository>(
            definition = CardsRepositoryProvider
        )
        // Binding to the VirtualCardRepository interface lets consumers depend on the abstraction
        // while sharing one instance.
        single<VirtualCardRepository>(definition = VirtualisDataSourceProvider)
        // It is built once with the no-argument constructor, at its first lookup.
        single {
            VirtualisConfiguration()
        }

        // Each scope is keyed by the type it provides
        scope<CardSelectionState> { scoped(definition = CardSelectionStateDefinition) }
        scope<CardListState> { scoped(definition = CardListStateDefinition) }

        // Callers resolving from the same scope instance share one DeleteCardSharedModel, while a
        // separate scope instance gets its own.
        scope<DeleteCardSharedModel> { scoped(definition = DeleteCardSharedModelDefinition) }
        scope<AlertDialogErrorViewModel> { scoped(definition = AlertDialogErrorViewModelDefinition) }
        scope<AlertDialogCopyVirtualCardModel> { scoped(definition = AlertDialogCopyProvider) }
    },
    module {
        // A factory returns a new fragment on every lookup, so no fragment instance is reused
        // between navigations.
        factory(definition = VirtualisFragmentProvider)
        factory(definition = VirtualisFragmentViewModelProvider)
    },
    module {
        factory(definition = CreateCardFragmentProvider)
        factory(definition = CreateCardViewModelProvider)
    },
    module {
        factory(definition = DetailVirtualCardFragmentProvider)
        factory(definition = DetailVirtualCardViewModelProvider)
    },
    module {
        factory(definition = CardDetailFragmentProvider)
        factory(definition = CardDetailViewModelProvider)
    },
    module {
        factory(definition = ActiveNumbersFragmentProvider)
        factory(definition = ActiveNumbersViewModelProvider)
    },
    module {
        // These follow the same pattern as the other screen modules, with a fresh fragment and
        // view model per request.
        factory(definition = PurchaseHistoryFragmentDefinition)
        factory(definition = PurchaseHistoryViewModelDefinition)
    }
)
}
