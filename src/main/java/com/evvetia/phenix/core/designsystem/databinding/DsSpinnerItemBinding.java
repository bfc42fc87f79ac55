/*
 * Declares the views of the ds_spinner_item layout and the SpinnerItemViewData they display. It
 * also provides static factories that inflate or bind that layout through ViewDataBinding and cast
 * the result to this type. Subclasses implement setViewData, which stores into mViewData, and
 * getViewData returns that value.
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
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData;

public abstract class DsSpinnerItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout spinnerItem;
    @NonNull
    public final AppCompatTextView spinnerItemLabel;
    @NonNull
    public final AppCompatImageView spinnerItemSelectedIcon;

    /**
     * Written by the subclass in setViewData; null until a view data object is set.
     */
    public SpinnerItemViewData mViewData;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    public DsSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull ConstraintLayout spinnerItem,
        @NonNull AppCompatTextView spinnerItemLabel,
        @NonNull AppCompatImageView spinnerItemSelectedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerItem = spinnerItem;
        this.spinnerItemLabel = spinnerItemLabel;
        this.spinnerItemSelectedIcon = spinnerItemSelectedIcon;
    }

    @NonNull
    public static DsSpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Ensures DataBindingUtil is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component, which does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DsSpinnerItemBinding inflate(LayoutInflater inflater) {
        // Ensures DataBindingUtil is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates without a parent: the two-argument overload passes a null root and attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static DsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.ds_spinner_item; the cast relies on that layout
        // mapping to this binding type.
        return (DsSpinnerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_spinner_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DsSpinnerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_spinner_item, null, false, component);
    }

    @NonNull
    public static DsSpinnerItemBinding bind(View view) {
        // Ensures DataBindingUtil is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view, again with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static DsSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's bind with the same layout id, so the view must come from
        // ds_spinner_item for the cast to hold.
        return (DsSpinnerItemBinding) bind(component, view, R.layout.ds_spinner_item);
    }

    /**
     * Gets the user interface data for the ds_spinner_item component
     */
    @Nullable
    public SpinnerItemViewData getViewData() {
        return mViewData;
    }

    /**
     * Sets the user interface data used by the <code>ds_spinner_item</code> component
     */
    public abstract void setViewData(@Nullable com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData viewData);

}
