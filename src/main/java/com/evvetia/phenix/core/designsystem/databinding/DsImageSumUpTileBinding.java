/*
 * Abstract binding for the ds_image_sum_up_tile layout. It exposes the tile's holder, image,
 * title, subtitle, second subtitle, fast action bar and a nested sub card binding as public final
 * fields, along with two variables (a LifecycleOwner and an ImageSumUpViewData) whose setters a
 * subclass implements. The static bind and inflate overloads all route to ViewDataBinding with
 * R.layout.ds_image_sum_up_tile, passing null as the component when none is given.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.imagesumup.ImageSumUpViewData;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DsImageSumUpTileBinding extends ViewDataBinding {
    public final FastActionBarLayout imageSumUpActions;
    public final ConstraintLayout imageSumUpHolder;
    public final ShapeableImageView imageSumUpImage;
    public final AppCompatTextView imageSumUpSecondSubtitle;
    /**
     * The nested binding of the sub card layout inside the tile, held as a binding rather than a
     * view, so its own views and variables are reached through it.
     */
    public final DsSubCardBinding imageSumUpSubCard;
    public final AppCompatTextView imageSumUpSubtitle;
    public final AppCompatTextView imageSumUpTitle;
    /**
     * Public, but assigned through setLifecycle like mViewData through setViewData, since the
     * subclass handles both and writing the field directly marks nothing to rebind.
     */
    public LifecycleOwner mLifecycle;
    public ImageSumUpViewData mViewData;

    public LifecycleOwner getLifecycle() {
        return this.mLifecycle;
    }

    public ImageSumUpViewData getViewData() {
        return this.mViewData;
    }

    /**
     * Abstract, so the subclass decides how the LifecycleOwner is stored and applied.
     */
    public abstract void setLifecycle(LifecycleOwner lifecycle);

    public abstract void setViewData(ImageSumUpViewData imageSumUpViewData);

    /**
     * Views arrive already mapped and cast by the subclass. localFieldCount is the number of
     * observable slots the subclass registers, and each view argument is stored in the field of
     * the same name.
     */
    public DsImageSumUpTileBinding(Object component, View view, int localFieldCount, FastActionBarLayout imageSumUpActions, ConstraintLayout imageSumUpHolder, ShapeableImageView imageSumUpImage, AppCompatTextView imageSumUpSecondSubtitle, DsSubCardBinding imageSumUpSubCard, AppCompatTextView imageSumUpSubtitle, AppCompatTextView imageSumUpTitle) {
        super(component, view, localFieldCount);
        this.imageSumUpActions = imageSumUpActions;
        this.imageSumUpHolder = imageSumUpHolder;
        this.imageSumUpImage = imageSumUpImage;
        this.imageSumUpSecondSubtitle = imageSumUpSecondSubtitle;
        this.imageSumUpSubCard = imageSumUpSubCard;
        this.imageSumUpSubtitle = imageSumUpSubtitle;
        this.imageSumUpTitle = imageSumUpTitle;
    }

    public static DsImageSumUpTileBinding bind(View view) {
        return bind(view, null);
    }

    public static DsImageSumUpTileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DsImageSumUpTileBinding bind(View view, Object component) {
        return (DsImageSumUpTileBinding) ViewDataBinding.bind(component, view, R.layout.ds_image_sum_up_tile);
    }

    @Deprecated
    public static DsImageSumUpTileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (DsImageSumUpTileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_image_sum_up_tile, viewGroup, attachToParent, component);
    }

    public static DsImageSumUpTileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static DsImageSumUpTileBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (DsImageSumUpTileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_image_sum_up_tile, null, false, component);
    }
}
