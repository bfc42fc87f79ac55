/*
 * Abstract binding for the clickable card layout. It holds the seven views found by the binding
 * and the current ClickableCardViewData, and exposes static inflate and bind factories. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with ds_clickable_card_view, and
 * bind goes through ViewDataBinding.bind. A concrete subclass supplies setViewData and the view
 * updates.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData;

public abstract class DsClickableCardViewBinding extends ViewDataBinding {

    /**
     * Public and null until assigned; getViewData returns whatever it currently holds.
     */
    public ClickableCardViewData mViewData;
    /**
     * The subclass passes the mapped views in this order; _localFieldCount goes straight to
     * ViewDataBinding to size its observer slots.
     */
    public DsClickableCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clickableCard
        , AppCompatImageView clickableEndIcon
        , AppCompatTextView clickableMessage
        , AppCompatTextView clickablePrimaryMessage
        , AppCompatTextView clickableSecondaryMessage
        , AppCompatImageView clickableStartIcon
        , Space clickableStartIconSeparator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableCard = clickableCard;
        this.clickableEndIcon = clickableEndIcon;
        this.clickableMessage = clickableMessage;
        this.clickablePrimaryMessage = clickablePrimaryMessage;
        this.clickableSecondaryMessage = clickableSecondaryMessage;
        this.clickableStartIcon = clickableStartIcon;
        this.clickableStartIconSeparator = clickableStartIconSeparator;
    }

    /**
     * Declared abstract so each concrete binding decides how storing the view data updates its
     * views.
     */
    public abstract void setViewData(@androidx.annotation.Nullable ClickableCardViewData viewData);
    @androidx.annotation.Nullable
    public ClickableCardViewData getViewData() {
        return mViewData;
    }

    // UI
    public final ConstraintLayout clickableCard;

    public final AppCompatImageView clickableEndIcon;

    public final AppCompatTextView clickableMessage;

    public final AppCompatTextView clickablePrimaryMessage;

    public final AppCompatTextView clickableSecondaryMessage;

    public final AppCompatImageView clickableStartIcon;

    public final Space clickableStartIconSeparator;

    @androidx.annotation.NonNull
    public static DsClickableCardViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static DsClickableCardViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast holds only if the inflated layout yields a binding of this type; otherwise a
        // ClassCastException is thrown.
        return (DsClickableCardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ds_clickable_card_view, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static DsClickableCardViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Uses no parent, so the inflated root is not attached to any view group.
        return inflate(inflater, null);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static DsClickableCardViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (DsClickableCardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ds_clickable_card_view, null, false, component);
    }
    /**
     * For a view already inflated from ds_clickable_card_view; delegates with a null component.
     */
    public static DsClickableCardViewBinding bind(@androidx.annotation.NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static DsClickableCardViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast has the same requirement as in inflate: the view must come from this layout.
        return (DsClickableCardViewBinding)ViewDataBinding.bind(component, view, R.layout.ds_clickable_card_view);
    }
}
