/*
 * Declares the typed view fields for the ds_carousel_image_tab layout, an image inside a
 * FrameLayout holder, together with the static factories that inflate the layout or attach to an
 * existing view. The overloads without a component argument pass null to the deprecated overloads
 * that take one. Each factory resolves the layout by R.layout.ds_carousel_image_tab, so the
 * returned object is the concrete binding registered for that layout.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;

public abstract class DsCarouselImageTabBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView content;
    @NonNull
    public final FrameLayout fragmentTabHolder;

    /**
     * The local field count is the number of observable slots the subclass watches; the holder and
     * content views arrive already located in the inflated tree.
     */
    public DsCarouselImageTabBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView content, FrameLayout fragmentTabHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.fragmentTabHolder = fragmentTabHolder;
    }

    @NonNull
    public static DsCarouselImageTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DsCarouselImageTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The attachToRoot flag decides whether the inflated view is added to root; root may be
        // null, and in that case the no-root overload below is used.
        return ViewDataBinding.<DsCarouselImageTabBinding>inflateInternal(inflater, R.layout.ds_carousel_image_tab, root, attachToRoot, component);
    }

    @NonNull
    public static DsCarouselImageTabBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DsCarouselImageTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return ViewDataBinding.<DsCarouselImageTabBinding>inflateInternal(inflater, R.layout.ds_carousel_image_tab, null, false, component);
    }

    public static DsCarouselImageTabBinding bind(@NonNull final View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsCarouselImageTabBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast assumes the view was inflated from ds_carousel_image_tab; a view from another
        // layout would not yield this binding type.
        return (DsCarouselImageTabBinding)ViewDataBinding.bind(component, view, R.layout.ds_carousel_image_tab);
    }
}
