/*
 * Gives callers a typed handle on the option-selector layout: five view references (root
 * container, title, icon, error text and the radio group that holds the items) and one bindable
 * OptionSelectorViewData. Every static inflate and bind overload ends in the ViewDataBinding
 * helpers with the ds_option_selector_view layout id, and those helpers build and return the
 * concrete subclass. setViewData is abstract, so the subclass decides how a new value is stored
 * and when the views are refreshed. getViewData only reads the stored field.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData;

public abstract class DsOptionSelectorViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout optionSelector;

  @NonNull
  public final AppCompatTextView optionSelectorError;

  @NonNull
  public final AppCompatImageView optionSelectorIcon;

  @NonNull
  public final RadioGroup optionSelectorItemHolder;

  @NonNull
  public final AppCompatTextView optionSelectorTitle;

  /**
   * Holds the value last passed to setViewData. getViewData returns it unchanged, and it stays
   * null until something is set.
   */
  @Bindable
  public OptionSelectorViewData mViewData;

  /**
   * Receives views the subclass has already found in the inflated hierarchy. The int tells the
   * base class how many observable fields the subclass will track.
   */
  public DsOptionSelectorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout optionSelector, AppCompatTextView optionSelectorError,
      AppCompatImageView optionSelectorIcon, RadioGroup optionSelectorItemHolder,
      AppCompatTextView optionSelectorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionSelector = optionSelector;
    this.optionSelectorError = optionSelectorError;
    this.optionSelectorIcon = optionSelectorIcon;
    this.optionSelectorItemHolder = optionSelectorItemHolder;
    this.optionSelectorTitle = optionSelectorTitle;
  }

  public abstract void setViewData(@Nullable OptionSelectorViewData viewData);

  @Nullable
  public OptionSelectorViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsOptionSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the default binder mapper
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passing a null component makes the four-argument overload inflate with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DsOptionSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the default binder mapper
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // This resolves to the two-argument overload that takes a component, which inflates with no
    // parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsOptionSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<DsOptionSelectorViewBinding>inflateInternal(inflater, R.layout.ds_option_selector_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsOptionSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsOptionSelectorViewBinding>inflateInternal(inflater, R.layout.ds_option_selector_view, null, false, component);
  }

  public static DsOptionSelectorViewBinding bind(@NonNull View view) {
    // loads the default binder mapper
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsOptionSelectorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for this view, and the result is cast to this type.
    return (DsOptionSelectorViewBinding)bind(component, view, R.layout.ds_option_selector_view);
  }
}
