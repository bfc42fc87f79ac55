/*
 * Declares the binding for the currency input layout (ds_input_currency): a holder with two text
 * views, one for the currency code and one for the unit symbol. It also offers static helpers that
 * inflate the layout or bind an existing view of it, each returning this type. Binding the data is
 * left to a subclass through setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public abstract class DsInputCurrencyBinding extends ViewDataBinding {

    public final AppCompatTextView amountInputCurrencyCode;
    public final AppCompatTextView amountInputUnity;
    public final LinearLayoutCompat currencyInputHolder;
    /**
     * Read back by getViewData; stays null until a subclass's setViewData stores a value.
     */
    public AmountViewData mViewData;

    /**
     * fields is the number of LiveData sources the subclass observes; the views come already
     * located in the layout.
     */
    public DsInputCurrencyBinding(Object bindingComponent, View root, int fields, AppCompatTextView amountInputCurrencyCode, AppCompatTextView amountInputUnity, LinearLayoutCompat currencyInputHolder) {
        super(bindingComponent, root, fields);
        this.amountInputCurrencyCode = amountInputCurrencyCode;
        this.amountInputUnity = amountInputUnity;
        this.currencyInputHolder = currencyInputHolder;
    }

    public static DsInputCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the binding utility class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // A null bindingComponent means no custom component is supplied for this binding.
        return inflate(inflater, root, attachToRoot, (Object) null);
    }

    @Deprecated
    public static DsInputCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.ds_input_currency under root and returns the binding
        // for that layout, cast to this type.
        return (DsInputCurrencyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_input_currency, root, attachToRoot, bindingComponent);
    }

    public static DsInputCurrencyBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static DsInputCurrencyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated view is returned unattached.
        return (DsInputCurrencyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_input_currency, (ViewGroup) null, false, bindingComponent);
    }

    public static DsInputCurrencyBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static DsInputCurrencyBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (DsInputCurrencyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_input_currency);
    }

    public AmountViewData getViewData() {
        return this.mViewData;
    }

    public abstract void setViewData(AmountViewData viewData);
}
