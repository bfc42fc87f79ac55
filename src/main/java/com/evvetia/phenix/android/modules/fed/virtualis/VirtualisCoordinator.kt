/*
 * Coordinates the virtual card module's navigation: it shows fragments through the router, starts
 * external actions through the launchers, and keeps two Koin scopes under fixed ids, one for the
 * progress dialog's view model and one for the shared CardListState. On the card-loading path,
 * goToVirtualis shows the progress dialog and resets the card scope. It then reads the repository
 * on the default dispatcher and splits the cards into the shared state. Finally it switches to the
 * main dispatcher to hide the dialog and show the home fragment. goToDetailCard reuses cards
 * already held in that state, or loads them first when both lists are empty.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import androidx.core.os.bundleOf
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogFragment
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationBlockingEvent
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardListState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCardModel
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardModel
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.alertdialogerror.AlertDialogErrorFragment
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailFragment
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.DetailVirtualCardFragment
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogcopy.AlertDialogCopyVirtualCardFragment
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.VirtualisFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class VirtualisCoordinator(
    private val dispatcher: IDispatcherService,
    private val repository: CardRepository,
    private val router: FragmentRouter,
    private val monitor: TechnicalLogger,
    private val navigator: Navigator,
    private val outgoing: AppLauncher,
    private val outgoingUrl: OutgoingUrl
) : KoinComponent {

    internal fun goToHome() {
        router.showAddedToBackStack(VirtualisFragment::class.java)
    }

    // region List of real card
    private fun getProgressSharedModelScope(): Scope {
        val koin = getKoin()
        val scopeId = PROGRESS_SCOPE_ID
        return koin.getScopeOrNull(scopeId) ?: koin.createScope(scopeId, TypeQualifier(ProgressDialogViewModel::class))
    }

    private fun getProgressSharedModel() = getProgressSharedModelScope().get<ProgressDialogViewModel>()

    /**
     * Closing this scope, as goToVirtualis does, makes the next call create a new scope and with
     * it a new CardListState.
     */
    private fun getCardsScope(): Scope {
        val koin = getKoin()
        val scopeId = "RealCardsSharedModel.SCOPE.ID"
        return koin.getScopeOrNull(scopeId) ?: koin.createScope(scopeId, TypeQualifier(CardListState::class))
    }

    private fun getRealCardsSharedModel() = getCardsScope().get<CardListState>()

    internal fun goToVirtualis() {
        showProgressDialogFragment()
        // Drops any lists kept from an earlier visit, so the state filled by loadRealCards starts
        // empty.
        getCardsScope().close()
        // The callback runs on the default dispatcher, so the UI steps are moved to the main
        // dispatcher.
        loadRealCards {
            CoroutineScope(dispatcher.getMainDispatcher()).launch {
                closeProgressDialogFragment()
                goToHome()
            }
        }
    }

    /**
     * Closing the scope after hiding means the next getProgressSharedModel call gets a new scope
     * and view model.
     */
    fun closeProgressDialogFragment() {
        monitor.logD("close progress dialog")
        getProgressSharedModel().hide()
        getProgressSharedModelScope().close()
    }

    fun showProgressDialogFragment() {
        monitor.logD("display progress dialog")
        router.showOverlayDefault(
            ProgressDialogFragment::class.java,
            ProgressDialogFragment.ProgressDialogArgs.createArguments(PROGRESS_SCOPE_ID)
        )
    }

    /**
     * Only the first emission of observeCards is used. A null emission leads to the SMI error
     * path, while any non-null list, even an empty one, reaches processCards.
     */
    private fun loadRealCards(processCards: (cards: List<RealCardModel>) -> Unit) =
        CoroutineScope(dispatcher.getDefaultDispatcher()).launch {
            repository.observeCards().first()?.let { cards ->
                // Cards of type 1 and type 2 are kept in two separate lists
                if (cards.isNotEmpty()) {
                    getRealCardsSharedModel().also {
                        it.cards = cards.filter { card -> card.personType == 1 }
                    }
                    getRealCardsSharedModel().also {
                        it.filteredCards = cards.filter { card -> card.personType == 2 }
                    }
                }

                processCards(cards)
            } ?: run {
                CoroutineScope(dispatcher.getMainDispatcher()).launch {
                    closeProgressDialogFragment()
                    goToSmi("Can't get Real Cards")
                }
            }
        }
    // endregion

    internal fun goToBack() = router.doBack()

    // region AUTHENTICATION
    internal fun goToSmi(errorLog: String? = null) {
        // Logged only when a message is given; navigation happens either way.
        errorLog?.let { monitor.logE(it) }

        navigator.navigateWithoutParams(
            FunctionalModule.Source,
            AuthenticationBlockingEvent.SMI
        )
    }
    // endregion

    fun startRatingApplication() {
        monitor.logD("startRatingApplication")
        outgoing.startRatingApplication()
    }

    // region VIRTUAL CARD
    internal fun goToVirtualCard(
        idVirtualCard: VirtualCardModel.CardNumber? = null,
        newlyCreated: Boolean? = null
    ) {
        // Both arguments may be null, in which case null values are placed in the map.
        router.show(
            DetailVirtualCardFragment::class.java,
            mapOf(ID_VIRTUAL_CARD to idVirtualCard?.value, NEWLY_CREATED_CARD to newlyCreated)
        )
    }

    internal fun showAlertDialogCopyVirtualCardFragment(cardNumberFormatted: String) {
        val bundle = bundleOf(
            "AlertDialogCopyVirtualCardFragment.CardNumber" to cardNumberFormatted
        )
        router.showOverlayDefault(
            AlertDialogCopyVirtualCardFragment::class.java,
            bundle
        )
    }
    // endregion

    // region FAQ VIRTUAL CARD
    internal fun openFAQ(urlConfiguration: OutgoingUrl.OutgoingUrlItem) {
        // No format arguments are passed with the URL item.
        return outgoingUrl.openUrl(urlConfiguration, *emptyArray<Any>())
    }
    // endregion

    // region DETAIL REAL CARD
    internal fun goToDetailCard(idDetailRealCard: String, addToBackStack: Boolean = false) {
        val realCardsSharedModel = getRealCardsSharedModel()
        // Both lists empty means the state has not been filled since the card scope was created,
        // or the last load had no cards of type 1 or 2; in either case the cards are loaded before
        // the detail is shown.
        if (realCardsSharedModel.cards.isEmpty() && realCardsSharedModel.filteredCards.isEmpty()) {
            loadRealCards {
                // Moved to the main dispatcher because loadRealCards calls back on the default
                // dispatcher.
                CoroutineScope(dispatcher.getMainDispatcher()).launch { showCardDetail(idDetailRealCard, addToBackStack) }
            }
        } else {
            showCardDetail(idDetailRealCard, addToBackStack)
        }
    }

    private fun showCardDetail(cardId: String, addToBackStack: Boolean) {
        router.show(
            CardDetailFragment::class.java,
            mapOf(FunctionalModule.ModuleParams.ID_REAL_CARD to cardId),
            addToBackStack
        )
    }
    // endregion

    //region PHONE CALL
    fun goToPhoneCall(telNumber: String) {
        // The phone number is passed under this fixed key in the map given to the launcher.
        outgoing.startIntentCallPhoneNumber(mapOf("IOutgoingTechnicalModule.phoneNumber" to telNumber))
    }
    //endregion

    internal fun showAlertDialogErrorFragment() {
        router.showOverlayDefault(
            AlertDialogErrorFragment::class.java
        )
    }

    companion object {
        const val ID_VIRTUAL_CARD = "ID_VIRTUAL_CARD"
        const val NEWLY_CREATED_CARD = "NEWLY_CREATED_CARD"

        private const val PROGRESS_SCOPE_ID = "PROGRESS_FETCH_CARDS_SCOPE"

        private const val ONE_CARD = 1
    }
}
