/*
 * Abstract binding for the ds_menu_list_item_simple layout that exposes its one text view and
 * holds the view data and lifecycle owner a concrete subclass sets through setViewData and
 * setLifecycle. The static bind and inflate overloads all create instances through ViewDataBinding
 * with a null component, and the getters read the public fields.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.MenuListItemSimpleViewData;

public abstract class DsMenuListItemSimpleBinding extends ViewDataBinding {

    /**
     * Both fields start null. The subclass setters write them, and the getters and the subclass's
     * binding code read them.
     */
    public LifecycleOwner mLifecycle;
    public MenuListItemSimpleViewData mViewData;

    public DsMenuListItemSimpleBinding(Object component, View view, int localFieldCount, AppCompatTextView appCompatTextView) {
        super(component, view, localFieldCount);
        this.menuListItemSimpleText = appCompatTextView;
    }

    /**
     * Wraps an already inflated view by passing it with this layout's id to ViewDataBinding.bind.
     */
    public static DsMenuListItemSimpleBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static DsMenuListItemSimpleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DsMenuListItemSimpleBinding bind(View view, Object component) {
        return (DsMenuListItemSimpleBinding) ViewDataBinding.bind(component, view, R.layout.ds_menu_list_item_simple);
    }

    @Deprecated
    public static DsMenuListItemSimpleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (DsMenuListItemSimpleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_menu_list_item_simple, viewGroup, attachToParent, component);
    }

    public static DsMenuListItemSimpleBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static DsMenuListItemSimpleBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return (DsMenuListItemSimpleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_menu_list_item_simple, (ViewGroup) null, false, component);
    }

    public abstract void setLifecycle(LifecycleOwner lifecycle);

    public abstract void setViewData(MenuListItemSimpleViewData menuListItemSimpleViewData);

    public LifecycleOwner getLifecycle() {
        return this.mLifecycle;
    }

    public MenuListItemSimpleViewData getViewData() {
        return this.mViewData;
    }

    /**
     * Assigned once in the constructor from the view that the subclass maps out of the layout.
     */
    public final AppCompatTextView menuListItemSimpleText;
}
