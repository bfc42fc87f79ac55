/*
 * Declares the binding for the number input layout (ds_input_number), holding a single
 * AmountEditText. It also offers static helpers that inflate that layout or bind an existing view
 * of it, each returning this type. Storing and applying the AmountViewData is left to a subclass
 * through setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public abstract class DsInputNumberBinding extends ViewDataBinding {

    public final AmountEditText amountInputEditText;
    /**
     * Read back by getViewData; stays null until a subclass's setViewData stores a value.
     */
    public AmountViewData mViewData;

    /**
     * fields is how many LiveData sources the subclass observes; amountInputEditText is the edit
     * text already found in the layout.
     */
    public DsInputNumberBinding(Object bindingComponent, View root, int fields, AmountEditText amountInputEditText) {
        super(bindingComponent, root, fields);
        this.amountInputEditText = amountInputEditText;
    }

    public static DsInputNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the binding utility class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passes a null bindingComponent, so no custom component is supplied.
        return inflate(inflater, root, attachToRoot, (Object) null);
    }

    @Deprecated
    public static DsInputNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.ds_input_number under root and returns its binding,
        // cast to this type.
        return (DsInputNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_input_number, root, attachToRoot, bindingComponent);
    }

    public static DsInputNumberBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static DsInputNumberBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent and attachToRoot false, the view is returned unattached.
        return (DsInputNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_input_number, (ViewGroup) null, false, bindingComponent);
    }

    public static DsInputNumberBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static DsInputNumberBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (DsInputNumberBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_input_number);
    }

    public AmountViewData getViewData() {
        return this.mViewData;
    }

    public abstract void setViewData(AmountViewData viewData);
}
