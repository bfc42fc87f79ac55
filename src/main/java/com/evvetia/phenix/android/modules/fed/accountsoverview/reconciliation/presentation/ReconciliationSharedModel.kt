/*
 * Holds the reconciliation popup's state: a LiveData list whose head, at index 0, is the entry on
 * screen, an error flag, and a ReconciliationViewData that the dialog binds.
 * bindReconciliationItems turns the head into titles, transaction cards and buttons, or fires
 * onDismiss when the list is empty. updateItems reorders either the list or the head's matches,
 * then shows the popup again through the coordinator's router. requestReconciliation and
 * fetchItems launch their operations on the default dispatcher and pass this model along.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.FutureOperationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.ReconciliationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation.ReconciliationDialog.Companion.DEFAULT_INDEX
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData
import com.evvetia.phenix.core.designsystem.dialog.reconciliation.ReconciliationViewData
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The dispatcher and both repositories are internal rather than private, so other classes in the
 * module can reach them through this instance.
 */
class ReconciliationSharedModel(
    private val resourceRepository: ResourceProvider,
    private val coordinator: AccountsOverviewCoordinator,
    internal val dispatcher: IDispatcherService,
    internal val reconciliationRepository: ReconciliationRepository,
    internal val manageExpensesRepo: FutureOperationRepository
) {

    // *********************************************************************************
    // Lifecycle, Commands and Publications
    // *********************************************************************************

    lateinit var activeReconcilableTransaction: ReconciliationItems.UpcomingReconciliationItem

    /**
     * Both lateinit heads are assigned only by bindReconciliationItems; updateItems reads
     * activeReconcilableTransaction in its type 1 branch, so it throws unless an upcoming head was
     * bound first.
     */
    lateinit var activeOldExpenseTransaction: ReconciliationItems.ExpensesReconciliationItem

    /**
     * Ordered queue of entries with the head first; it stays null until something sets it, and
     * each change rebinds the open dialog.
     */
    internal val items: MutableLiveData<List<ReconciliationItems>> = MutableLiveData()

    val accountId = MutableLiveData<String>()

    /**
     * Starts false; each bind copies it into the error card's visibility and, for upcoming items,
     * hides both buttons while it is true.
     */
    internal val errorVisible = MutableLiveData(false)

    /**
     * errorVisible must stay declared above this initializer: properties initialize top to bottom,
     * so it would still be null here and the .value read would throw.
     */
    internal val viewData = ReconciliationViewData().apply {
        errorInformationCard.setValue(
            InformationCardViewData.Basic().apply {
                text.setValue(
                    resourceRepository.fetchString(
                        R.string.account_overview_detail_reconciliation_popin_error_message
                    )
                )
                // This is a one-time snapshot (false); later changes reach the card only through
                // the rebind in bindReconciliationItems.
                isVisible.setValue(errorVisible.value)
            }
        )
    }

    val message = MutableLiveData<String>()

    /**
     * A no-op until the dialog replaces it, so an empty list found before any dialog exists closes
     * nothing.
     */
    internal var onDismiss: () -> Unit = {}

    /**
     * Resets the error flag, then picks a branch from the head's type code; a null list takes the
     * 0 branch and only logs.
     */
    internal fun updateItems() {
        errorVisible.postValue(false)
        // 0 stands for an item without type
        when (items.value?.get(DEFAULT_INDEX)?.type ?: 0) {
            0 -> QuickMonitorLogging.logD("ReconciliationEnum's type  is null")
            1 -> {
                // With several matches, the head item's transactionMatches is replaced by a
                // reversed copy, so the second card then shows the former last match. For example,
                // [A, B, C] becomes [C, B, A]. toMutableList copies only the list, so the change
                // lands on the item object that items already holds; nothing is posted, so the
                // items observer does not fire for it.
                if (activeReconcilableTransaction.model.transactionMatches.count() > 1) {
                    items.value?.toMutableList()?.let {
                        val reconciliationSelected = it[DEFAULT_INDEX] as ReconciliationItems.UpcomingReconciliationItem

                        reconciliationSelected.model.transactionMatches =
                            activeReconcilableTransaction.model.transactionMatches.toMutableList()
                                .apply { reverse() }
                    }
                } else {
                    // With a single match, the whole list is reversed and posted, so the next head
                    // changes; for example, [U1, E1] becomes [E1, U1].
                    items.value?.toMutableList()?.apply {
                        reverse()
                    }?.let {
                        items.postValue(it)
                    }
                }
                // postValue dispatches later, so the emptiness check in openReconciliationPopin
                // still sees the old list; reversing keeps the size, so the outcome is the same.
                openReconciliationPopin()
            }
            // A reversal, not a rotation: [E1, E2, E3] becomes [E3, E2, E1], so with an odd count
            // the middle item keeps its place.
            2 -> {
                items.value?.toMutableList()?.apply {
                    this.reverse()
                }?.let {
                    items.postValue(it)
                }
                openReconciliationPopin()
            }
        }
    }

    /**
     * A null list binds nothing; an empty list closes the dialog. Otherwise only the head is read
     * and the type-specific view data is rebuilt.
     */
    internal fun bindReconciliationItems() {

        items.value?.let { theItems ->

            if (theItems.isEmpty()) {
                onDismiss()
                return
            }

            val item = theItems[0]
            if (item is ReconciliationItems.UpcomingReconciliationItem) {
                activeReconcilableTransaction =
                    items.value?.get(DEFAULT_INDEX) as ReconciliationItems.UpcomingReconciliationItem
                val oldTransaction = activeReconcilableTransaction.model.transaction
                // The upcoming branch needs at least one match, since index 0 is read without a
                // check.
                val similarTransaction = activeReconcilableTransaction.model.transactionMatches[0]

                viewData.apply {
                    // titles and subtitle
                    title.text.setValue(
                        resourceRepository.fetchString(
                            R.string.account_overview_detail_reconciliation_popin_similar_transactions_button
                        )
                    )
                    firstSubtitle.let {
                        it.text.setValue(
                            resourceRepository.fetchString(
                                R.string.account_overview_detail_reconciliation_popin_subtitle
                            )
                        )
                    }
                    // resume transactions
                    firstResumeTransaction.setValue(
                        UpcomingTransactionCardViewData().apply {
                            // A null date sets the header text to null, because the safe-call
                            // chain yields null.
                            header.text.setValue(
                                oldTransaction.date?.toLong()
                                    ?.let { DateFormatter.formatMillis(it, DateFormatter.Pattern.TO_RECONCILIATION) }
                            )
                            // Label and amount are written only when present; otherwise the fresh
                            // card keeps its own defaults.
                            oldTransaction.label?.let { label.text.setValue(it) }
                            oldTransaction.amount?.let { amount.setValue(it) }
                        }
                    )
                    secondSubtitle.let {
                        it.text.setValue(
                            resourceRepository.fetchString(
                                R.string.account_overview_detail_reconciliation_popin_description
                            )
                        )
                    }
                    secondResumeTransaction.setValue(
                        UpcomingTransactionCardViewData().apply {
                            // The matching transaction's card is dated from lastCheck, not from a
                            // date field.
                            header.text.setValue(
                                similarTransaction.lastCheck?.toLong()
                                    ?.let { DateFormatter.formatMillis(it, DateFormatter.Pattern.TO_RECONCILIATION) }
                            )
                            similarTransaction.label?.let { label.text.setValue(it) }
                            similarTransaction.amount?.let { amount.setValue(it) }
                        }
                    )

                    // cta actions

                    firstButtonAction.setValue(
                        ButtonViewData.Basic().apply {
                            // Visibility is the negated error flag, so buttons hide while the
                            // error card shows; a null flag yields a null value.
                            isVisible.setValue(errorVisible.value?.let { !it })
                            onClick = ActionOneFClickListener(this@ReconciliationSharedModel)
                        }
                    )

                    secondButtonAction.setValue(
                        ButtonViewData.Basic().apply {
                            isVisible.setValue(errorVisible.value?.let { !it })
                            onClick = ActionOneAClickListener(this@ReconciliationSharedModel)
                        }
                    )
                }
            } else if (item is ReconciliationItems.ExpensesReconciliationItem) {
                activeOldExpenseTransaction =
                    items.value?.get(DEFAULT_INDEX) as ReconciliationItems.ExpensesReconciliationItem
                val futureExpense = activeOldExpenseTransaction.model

                viewData.apply {
                    // titles and subtitle
                    title.text.setValue(
                        resourceRepository.fetchString(
                            R.string.account_overview_detail_reconciliation_popin_title
                        )
                    )
                    firstSubtitle.let {
                        it.text.setValue(
                            resourceRepository.fetchString(
                                R.string.account_overview_detail_reconciliation_popin_old_expenses_subtitle
                            )
                        )
                    }
                    // resume transactions
                    firstResumeTransaction.setValue(
                        UpcomingTransactionCardViewData().apply {
                            // Unlike the upcoming branch, a missing lastCheck leaves the header at
                            // the fresh card's default rather than setting it to null.
                            futureExpense.lastCheck?.toLong()?.let {
                                header.text.setValue(
                                    DateFormatter.formatMillis(
                                        it, DateFormatter.Pattern.TO_RECONCILIATION
                                    )
                                )
                            }
                            futureExpense.label?.let { label.text.setValue(it) }
                            futureExpense.amount?.let { amount.setValue(it) }
                        }
                    )
                    secondSubtitle.let {
                        it.text.setValue(
                            resourceRepository.fetchString(
                                R.string.account_overview_detail_reconciliation_popin_old_expenses_description
                            )
                        )
                    }

                    secondResumeTransaction.setValue(
                        UpcomingTransactionCardViewData().apply {
                            // Expense entries have a single transaction, so the second card is
                            // hidden.
                            isVisible.setValue(false)
                        }
                    )

                    // cta actions

                    firstButtonAction.setValue(
                        ButtonViewData.Basic().apply {
                            // Button visibility is not set in this branch, so the buttons keep the
                            // fresh ButtonViewData's default whatever the error flag holds.
                            onClick = ActionTwoAClickListener(this@ReconciliationSharedModel)
                        }
                    )

                    secondButtonAction.setValue(
                        ButtonViewData.Basic().apply {
                            onClick = ActionTwoFClickListener(this@ReconciliationSharedModel)
                        }
                    )
                }
            }

            // Shared step for both branches. It must come after them, because the branches replace
            // both button objects and text set earlier would be lost. The nullable casts require
            // the error card and buttons to be Basic instances, as created above.
            viewData.apply {
                (errorInformationCard.value as InformationCardViewData.Basic?)?.isVisible?.setValue(
                    errorVisible.value
                )

                // The close button's icon and listener are reapplied on every bind.
                closeButton.apply {
                    drawableResId.setValue(R.attr.uiDialogCustomReconciliation_close_image)
                    onClick = DismissClickListener(this@ReconciliationSharedModel)
                }

                (firstButtonAction.value as ButtonViewData.Basic?)?.text?.setValue(
                    resourceRepository.fetchString(
                        R.string.account_overview_detail_reconciliation_popin_no_button
                    )
                )
                (secondButtonAction.value as ButtonViewData.Basic?)?.text?.setValue(
                    resourceRepository.fetchString(
                        R.string.account_overview_detail_reconciliation_popin_yes_button
                    )
                )
            }
        }
    }

    internal fun requestReconciliation(type: Int) {
        // Each call builds a fresh CoroutineScope, so the launched work is not tied to the
        // dialog's lifecycle; a new BooleanRef starts as false.
        CoroutineScope(dispatcher.getDefaultDispatcher()).launch {
            PostponeTransaction(type, Ref.BooleanRef(), this@ReconciliationSharedModel).execute()
        }
    }

    internal fun fetchItems(type: Int) {
        // Uses the same launch pattern as requestReconciliation, passing the type code and this
        // model.
        CoroutineScope(dispatcher.getDefaultDispatcher()).launch {
            DeleteOldTransaction(type, this@ReconciliationSharedModel).execute()
        }
    }

    internal fun openReconciliationPopin() {
        // A null or empty list shows nothing, so a drained queue never reopens the popup.
        items.value?.apply {
            if (this.isNotEmpty()) (
                coordinator.router.showOverlayDefault(
                    ReconciliationDialog::class.java
                )
                )
        }
    }
}
