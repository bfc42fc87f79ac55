/*
 * Abstract binding for the ds_menu_list_layout layout that exposes its RecyclerView and holds a
 * MenuListLayoutViewData and a lifecycle owner that a concrete subclass sets. The static bind and
 * inflate overloads go through ViewDataBinding with this layout's id and a null component, and the
 * getters read the public fields that the subclass writes.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;

public abstract class DsMenuListLayoutBinding extends ViewDataBinding {

    /**
     * Both start null and are written by the subclass implementations of the abstract setters.
     */
    public LifecycleOwner mLifecycle;
    public MenuListLayoutViewData mViewData;

    public DsMenuListLayoutBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView) {
        super(component, view, localFieldCount);
        this.menuLayoutRecyclerView = recyclerView;
    }

    public static DsMenuListLayoutBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static DsMenuListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DsMenuListLayoutBinding bind(View view, Object component) {
        // Passes this layout's id so that the binding made for the view is the one for
        // ds_menu_list_layout.
        return (DsMenuListLayoutBinding) ViewDataBinding.bind(component, view, R.layout.ds_menu_list_layout);
    }

    @Deprecated
    public static DsMenuListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (DsMenuListLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_menu_list_layout, viewGroup, attachToParent, component);
    }

    public static DsMenuListLayoutBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static DsMenuListLayoutBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With no parent and no attachment, the returned root has no layout params from a
        // container until it is added to one.
        return (DsMenuListLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_menu_list_layout, (ViewGroup) null, false, component);
    }

    public abstract void setLifecycle(LifecycleOwner lifecycle);

    public abstract void setViewData(MenuListLayoutViewData menuListLayoutViewData);

    public LifecycleOwner getLifecycle() {
        return this.mLifecycle;
    }

    public MenuListLayoutViewData getViewData() {
        return this.mViewData;
    }

    /**
     * Assigned once in the constructor from the view that the subclass maps out of the layout;
     * this class sets no adapter or layout manager on it.
     */
    public final RecyclerView menuLayoutRecyclerView;
}
