/*
 * Holds the LiveData view state for a virtual card detail screen and fills it from repository
 * flows. load records whether the card was just created, then starts one collection for the card's
 * status and one for its purchases, and each emission goes to a helper on the main dispatcher.
 * displayResult works out the created-or-empty flag, sets the copy action and the amounts, and
 * renders the card view. Card rendering reads the real card shared through a Koin scope, so the
 * card appears only once that card's type is set. deleteCard collects a result flow and either
 * carries on with deletion or shows an error dialog.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisCoordinator
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardBrand.MASTERCARD
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardBrand.VISA
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardSelectionState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardModel
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardRepository
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.virtualCard.CardType
import com.evvetia.phenix.core.designsystem.virtualCard.VirtualCardViewData
import com.axabanque.fr.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * Implémentation de la vue model pour la fagment **DetailVirtualCardFragment**.
 *
 * @property coordinator [VirtualisCoordinator]
 * @property resourcesRepository [ResourceProvider]
 *
 * @param dispatcher [IDispatcherService]
 */
class DetailVirtualCardViewModel(
    internal val coordinator: VirtualisCoordinator,
    internal val resourcesRepository: ResourceProvider,
    private val repository: VirtualCardRepository,
    private val dispatcher: IDispatcherService
) : ViewModel(), KoinComponent {

    /**
     * Set on each load call. displayResult reads it at emission time, both for the
     * created-or-empty flag and to decide whether to ask for a rating.
     */
    private var newlyCreatedCard = false

    companion object {
        private val EMPTY_AMOUNT = BigDecimal.ZERO
    }

    /**
     * Starts hidden. Only renderVirtualCardInfo makes it visible, after it has posted every field.
     */
    var myVirtualCard: VirtualCardViewData = VirtualCardViewData().apply {
        this.isVisible.postValue(false)
    }

    /**
     * Resolved from the Koin scope with a fixed id on every read, and never cached here. The scope
     * is created on first use.
     */
    val realCardSharedModel: CardSelectionState
        get() = getScopeRealCard().get()

    private fun getScopeRealCard(): Scope {
        return getKoin().getOrCreateScope<CardSelectionState>("RealCardSharedModel.SCOPE.ID")
    }

    val copyVirtualNumberButton = ButtonViewData.Basic().apply {
        text.postValue(resourcesRepository.fetchString(R.string.virtualis_popin_action_copy_virtual_number))
    }

    val deleteVirtualCardButton = ButtonViewData.Basic().apply {
        text.postValue(resourcesRepository.fetchString(R.string.virtualis_popin_action_delete_virtual_number))
    }

    val isCreatedOrEmptyBalance = MutableLiveData<Boolean>()
    /**
     * Starts true and is only cleared in loadPurchases. With a null id, load starts nothing, so
     * the flag stays true.
     */
    val isLoading = MutableLiveData<Boolean>(true)

    val header = SectionTitleViewData().apply {
        val title = resourcesRepository.fetchString(R.string.virtualis_virtual_card_detail_header)
        this.title.text.postValue(title)
        rank.setValue(SectionTitleViewData.Rank.ONE)
    }

    val amountRemainingFormatted = MutableLiveData<String>()
    val amountInitialFormatted = MutableLiveData<String>()

    val purchases = MutableLiveData<List<OperationHistoryViewData>>(listOf())

    fun load(idVirtualCard: String?, newlyCreatedCard : Boolean = false) {
        this.newlyCreatedCard = newlyCreatedCard
        loadVirtualCard(cardId = idVirtualCard)
        idVirtualCard?.let {
            loadPurchases(idVirtualCard = it)
        }
    }

    private fun loadPurchases(idVirtualCard: String) {
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            // The real card's number is passed as the first argument, or an empty string when it
            // is null.
            val cardId = realCardSharedModel.emptyCard.cardNumber

            repository
                .updateCardLimit(
                    cardId.orEmpty(),
                    idVirtualCard
                )
                .collect { results ->
                    if (results == null || results.isEmpty()) {
                        // This ends handling of this emission only, so the collection carries on
                        // and waits for further results.
                        return@collect
                    }
                    // withContext suspends the collector until the helper returns, so purchase
                    // emissions are handled one at a time.
                    withContext(dispatcher.getMainDispatcher()) {
                        loadPurchasesCoroutine(results)
                    }
                }

            // Reached only when the flow completes normally. A flow that never completes leaves
            // isLoading at true.
            isLoading.postValue(false)
        }
    }

    private fun loadVirtualCard(cardId: String?) {
        cardId?.let {
            viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
                repository
                    .observeCardStatus(
                        cardId
                    )
                    .collect { status ->
                        launch(dispatcher.getMainDispatcher()) {
                            loadVirtualCardCoroutine(status)
                        }
                    }
            }
        }
    }

    /**
     * Handles every emission. A true result continues the deletion on the main dispatcher.
     */
    fun deleteCard(idVirtualCard: String) {
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            repository
                .observeCardHistory(
                    idVirtualCard
                )
                .collect { success ->
                    if (success == true) {
                        viewModelScope.launch(dispatcher.getMainDispatcher()) {
                            deleteCardCoroutine()
                        }
                    } else {
                        // Runs for false and for null alike, on the main dispatcher.
                        viewModelScope.launch(dispatcher.getMainDispatcher()) {
                            coordinator.showAlertDialogErrorFragment()
                        }
                    }
                }
        }
    }

    internal fun displayResult(status: VirtualCardModel) {
        // compareTo ignores scale, so a remaining amount of 0.00 counts as empty. A null amount
        // gives null, which is not 0, so it counts only if the card is newly created.
        updatedVirtualCard(
            virtualCardModel = status,
            isCreatedOrEmptyBalance = status.amountRemaining?.compareTo(EMPTY_AMOUNT) == 0 || newlyCreatedCard == true
        )

        // Asked again on every status emission while newlyCreatedCard is true.
        if(newlyCreatedCard){
            coordinator.startRatingApplication()
        }
    }

    private fun updatedVirtualCard(
        virtualCardModel: VirtualCardModel,
        isCreatedOrEmptyBalance: Boolean
    ) {
        // Replaced on each result, so the click copies the number from the latest status.
        copyVirtualNumberButton.onClick = {
            val phoneNumberReformatted =
                virtualCardModel.number?.let { cardNumber ->
                    val sixteenDigitsSplitIn4 = cardNumber.value.substring(0, min(a = cardNumber.value.length, b = 16))
                    // Separate 4 digits with a space character (regex)
                    Pattern.compile("....")
                        .matcher(sixteenDigitsSplitIn4)
                        .replaceAll("$0 ")
                        .trim()
                    // Remove extra white spaces
                }
            coordinator.showAlertDialogCopyVirtualCardFragment(
                cardNumberFormatted =
                    phoneNumberReformatted.orEmpty()
            )
        }

        // The qualifier is needed because the parameter of the same name shadows the property.
        this@DetailVirtualCardViewModel.isCreatedOrEmptyBalance.postValue(isCreatedOrEmptyBalance)
        // The delete button is hidden exactly when the card is newly created or has no balance
        // left.
        deleteVirtualCardButton.isVisible.postValue(isCreatedOrEmptyBalance.not())

        renderAmount(virtualCardModel)

        renderVirtualCardInfo(virtualCardModel = virtualCardModel)
    }

    private fun renderVirtualCardInfo(
        virtualCardModel: VirtualCardModel
    ) {
        // The card details are only shown once the type of the real card is known
        val cardType = realCardSharedModel.emptyCard.cardType.takeIf { it != 0 } ?: return
        with(myVirtualCard) {
            virtualCardNumber.text.postValue(virtualCardModel.number?.value.orEmpty())

            validityLabel.text.postValue(
                resourcesRepository.fetchString(
                    R.string.virtualis_virtual_card_validity_description
                )
            )

            validity.text.postValue(
                virtualCardModel.deadlineDate?.let {
                    // Formatting errors give null text, just as a null deadline does.
                    try {
                        // Shows the month and a two-digit year, for example "03/27".
                        SimpleDateFormat("MM/yy", Locale.FRANCE).format(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            )

            amountLabel.text.postValue(
                resourcesRepository.fetchString(
                    R.string.virtualis_virtual_card_amount_description
                )
            )

            // The BigDecimal is converted to Double for the view, and a null amount stays null.
            amount.postValue(virtualCardModel.amountInitial?.toDouble())

            cryptogramLabel.text.postValue(
                resourcesRepository.fetchString(
                    R.string.virtualis_virtual_card_cryptogram_description
                )
            )

            cryptogram.text.postValue(virtualCardModel.cryptogramme)

            virtualCardOwner.text.postValue(virtualCardModel.realCard?.ownerName)

            realCardName.text.postValue(virtualCardModel.realCard?.complexLabel)

            realCardType.postValue(
                when (cardType) {
                    // Any brand other than these two gives a null card type.
                    VISA -> CardType.VISA
                    MASTERCARD -> CardType.MASTERCARD
                    else -> null
                }
            )
            // Posted after all the fields, so the card is marked visible only once its content is
            // queued.
            isVisible.postValue(true)
        }
    }

    private fun renderAmount(
        status: VirtualCardModel
    ) {
        // A null amount leaves the previous text as it was rather than clearing it.
        status.amountRemaining?.let {
            amountRemainingFormatted.postValue(
                resourcesRepository.fetchString(
                    R.string.virtualis_remaining_amount_description,
                    CurrencyFormatter.formatCurrency(value = it)
                )
            )
        }
        status.amountInitial?.let {
            amountInitialFormatted.postValue(
                resourcesRepository.fetchString(
                    R.string.virtualis_initial_amount_description,
                    CurrencyFormatter.formatCurrency(value = it)
                )
            )
        }
    }
}
