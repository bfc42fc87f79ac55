/*
 * Lets one Observer class stand in for five different change callbacks. The kind fixed at
 * construction chooses a static handler in onChanged, target and argument become that handler's
 * first two parameters, and the observed value becomes its third. target and argument are stored
 * as plain Object and cast only when a value arrives. A wrong pairing of kind and objects
 * therefore shows up as a ClassCastException on the first change, not when the observer is built.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.TransactionTab;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;

import java.math.BigDecimal;

/* Forwards an observed value to the handler selected by kind. */
public final class RecordedBindingObserver implements Observer {
    /**
     * Values 0 to 3 each have their own branch; any other number, negative ones included, reaches
     * the search-view handler.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public RecordedBindingObserver(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                RecordedTransactionsFragment.onTransactionTabChanged((RecordedTransactionsFragment) this.target, (Observer) this.argument, (TransactionTab) obj);
                return;
            case 1:
                TextBindingAdapter.bindViewText((View) this.target, (TextViewData) this.argument, (String) obj);
                return;
            case 2:
                TextBindingAdapter.bindCharSequence((TextView) this.target, (TextViewData) this.argument, (CharSequence) obj);
                return;
            // Example: kind 3 with an AmountView target and its AmountViewData argument sends each
            // new BigDecimal to updateHintFromAmount.
            case 3:
                AmountView.updateHintFromAmount((AmountView) this.target, (AmountViewData) this.argument, (BigDecimal) obj);
                return;
            default:
                SearchView.updateAccessibilityOnValue((SearchView) this.target, (SearchViewData) this.argument, (String) obj);
                return;
        }
    }
}
