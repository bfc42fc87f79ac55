/*
 * Declares the view fields and bindable variables for the ds_carousel_v2 layout: a pager, two
 * arrow images and their ConstraintLayout container. Its view data is the CarouselImageViewData
 * type from the carousel.v2 package, not the one used by DsCarouselBindingImpl. The variable
 * setters are abstract, so the subclass registered for the layout decides how a new value marks
 * views for rebinding. The getters return the stored fields. The static factories inflate the
 * layout or attach to an existing view, and the overloads without a component pass null.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData;

public abstract class DsCarouselV2Binding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 carrouselPager;
    @NonNull
    public final ConstraintLayout fragmentPagerTab;
    @NonNull
    public final AppCompatImageView leftArrow;
    @NonNull
    public final AppCompatImageView rightArrow;

    @Bindable
    public LifecycleOwner mLifecycle;
    @Bindable
    public CarouselImageViewData mViewData;

    /**
     * The arrows and the pager are passed in separately so the subclass can attach them to each
     * other's behaviour when it binds.
     */
    public DsCarouselV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 carrouselPager, ConstraintLayout fragmentPagerTab, AppCompatImageView leftArrow, AppCompatImageView rightArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carrouselPager = carrouselPager;
        this.fragmentPagerTab = fragmentPagerTab;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    public abstract void setLifecycle(@Nullable final LifecycleOwner lifecycle);

    @Nullable
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    /**
     * Implementations are expected to store the value in mViewData, since getViewData reads that
     * field.
     */
    public abstract void setViewData(@Nullable final CarouselImageViewData viewData);

    @Nullable
    public CarouselImageViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static DsCarouselV2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DsCarouselV2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The layout resource fixes which concrete binding is returned; root may be null.
        return ViewDataBinding.<DsCarouselV2Binding>inflateInternal(inflater, R.layout.ds_carousel_v2, root, attachToRoot, component);
    }

    @NonNull
    public static DsCarouselV2Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DsCarouselV2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return ViewDataBinding.<DsCarouselV2Binding>inflateInternal(inflater, R.layout.ds_carousel_v2, null, false, component);
    }

    public static DsCarouselV2Binding bind(@NonNull final View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsCarouselV2Binding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast holds only for a view inflated from ds_carousel_v2.
        return (DsCarouselV2Binding)ViewDataBinding.bind(component, view, R.layout.ds_carousel_v2);
    }
}
