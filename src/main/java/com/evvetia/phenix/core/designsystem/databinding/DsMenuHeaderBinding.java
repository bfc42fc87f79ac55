/*
 * Declares the binding contract for the ds_menu_header layout: five view references, the bound
 * MenuHeaderViewData, and static factories that inflate or bind that layout. setViewData is left
 * to the subclass, which decides how a new value triggers a rebind, while getViewData just returns
 * the stored field. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.ds_menu_header, and uses DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.header.MenuHeaderViewData;

public abstract class DsMenuHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView menuHeaderActionIcon;

  public final ConstraintLayout menuHeaderActionLayout;

  public final AppCompatTextView menuHeaderActionText;

  public final ConstraintLayout menuHeaderHolder;

  public final AppCompatImageView menuHeaderLogo;

  /**
   * The last value given to setViewData, null until one is set; DsMenuHeaderBindingImpl reads it
   * when binding and when the action layout is clicked.
   */
  public MenuHeaderViewData mViewData;

  /**
   * The view arguments are stored as public final fields, so callers can reach each view without
   * findViewById.
   */
  public DsMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuHeaderActionIcon, ConstraintLayout menuHeaderActionLayout,
      AppCompatTextView menuHeaderActionText, ConstraintLayout menuHeaderHolder,
      AppCompatImageView menuHeaderLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuHeaderActionIcon = menuHeaderActionIcon;
    this.menuHeaderActionLayout = menuHeaderActionLayout;
    this.menuHeaderActionText = menuHeaderActionText;
    this.menuHeaderHolder = menuHeaderHolder;
    this.menuHeaderLogo = menuHeaderLogo;
  }

  public abstract void setViewData(MenuHeaderViewData viewData);

  public MenuHeaderViewData getViewData() {
    return mViewData;
  }

  public static DsMenuHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsMenuHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot true, the inflated header is added to root, following
    // LayoutInflater rules.
    return ViewDataBinding.<DsMenuHeaderBinding>inflateInternal(inflater, R.layout.ds_menu_header, root, attachToRoot, component);
  }

  public static DsMenuHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsMenuHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // root is null and attachToRoot is false, so the result is detached and the caller must add it
    // to a parent.
    return ViewDataBinding.<DsMenuHeaderBinding>inflateInternal(inflater, R.layout.ds_menu_header, null, false, component);
  }

  public static DsMenuHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsMenuHeaderBinding bind(View view, Object component) {
    // Wraps an existing ds_menu_header view rather than inflating a new one.
    return (DsMenuHeaderBinding)bind(component, view, R.layout.ds_menu_header);
  }
}
