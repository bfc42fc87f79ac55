/*
 * Declares the views and bindable variables of the ds_dialog_custom_account_label layout and the
 * static entry points that inflate or bind it. Every inflate and bind overload ends in a single
 * ViewDataBinding call with that layout id, passing a null component when none is given. The
 * setters for the lifecycle and view data are abstract, while the getters return the mLifecycle
 * and mViewData fields.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.dialog.customAccountLabel.CustomAccountLabelDialogBodyViewData;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;

public abstract class DsDialogCustomAccountLabelBinding extends ViewDataBinding {
  /**
   * Binding of an included secondary-button layout rather than a view, so that layout's own
   * variables are set through this object.
   */
  @NonNull
  public final DsButtonSecondaryBinding customAccountLabelDialogCancelAction;

  @NonNull
  public final ConstraintLayout customAccountLabelDialogConstraint;

  @NonNull
  public final AppCompatTextView customAccountLabelDialogHeader;

  @NonNull
  public final DsButtonPrimaryBinding customAccountLabelDialogValidateAction;

  @NonNull
  public final SearchView inputCustomLabel;

  /**
   * getLifecycle returns this field as it is, which is null until assigned.
   */
  @Bindable
  public LifecycleOwner mLifecycle;

  @Bindable
  public CustomAccountLabelDialogBodyViewData mViewData;

  public DsDialogCustomAccountLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DsButtonSecondaryBinding customAccountLabelDialogCancelAction,
      ConstraintLayout customAccountLabelDialogConstraint,
      AppCompatTextView customAccountLabelDialogHeader,
      DsButtonPrimaryBinding customAccountLabelDialogValidateAction, SearchView inputCustomLabel) {
    // _localFieldCount tells the base class how many observable slots the concrete binding will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.customAccountLabelDialogCancelAction = customAccountLabelDialogCancelAction;
    this.customAccountLabelDialogConstraint = customAccountLabelDialogConstraint;
    this.customAccountLabelDialogHeader = customAccountLabelDialogHeader;
    this.customAccountLabelDialogValidateAction = customAccountLabelDialogValidateAction;
    this.inputCustomLabel = inputCustomLabel;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(@Nullable CustomAccountLabelDialogBodyViewData viewData);

  @Nullable
  public CustomAccountLabelDialogBodyViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsDialogCustomAccountLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsDialogCustomAccountLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsDialogCustomAccountLabelBinding>inflateInternal(inflater, R.layout.ds_dialog_custom_account_label, root, attachToRoot, component);
  }

  @NonNull
  public static DsDialogCustomAccountLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root, which reaches inflateInternal with attachToRoot false, so the view is
    // created unattached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsDialogCustomAccountLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsDialogCustomAccountLabelBinding>inflateInternal(inflater, R.layout.ds_dialog_custom_account_label, null, false, component);
  }

  public static DsDialogCustomAccountLabelBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DsDialogCustomAccountLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (DsDialogCustomAccountLabelBinding)bind(component, view, R.layout.ds_dialog_custom_account_label);
  }
}
