/*
 * Exposes the views of the ds_nav_toolbar layout as typed fields and holds the NavToolbarViewData
 * they show. Each static inflate and bind method leads to the ViewDataBinding machinery with
 * R.layout.ds_nav_toolbar. That machinery returns the concrete subclass, which fills these fields
 * and carries out setViewData. Callers inflate or bind first, then hand in view data. getViewData
 * only reflects what setViewData last stored.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData;

public abstract class DsNavToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView navToolbarActions;

    @NonNull
    public final AppCompatImageButton navToolbarBackIcon;

    @NonNull
    public final ConstraintLayout navToolbarHolder;

    @NonNull
    public final SearchView navToolbarSearchView;

    @NonNull
    public final AppCompatTextView navToolbarTitle;

    /**
     * Last view data stored by setViewData and read by the subclass on each rebind; null until a
     * value is set.
     */
    public NavToolbarViewData mViewData;

    public DsNavToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView navToolbarActions, AppCompatImageButton navToolbarBackIcon,
        ConstraintLayout navToolbarHolder, SearchView navToolbarSearchView,
        AppCompatTextView navToolbarTitle) {
        // The local field count sizes the superclass's table of observed fields, one slot per
        // observable value the layout watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.navToolbarActions = navToolbarActions;
        this.navToolbarBackIcon = navToolbarBackIcon;
        this.navToolbarHolder = navToolbarHolder;
        this.navToolbarSearchView = navToolbarSearchView;
        this.navToolbarTitle = navToolbarTitle;
    }

    /**
     * The implementation stores the value, marks the binding dirty and schedules a rebind; null is
     * accepted and rebinds with every value read as absent.
     */
    public abstract void setViewData(@Nullable NavToolbarViewData viewData);

    @Nullable
    public NavToolbarViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static DsNavToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component, so no custom binding component takes part.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DsNavToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as in LayoutInflater: when false, root only supplies layout
        // parameters.
        return ViewDataBinding.<DsNavToolbarBinding>inflateInternal(inflater, R.layout.ds_nav_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static DsNavToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DsNavToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DsNavToolbarBinding>inflateInternal(inflater, R.layout.ds_nav_toolbar, null, false, component);
    }

    public static DsNavToolbarBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsNavToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already holds the inflated ds_nav_toolbar layout instead of inflating
        // a new one.
        return (DsNavToolbarBinding)bind(component, view, R.layout.ds_nav_toolbar);
    }
}
