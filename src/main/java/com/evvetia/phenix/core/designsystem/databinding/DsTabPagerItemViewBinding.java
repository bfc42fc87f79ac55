/*
 * Declares the abstract binding for a single tab pager item: one SizeAwareTextView title plus a
 * public TabPagerItemViewData variable that subclasses set through setViewData. The static inflate
 * and bind overloads funnel into the four-argument inflate or the two-argument bind, which tie the
 * binding to R.layout.ds_tab_pager_item_view; the overloads without a component pass null.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeAwareTextView;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData;

public abstract class DsTabPagerItemViewBinding extends ViewDataBinding {
  public final SizeAwareTextView title;

  /**
   * Public so the subclass can assign it in setViewData; getViewData returns the last stored
   * value, which may be null.
   */
  public TabPagerItemViewData mViewData;

  public DsTabPagerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SizeAwareTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewData(TabPagerItemViewData viewData);

  public TabPagerItemViewData getViewData() {
    return mViewData;
  }

  public static DsTabPagerItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes a null component and keeps root and attachToRoot, so the view joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsTabPagerItemViewBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DsTabPagerItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the item layout and returns its binding, cast to this type by the
    // assignment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_pager_item_view, root, attachToRoot, component);
  }

  @Deprecated
  public static DsTabPagerItemViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_pager_item_view, null, false, component);
  }

  public static DsTabPagerItemViewBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DsTabPagerItemViewBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from R.layout.ds_tab_pager_item_view.
    return (DsTabPagerItemViewBinding)bind(component, view, R.layout.ds_tab_pager_item_view);
  }
}
