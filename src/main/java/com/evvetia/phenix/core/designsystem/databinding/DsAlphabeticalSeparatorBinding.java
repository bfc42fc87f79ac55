/*
 * Declares the typed binding for the ds_alphabetical_separator layout: a root ConstraintLayout
 * holding one letter text view, plus a bindable AlphabeticalSeparatorViewData variable. Its static
 * inflate and bind methods go through the data binding library with
 * R.layout.ds_alphabetical_separator and return the concrete subclass. That subclass stores the
 * view data through the abstract setViewData and schedules the rebind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.alphabeticalseparator.AlphabeticalSeparatorViewData;

public abstract class DsAlphabeticalSeparatorBinding extends ViewDataBinding {
  /**
   * The root view; the subclass sets its visibility and marks it as an accessibility heading.
   */
  @NonNull
  public final ConstraintLayout alphabeticalSeparator;

  @NonNull
  public final AppCompatTextView letter;

  /**
   * Assign through setViewData, because writing this field alone schedules no rebind.
   */
  @Bindable
  public AlphabeticalSeparatorViewData mViewData;

  /**
   * The subclass passes the two views found in the inflated layout; _localFieldCount is the number
   * of observed slots it tracks.
   */
  public DsAlphabeticalSeparatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alphabeticalSeparator, AppCompatTextView letter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphabeticalSeparator = alphabeticalSeparator;
    this.letter = letter;
  }

  public abstract void setViewData(@Nullable AlphabeticalSeparatorViewData viewData);

  @Nullable
  public AlphabeticalSeparatorViewData getViewData() {
    return mViewData;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root at once; the default binding
   * component is used.
   */
  @NonNull
  public static DsAlphabeticalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static DsAlphabeticalSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsAlphabeticalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsAlphabeticalSeparatorBinding>inflateInternal(inflater, R.layout.ds_alphabetical_separator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsAlphabeticalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsAlphabeticalSeparatorBinding>inflateInternal(inflater, R.layout.ds_alphabetical_separator, null, false, component);
  }

  public static DsAlphabeticalSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from ds_alphabetical_separator.
   */
  @Deprecated
  public static DsAlphabeticalSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsAlphabeticalSeparatorBinding)bind(component, view, R.layout.ds_alphabetical_separator);
  }
}
