/*
 * Declares the reconciliation dialog's binding: public references to its views and its included
 * card and button bindings, plus lifecycle and ReconciliationViewData variables. Every bind and
 * inflate method ends in ViewDataBinding with the ds_dialog_custom_reconciliation layout id and
 * casts the result to this type. The two setters are abstract, so a concrete subclass decides how
 * setting a variable updates the views.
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
import com.evvetia.phenix.core.designsystem.dialog.reconciliation.ReconciliationViewData;

public abstract class DsDialogCustomReconciliationBinding extends ViewDataBinding {
    /**
     * Included layouts such as deleteButton and the transaction cards are typed as their own
     * binding classes, and their views are reached through those bindings.
     */
    public final AppCompatImageView closeImageButton;
    public final ConstraintLayout customAccountLabelDialogConstraint;
    public final DsButtonSecondaryBinding deleteButton;
    public final DsInformationCardViewBinding errorInformationCard;
    public final DsUpcomingTransactionCardBinding firstResumeTransaction;
    public final AppCompatTextView firstSubtitle;
    public final DsButtonPrimaryBinding modifyButton;
    public final DsUpcomingTransactionCardBinding secondResumeTransaction;
    public final AppCompatTextView secondSubtitle;
    public final View separator;
    public final AppCompatTextView title;
    /**
     * The variables are public and read through the getters below; only the abstract setters are
     * meant to change them.
     */
    public LifecycleOwner mLifecycle;
    public ReconciliationViewData mViewData;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields; the view
     * arguments are stored as given, including any null.
     */
    public DsDialogCustomReconciliationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView closeImageButton
            , ConstraintLayout customAccountLabelDialogConstraint
            , DsButtonSecondaryBinding deleteButton
            , DsInformationCardViewBinding errorInformationCard
            , DsUpcomingTransactionCardBinding firstResumeTransaction
            , AppCompatTextView firstSubtitle
            , DsButtonPrimaryBinding modifyButton
            , DsUpcomingTransactionCardBinding secondResumeTransaction
            , AppCompatTextView secondSubtitle
            , View separator
            , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageButton = closeImageButton;
        this.customAccountLabelDialogConstraint = customAccountLabelDialogConstraint;
        this.deleteButton = deleteButton;
        this.errorInformationCard = errorInformationCard;
        this.firstResumeTransaction = firstResumeTransaction;
        this.firstSubtitle = firstSubtitle;
        this.modifyButton = modifyButton;
        this.secondResumeTransaction = secondResumeTransaction;
        this.secondSubtitle = secondSubtitle;
        this.separator = separator;
        this.title = title;
    }

    /**
     * Binds a view already inflated from this layout by going through the two-argument form with a
     * null binding component.
     */
    public static DsDialogCustomReconciliationBinding bind(View root) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    @Deprecated
    public static DsDialogCustomReconciliationBinding bind(View root, Object bindingComponent) {
        // Looks up or creates the binding for root using the reconciliation layout id.
        return (DsDialogCustomReconciliationBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.ds_dialog_custom_reconciliation);
    }

    /**
     * Inflates with no parent, so the root view is not attached anywhere.
     */
    public static DsDialogCustomReconciliationBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Passes parent and attach choice through unchanged, with a null binding component.
     */
    public static DsDialogCustomReconciliationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsDialogCustomReconciliationBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and attachToRoot false match the single-argument inflate above.
        return (DsDialogCustomReconciliationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_dialog_custom_reconciliation, null, false, bindingComponent);
    }

    @Deprecated
    public static DsDialogCustomReconciliationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Lets the caller choose the parent and whether the root is attached to it.
        return (DsDialogCustomReconciliationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_dialog_custom_reconciliation, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns null until setLifecycle has been called.
     */
    public LifecycleOwner getLifecycle() {
        return this.mLifecycle;
    }

    /**
     * Returns null until setViewData has been called.
     */
    public ReconciliationViewData getViewData() {
        return this.mViewData;
    }

    public abstract void setLifecycle(LifecycleOwner lifecycle);

    public abstract void setViewData(ReconciliationViewData viewData);
}
