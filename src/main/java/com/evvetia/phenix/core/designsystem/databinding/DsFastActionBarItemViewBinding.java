/*
 * Declares the binding type for the fast action bar item layout: it holds references to the
 * layout's four views, the current view data and a lifecycle owner. Its static factories inflate
 * or bind R.layout.ds_fast_action_bar_item_view through the data binding library and cast the
 * result to this type, while storing the two variables and pushing values to the views is left to
 * a subclass.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarItemViewData;

public abstract class DsFastActionBarItemViewBinding extends ViewDataBinding {

    public final ConstraintLayout fastActionBarHolder;

    public final AppCompatImageView fastActionBarItemLeftIcon;

    public final AppCompatTextView fastActionBarItemText;

    public final AppCompatImageView fastActionBarItemTopIcon;

    /**
     * Written by the subclass's setViewData and read back by getViewData.
     */
    public FastActionBarItemViewData mViewData;

    public LifecycleOwner mLifecycle;

    /**
     * localFieldCount tells the base class how many LiveData observation slots the subclass uses.
     */
    public DsFastActionBarItemViewBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout fastActionBarHolder
        , AppCompatImageView fastActionBarItemLeftIcon
        , AppCompatTextView fastActionBarItemText
        , AppCompatImageView fastActionBarItemTopIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fastActionBarHolder = fastActionBarHolder;
        this.fastActionBarItemLeftIcon = fastActionBarItemLeftIcon;
        this.fastActionBarItemText = fastActionBarItemText;
        this.fastActionBarItemTopIcon = fastActionBarItemTopIcon;
    }

    public abstract void setViewData(FastActionBarItemViewData ViewData);

    public abstract void setLifecycle(LifecycleOwner Lifecycle);

    public FastActionBarItemViewData getViewData() {
        return mViewData;
    }

    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    /**
     * Inflates with no parent and without attaching, passing no binding component.
     */
    public static DsFastActionBarItemViewBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsFastActionBarItemViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast relies on the library returning the binding registered for this layout id.
        return (DsFastActionBarItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_fast_action_bar_item_view, null, false, bindingComponent);
    }

    /**
     * With attachToRoot true the inflated view is added to root; root also supplies the layout
     * parameters.
     */
    public static DsFastActionBarItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsFastActionBarItemViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent
    ) {
        return (DsFastActionBarItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_fast_action_bar_item_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DsFastActionBarItemViewBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DsFastActionBarItemViewBinding bind(View view, Object bindingComponent) {
        // The layout id is passed so the library can build the binding for this layout.
        return (DsFastActionBarItemViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_fast_action_bar_item_view);
    }
}
