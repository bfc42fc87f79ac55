/*
 * Declares the typed view references and the two binding variables for the ds_menu_cell_item
 * layout, plus static entry points that inflate or bind that layout into an instance of this type.
 * Each inflate or bind overload without a component passes null to the overload that takes one.
 * That overload hands the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Subclasses implement setViewData and setLifecycle, while the getters only return the stored
 * fields.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.MenuCellItemViewData;

public abstract class DsMenuCellItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout menuCellItemHolder;
    @NonNull
    public final FrameLayout menuCellItemRoot;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final AppCompatTextView menuText;
    @NonNull
    public final AppCompatTextView navBarBadge;
    /**
     * Written by setLifecycle in the subclass and read back by getLifecycle.
     */
    @Nullable
    public LifecycleOwner mLifecycle;
    /**
     * Null until setViewData stores a value, and cleared again when null is passed.
     */
    @Nullable
    public MenuCellItemViewData mViewData;

    /**
     * localFieldCount goes straight to ViewDataBinding; the five views are kept as given in final
     * fields.
     */
    public DsMenuCellItemBinding(
        final Object bindingComponent,
        final View root,
        final int localFieldCount,
        final ConstraintLayout menuCellItemHolder,
        final FrameLayout menuCellItemRoot,
        final AppCompatImageView menuIcon,
        final AppCompatTextView menuText,
        final AppCompatTextView navBarBadge
    ) {
        super(bindingComponent, root, localFieldCount);
        this.menuCellItemHolder = menuCellItemHolder;
        this.menuCellItemRoot = menuCellItemRoot;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.navBarBadge = navBarBadge;
    }

    @NonNull
    public static DsMenuCellItemBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final ViewGroup root,
        final boolean attachToRoot
    ) {
        final DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the overload below.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DsMenuCellItemBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,
        final boolean attachToRoot,
        @Nullable final Object component
    ) {
        // The cast relies on ds_menu_cell_item producing this binding type. attachToRoot decides
        // whether the inflated view is added to root.
        return (DsMenuCellItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_menu_cell_item, root, attachToRoot, component);
    }

    @NonNull
    public static DsMenuCellItemBinding inflate(@NonNull final LayoutInflater inflater) {
        final DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DsMenuCellItemBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final Object component
    ) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a parent itself.
        return (DsMenuCellItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_menu_cell_item, null, false, component);
    }

    @NonNull
    public static DsMenuCellItemBinding bind(@NonNull final View view) {
        final DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static DsMenuCellItemBinding bind(
        @NonNull final View view,
        @Nullable final Object component
    ) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (DsMenuCellItemBinding) ViewDataBinding.bind(component, view, R.layout.ds_menu_cell_item);
    }

    @Nullable
    public LifecycleOwner getLifecycle() {
        return this.mLifecycle;
    }

    public abstract void setLifecycle(@Nullable final LifecycleOwner lifecycleOwner);

    @Nullable
    public MenuCellItemViewData getViewData() {
        return this.mViewData;
    }

    public abstract void setViewData(@Nullable final MenuCellItemViewData viewData);
}
