/*
 * Declares the binding type for the ds_image_tile layout. It holds the tile's four views plus the
 * lifecycle and ImageTileViewData variables. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The non-deprecated
 * factories hand a null binding component to the deprecated ones, and setting the two variables is
 * left to a concrete subclass.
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
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.imagetile.ImageTileViewData;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DsImageTileBinding extends ViewDataBinding {

    public final AppCompatImageView imageTileActionIcon;
    public final ConstraintLayout imageTileHolder;
    public final ShapeableImageView imageTileImage;
    public final AppCompatTextView imageTileTitle;
    public LifecycleOwner mLifecycle;
    public ImageTileViewData mViewData;

    /**
     * localFieldCount is the count of observable field ids handed to ViewDataBinding.
     */
    public DsImageTileBinding(Object viewDataBindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, AppCompatTextView appCompatTextView) {
        super(viewDataBindingComponent, view, localFieldCount);
        this.imageTileActionIcon = appCompatImageView;
        this.imageTileHolder = constraintLayout;
        this.imageTileImage = shapeableImageView;
        this.imageTileTitle = appCompatTextView;
    }

    public static DsImageTileBinding inflate(LayoutInflater layoutInflater) {
        // Ensures the data binding mapper is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The (Object) cast picks the two-argument overload, which inflates with no parent, does
        // not attach, and uses a null component.
        return inflate(layoutInflater, (Object) null);
    }

    public static DsImageTileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Ensures the data binding mapper is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; viewGroup and attachToRoot pass through unchanged.
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * bindingComponent is passed through to inflateInternal. Null means none.
     */
    @Deprecated
    public static DsImageTileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the binding created for ds_image_tile is a DsImageTileBinding.
        return (DsImageTileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_image_tile, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DsImageTileBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (DsImageTileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_image_tile, null, false, bindingComponent);
    }

    public static DsImageTileBinding bind(View view) {
        // Ensures the data binding mapper is initialized.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The (Object) cast resolves to the deprecated overload, with no component.
        return bind(view, (Object) null);
    }

    @Deprecated
    public static DsImageTileBinding bind(View view, Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (DsImageTileBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ds_image_tile);
    }

    /**
     * Returns whatever the concrete setter last stored, or null before that.
     */
    public LifecycleOwner getLifecycle() {
        return this.mLifecycle;
    }

    public ImageTileViewData getViewData() {
        return this.mViewData;
    }

    /**
     * Left abstract, so storing the value and any rebind are up to the implementation.
     */
    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);

    public abstract void setViewData(ImageTileViewData imageTileViewData);
}
