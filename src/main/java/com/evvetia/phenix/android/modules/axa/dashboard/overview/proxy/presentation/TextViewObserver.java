/*
 * Observer that passes each emitted value, cast to CharSequence, to one of two static text setters
 * for a given view. The setter is chosen by a mode fixed at construction.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation.TabInsuranceFragment;

public final class TextViewObserver implements Observer {
    public final int mode;
    public final View view;

    public TextViewObserver(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        CharSequence text = (CharSequence) value;
        // Mode 0 goes to ProxyAccountsOverviewFragment.setRetryButtonText and any other mode to
        // TabInsuranceFragment.setAccessibilityText. A value that is not a CharSequence throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ProxyAccountsOverviewFragment.setRetryButtonText(view, text);
                return;
            default:
                TabInsuranceFragment.setAccessibilityText(view, text);
                return;
        }
    }
}
