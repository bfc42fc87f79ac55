/*
 * Loads the active numbers of the card held in a shared selection scope and turns each one into
 * card view data with formatted amount, dates, labels and a click that opens that number. The
 * results are sorted newest first and published through cards. Fetching runs on the default
 * dispatcher, while cards and loading are set on the main dispatcher. basicCard is the placeholder
 * shown when there are no numbers.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.DateStyle
import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisCoordinator
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardRepository
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardSelectionState
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardModel
import com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

class ActiveNumbersViewModel(
    private val resourceRepository: ResourceProvider,
    private val repository: CardRepository,
    private val dispatcher: IDispatcherService,
    private val coordinator: VirtualisCoordinator
) : ViewModel() {

    /**
     * Its visibility is set only by load, to true when the fetched list is null or empty.
     */
    val basicCard = InformationCardViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.virtualis_no_active_number_description)
    }

    val cards: MutableLiveData<List<ActiveNumberCardViewData>> = MutableLiveData()
    /**
     * Starts true and is set false only on the main-dispatcher step of load. The early return for
     * a missing card number leaves it true.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)

    fun load() {
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            // Uses postValue because this runs off the main thread.
            loading.postValue(true)
            // Shared card scope, created on first access
            val koin = KoinJavaComponent.getKoin()
            // Looking the scope up before creating it means repeated loads reuse the same scope
            // and CardSelectionState instead of creating the id again.
            val scope = koin.getScopeOrNull("RealCardSharedModel.SCOPE.ID")
                ?: koin.createScope(
                    "RealCardSharedModel.SCOPE.ID",
                    TypeQualifier(CardSelectionState::class)
                )
            // Without a card number the load stops here, and neither cards nor basicCard is
            // updated.
            val cardId = scope.get<CardSelectionState>().emptyCard.cardNumber ?: return@launch
            val activeNumbers =
                repository.observeCardDetails(cardId).first()
            basicCard.isVisible.postValue(activeNumbers.isNullOrEmpty())
            launch(dispatcher.getMainDispatcher()) {
                // A null result sets cards to null. The fragment ignores that value, and its
                // onResume loads again.
                cards.value = activeNumbers?.map {
                    // Numbers without a name get the waiting-for-debit title.
                    val cardName = it.cardName ?: resourceRepository.fetchString(
                        R.string.virtualis_waiting_for_debit_title
                    )
                    val remainDescription =
                        resourceRepository.fetchString(R.string.virtualis_remain_amount_description)
                    ActiveNumberCardViewData().apply {
                        // A missing amount is shown as a formatted zero.
                        amount.text.value =
                            CurrencyFormatter.formatCurrency(it.cardAmount ?: BigDecimal.ZERO)
                        // An unformattable creation date leaves empty text, which the comparator
                        // treats as unparsable.
                        date.text.value =
                            DateFormatter.formatDate(DateStyle.DATE.pattern, it.cardDateCreation) ?: ""
                        // The expiry date is formatted as MM/yy, for example 03/26 for March 2026,
                        // and inserted into the expiration label. The label is empty when
                        // formatting yields null.
                        expirationDate.text.value =
                            DateFormatter.formatDate("MM/yy", it.cardExpirationDate)
                                ?.let { expirationDate ->
                                    resourceRepository.fetchString(
                                        R.string.virtualis_number_active_card_expiration_date,
                                        expirationDate
                                    )
                                } ?: ""
                        this.remainAmount.text.value = remainDescription
                        this.name.text.value = cardName
                        number.text.value = it.cardNumber ?: ""
                        // The lambda captures this model's card number and passes an empty string
                        // when it is null.
                        onClick = { _ ->
                            coordinator.goToVirtualCard(VirtualCardModel.CardNumber(it.cardNumber ?: ""))
                        }
                    }
                }?.sortedWith(CardDateComparator)
                loading.value = false
            }
        }
    }

    /**
     * Parses the displayed creation-date text back with DateStyle.DATE.pattern in the French
     * locale. A new SimpleDateFormat is built on every call.
     */
    private object CardDateComparator : Comparator<ActiveNumberCardViewData> {
        override fun compare(o1: ActiveNumberCardViewData, o2: ActiveNumberCardViewData): Int {
            val date1 = try {
                // The operands are swapped on purpose: date1 comes from o2 and date2 from o1,
                // which sorts newest first.
                SimpleDateFormat(DateStyle.DATE.pattern, Locale.FRANCE).parse(o2.date.text.value.toString())
                    ?.time
            } catch (e: Exception) {
                null
            }
            val date2 = try {
                SimpleDateFormat(DateStyle.DATE.pattern, Locale.FRANCE).parse(o1.date.text.value.toString())
                    ?.time
            } catch (e: Exception) {
                null
            }
            // Example: if o1 is older than o2, date1 is greater, the result is positive and o1
            // goes after o2. Text that fails to parse becomes null, and compareValues ranks null
            // lowest, so those cards end up last.
            return compareValues(date1, date2)
        }
    }
}
