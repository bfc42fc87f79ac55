/*
 * Declares the typed binding for the ds_ceiling_info_with_optional_icon layout: four view
 * references, the current CeilingInfoWithOptionalIconViewData, and static factories that either
 * inflate the layout or bind an already inflated view. A subclass supplies setViewData.
 * getViewData returns mViewData, which stays null until something assigns it. Each non-deprecated
 * factory forwards to its deprecated overload with a null component.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoWithOptionalIconViewData;

public abstract class DsCeilingInfoWithOptionalIconBinding extends ViewDataBinding {

    public final AppCompatTextView sectionCeilingInformation;
    public final AppCompatImageView sectionCeilingInformationAction;
    public final AppCompatTextView sectionCeilingTitle;
    public final ConstraintLayout sectionTitleHolder;

    /**
     * Holds the view data that getViewData returns; null until assigned.
     */
    public CeilingInfoWithOptionalIconViewData mViewData;

    public DsCeilingInfoWithOptionalIconBinding(
            Object iowner,
            View root,
            int localFieldCount,
            AppCompatTextView sectionCeilingInformation,
            AppCompatImageView sectionCeilingInformationAction,
            AppCompatTextView sectionCeilingTitle,
            ConstraintLayout sectionTitleHolder)  {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its per-field
        // observer slots from it; the view arguments are stored as given.
        super(iowner, root, localFieldCount);
        this.sectionCeilingInformation = sectionCeilingInformation;

        this.sectionCeilingInformationAction = sectionCeilingInformationAction;


        this.sectionCeilingTitle = sectionCeilingTitle;


        this.sectionTitleHolder = sectionTitleHolder;

    }

    public abstract void setViewData(CeilingInfoWithOptionalIconViewData viewData);

    public CeilingInfoWithOptionalIconViewData getViewData() {
        return mViewData;
    }

    /**
     * Inflates into root, attaching only when attachToRoot is true, through the four-argument
     * overload with a null component.
     */
    public static DsCeilingInfoWithOptionalIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // read only to initialise the shared binder mapper; no default component is passed on
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @Deprecated
    public static DsCeilingInfoWithOptionalIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the fixed layout resource and returns the binding created for
        // it, typed as this class.
        return ViewDataBinding.<DsCeilingInfoWithOptionalIconBinding>inflateInternal(inflater, R.layout.ds_ceiling_info_with_optional_icon, root, attachToRoot, component);
    }


    public static DsCeilingInfoWithOptionalIconBinding inflate(LayoutInflater inflater) {
        // read only to initialise the shared binder mapper; no default component is passed on
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passes a null component through the two-argument overload below.
        return inflate(inflater, null);
    }


    @Deprecated
    public static DsCeilingInfoWithOptionalIconBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned binding's root view is not
        // attached to any parent.
        return ViewDataBinding.<DsCeilingInfoWithOptionalIconBinding>inflateInternal(inflater, R.layout.ds_ceiling_info_with_optional_icon, null, false, component);
    }


    public static DsCeilingInfoWithOptionalIconBinding bind(View view) {
        // read only to initialise the shared binder mapper; no default component is passed on
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument bind with a null component.
        return bind(view, null);
    }


    @Deprecated
    public static DsCeilingInfoWithOptionalIconBinding bind(View view, Object component) {
        // Looks up the binding for a view already inflated from this layout, using the fixed
        // layout id, and casts it to this type.
        return (DsCeilingInfoWithOptionalIconBinding)bind(component, view, R.layout.ds_ceiling_info_with_optional_icon);
    }
}
