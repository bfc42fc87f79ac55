/*
 * A kind-switched Observer for the external account screen. Kind 0 forwards a new list to
 * ExternalAccountDetailFragment together with the Observer held in argument. Kinds 1 and 2 push a
 * string into an image content description or a TextView accessibility binding. Any other kind
 * updates a PasswordView from a Boolean. Nothing is cast until onChanged runs, so mismatched
 * objects fail at the first delivered value.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordView;
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordViewData;

import java.util.List;

/* Forwards an observed value to the handler selected by kind. */
public final class ExternalAccountObserver implements Observer {
    /**
     * Any value other than 0, 1 or 2 selects the password branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ExternalAccountObserver(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ExternalAccountDetailFragment.onTransactionsChanged((ExternalAccountDetailFragment) this.target, (Observer) this.argument, (List) obj);
                return;
            case 1:
                ImageBindingAdapter.applyContentDescriptionUpdate((AppCompatImageView) this.target, (ImageViewData) this.argument, (String) obj);
                return;
            case 2:
                TextBindingAdapter.bindTextAccessibility((TextView) this.target, (TextViewData) this.argument, (String) obj);
                return;
            default:
                // Unlike the other branches, target holds the data object and argument holds the
                // view here, matching this handler's parameter order.
                PasswordView.onPasswordVisibilityChanged((PasswordViewData) this.target, (PasswordView) this.argument, (Boolean) obj);
                return;
        }
    }
}
