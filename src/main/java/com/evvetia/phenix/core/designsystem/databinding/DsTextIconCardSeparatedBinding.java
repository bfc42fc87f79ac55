/*
 * Abstract binding for the ds_text_icon_card_separated layout that exposes its card container,
 * icon button and text view, and holds the nullable view data they display. Every static inflate
 * and bind entry point ends in ViewDataBinding with that fixed layout resource, and the shorter
 * forms supply DataBindingUtil's default component. A subclass implements setViewData, which
 * stores the data and schedules a refresh of the views.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.TextIconCardSeparatedViewData;
import com.google.android.material.textview.MaterialTextView;

public abstract class DsTextIconCardSeparatedBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final AppCompatImageButton icon;

    @NonNull
    public final MaterialTextView textView;

    /**
     * Null until setViewData runs; the subclass writes it and getViewData only reads it back.
     */
    @Nullable
    public TextIconCardSeparatedViewData mViewData;

    /**
     * The subclass locates the three views and passes them in; _localFieldCount tells the base
     * class how many observation slots to reserve.
     */
    public DsTextIconCardSeparatedBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout card, AppCompatImageButton icon, MaterialTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.textView = textView;
    }

    public abstract void setViewData(@Nullable TextIconCardSeparatedViewData viewData);

    @Nullable
    public TextIconCardSeparatedViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static DsTextIconCardSeparatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DsTextIconCardSeparatedBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DsTextIconCardSeparatedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return DsTextIconCardSeparatedBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DsTextIconCardSeparatedBinding bind(@NonNull View view) {
        return DsTextIconCardSeparatedBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DsTextIconCardSeparatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_text_icon_card_separated, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DsTextIconCardSeparatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_text_icon_card_separated, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DsTextIconCardSeparatedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of ds_text_icon_card_separated.
        return (DsTextIconCardSeparatedBinding) bind(component, view, R.layout.ds_text_icon_card_separated);
    }
}
