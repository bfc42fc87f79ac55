/*
 * Declares the binding type for the ds_menu_social_item layout: it exposes the FrameLayout
 * container and its AppCompatImageView icon, and holds the MenuSocialItemViewData that drives
 * them. The static inflate and bind factories pass the layout id to ViewDataBinding. setViewData
 * is left abstract, so the subclass decides how a new value is recorded and rebound.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.MenuSocialItemViewData;

public abstract class DsMenuSocialItemBinding extends ViewDataBinding {
  /**
   * Container view; the subclass attaches the click listener, visibility and accessibility role
   * here.
   */
  public final FrameLayout menuSocialItem;

  /**
   * Icon view that receives the drawable, tint and content description.
   */
  public final AppCompatImageView menuSocialItemIcon;

  /**
   * The viewData variable.
   */
  public MenuSocialItemViewData mViewData;

  /**
   * The subclass passes 3 for _localFieldCount, one slot per observed LiveData.
   */
  public DsMenuSocialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout menuSocialItem, AppCompatImageView menuSocialItemIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuSocialItem = menuSocialItem;
    this.menuSocialItemIcon = menuSocialItemIcon;
  }

  /**
   * attachToRoot decides whether the new view is added to root; root also supplies layout params.
   */
  public static DsMenuSocialItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsMenuSocialItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Also reached from the three-argument overload, with null as the component.
    return ViewDataBinding.<DsMenuSocialItemBinding>inflateInternal(inflater, R.layout.ds_menu_social_item, root, attachToRoot, component);
  }

  public static DsMenuSocialItemBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsMenuSocialItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DsMenuSocialItemBinding>inflateInternal(inflater, R.layout.ds_menu_social_item, null, false, component);
  }

  /**
   * Binds an existing view inflated from ds_menu_social_item; the cast on the result assumes that
   * layout.
   */
  public static DsMenuSocialItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsMenuSocialItemBinding bind(View view, Object component) {
    return (DsMenuSocialItemBinding)bind(component, view, R.layout.ds_menu_social_item);
  }

  /**
   * Gets the viewData.
   *
   * @return the MenuSocialItemViewData, possibly null.
   */
  public MenuSocialItemViewData getViewData() {
    // Returns the field as stored; null until a view data has been set.
    return mViewData;
  }

  /**
   * Sets the viewData.
   *
   * @param viewData the viewData to set.
   */
  public abstract void setViewData(MenuSocialItemViewData viewData);
}
