/*
 * Declares the abstract binding for the tab bar layout: it holds the TabLayout and the
 * LinearLayout found in that layout, plus a public TabbarViewData variable that subclasses set
 * through setViewData. Every static inflate and bind overload ends in the four-argument inflate or
 * the two-argument bind, which tie the result to R.layout.ds_tab_bar_view; the overloads without a
 * component pass null.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarViewData;
import com.google.android.material.tabs.TabLayout;

public abstract class DsTabBarViewBinding extends ViewDataBinding {
  public final TabLayout fragmentNavTabTabholder;

  public final LinearLayout fragmentPagerTab;

  /**
   * Public so the subclass can assign it in setViewData; getViewData returns whatever was last
   * stored, including null.
   */
  public TabbarViewData mViewData;

  public DsTabBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout fragmentNavTabTabholder, LinearLayout fragmentPagerTab) {
    // _localFieldCount is the number of LiveData observer slots the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentNavTabTabholder = fragmentNavTabTabholder;
    this.fragmentPagerTab = fragmentPagerTab;
  }

  public abstract void setViewData(TabbarViewData viewData);

  public TabbarViewData getViewData() {
    return mViewData;
  }

  public static DsTabBarViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes a null component and keeps root and attachToRoot, so the layout is inflated into root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsTabBarViewBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DsTabBarViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout and returns its binding, cast to this type by the
    // assignment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_bar_view, root, attachToRoot, component);
  }

  @Deprecated
  public static DsTabBarViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_bar_view, null, false, component);
  }

  public static DsTabBarViewBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DsTabBarViewBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from R.layout.ds_tab_bar_view.
    return (DsTabBarViewBinding)bind(component, view, R.layout.ds_tab_bar_view);
  }
}
