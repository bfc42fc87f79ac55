/*
 * Holds the views of the ds_spinner layout, a holder and a RecyclerView, together with the
 * SpinnerViewData variable, and offers static ways to inflate that layout or attach to a view
 * already inflated from it. Each factory goes through ViewDataBinding with R.layout.ds_spinner and
 * casts the result to this type, so it only suits views of that layout.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.spinner.SpinnerViewData;

public abstract class DsSpinnerBinding extends ViewDataBinding {
    public final LinearLayoutCompat spinnerHolder;
    public final RecyclerView spinnerRecyclerView;
    /**
     * Stored by a subclass's setViewData and returned as is by getViewData; null until set.
     */
    public SpinnerViewData mViewData;

    public abstract void setViewData(SpinnerViewData viewData);

    public DsSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat spinnerHolder, RecyclerView spinnerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerHolder = spinnerHolder;
        this.spinnerRecyclerView = spinnerRecyclerView;
    }

    public SpinnerViewData getViewData() {
        return this.mViewData;
    }

    public static DsSpinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass null as the binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsSpinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DsSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_spinner, root, attachToRoot, bindingComponent);
    }

    public static DsSpinnerBinding inflate(LayoutInflater inflater) {
        // With no parent the view is inflated unattached, because the overload below passes null
        // and false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsSpinnerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DsSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_spinner, null, false, bindingComponent);
    }

    public static DsSpinnerBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsSpinnerBinding bind(View view, Object bindingComponent) {
        // Attaches to a view already inflated from ds_spinner rather than creating a new one.
        return (DsSpinnerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_spinner);
    }
}
