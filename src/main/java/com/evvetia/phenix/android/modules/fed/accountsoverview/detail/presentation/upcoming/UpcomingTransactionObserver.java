/*
 * Relays a TransactionTab change to UpcomingTransactionsFragment.onTransactionsModeChanged,
 * handing over the fragment, a dialog state and two observers captured at construction. The static
 * handler, not this class, decides what happens with them. Every collaborator is final, so one
 * instance stays bound to one fragment.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming;

import androidx.lifecycle.Observer;

import com.evvetia.axolotl.android.common.utils.BindingObserver;
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation.TabAccountObserver;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.TransactionTab;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExpenseDialogState;

public final class UpcomingTransactionObserver implements Observer {
    public final UpcomingTransactionsFragment fragment;
    public final Observer bindingObserver;
    public final ExpenseDialogState dialogState;
    public final Observer tabObserver;

    public UpcomingTransactionObserver(UpcomingTransactionsFragment upcomingTransactionsFragment, BindingObserver bindingObserver, ExpenseDialogState expenseDialogState, TabAccountObserver tabAccountObserver) {
        this.fragment = upcomingTransactionsFragment;
        this.bindingObserver = bindingObserver;
        this.dialogState = expenseDialogState;
        this.tabObserver = tabAccountObserver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The dialog state is passed before the binding observer, unlike the constructor's
        // parameter order. A posted value that is not a TransactionTab throws ClassCastException
        // here.
        UpcomingTransactionsFragment.onTransactionsModeChanged(this.fragment, (TransactionTab) obj, this.dialogState, this.bindingObserver, this.tabObserver);
    }
}
