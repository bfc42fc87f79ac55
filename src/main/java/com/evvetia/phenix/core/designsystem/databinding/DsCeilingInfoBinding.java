/*
 * Declares the ceiling info views and the static inflate and bind entry points for
 * R.layout.ds_ceiling_info, while a concrete subclass implements the two setters that fill
 * mLifecycle and mViewData. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout, and the shorter overloads pass a null component.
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
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoViewData;

/**
 * Abstract binding for the ceiling info layout: a container with amount and text views, bound from
 * a CeilingInfoViewData. It also holds a LifecycleOwner value as mLifecycle.
 */
public abstract class DsCeilingInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ceilingInfo;

  @NonNull
  public final AppCompatTextView ceilingInfoAmount;

  @NonNull
  public final AppCompatTextView ceilingInfoText;

  /**
   * Returned by getLifecycle; null until an owner is set.
   */
  @Bindable
  public LifecycleOwner mLifecycle;

  /**
   * Returned by getViewData; null until setViewData stores an object.
   */
  @Bindable
  public CeilingInfoViewData mViewData;

  /**
   * The three views arrive already located; _localFieldCount sizes the observer slots kept by
   * ViewDataBinding.
   */
  public DsCeilingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ceilingInfo, AppCompatTextView ceilingInfoAmount,
      AppCompatTextView ceilingInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceilingInfo = ceilingInfo;
    this.ceilingInfoAmount = ceilingInfoAmount;
    this.ceilingInfoText = ceilingInfoText;
  }

  /**
   * Abstract, so the subclass decides whether a new owner leads to a rebind.
   */
  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  /**
   * The subclass stores the object in mViewData and handles any rebind it needs.
   */
  public abstract void setViewData(
      @Nullable com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoViewData viewData);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  @Nullable
  public CeilingInfoViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsCeilingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached, without a container's layout params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsCeilingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_ceiling_info, null, false,
      component);
  }

  @NonNull
  public static DsCeilingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is required here, but attachToRoot still decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsCeilingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsCeilingInfoBinding>inflateInternal(inflater, R.layout.ds_ceiling_info, root, attachToRoot, component);
  }

  @NonNull
  public static DsCeilingInfoBinding bind(@NonNull View view) {
    // Resolves the binding for a view that was already inflated from this layout.
    return bind(view, null);
  }

  @Nullable
  @Deprecated
  public static DsCeilingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the shared bind call is cast to this type.
    return (DsCeilingInfoBinding)bind(component, view, R.layout.ds_ceiling_info);
  }
}
