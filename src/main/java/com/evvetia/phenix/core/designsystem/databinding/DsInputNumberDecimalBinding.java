/*
 * Declares the binding for the ds_input_number_decimal layout: it holds that layout's
 * AmountEditText and the current AmountViewData, and every inflate and bind factory goes through
 * ViewDataBinding with that layout id. A subclass supplies setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public abstract class DsInputNumberDecimalBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped out of the layout.
   */
  @NonNull
  public final AmountEditText amountInputEditText;

  /**
   * Last value given to setViewData; null until one is set.
   */
  public AmountViewData mViewData;

  public DsInputNumberDecimalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountEditText amountInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInputEditText = amountInputEditText;
  }

  public abstract void setViewData(@Nullable AmountViewData viewData);

  @Nullable
  public AmountViewData getViewData() {
    return mViewData;
  }

  /**
   * Inflates with no parent and no component, so the returned root is not attached anywhere.
   */
  @NonNull
  public static DsInputNumberDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsInputNumberDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsInputNumberDecimalBinding>inflateInternal(inflater, R.layout.ds_input_number_decimal, null, false, component);
  }

  @NonNull
  public static DsInputNumberDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsInputNumberDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsInputNumberDecimalBinding>inflateInternal(inflater, R.layout.ds_input_number_decimal, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from ds_input_number_decimal, with no component.
   */
  @NonNull
  public static DsInputNumberDecimalBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static DsInputNumberDecimalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsInputNumberDecimalBinding)bind(component, view, R.layout.ds_input_number_decimal);
  }
}
