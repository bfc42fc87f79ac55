/*
 * Declares the abstract binding for the vertical breadcrumb layout. It holds the icon, root and
 * text views and the current VerticalBreadcrumbViewData, and leaves setViewData to the
 * implementing class. Its static entry points inflate or bind R.layout.ds_vertical_breadcrumb.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and both bind overloads end in
 * ViewDataBinding.bind with a cast to this type.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbViewData;

/**
 * DsVerticalBreadcrumbBindingImpl extends this class, fills the view fields from the mapped layout
 * and implements the rebinding.
 */
public abstract class DsVerticalBreadcrumbBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView uiVerticalBreadcrumbViewIcon;
    public final ConstraintLayout uiVerticalBreadcrumbViewRoot;
    public final AppCompatTextView uiVerticalBreadcrumbViewText;
    // variables
    public VerticalBreadcrumbViewData mViewData;

    /**
     * localFieldCount is the number of LiveData slots the subclass observes;
     * DsVerticalBreadcrumbBindingImpl passes 2.
     */
    public DsVerticalBreadcrumbBinding(
        Object bindingComponent, View root, int localFieldCount,
        AppCompatImageView uiVerticalBreadcrumbViewIcon,
        ConstraintLayout uiVerticalBreadcrumbViewRoot,
        AppCompatTextView uiVerticalBreadcrumbViewText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.uiVerticalBreadcrumbViewIcon = uiVerticalBreadcrumbViewIcon;
        this.uiVerticalBreadcrumbViewRoot = uiVerticalBreadcrumbViewRoot;
        this.uiVerticalBreadcrumbViewText = uiVerticalBreadcrumbViewText;
    }

    /**
     * DsVerticalBreadcrumbBindingImpl stores the value in mViewData and schedules a rebind;
     * getViewData only returns that field.
     */
    public abstract void setViewData(VerticalBreadcrumbViewData ViewData);

    public VerticalBreadcrumbViewData getViewData() {
        return mViewData;
    }

    /**
     * Delegates with a null component.
     */
    public static DsVerticalBreadcrumbBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This method receives LayoutInflater as parameter and inflates required view
     * for binding, than initialise it and establish bindings.
     *
     * @param inflater to inflate views for binds
     * @return DsVerticalBreadcrumbBinding
     * with bindings
     */
    public static DsVerticalBreadcrumbBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the deprecated overload with a
        // null component.
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsVerticalBreadcrumbBinding inflate(
        LayoutInflater inflater,
        Object component
    ) {
        return ViewDataBinding.inflateInternal(
            inflater,
            R.layout.ds_vertical_breadcrumb,
            null,
            false,
            component
        );
    }

    @Deprecated
    public static DsVerticalBreadcrumbBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component
    ) {
        return ViewDataBinding.inflateInternal(
            inflater,
            R.layout.ds_vertical_breadcrumb,
            root, attachToRoot,
            component
        );
    }

    /**
     * Binds an already inflated ds_vertical_breadcrumb root view, passing a null component.
     */
    public static DsVerticalBreadcrumbBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsVerticalBreadcrumbBinding bind(View view, Object component) {
        return (DsVerticalBreadcrumbBinding) ViewDataBinding.bind(
            component,
            view,
            R.layout.ds_vertical_breadcrumb
        );
    }
}
