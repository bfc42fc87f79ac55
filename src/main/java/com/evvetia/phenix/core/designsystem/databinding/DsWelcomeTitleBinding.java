/*
 * Declares the abstract binding for the ds_welcome_title layout, whose root ConstraintLayout holds
 * two included layouts exposed as the nested DsIconBadgeBinding and DsSectionTitleBinding fields.
 * The factories follow the same path as DsVirtualCardBinding: the non-deprecated inflate and bind
 * overloads fetch the default component, then delegate with a null component to inflateInternal or
 * bind using R.layout.ds_welcome_title.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.welcometitle.WelcomeTitleViewData;

public abstract class DsWelcomeTitleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout welcomeContainer;

  /**
   * Nested binding for an included layout. The constructor only stores it, so linking it to this
   * binding is left to the caller.
   */
  @NonNull
  public final DsIconBadgeBinding welcomeTitleBadge;

  @NonNull
  public final DsSectionTitleBinding welcomeTitleTitle;

  /**
   * Nullable and null by default; getViewData returns it as is.
   */
  @Nullable
  public WelcomeTitleViewData mViewData;

  public DsWelcomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout welcomeContainer,
      DsIconBadgeBinding welcomeTitleBadge, DsSectionTitleBinding welcomeTitleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeContainer = welcomeContainer;
    this.welcomeTitleBadge = welcomeTitleBadge;
    this.welcomeTitleTitle = welcomeTitleTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the view data is pushed to the nested bindings.
   */
  public abstract void setViewData(@Nullable WelcomeTitleViewData viewData);

  @Nullable
  public WelcomeTitleViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsWelcomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure the binding library is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DsWelcomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument overload with a null component, which uses a null parent and
    // false for attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsWelcomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsWelcomeTitleBinding>inflateInternal(inflater, R.layout.ds_welcome_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsWelcomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsWelcomeTitleBinding>inflateInternal(inflater, R.layout.ds_welcome_title, null, false, component);
  }

  /**
   * Expects a view inflated from ds_welcome_title, because that layout id is what bind receives.
   */
  public static DsWelcomeTitleBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsWelcomeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsWelcomeTitleBinding)bind(component, view, R.layout.ds_welcome_title);
  }
}
