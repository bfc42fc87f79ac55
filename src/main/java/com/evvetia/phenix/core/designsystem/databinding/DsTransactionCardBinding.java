/*
 * Gives typed access to the views of the ds_transaction_card layout and carries the card's view
 * data and LifecycleOwner. Callers get an instance either by inflating the layout or by binding an
 * already inflated view. The overloads without a component fetch the default component, then
 * delegate to deprecated overloads that pass a null or caller-given component to ViewDataBinding
 * together with the layout id. The getters read the two mutable fields directly, while subclasses
 * implement the setters.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardViewData;

/**
 * Binding for the ds_transaction_card layout; the view fields are fixed at construction, while the
 * view data and LifecycleOwner value are assigned through the abstract setters.
 */
public abstract class DsTransactionCardBinding extends ViewDataBinding {
    /**
     * View references passed in by the constructor; being final, each field keeps the same view
     * for the whole life of the binding.
     */
    public final ConstraintLayout cardTransaction;
    public final AppCompatTextView categoriesLabel;
    public final AppCompatImageView checkMark;
    public final AppCompatImageView chevronActionButton;
    public final AppCompatImageView flagMark;
    public final AppCompatImageView icon;
    public final AppCompatImageView iconBackground;
    public final Barrier labelHorizontalBarrier;
    public final AppCompatTextView spreadableOperation;
    public final AppCompatTextView transactionAmount;
    public final ConstraintLayout transactionCardHolder;
    public final AppCompatTextView transactionDate;
    public final AppCompatTextView transactionLabel;
    public final AppCompatTextView transactionLongLabel;
    /**
     * Not final and null until assigned, so getLifecycle and getViewData can return null before
     * the matching setter runs.
     */
    public LifecycleOwner mLifecycle;
    public TransactionCardViewData mViewData;

    public DsTransactionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cardTransaction, AppCompatTextView categoriesLabel,
            AppCompatImageView checkMark, AppCompatImageView chevronActionButton,
            AppCompatImageView flagMark, AppCompatImageView icon,
            AppCompatImageView iconBackground, Barrier labelHorizontalBarrier,
            AppCompatTextView spreadableOperation, AppCompatTextView transactionAmount,
            ConstraintLayout transactionCardHolder, AppCompatTextView transactionDate,
            AppCompatTextView transactionLabel, AppCompatTextView transactionLongLabel) {
        // The binding component, root view and local field count go straight to ViewDataBinding
        // before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTransaction = cardTransaction;
        this.categoriesLabel = categoriesLabel;
        this.checkMark = checkMark;
        this.chevronActionButton = chevronActionButton;
        this.flagMark = flagMark;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.labelHorizontalBarrier = labelHorizontalBarrier;
        this.spreadableOperation = spreadableOperation;
        this.transactionAmount = transactionAmount;
        this.transactionCardHolder = transactionCardHolder;
        this.transactionDate = transactionDate;
        this.transactionLabel = transactionLabel;
        this.transactionLongLabel = transactionLongLabel;
    }

    public static DsTransactionCardBinding inflate(LayoutInflater inflater) {
        // Touches the binding utility class so that its static state is initialized
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With no parent ViewGroup, inflateInternal is called with a null root and attachToRoot
        // false, so the returned root view is not added to any hierarchy.
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsTransactionCardBinding inflate(LayoutInflater inflater,
            Object component) {
        // The generic inflateInternal result is typed as this class through the method's return
        // type, and the layout id fixes which layout is inflated.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_transaction_card, null, false,
                component);
    }

    public static DsTransactionCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Root and attachToRoot pass through unchanged, and the component is null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsTransactionCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_transaction_card, root,
                attachToRoot, component);
    }

    public static DsTransactionCardBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds a view that is already inflated instead of inflating a new one, again with a null
        // component.
        return bind(view, null);
    }

    @Deprecated
    public static DsTransactionCardBinding bind(View view, Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base type for the given
        // layout id.
        return (DsTransactionCardBinding) ViewDataBinding.bind(component, view, R.layout.ds_transaction_card);
    }

    public TransactionCardViewData getViewData() {
        // Returns the last value stored in mViewData and does not read anything back from the
        // views.
        return mViewData;
    }

    /**
     * Left to the concrete subclass, which decides how the new data reaches the views.
     */
    public abstract void setViewData(TransactionCardViewData viewData);

    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    /**
     * Also implemented by the subclass; getLifecycle only reflects it if the implementation stores
     * the value in mLifecycle.
     */
    public abstract void setLifecycle(LifecycleOwner lifecycle);
}
