/*
 * Shows the card options dialog. It stores the given option data on a CardDialogButtons instance
 * taken from a named Koin scope, logs the action, then asks the coordinator's router to show the
 * options fragment as an overlay.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailOptionsDialogFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDialogButtons
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

internal class OpenDialogCoroutine(
    val viewModel: CardOverviewViewModel,
    val dialogViewModel: CardDialogButtons.CardOptionData
) {

    operator fun invoke() {
        val koin = KoinJavaComponent.getKoin()
        // Reuses the named scope if it exists and otherwise creates it, so repeated calls share
        // one scope.
        val scope = koin.getScopeOrNull("OPTION_DIALOG_FRAGMENT_SCOPE")
                ?: koin.createScope(
                        "OPTION_DIALOG_FRAGMENT_SCOPE",
                        TypeQualifier(CardDialogButtons::class)
                )

        val dialogButtons: CardDialogButtons = scope.get()
        // Assigned before the overlay is requested, so the option data is in place first.
        dialogButtons.cardOption = dialogViewModel

        val bxRouter = viewModel.coordinator
        bxRouter.monitor.logD("display option dialog")
        bxRouter.router.showOverlayDefault(CardDetailOptionsDialogFragment::class.java)
    }
}
