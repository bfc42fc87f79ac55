/*
 * Declares the abstract binding for the secondary menu row layout, with the same shape as
 * DsMenuListItemPrimaryBinding: container, left icon, text and right icon views plus the viewData
 * and lifecycle variables. Every static factory routes to the data-binding library with
 * ds_menu_list_item_secondary. A concrete subclass supplies the setters that store each variable
 * and decide whether a rebind follows.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData;

public abstract class DsMenuListItemSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView menuLeftIconSecondary;

  @NonNull
  public final LinearLayout menuListItemHolderSecondary;

  @NonNull
  public final AppCompatImageView menuRightIconSecondary;

  @NonNull
  public final AppCompatTextView menuTextSecondary;

  /**
   * Public so a concrete subclass can assign it; getLifecycle only returns what was stored, null
   * until set.
   */
  public LifecycleOwner mLifecycle;

  /**
   * Read when bindings execute; setting it directly rather than through setViewData marks nothing
   * dirty, so views stay as they were.
   */
  public MenuListItemViewData mViewData;

  /**
   * _localFieldCount sizes the base class's LiveData observer slots; the view arguments come from
   * the mapped layout and are kept unchanged.
   */
  public DsMenuListItemSecondaryBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView menuLeftIconSecondary,
      LinearLayout menuListItemHolderSecondary, AppCompatImageView menuRightIconSecondary,
      AppCompatTextView menuTextSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuLeftIconSecondary = menuLeftIconSecondary;
    this.menuListItemHolderSecondary = menuListItemHolderSecondary;
    this.menuRightIconSecondary = menuRightIconSecondary;
    this.menuTextSecondary = menuTextSecondary;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(@Nullable MenuListItemViewData viewData);

  @Nullable
  public MenuListItemViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsMenuListItemSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure g is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes no parent and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DsMenuListItemSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure g is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only contributes layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DsMenuListItemSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflation and binding happen in one library call keyed by the secondary layout id.
    return ViewDataBinding.<DsMenuListItemSecondaryBinding>inflateInternal(inflater, R.layout.ds_menu_list_item_secondary, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DsMenuListItemSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflated with no parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<DsMenuListItemSecondaryBinding>inflateInternal(inflater, R.layout.ds_menu_list_item_secondary, null, false, _bindingComponent);
  }

  public static DsMenuListItemSecondaryBinding bind(@NonNull View view) {
    // reading the mapper makes sure g is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Wraps views already inflated from the secondary layout instead of inflating new ones.
    return bind(view, null);
  }

  @Deprecated
  public static DsMenuListItemSecondaryBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id selects which binding the library builds for the view; the result is cast to
    // this type.
    return (DsMenuListItemSecondaryBinding)bind(_bindingComponent, view, R.layout.ds_menu_list_item_secondary);
  }
}
