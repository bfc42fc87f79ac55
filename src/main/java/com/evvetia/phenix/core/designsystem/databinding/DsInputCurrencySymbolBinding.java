/*
 * Declares the binding for the currency symbol layout (ds_input_currency_symbol), whose single
 * text view shows the unit. It also offers static helpers that inflate that layout or bind an
 * existing view of it, each returning this type. Storing and binding the AmountViewData is left to
 * a subclass through setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public abstract class DsInputCurrencySymbolBinding extends ViewDataBinding {

    public final AppCompatTextView amountInputUnity;
    /**
     * Read back by getViewData; stays null until a subclass's setViewData stores a value.
     */
    public AmountViewData mViewData;

    /**
     * fields is how many LiveData sources the subclass observes.
     */
    public DsInputCurrencySymbolBinding(Object bindingComponent, View root, int fields, AppCompatTextView amountInputUnity) {
        super(bindingComponent, root, fields);
        this.amountInputUnity = amountInputUnity;
    }

    public static DsInputCurrencySymbolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the binding utility class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passes a null bindingComponent, so no custom component is used.
        return inflate(inflater, root, attachToRoot, (Object) null);
    }

    @Deprecated
    public static DsInputCurrencySymbolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.ds_input_currency_symbol under root and returns its
        // binding, cast to this type.
        return (DsInputCurrencySymbolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_input_currency_symbol, root, attachToRoot, bindingComponent);
    }

    public static DsInputCurrencySymbolBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static DsInputCurrencySymbolBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent and attachToRoot false, the view is returned unattached.
        return (DsInputCurrencySymbolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_input_currency_symbol, (ViewGroup) null, false, bindingComponent);
    }

    public static DsInputCurrencySymbolBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static DsInputCurrencySymbolBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (DsInputCurrencySymbolBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_input_currency_symbol);
    }

    public AmountViewData getViewData() {
        return this.mViewData;
    }

    public abstract void setViewData(AmountViewData viewData);
}
