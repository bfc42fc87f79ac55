/*
 * Declares the binding for the amount input layout: it holds six of the layout's views and the
 * current AmountViewData, and leaves setViewData to a subclass. Its static inflate and bind
 * methods create the binding for R.layout.ds_input_amount or attach it to an existing view. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public abstract class DsInputAmountBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView amountError;
    @NonNull
    public final ConstraintLayout amountHolder;
    @NonNull
    public final AppCompatImageView amountIcon;
    @NonNull
    public final LinearLayoutCompat amountInputHolder;
    @NonNull
    public final AppCompatTextView amountLabel;
    @NonNull
    public final Barrier amountLabelBarrier;
    /**
     * Holds the current view data; only the subclass's setViewData writes it, and getViewData
     * returns it as it is, possibly null.
     */
    public AmountViewData mViewData;

    /**
     * localFieldCount is passed to the base binding as the number of observer slots the subclass
     * will use; the view arguments are kept as they are given.
     */
    public DsInputAmountBinding(Object bindingComponent, View root,
        int localFieldCount, AppCompatTextView amountError,
        ConstraintLayout amountHolder, AppCompatImageView amountIcon,
        LinearLayoutCompat amountInputHolder, AppCompatTextView amountLabel,
        Barrier amountLabelBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.amountError = amountError;
        this.amountHolder = amountHolder;
        this.amountIcon = amountIcon;
        this.amountInputHolder = amountInputHolder;
        this.amountLabel = amountLabel;
        this.amountLabelBarrier = amountLabelBarrier;
    }

    /**
     * Subclasses store the value in mViewData and schedule a rebind.
     */
    public abstract void setViewData(@Nullable AmountViewData viewData);

    @Nullable
    public AmountViewData getViewData() {
        return mViewData;
    }

    /**
     * Inflates into the given parent and attaches the layout only when attachToRoot is true.
     */
    @NonNull
    public static DsInputAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DsInputAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DsInputAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_input_amount,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root view itself.
     */
    @NonNull
    public static DsInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DsInputAmountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (DsInputAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_input_amount, null, false, bindingComponent);
    }

    /**
     * The result is cast to this type, so the view must be the root of this layout.
     */
    @NonNull
    public static DsInputAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DsInputAmountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DsInputAmountBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_input_amount);
    }
}
