/*
 * Declares the binding for the ds_menu_bullet_item layout: it holds the four views found in that
 * layout, the lifecycle owner and the view data, and provides static inflate and bind entry
 * points. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.ds_menu_bullet_item, and bind ends in ViewDataBinding.bind with the same layout. The
 * setters for the lifecycle and the view data are abstract and are left to a subclass.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.MenuBulletItemViewData;

public abstract class DsMenuBulletItemBinding extends ViewDataBinding {
    public final ConstraintLayout bulletItemHolder;
    public final FrameLayout menuIcon;
    public final AppCompatImageView menuIconImageView;
    public final AppCompatTextView menuText;
    /**
     * Public and settable only through the abstract setLifecycle. The getter returns whatever the
     * subclass stored.
     */
    public LifecycleOwner mLifecycle;
    /**
     * Holds the item's data. The getter returns it without any change.
     */
    public MenuBulletItemViewData mViewData;

    public DsMenuBulletItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bulletItemHolder,
        FrameLayout menuIcon, AppCompatImageView menuIconImageView, AppCompatTextView menuText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bulletItemHolder = bulletItemHolder;
        this.menuIcon = menuIcon;
        this.menuIconImageView = menuIconImageView;
        this.menuText = menuText;
    }

    public abstract void setLifecycle(LifecycleOwner Lifecycle);

    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    public abstract void setViewData(MenuBulletItemViewData ViewData);

    public MenuBulletItemViewData getViewData() {
        return mViewData;
    }

    public static DsMenuBulletItemBinding inflate(LayoutInflater inflater) {
        // reading the mapper initialises the data binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The null argument selects the Object overload below, so the default component is used.
        return inflate(inflater, null);
    }

    public static DsMenuBulletItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // reading the mapper initialises the data binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload, which inflates the layout.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsMenuBulletItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal inflates the layout into root when attachToRoot is true and returns the
        // binding for it, typed to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_menu_bullet_item, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static DsMenuBulletItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the root view to
        // a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_menu_bullet_item, null, false, _bindingComponent);
    }

    public static DsMenuBulletItemBinding bind(View view) {
        // reading the mapper initialises the data binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The null argument selects the two-argument bind below.
        return bind(view, null);
    }

    @Deprecated
    public static DsMenuBulletItemBinding bind(View view, Object _bindingComponent) {
        // Binds an already inflated view of this layout. The cast fails if the view belongs to
        // another layout's binding.
        return (DsMenuBulletItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.ds_menu_bullet_item);
    }
}
