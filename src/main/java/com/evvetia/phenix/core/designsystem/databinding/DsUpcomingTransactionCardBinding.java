/*
 * Declares the views of the upcoming-transaction card layout and the entry points that inflate or
 * bind it, leaving setViewData abstract so that the object returned by inflate or bind provides
 * it. Every overload ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.ds_upcoming_transaction_card, passing null for whichever of parent or binding component
 * the caller leaves out.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData;

public abstract class DsUpcomingTransactionCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView upcomingActionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout upcomingCardTransaction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView upcomingTransactionAmount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView upcomingTransactionHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView upcomingTransactionLabel;
    /**
     * Public and assignable, and null until view data is set; getViewData returns it unchanged.
     */
    public UpcomingTransactionCardViewData mViewData;

    /**
     * _localFieldCount goes straight to the base class, which sizes its observed-field slots from
     * it; the five views arrive already found in the inflated layout.
     */
    public DsUpcomingTransactionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView upcomingActionButton
        , androidx.constraintlayout.widget.ConstraintLayout upcomingCardTransaction
        , androidx.appcompat.widget.AppCompatTextView upcomingTransactionAmount
        , androidx.appcompat.widget.AppCompatTextView upcomingTransactionHeader
        , androidx.appcompat.widget.AppCompatTextView upcomingTransactionLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upcomingActionButton = upcomingActionButton;
        this.upcomingCardTransaction = upcomingCardTransaction;
        this.upcomingTransactionAmount = upcomingTransactionAmount;
        this.upcomingTransactionHeader = upcomingTransactionHeader;
        this.upcomingTransactionLabel = upcomingTransactionLabel;
    }

    public abstract void setViewData(@Nullable UpcomingTransactionCardViewData viewData);

    @Nullable
    public UpcomingTransactionCardViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static DsUpcomingTransactionCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DsUpcomingTransactionCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy
        // itself.
        return inflate(inflater, null);
    }

    @NonNull
    public static DsUpcomingTransactionCardBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, with a null binding component.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static DsUpcomingTransactionCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, also receives the
        // inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_upcoming_transaction_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DsUpcomingTransactionCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DsUpcomingTransactionCardBinding>inflateInternal(inflater, R.layout.ds_upcoming_transaction_card, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DsUpcomingTransactionCardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base bind result is cast to this type before being returned.
        return (DsUpcomingTransactionCardBinding)bind(bindingComponent, view, R.layout.ds_upcoming_transaction_card);
    }
}
