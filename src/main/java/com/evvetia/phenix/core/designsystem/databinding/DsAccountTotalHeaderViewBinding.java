/*
 * Base type for the account total header layout. It exposes the root ConstraintLayout, two
 * included clickable-title bindings, and the bindable viewData and lifecycle fields. Static
 * inflate and bind overloads build an instance from the ds_account_total_header_view layout. The
 * overloads without a component fetch the default component first and then pass null to the
 * component-taking overloads, which call the ViewDataBinding helpers with that layout id.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.accountTotalHeader.AccountTotalHeaderViewData;

public abstract class DsAccountTotalHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountTotalHeaderHolder;

  @NonNull
  public final DsClickableTitleViewBinding leftSection;

  @NonNull
  public final DsClickableTitleViewBinding rightSection;

  @Bindable
  public AccountTotalHeaderViewData mViewData;

  @Bindable
  public LifecycleOwner mLifecycle;

  /**
   * The view fields are final and set once from the views mapped at construction; _localFieldCount
   * tells the base class how many observed fields a subclass uses.
   */
  public DsAccountTotalHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountTotalHeaderHolder, DsClickableTitleViewBinding leftSection,
      DsClickableTitleViewBinding rightSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTotalHeaderHolder = accountTotalHeaderHolder;
    this.leftSection = leftSection;
    this.rightSection = rightSection;
  }

  public abstract void setViewData(@Nullable AccountTotalHeaderViewData viewData);

  @Nullable
  public AccountTotalHeaderViewData getViewData() {
    return mViewData;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  @NonNull
  public static DsAccountTotalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the data binding utilities are initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsAccountTotalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<DsAccountTotalHeaderViewBinding>inflateInternal(inflater, R.layout.ds_account_total_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static DsAccountTotalHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the data binding utilities are initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsAccountTotalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<DsAccountTotalHeaderViewBinding>inflateInternal(inflater, R.layout.ds_account_total_header_view, null, false, component);
  }

  public static DsAccountTotalHeaderViewBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the data binding utilities are initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsAccountTotalHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class returns for this view and this layout id.
    return (DsAccountTotalHeaderViewBinding)bind(component, view, R.layout.ds_account_total_header_view);
  }
}
