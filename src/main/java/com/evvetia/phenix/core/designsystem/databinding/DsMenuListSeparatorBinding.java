/*
 * Declares the binding type for the ds_menu_list_separator layout, holding its one separator view;
 * the static inflate and bind factories hand the layout id to ViewDataBinding, which returns the
 * layout's binding instance.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;

public abstract class DsMenuListSeparatorBinding extends ViewDataBinding {
  public final View separatorLine;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the separator
   * subclass passes 0.
   */
  public DsMenuListSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorLine = separatorLine;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root also supplies its layout
   * params.
   */
  public static DsMenuListSeparatorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Forwards null as the component argument.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsMenuListSeparatorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsMenuListSeparatorBinding>inflateInternal(inflater, R.layout.ds_menu_list_separator, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given parent layout params.
   */
  public static DsMenuListSeparatorBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsMenuListSeparatorBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DsMenuListSeparatorBinding>inflateInternal(inflater, R.layout.ds_menu_list_separator, null, false, component);
  }

  /**
   * Binds a view already inflated from ds_menu_list_separator; the cast on the delegate's result
   * assumes that layout.
   */
  public static DsMenuListSeparatorBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsMenuListSeparatorBinding bind(View view, Object component) {
    return (DsMenuListSeparatorBinding)bind(component, view, R.layout.ds_menu_list_separator);
  }
}
