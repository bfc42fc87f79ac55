/*
 * Holds the checkbox, its holder and the error message views together with a CheckboxViewData, for
 * the ds_check_box layout. Its static inflate and bind methods all end in inflateInternal or bind
 * against R.layout.ds_check_box. A concrete subclass supplies setViewData, which is where
 * mViewData is written.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData;

/**
 * Subclasses decide how the view data reaches the three views.
 */
public abstract class DsCheckBoxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout checkboxHolder;

  @NonNull
  public final AppCompatTextView errorMessage;

  /**
   * Read by getViewData; only the subclass's setViewData is expected to write it.
   */
  public CheckboxViewData mViewData;

  /**
   * _localFieldCount is the number of observed fields the subclass reserves; the three views
   * arrive already located.
   */
  public DsCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ConstraintLayout checkboxHolder, AppCompatTextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.checkboxHolder = checkboxHolder;
    this.errorMessage = errorMessage;
  }

  /**
   * Passes a null component to the four-argument form.
   */
  @NonNull
  public static DsCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DsCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout is not attached to any ViewGroup.
    return inflate(inflater, null);
  }

  @NonNull
  public static DsCheckBoxBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static DsCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads all reach here or the two methods below with a null component.
    return ViewDataBinding.<DsCheckBoxBinding>inflateInternal(inflater, R.layout.ds_check_box, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DsCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DsCheckBoxBinding>inflateInternal(inflater, R.layout.ds_check_box, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DsCheckBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ds_check_box.
    return (DsCheckBoxBinding)bind(component, view, R.layout.ds_check_box);
  }

  @Nullable
  public CheckboxViewData getViewData() {
    return mViewData;
  }

  public abstract void setViewData(@Nullable CheckboxViewData viewData);
}
