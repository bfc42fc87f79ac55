/*
 * Declares the typed binding for the ds_account_sum_up_tile_view layout. It exposes six views
 * (root, amount, chevron, description, holder, label) and two bindable layout variables, viewData
 * and lifecycle, whose setters are left abstract for a subclass. Static factories either inflate
 * that layout or bind an existing view of it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * returned binding is cast to this type.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DsAccountSumUpTileViewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The getters return these public fields as they stand; nothing in this class writes them.
     */
    @androidx.databinding.Bindable
    public com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData mViewData;
    @androidx.databinding.Bindable
    public androidx.lifecycle.LifecycleOwner mLifecycle;
    /**
     * Receives views already looked up by the subclass. _localFieldCount tells the base class how
     * many observed fields to track.
     */
    public DsAccountSumUpTileViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout accountSumUpTileRoot, androidx.appcompat.widget.AppCompatTextView amount
        , androidx.appcompat.widget.AppCompatImageView chevron, androidx.appcompat.widget.AppCompatTextView description
        , androidx.appcompat.widget.AppCompatTextView holder, androidx.appcompat.widget.AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSumUpTileRoot = accountSumUpTileRoot;
        this.amount = amount;
        this.chevron = chevron;
        this.description = description;
        this.holder = holder;
        this.label = label;
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout accountSumUpTileRoot;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView amount;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView chevron;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView holder;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

    public abstract void setViewData(@androidx.annotation.Nullable com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData ViewData);

    public abstract void setLifecycle(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner Lifecycle);

    @androidx.annotation.Nullable
    public com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData getViewData() {
        return mViewData;
    }

    @androidx.annotation.Nullable
    public androidx.lifecycle.LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    @androidx.annotation.NonNull
    public static DsAccountSumUpTileViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the data binding utility class is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The component argument is null, so this resolves to the four-argument deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static DsAccountSumUpTileViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // The cast relies on the binding mapper creating this layout's binding class for the given
        // layout id.
        return (DsAccountSumUpTileViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_tile_view, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static DsAccountSumUpTileViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument deprecated overload, so the view is inflated with no parent
        // and is not attached. The caller must add getRoot() to a view hierarchy.
        return inflate(inflater, null);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static DsAccountSumUpTileViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // A null parent with attachToRoot false means the inflated root gets no layout params from
        // a parent.
        return (DsAccountSumUpTileViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_tile_view, null, false, bindingComponent);
    }

    public static DsAccountSumUpTileViewBinding bind(@androidx.annotation.NonNull android.view.View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the deprecated two-argument bind.
        return bind(view, null);
    }

    @Deprecated
    public static DsAccountSumUpTileViewBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // The view must be the root of this layout. The layout id passed here lets
        // ViewDataBinding.bind select the matching binding class.
        return (DsAccountSumUpTileViewBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_tile_view);
    }
}
