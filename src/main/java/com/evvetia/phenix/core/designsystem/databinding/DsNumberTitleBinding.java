package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData;

/**
 * Binding holding the {@link View}s of {@code ds_number_title}.
 */
public abstract class DsNumberTitleBinding extends ViewDataBinding {

    // UI Component
    @NonNull
    public final AppCompatTextView number;
    @NonNull
    public final AppCompatImageView numberBackground;
    @NonNull
    public final ConstraintLayout numberTitleContent;
    @NonNull
    public final ConstraintLayout numberTitleLayout;
    @NonNull
    public final AppCompatTextView title;

    // Data binding Attributes
    @Nullable
    public NumberedTitleViewData mViewData;
    @Nullable
    public LifecycleOwner mLifecycle;

    /**
     * localFieldCount is the number of observed slots the subclass tracks. The views arrive
     * already located by that subclass.
     */
    public DsNumberTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                   @NonNull AppCompatTextView number, @NonNull AppCompatImageView numberBackground, @NonNull ConstraintLayout numberTitleContent,
                                   @NonNull ConstraintLayout numberTitleLayout, @NonNull AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.number = number;
        this.numberBackground = numberBackground;
        this.numberTitleContent = numberTitleContent;
        this.numberTitleLayout = numberTitleLayout;
        this.title = title;
    }

    @Nullable
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    /**
     * Method used to link a Binding lifecycle with an external {@link LifecycleOwner}
     *
     * @param lifecycle external {@link LifecycleOwner}
     */
    public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

    @Nullable
    public NumberedTitleViewData getViewData() {
        return mViewData;
    }

    /**
     * Sets the {@link NumberedTitleViewData} bound to the layout
     *
     * @param numberedTitleViewData NumberedTitleViewData to update
     */
    public abstract void setViewData(@Nullable NumberedTitleViewData numberedTitleViewData);

    /**
     * Method used to inflate {@code ds_number_title}
     *
     * @param inflater layout inflater
     * @param root     associate root view
     * @param attachToRoot attach to root
     * @return the inflated {@link DsNumberTitleBinding}
     */
    @NonNull
    public static DsNumberTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
                                               boolean attachToRoot) {
        // reading the mapper triggers DataBindingUtil initialization
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passing a null component makes the inflation use the default binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Method used to inflate {@code ds_number_title}
     *
     * @param inflater layout inflater
     * @param root     associate root view
     * @param attachToRoot attach to root
     * @param component   binding component to use for this inflation
     * @return the inflated {@link DsNumberTitleBinding}
     */
    @NonNull
    @Deprecated
    public static DsNumberTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // The root's layout params are applied. The view is added to root only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_number_title, root, attachToRoot, component);
    }

    /**
     * Method used to inflate {@code ds_number_title}
     *
     * @param inflater layout inflater
     * @return the inflated {@link DsNumberTitleBinding}
     */
    @NonNull
    public static DsNumberTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper triggers DataBindingUtil initialization
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Method used to inflate {@code ds_number_title}
     *
     * @param inflater layout inflater
     * @param component  binding component to use for this inflation
     * @return the inflated {@link DsNumberTitleBinding}
     */
    @NonNull
    @Deprecated
    public static DsNumberTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no layout params come from a container and the view is not attached,
        // so the caller must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_number_title, null, false, component);
    }

    @NonNull
    public static DsNumberTitleBinding bind(@NonNull View root) {
        // reading the mapper triggers DataBindingUtil initialization
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, which means the default binding component.
        return bind(root, null);
    }

    @NonNull
    @Deprecated
    public static DsNumberTitleBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast assumes root was inflated from ds_number_title. A view from another layout does
        // not yield this binding type.
        return (DsNumberTitleBinding) ViewDataBinding.bind(component, root, R.layout.ds_number_title);
    }
}
