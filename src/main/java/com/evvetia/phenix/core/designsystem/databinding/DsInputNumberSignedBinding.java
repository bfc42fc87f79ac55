/*
 * Declares the binding for the ds_input_number_signed layout, holding its one AmountEditText and
 * the AmountViewData variable. Inflate and bind calls without a component touch DataBindingUtil's
 * default component and delegate to deprecated overloads. Those overloads pass null to
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass for this layout.
 * That subclass implements setViewData and stores the value in mViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public abstract class DsInputNumberSignedBinding extends ViewDataBinding {
  @NonNull
  public final AmountEditText amountInputEditText;

  /**
   * Written by the subclass's setViewData and returned as is by getViewData; it is null before any
   * view data is set.
   */
  public AmountViewData mViewData;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  public DsInputNumberSignedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountEditText amountInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInputEditText = amountInputEditText;
  }

  public abstract void setViewData(@Nullable AmountViewData viewData);

  @Nullable
  public AmountViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsInputNumberSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so its mapper is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DsInputNumberSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsInputNumberSignedBinding>inflateInternal(inflater, R.layout.ds_input_number_signed, root, attachToRoot, component);
  }

  /**
   * Passes a null root, so the inflated view is left detached and has no layout parameters from a
   * parent.
   */
  @NonNull
  public static DsInputNumberSignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so its mapper is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DsInputNumberSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsInputNumberSignedBinding>inflateInternal(inflater, R.layout.ds_input_number_signed, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from ds_input_number_signed instead of inflating
   * a new one.
   */
  public static DsInputNumberSignedBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so its mapper is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsInputNumberSignedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsInputNumberSignedBinding)bind(component, view, R.layout.ds_input_number_signed);
  }
}
