/*
 * Declares the binding contract for the tab selector container layout: one LinearLayout that holds
 * the tabs, plus a TabSelectorLayoutData slot. The static inflate and bind methods create or
 * attach the concrete binding for R.layout.ds_tab_selector_view through ViewDataBinding, and the
 * subclass supplies setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayoutData;

public abstract class DsTabSelectorViewBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewData and returned by getViewData; no view update in the
     * subclass reads it.
     */
    public TabSelectorLayoutData mViewData;

    public final LinearLayout fragmentSelectorTab;

    /**
     * The container is the only view reference; the subclass passes zero for _localFieldCount.
     */
    public DsTabSelectorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout fragmentSelectorTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentSelectorTab = fragmentSelectorTab;
    }

    /**
     * A null component selects the default binding component.
     */
    public static DsTabSelectorViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    public static DsTabSelectorViewBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsTabSelectorViewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_selector_view, null, false, component);
    }

    @Deprecated
    public static DsTabSelectorViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_selector_view, root, attachToRoot, component);
    }

    /**
     * Attaches to an already inflated view of this layout instead of inflating one.
     */
    public static DsTabSelectorViewBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DsTabSelectorViewBinding bind(View view, Object component) {
        return (DsTabSelectorViewBinding)bind(component, view, R.layout.ds_tab_selector_view);
    }

    public TabSelectorLayoutData getViewData() {
        return mViewData;
    }

    public abstract void setViewData(TabSelectorLayoutData viewData);
}
