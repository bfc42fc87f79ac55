/*
 * Holds the views of the ds_spinner_button layout (error message, button, holder, icon and title)
 * and two layout variables, a FragmentManager and a SpinnerButtonViewData, whose setters are left
 * abstract for a concrete binding. Callers create it through the static inflate methods or attach
 * it to an existing view with bind; every path passes R.layout.ds_spinner_button to
 * ViewDataBinding and casts the result to this type. The getters return whatever the setters
 * stored, null before that.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData;

public abstract class DsSpinnerButtonBinding extends ViewDataBinding {
    public final AppCompatTextView errorMessage;
    public final AppCompatButton spinnerButton;
    public final ConstraintLayout spinnerButtonHolder;
    public final AppCompatImageView spinnerIcon;
    public final AppCompatTextView title;
    /**
     * Both variables are read back by getFragmentManager and getViewData and stay null until a
     * subclass setter stores them.
     */
    public FragmentManager mFragmentManager;
    public SpinnerButtonViewData mViewData;

    public abstract void setFragmentManager(FragmentManager fragmentManager);

    public abstract void setViewData(SpinnerButtonViewData viewData);

    /**
     * The subclass passes the views in a fixed order and they are kept as final public fields, so
     * they stay the same for the life of the binding; _localFieldCount tells the base class how
     * many observable slots to keep.
     */
    public DsSpinnerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView errorMessage, AppCompatButton spinnerButton, ConstraintLayout spinnerButtonHolder, AppCompatImageView spinnerIcon, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.spinnerButton = spinnerButton;
        this.spinnerButtonHolder = spinnerButtonHolder;
        this.spinnerIcon = spinnerIcon;
        this.title = title;
    }

    public FragmentManager getFragmentManager() {
        return this.mFragmentManager;
    }

    public SpinnerButtonViewData getViewData() {
        return this.mViewData;
    }

    public static DsSpinnerButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsSpinnerButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The deprecated overloads let callers name a binding component; the non-deprecated ones
        // send null.
        return (DsSpinnerButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_spinner_button, root, attachToRoot, bindingComponent);
    }

    public static DsSpinnerButtonBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, through the overload below.
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsSpinnerButtonBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DsSpinnerButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_spinner_button, null, false, bindingComponent);
    }

    public static DsSpinnerButtonBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsSpinnerButtonBinding bind(View view, Object bindingComponent) {
        // Attaches to a view already inflated from ds_spinner_button instead of inflating a new
        // one.
        return (DsSpinnerButtonBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_spinner_button);
    }
}
