/*
 * Uses the same dispatch scheme as the other kind-switched observers, with four branches: the
 * recorded-transactions list handler, the operations-result handler of the savings
 * OperationsFragment, and two text binding updates. kind is fixed at construction. target,
 * argument and the observed value are cast to the chosen handler's three parameters only when a
 * change arrives.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OperationType;
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views.OperationsFragment;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;

import java.util.List;

import kotlin.k;

/* Forwards an observed value to the handler selected by kind. */
public final class RecordedTransactionObserver implements Observer {
    /**
     * 0, 1 and 2 each pick their own handler; every other value falls through to bindTextValue.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public RecordedTransactionObserver(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                RecordedTransactionsFragment.onTransactionsChanged((RecordedTransactionsFragment) this.target, (Observer) this.argument, (List) obj);
                return;
            case 1:
                // Here argument is an OperationType passed through unchanged, and the observed
                // value is cast to k.
                OperationsFragment.onOperationsResult((OperationsFragment) this.target, (OperationType) this.argument, (k) obj);
                return;
            case 2:
                TextBindingAdapter.bindViewAccessibility((View) this.target, (TextViewData) this.argument, (String) obj);
                return;
            default:
                TextBindingAdapter.bindTextValue((TextView) this.target, (TextViewData) this.argument, (String) obj);
                return;
        }
    }
}
