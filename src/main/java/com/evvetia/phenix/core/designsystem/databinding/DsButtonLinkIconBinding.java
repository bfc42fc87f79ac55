/*
 * Declares the binding for layout ds_button_link_icon, which holds one AppCompatTextView,
 * buttonLinkIcon, and the current ButtonViewData.Icon. Its static inflate and bind overloads
 * differ only in whether they pass a parent and a component. A subclass supplies setViewData and
 * applies values to the view. getViewData returns only what the last setViewData stored.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;

public abstract class DsButtonLinkIconBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final afterwards.
     */
    public final androidx.appcompat.widget.AppCompatTextView buttonLinkIcon;
    /**
     * Holds the Icon variant of ButtonViewData and stays null until the subclass's setViewData
     * runs.
     */
    public com.evvetia.phenix.core.designsystem.button.ButtonViewData.Icon mViewData;

    public DsButtonLinkIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView buttonLinkIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLinkIcon = buttonLinkIcon;
    }
    public abstract void setViewData(com.evvetia.phenix.core.designsystem.button.ButtonViewData.Icon ViewData);
    public com.evvetia.phenix.core.designsystem.button.ButtonViewData.Icon getViewData() {
        return mViewData;
    }

    /**
     * Calls the four-argument overload with a null component; root is the parent, and attachToRoot
     * decides whether the view is added to it.
     */
    public static DsButtonLinkIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // forces initialisation of the binding mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    /**
     * No parent is given, so the returned root view is detached and its layout params are not
     * checked against a container.
     */
    public static DsButtonLinkIconBinding inflate(LayoutInflater inflater) {
        // forces initialisation of the binding mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * Reaches inflateInternal without reading the default component; the non-deprecated overloads read it before
     * delegating here.
     */
    @Deprecated
    public static DsButtonLinkIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_button_link_icon, root, attachToRoot, component);
    }
    @Deprecated
    public static DsButtonLinkIconBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_button_link_icon, null, false, component);
    }

    /**
     * Wraps a view already inflated from ds_button_link_icon; the binding is looked up by that
     * layout id and cast to this type.
     */
    public static DsButtonLinkIconBinding bind(View view
    ) {
        // forces initialisation of the binding mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    public static DsButtonLinkIconBinding bind(View view, Object component) {
        return (DsButtonLinkIconBinding)bind(component, view, R.layout.ds_button_link_icon);
    }

}
