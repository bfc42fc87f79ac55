/*
 * Declares the abstract binding for the tab pager layout: it holds the root LinearLayout, a
 * TabLayout and a ViewPager2, plus two public variables, a TabPagerViewData and a FragmentManager,
 * that subclasses set through their abstract setters. Every static inflate and bind overload ends
 * in the four-argument inflate or the two-argument bind, which tie the binding to
 * R.layout.ds_tab_pager_view; the overloads without a component pass null.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData;
import com.google.android.material.tabs.TabLayout;

public abstract class DsTabPagerViewBinding extends ViewDataBinding {
  public final LinearLayout fragmentPagerTab;

  public final TabLayout fragmentPagerTabTabholder;

  public final ViewPager2 fragmentPagerTabViewpager;

  /**
   * Public so the subclass can assign it in setViewData; getViewData returns the last stored
   * value, which may be null.
   */
  public TabPagerViewData mViewData;

  /**
   * A second binding variable, stored the same way through setFragmentManager and read back by
   * getFragmentManager.
   */
  public FragmentManager mFragmentManager;

  public DsTabPagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentPagerTab, TabLayout fragmentPagerTabTabholder,
      ViewPager2 fragmentPagerTabViewpager) {
    // _localFieldCount is the number of LiveData observer slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPagerTab = fragmentPagerTab;
    this.fragmentPagerTabTabholder = fragmentPagerTabTabholder;
    this.fragmentPagerTabViewpager = fragmentPagerTabViewpager;
  }

  public abstract void setViewData(TabPagerViewData viewData);

  public TabPagerViewData getViewData() {
    return mViewData;
  }

  public abstract void setFragmentManager(FragmentManager fragmentManager);

  public FragmentManager getFragmentManager() {
    return mFragmentManager;
  }

  public static DsTabPagerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes a null component and keeps root and attachToRoot, so the view joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsTabPagerViewBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DsTabPagerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the pager layout and returns its binding, cast to this type by the
    // assignment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_pager_view, root, attachToRoot, component);
  }

  @Deprecated
  public static DsTabPagerViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, as the two-argument overload also does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_pager_view, null, false, component);
  }

  public static DsTabPagerViewBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DsTabPagerViewBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from R.layout.ds_tab_pager_view.
    return (DsTabPagerViewBinding)bind(component, view, R.layout.ds_tab_pager_view);
  }
}
