/*
 * Declares the typed holder for the manage-expense dialog layout. It holds an amount field, two
 * search inputs, an option selector, a title and subtitle, a close button, a separator and the
 * included primary and secondary button bindings, along with the view data and lifecycle
 * variables. Concrete subclasses implement the two setters and do the rebinding. This class only
 * stores the views its constructor receives and offers static factories. Each factory goes through
 * ViewDataBinding with the ds_dialog_custom_manage_expense layout, and the plain overloads
 * delegate to the deprecated ones with a null component.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.dialog.manageExpense.ManageExpenseViewData;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;

public abstract class DsDialogCustomManageExpenseBinding extends ViewDataBinding {

    public final AmountView amount;

    /**
     * Read by getViewData and assigned by the subclass setter, never here.
     */
    public @Nullable ManageExpenseViewData mViewData;

    public @Nullable LifecycleOwner mLifecycle;
    public final SearchView checkNumber;
    public final AppCompatImageButton closeImageButton;
    public final ConstraintLayout customAccountLabelDialogConstraint;
    public final DsButtonSecondaryBinding deleteButton;
    public final SearchView labelArea;
    public final DsButtonPrimaryBinding modifyButton;
    public final AppCompatTextView modifyExpenseSubtitle;
    public final AppCompatTextView modifyExpenseTitle;
    public final View separator;
    public final OptionSelectorView typeOperationSelection;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observed slots. The
     * view arguments are the objects the subclass takes from the mapped layout.
     */
    public DsDialogCustomManageExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AmountView amount, SearchView checkNumber, AppCompatImageButton closeImageButton, ConstraintLayout customAccountLabelDialogConstraint, DsButtonSecondaryBinding deleteButton, SearchView labelArea
            , DsButtonPrimaryBinding modifyButton, AppCompatTextView modifyExpenseSubtitle, AppCompatTextView modifyExpenseTitle, View separator, OptionSelectorView typeOperationSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.checkNumber = checkNumber;
        this.closeImageButton = closeImageButton;
        this.customAccountLabelDialogConstraint = customAccountLabelDialogConstraint;
        this.deleteButton = deleteButton;
        this.labelArea = labelArea;
        this.modifyButton = modifyButton;
        this.modifyExpenseSubtitle = modifyExpenseSubtitle;
        this.modifyExpenseTitle = modifyExpenseTitle;
        this.separator = separator;
        this.typeOperationSelection = typeOperationSelection;
    }

    /**
     * The subclass stores the value in mViewData and schedules the rebind.
     */
    public abstract void setViewData(@Nullable ManageExpenseViewData viewData);

    @Nullable
    public ManageExpenseViewData getViewData() {
        return mViewData;
    }

    public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

    @Nullable
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    @NonNull
    public static DsDialogCustomManageExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DsDialogCustomManageExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static DsDialogCustomManageExpenseBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static DsDialogCustomManageExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Cast because inflateInternal returns a general binding type here, while the next
        // overload supplies the type argument instead.
        return (DsDialogCustomManageExpenseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ds_dialog_custom_manage_expense, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DsDialogCustomManageExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DsDialogCustomManageExpenseBinding>inflateInternal(inflater, R.layout.ds_dialog_custom_manage_expense, null, false, component);
    }

    /**
     * Unlike the other factories this one is annotated nullable, so its result may be null.
     */
    @Nullable
    @Deprecated
    public static DsDialogCustomManageExpenseBinding bind(@NonNull View view, @Nullable Object component) {
        return (DsDialogCustomManageExpenseBinding)ViewDataBinding.bind(component, view, R.layout.ds_dialog_custom_manage_expense);
    }
}
