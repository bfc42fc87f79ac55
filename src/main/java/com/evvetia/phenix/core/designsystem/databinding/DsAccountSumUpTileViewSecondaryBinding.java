/*
 * Declares the binding for the secondary account summary tile. It holds public references to the
 * card holder, three text views, the nested sub-card binding and the fast action bar, plus the
 * lifecycle owner and view data that a subclass sets through the abstract setters. The static
 * inflate and bind methods resolve the ds_account_sum_up_tile_view_secondary layout through
 * ViewDataBinding and cast the result to this type. The non-deprecated overloads delegate to the
 * deprecated ones with a null component.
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
import com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;

/**
 * Subclasses supply setLifecycle and setViewData and the binding pass; this class only stores view
 * references and exposes the getters.
 */
public abstract class DsAccountSumUpTileViewSecondaryBinding extends ViewDataBinding {

    public final ConstraintLayout accountSumUpCardHolder;
    public final AppCompatTextView accountSumUpTileSecondaryAccountBalance;
    public final AppCompatTextView accountSumUpTileSecondaryAccountLabel;
    public final AppCompatTextView accountSumUpTileSecondaryAccountOwner;
    /**
     * Binding of an included sub-card layout, so its views are reached through this object rather
     * than as fields here.
     */
    public final DsSubCardBinding accountSumUpTileSecondaryComingOperation;
    public final FastActionBarLayout accountSumUpTileSecondaryFastActions;
    public LifecycleOwner mLifecycle;
    /**
     * Written by the subclass setters; the getters only return these fields.
     */
    public AccountSumUpTileViewData mViewData;

    public DsAccountSumUpTileViewSecondaryBinding(Object component , View root, int localFieldCount
        , ConstraintLayout accountSumUpCardHolder
        , AppCompatTextView accountSumUpTileSecondaryAccountBalance
        , AppCompatTextView accountSumUpTileSecondaryAccountLabel
        , AppCompatTextView accountSumUpTileSecondaryAccountOwner
        , DsSubCardBinding accountSumUpTileSecondaryComingOperation
        , FastActionBarLayout accountSumUpTileSecondaryFastActions
        ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its array of local field
        // observers by it.
        super(component, root, localFieldCount);
        this.accountSumUpCardHolder = accountSumUpCardHolder;
        this.accountSumUpTileSecondaryAccountBalance = accountSumUpTileSecondaryAccountBalance;
        this.accountSumUpTileSecondaryAccountLabel = accountSumUpTileSecondaryAccountLabel;
        this.accountSumUpTileSecondaryAccountOwner = accountSumUpTileSecondaryAccountOwner;
        this.accountSumUpTileSecondaryComingOperation = accountSumUpTileSecondaryComingOperation;
        this.accountSumUpTileSecondaryFastActions = accountSumUpTileSecondaryFastActions;
    }
    public abstract void setLifecycle(@androidx.annotation.Nullable LifecycleOwner lifecycle);
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }
    public abstract void setViewData(@androidx.annotation.Nullable AccountSumUpTileViewData viewData);
    public AccountSumUpTileViewData getViewData() {
        return mViewData;
    }
    @Deprecated
    public static DsAccountSumUpTileViewSecondaryBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_account_sum_up_tile_view_secondary, root, attachToRoot, component);
    }
    @Deprecated
    public static DsAccountSumUpTileViewSecondaryBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_account_sum_up_tile_view_secondary
            , null, false, component);
    }

    /**
     * With a null component, the call ends in inflateInternal with this layout id; attachToRoot
     * decides whether the new view is added to root.
     */
    public static DsAccountSumUpTileViewSecondaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // loads the binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static DsAccountSumUpTileViewSecondaryBinding inflate(LayoutInflater inflater) {
        // loads the binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // to the root view.
        return inflate(inflater, null);
    }
    public static DsAccountSumUpTileViewSecondaryBinding bind(@androidx.annotation.NonNull View view) {
        // loads the binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must come from this layout, because the two-argument bind casts the result to
        // this type.
        return bind(view, null);
    }
    @Deprecated
    public static DsAccountSumUpTileViewSecondaryBinding bind(View view, Object component) {
        return (DsAccountSumUpTileViewSecondaryBinding)bind(component, view, R.layout.ds_account_sum_up_tile_view_secondary);
    }
}
