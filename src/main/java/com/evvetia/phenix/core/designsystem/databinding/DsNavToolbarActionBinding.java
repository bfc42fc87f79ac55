/*
 * Declares the binding type for the ds_nav_toolbar_action layout, exposing the ConstraintLayout
 * container and its AppCompatImageButton icon. With no variables, the class is a typed view holder
 * plus static factories. Each factory hands the layout id to ViewDataBinding, and the overloads
 * without a component forward null for it.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;

public abstract class DsNavToolbarActionBinding extends ViewDataBinding {
  public final ConstraintLayout navToolbarAction;

  /**
   * Located through its resource id when the layout's views are mapped.
   */
  public final AppCompatImageButton navToolbarActionIcon;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing.
   */
  public DsNavToolbarActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout navToolbarAction, AppCompatImageButton navToolbarActionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navToolbarAction = navToolbarAction;
    this.navToolbarActionIcon = navToolbarActionIcon;
  }

  /**
   * When attachToRoot is true the view is added to root; root also supplies layout params.
   */
  public static DsNavToolbarActionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsNavToolbarActionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsNavToolbarActionBinding>inflateInternal(inflater, R.layout.ds_nav_toolbar_action, root, attachToRoot, component);
  }

  /**
   * No parent: the view is not attached and gets no parent layout params.
   */
  public static DsNavToolbarActionBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsNavToolbarActionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DsNavToolbarActionBinding>inflateInternal(inflater, R.layout.ds_nav_toolbar_action, null, false, component);
  }

  /**
   * Binds a view already inflated from ds_nav_toolbar_action; the cast on the result assumes that
   * layout.
   */
  public static DsNavToolbarActionBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsNavToolbarActionBinding bind(View view, Object component) {
    return (DsNavToolbarActionBinding)bind(component, view, R.layout.ds_nav_toolbar_action);
  }
}
