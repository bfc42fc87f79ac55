/*
 * Declares the binding for the ds_info_box layout. It holds the views and included bindings found
 * in the layout, the two bindable variables, and static entry points that inflate or bind the
 * layout. Subclasses write mViewData and mLifecycle in their setters, and the getters only read
 * them back. The non-deprecated inflate and bind overloads pass a null component to the deprecated
 * ones, so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.ds_info_box.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData;

public abstract class DsInfoBoxBinding extends ViewDataBinding {

    /**
     * These are assigned once in the constructor from the objects the subclass mapped. Two of them
     * are child bindings rather than views.
     */
    public final AppCompatTextView description;
    public final DsIconCardBinding iconCard;
    public final LinearLayoutCompat infoBoxHolder;
    public final DsProgressInfoBinding progressInfo;
    public final AppCompatTextView subDescription;

    @androidx.annotation.Nullable
    public LifecycleOwner mLifecycle;

    @androidx.annotation.Nullable
    public InfoBoxViewData mViewData;

    public DsInfoBoxBinding(@NonNull Object bindingComponent,
                               @NonNull View root,
                               int requirePreload,
                               @SuppressWarnings("unused") AppCompatTextView description,
                               @SuppressWarnings("unused") DsIconCardBinding iconCard,
                               @SuppressWarnings("unused") LinearLayoutCompat infoBoxHolder,
                               @SuppressWarnings("unused") DsProgressInfoBinding progressInfo,
                               @SuppressWarnings("unused") AppCompatTextView subDescription) {
        // ViewDataBinding takes this third argument as the number of observed local fields.
        super(bindingComponent, root, requirePreload);
        this.description = description;
        this.iconCard = iconCard;
        this.infoBoxHolder = infoBoxHolder;
        this.progressInfo = progressInfo;
        this.subDescription = subDescription;
    }

    //region view binding
    public abstract void setViewData(@Nullable InfoBoxViewData newViewData);

    public abstract void setLifecycle(@Nullable LifecycleOwner newLifecycle);

    @Nullable
    public InfoBoxViewData getViewData() {
        return mViewData;
    }

    @Nullable
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }


    @NonNull
    public static DsInfoBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is null and attachToRoot is false, so the returned binding's view is not
        // attached to any parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static DsInfoBoxBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DsInfoBoxBinding bind(@NonNull View root) {
        // A null component is used, which reaches ViewDataBinding.bind through the overload below.
        return bind(root, null);
    }
    //endregion

    //region Deprecated
    @NonNull
    @Deprecated
    public static DsInfoBoxBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_info_box, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DsInfoBoxBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_info_box, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DsInfoBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding that ViewDataBinding.bind returns for this layout is cast to this type.
        return (DsInfoBoxBinding) ViewDataBinding.bind(component, view, R.layout.ds_info_box);
    }
    //endregion
}
