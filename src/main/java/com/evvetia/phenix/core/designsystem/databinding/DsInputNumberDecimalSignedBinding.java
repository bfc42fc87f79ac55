/*
 * Declares the binding for the ds_input_number_decimal_signed layout, exposing its one
 * AmountEditText and the AmountViewData variable that drives it. The non-deprecated inflate and
 * bind overloads touch DataBindingUtil's default component and then delegate to deprecated
 * overloads. Those overloads pass a null component to ViewDataBinding.inflateInternal or bind,
 * which build the concrete subclass. That subclass implements setViewData, writes mViewData and
 * pushes its LiveData values into the edit text, while getViewData only reads the field back.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public abstract class DsInputNumberDecimalSignedBinding extends ViewDataBinding {
  /**
   * The only view the layout binds; it is assigned once in the constructor and never replaced.
   */
  @androidx.annotation.NonNull
  public final AmountEditText amountInputEditText;

  /**
   * Holds the last value given to setViewData; it is null until one is set and is returned
   * unchanged by getViewData.
   */
  public AmountViewData mViewData;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the subclass passes one
   * slot for each LiveData it watches.
   */
  public DsInputNumberDecimalSignedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountEditText amountInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInputEditText = amountInputEditText;
  }

  public abstract void setViewData(@androidx.annotation.Nullable AmountViewData viewData);

  @androidx.annotation.Nullable
  public AmountViewData getViewData() {
    return mViewData;
  }

  @androidx.annotation.NonNull
  public static DsInputNumberDecimalSignedBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Touches DataBindingUtil so its mapper is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflateInternal inflates the layout into root, adds it to root only when attachToRoot is true,
   * and returns the binding the library created for it.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static DsInputNumberDecimalSignedBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<DsInputNumberDecimalSignedBinding>inflateInternal(inflater, R.layout.ds_input_number_decimal_signed, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static DsInputNumberDecimalSignedBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so its mapper is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DsInputNumberDecimalSignedBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<DsInputNumberDecimalSignedBinding>inflateInternal(inflater, R.layout.ds_input_number_decimal_signed, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one.
   */
  public static DsInputNumberDecimalSignedBinding bind(@androidx.annotation.NonNull View view) {
    // Touches DataBindingUtil so its mapper is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsInputNumberDecimalSignedBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (DsInputNumberDecimalSignedBinding)bind(component, view, R.layout.ds_input_number_decimal_signed);
  }
}
