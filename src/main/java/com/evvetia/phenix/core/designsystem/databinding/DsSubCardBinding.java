/*
 * Declares the views of the ds_sub_card layout, namely two constraint layouts, an action icon and
 * two text views, together with the SubCardViewData shown in them. Static factories inflate or
 * bind that layout through ViewDataBinding and cast the result to this type. Subclasses implement
 * setViewData, which stores into mViewData, and getViewData returns that value.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData;

public abstract class DsSubCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout infoBasicCard;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final AppCompatImageView subCardActionIcon;
    @NonNull
    public final AppCompatTextView subCardAmount;
    @NonNull
    public final AppCompatTextView subCardLabel;

    /**
     * Written by the subclass in setViewData; null until a view data object is set.
     */
    public SubCardViewData mViewData;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    public DsSubCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull ConstraintLayout infoBasicCard,
        @NonNull ConstraintLayout infoLayout,
        @NonNull AppCompatImageView subCardActionIcon,
        @NonNull AppCompatTextView subCardAmount,
        @NonNull AppCompatTextView subCardLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoBasicCard = infoBasicCard;
        this.infoLayout = infoLayout;
        this.subCardActionIcon = subCardActionIcon;
        this.subCardAmount = subCardAmount;
        this.subCardLabel = subCardLabel;
    }

    @NonNull
    public static DsSubCardBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Ensures DataBindingUtil is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DsSubCardBinding inflate(LayoutInflater inflater) {
        // Ensures DataBindingUtil is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates without a parent: the two-argument overload passes a null root and attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static DsSubCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.ds_sub_card; the cast relies on that layout mapping to
        // this binding type.
        return (DsSubCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_sub_card, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DsSubCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DsSubCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_sub_card, null, false, component);
    }

    @NonNull
    public static DsSubCardBinding bind(View view) {
        // Ensures DataBindingUtil is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static DsSubCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from ds_sub_card for this cast to hold.
        return (DsSubCardBinding) bind(component, view, R.layout.ds_sub_card);
    }

    /**
     * Gets the user interface data for the ds_sub_card component
     */
    @Nullable
    public SubCardViewData getViewData() {
        // Returns whatever setViewData last stored, possibly null.
        return mViewData;
    }

    /**
     * Sets the user interface data used by the <code>ds_sub_card</code> component
     */
    public abstract void setViewData(@Nullable com.evvetia.phenix.core.designsystem.subcard.SubCardViewData viewData);

}
