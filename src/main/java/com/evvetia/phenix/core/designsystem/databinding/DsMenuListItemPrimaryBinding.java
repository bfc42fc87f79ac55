/*
 * Declares the abstract binding for the primary menu row layout: typed references to the row's
 * container, left icon, text and right icon, plus the two layout variables, viewData and
 * lifecycle. Callers get an instance from the static inflate or bind factories, which all hand the
 * layout id ds_menu_list_item_primary to the data-binding library. The concrete subclass provides
 * the setters that store each variable and decide whether a rebind follows. The getters only
 * return the stored fields.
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

public abstract class DsMenuListItemPrimaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView menuLeftIconPrimary;

  @NonNull
  public final LinearLayout menuListItemHolderPrimary;

  @NonNull
  public final AppCompatImageView menuRightIconPrimary;

  @NonNull
  public final AppCompatTextView menuTextPrimary;

  /**
   * Public so the concrete subclass can assign it directly; getLifecycle returns whatever was
   * stored last, null until setLifecycle runs.
   */
  public LifecycleOwner mLifecycle;

  /**
   * Read by the subclass each time bindings execute; assigning it directly skips the dirty flag
   * that setViewData sets, so the views would not refresh.
   */
  public MenuListItemViewData mViewData;

  /**
   * _localFieldCount tells the base class how many LiveData observer slots to allocate; the four
   * views arrive from the mapped layout and are stored unchanged.
   */
  public DsMenuListItemPrimaryBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView menuLeftIconPrimary,
      LinearLayout menuListItemHolderPrimary, AppCompatImageView menuRightIconPrimary,
      AppCompatTextView menuTextPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuLeftIconPrimary = menuLeftIconPrimary;
    this.menuListItemHolderPrimary = menuListItemHolderPrimary;
    this.menuRightIconPrimary = menuRightIconPrimary;
    this.menuTextPrimary = menuTextPrimary;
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
  public static DsMenuListItemPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure g is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes no parent and no binding component, so the row is inflated without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static DsMenuListItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure g is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // When attachToRoot is false, root only supplies layout parameters to the inflated row and the
    // row is not added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DsMenuListItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The library inflates the layout and builds the binding for the resulting views in one step.
    return ViewDataBinding.<DsMenuListItemPrimaryBinding>inflateInternal(inflater, R.layout.ds_menu_list_item_primary, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DsMenuListItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the returned root view carries no layout parameters from a container.
    return ViewDataBinding.<DsMenuListItemPrimaryBinding>inflateInternal(inflater, R.layout.ds_menu_list_item_primary, null, false, _bindingComponent);
  }

  public static DsMenuListItemPrimaryBinding bind(@NonNull View view) {
    // reading the mapper makes sure g is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Binds views that were already inflated elsewhere instead of creating new ones.
    return bind(view, null);
  }

  @Deprecated
  public static DsMenuListItemPrimaryBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (DsMenuListItemPrimaryBinding)bind(_bindingComponent, view, R.layout.ds_menu_list_item_primary);
  }
}
