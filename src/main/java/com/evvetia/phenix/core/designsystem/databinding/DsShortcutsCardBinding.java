/*
 * Declares the binding for layout ds_shortcuts_card: three final view references set by the
 * constructor, fields for the view data and lifecycle owner, and static inflate and bind entry
 * points. Each entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, and the overloads without a component pass null. The setters are abstract and
 * the getters only return mViewData and mLifecycle, so a subclass must keep those fields current.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.shortcutscard.ShortcutsCardViewData;

public abstract class DsShortcutsCardBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed LiveData fields and goes straight to
     * ViewDataBinding.
     */
    public DsShortcutsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FastActionBarLayout shortcutsCardActions
            , ConstraintLayout shortcutsCardHolder
            , AppCompatTextView shortcutsCardTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shortcutsCardActions = shortcutsCardActions;
        this.shortcutsCardHolder = shortcutsCardHolder;
        this.shortcutsCardTitle = shortcutsCardTitle;
    }

    public static DsShortcutsCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // reading the mapper makes sure the binding utilities are initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
    @Deprecated
    public static DsShortcutsCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates R.layout.ds_shortcuts_card and casts the result; the cast holds only if that
        // layout maps to this binding type.
        return ((DsShortcutsCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_shortcuts_card, parent, attachToParent, component));
    }
    public static DsShortcutsCardBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static DsShortcutsCardBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and never attaches, so the root gets no layout parameters from a
        // container.
        return ((DsShortcutsCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_shortcuts_card, null, false, component));
    }
    public static DsShortcutsCardBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static DsShortcutsCardBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (DsShortcutsCardBinding) ViewDataBinding.bind(component, view, R.layout.ds_shortcuts_card);
    }
    public abstract void setViewData(ShortcutsCardViewData ViewData);
    public abstract void setLifecycle(LifecycleOwner Lifecycle);
    public final FastActionBarLayout shortcutsCardActions;
    public final ConstraintLayout shortcutsCardHolder;
    public final AppCompatTextView shortcutsCardTitle;
    /**
     * Writing these fields directly bypasses the setters in DsShortcutsCardBindingImpl, so no
     * dirty bit is set and no rebind is scheduled.
     */
    public LifecycleOwner mLifecycle;
    public ShortcutsCardViewData mViewData;

    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    public ShortcutsCardViewData getViewData() {
        return mViewData;
    }
}
