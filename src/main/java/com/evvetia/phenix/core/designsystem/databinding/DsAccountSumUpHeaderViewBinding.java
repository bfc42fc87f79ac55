/*
 * Declares the typed binding for the account sum-up header layout, holding its root
 * ConstraintLayout, three text views and the bound header view data. A concrete subclass supplies
 * setViewData and passes in the views it found. The public inflate and bind methods pass a null
 * component to deprecated overloads that do the work, and all of them resolve
 * R.layout.ds_account_sum_up_header_view through ViewDataBinding.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.accountsumup.header.AccountSumUpHeaderViewData;

@SuppressWarnings("unchecked")
public abstract class DsAccountSumUpHeaderViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout accountSumUpHeader;
    @NonNull
    public final AppCompatTextView amount;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView label;
    @Bindable
    public AccountSumUpHeaderViewData mViewData;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and the four views
     * are stored exactly as passed in.
     */
    public DsAccountSumUpHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout accountSumUpHeader, AppCompatTextView amount, AppCompatTextView description
        , AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSumUpHeader = accountSumUpHeader;
        this.amount = amount;
        this.description = description;
        this.label = label;
    }

    public abstract void setViewData(@Nullable AccountSumUpHeaderViewData viewData);
    @Nullable
    public AccountSumUpHeaderViewData getViewData() {
        return mViewData;
    }



    @NonNull
    public static DsAccountSumUpHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding utility is initialised
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    @Deprecated
    public static DsAccountSumUpHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout into root, attaching only when attachToRoot
        // is true, and returns the binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_account_sum_up_header_view, root, attachToRoot, component);
    }


    @NonNull
    public static DsAccountSumUpHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @NonNull
    @Deprecated
    public static DsAccountSumUpHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root view.
        return ViewDataBinding.<DsAccountSumUpHeaderViewBinding>inflateInternal(inflater, R.layout.ds_account_sum_up_header_view, null, false, component);
    }

    public static DsAccountSumUpHeaderViewBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DsAccountSumUpHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind method returns a ViewDataBinding; the view is
        // bound against the header layout id.
        return (DsAccountSumUpHeaderViewBinding)bind(component, view, R.layout.ds_account_sum_up_header_view);
    }
}
