/*
 * Declares the binding for layout ds_button_link. It holds one AppCompatTextView, buttonLink, and
 * the current ButtonViewData, and offers static inflate and bind factories. A concrete subclass
 * implements setViewData and does the view updates. getViewData only returns what the last
 * setViewData stored.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;

public abstract class DsButtonLinkBinding extends ViewDataBinding {
    /**
     * Resolved once in the constructor and never reassigned.
     */
    public final androidx.appcompat.widget.AppCompatTextView buttonLink;
    /**
     * Stored by the subclass's setViewData and null until one is set.
     */
    public com.evvetia.phenix.core.designsystem.button.ButtonViewData mViewData;

    public DsButtonLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView buttonLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLink = buttonLink;
    }
    public abstract void setViewData(com.evvetia.phenix.core.designsystem.button.ButtonViewData ViewData);
    public com.evvetia.phenix.core.designsystem.button.ButtonViewData getViewData() {
        return mViewData;
    }

    /**
     * Hands a null component to the four-argument overload; with attachToRoot true the inflated
     * view is added to root.
     */
    public static DsButtonLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // forces initialisation of the binding mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    /**
     * Inflates with no parent, so the view is not attached and its layout params are not resolved
     * against a container.
     */
    public static DsButtonLinkBinding inflate(LayoutInflater inflater) {
        // forces initialisation of the binding mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    /**
     * The deprecated overloads go straight to inflateInternal without reading the default component themselves. The
     * non-deprecated overloads read it first and then call them.
     */
    @Deprecated
    public static DsButtonLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_button_link, root, attachToRoot, component);
    }
    @Deprecated
    public static DsButtonLinkBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_button_link, null, false, component);
    }

    /**
     * Binds a view already inflated from ds_button_link; the lookup is keyed by that layout id and
     * the result is cast to this type.
     */
    public static DsButtonLinkBinding bind(View view
    ) {
        // forces initialisation of the binding mapper
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    public static DsButtonLinkBinding bind(View view, Object component) {
        return (DsButtonLinkBinding)bind(component, view, R.layout.ds_button_link);
    }

}
