/*
 * Declares the binding contract for the ds_menu_footer layout. It holds that layout's four views
 * and two bound variables, and offers static factories that inflate or bind the layout through the
 * data binding library. Subclasses supply setViewData and setLifecycle, which decide how assigning
 * a variable schedules a rebind; the getters only return the stored fields. Every factory overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.ds_menu_footer, and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.MenuFooterViewData;
import com.google.android.flexbox.FlexboxLayout;

public abstract class DsMenuFooterBinding extends ViewDataBinding {
  public final FlexboxLayout menuFooterFlexBox;

  public final LinearLayoutCompat menuFooterHolder;

  public final Space menuFooterSpace;

  public final AppCompatTextView menuFooterText;

  /**
   * Holds the last value given to setViewData and is null until one is set;
   * DsMenuFooterBindingImpl.executeBindings reads it when pushing values to the views.
   */
  public MenuFooterViewData mViewData;

  public LifecycleOwner mLifecycle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and it goes straight to
   * ViewDataBinding; the view arguments become public final fields, so callers reach each view
   * without findViewById.
   */
  public DsMenuFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout menuFooterFlexBox, LinearLayoutCompat menuFooterHolder, Space menuFooterSpace,
      AppCompatTextView menuFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuFooterFlexBox = menuFooterFlexBox;
    this.menuFooterHolder = menuFooterHolder;
    this.menuFooterSpace = menuFooterSpace;
    this.menuFooterText = menuFooterText;
  }

  public abstract void setViewData(MenuFooterViewData viewData);

  public MenuFooterViewData getViewData() {
    return mViewData;
  }

  public abstract void setLifecycle(LifecycleOwner lifecycle);

  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public static DsMenuFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsMenuFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot true, the inflated hierarchy is added to root,
    // following LayoutInflater rules.
    return ViewDataBinding.<DsMenuFooterBinding>inflateInternal(inflater, R.layout.ds_menu_footer, root, attachToRoot, component);
  }

  public static DsMenuFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsMenuFooterBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflating with a null root and attachToRoot false leaves the result detached, so the caller
    // must add it to a parent.
    return ViewDataBinding.<DsMenuFooterBinding>inflateInternal(inflater, R.layout.ds_menu_footer, null, false, component);
  }

  public static DsMenuFooterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsMenuFooterBinding bind(View view, Object component) {
    // Wraps an already inflated ds_menu_footer view instead of inflating a new one.
    return (DsMenuFooterBinding)bind(component, view, R.layout.ds_menu_footer);
  }
}
