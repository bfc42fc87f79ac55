/*
 * Declares the typed view fields for the ds_carousel_item_tab layout, a ConstraintLayout holder
 * with a content image and an included section-title layout exposed as its own
 * DsSectionTitleBinding, together with the static factories that inflate or attach to it. The
 * overloads without a component pass null to the deprecated overloads that take one. All of them
 * resolve R.layout.ds_carousel_item_tab, so the subclass registered for that layout is returned.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;

public abstract class DsCarouselItemTabBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView content;
    @NonNull
    public final ConstraintLayout fragmentTabHolder;
    @NonNull
    public final DsSectionTitleBinding sectionTitleText;

    /**
     * The nested title binding is built by the subclass from the include and handed in ready for
     * use.
     */
    public DsCarouselItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView content, ConstraintLayout fragmentTabHolder, DsSectionTitleBinding sectionTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.fragmentTabHolder = fragmentTabHolder;
        this.sectionTitleText = sectionTitleText;
    }

    @NonNull
    public static DsCarouselItemTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DsCarouselItemTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // root may be null; attachToRoot then has no container to attach to.
        return ViewDataBinding.<DsCarouselItemTabBinding>inflateInternal(inflater, R.layout.ds_carousel_item_tab, root, attachToRoot, component);
    }

    @NonNull
    public static DsCarouselItemTabBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DsCarouselItemTabBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return ViewDataBinding.<DsCarouselItemTabBinding>inflateInternal(inflater, R.layout.ds_carousel_item_tab, null, false, component);
    }

    public static DsCarouselItemTabBinding bind(@NonNull final View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsCarouselItemTabBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast holds only for a view inflated from ds_carousel_item_tab.
        return (DsCarouselItemTabBinding)ViewDataBinding.bind(component, view, R.layout.ds_carousel_item_tab);
    }
}
