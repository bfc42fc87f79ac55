/*
 * Declares the data-binding base type for the ds_spinner_dialog layout. It holds the four views
 * resolved from the layout, one of them the cancel button's own included binding, plus the
 * lifecycle owner and view data variables. The static bind and inflate methods all delegate to
 * ViewDataBinding with the layout id and cast the result. Subclasses implement the setters for the
 * two variables.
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
import com.evvetia.phenix.core.designsystem.spinner.SpinnerView;
import com.evvetia.phenix.core.designsystem.spinner.dialog.SpinnerDialogFragmentViewData;

public abstract class DsSpinnerDialogBinding extends ViewDataBinding {
    public final SpinnerView spinner;
    public final DsButtonSecondaryBinding spinnerCancelButton;
    public final ConstraintLayout spinnerDialogHolder;
    public final AppCompatTextView spinnerDialogTitle;
    public LifecycleOwner mLifecycle;
    public SpinnerDialogFragmentViewData mViewData;

    /**
     * localFieldCount goes to the base class as the number of observable slots. The view
     * references are final and fixed for the life of the binding.
     */
    public DsSpinnerDialogBinding(Object bindingComponent, View view, int localFieldCount, SpinnerView spinnerView, DsButtonSecondaryBinding dsButtonSecondaryBinding, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, localFieldCount);
        this.spinner = spinnerView;
        this.spinnerCancelButton = dsButtonSecondaryBinding;
        this.spinnerDialogHolder = constraintLayout;
        this.spinnerDialogTitle = appCompatTextView;
    }

    /**
     * Each non-deprecated overload passes a null binding component on to its deprecated
     * counterpart.
     */
    public static DsSpinnerDialogBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static DsSpinnerDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    public static DsSpinnerDialogBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static DsSpinnerDialogBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from the ds_spinner_dialog layout.
        return (DsSpinnerDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_spinner_dialog);
    }

    @Deprecated
    public static DsSpinnerDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return (DsSpinnerDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_spinner_dialog, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DsSpinnerDialogBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and does not attach the result.
        return (DsSpinnerDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_spinner_dialog, null, false, bindingComponent);
    }

    /**
     * Returns whatever was last assigned to the field, or null if nothing has been assigned.
     */
    public LifecycleOwner getLifecycle() {
        return this.mLifecycle;
    }

    public SpinnerDialogFragmentViewData getViewData() {
        return this.mViewData;
    }

    /**
     * The getters above only read the fields. Storing the values is left to the subclass setters.
     */
    public abstract void setLifecycle(LifecycleOwner lifecycle);

    public abstract void setViewData(SpinnerDialogFragmentViewData spinnerDialogFragmentViewData);
}
