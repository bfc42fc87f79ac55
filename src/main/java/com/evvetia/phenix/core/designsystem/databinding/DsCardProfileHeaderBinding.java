/*
 * Declares the profile card header binding: final fields for the layout's views and for the nested
 * link-button binding, plus the ViewData and lifecycle variables. The inflate and bind overloads
 * that take no component read the default component, then call the component overloads with null.
 * Those overloads hand R.layout.ds_card_profile_header to the library's inflateInternal or bind.
 * setViewData and setLifecycle are abstract; the implementing class stores the value and schedules
 * a rebind.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.profileCardHeader.ProfileCardHeaderViewData;
import com.evvetia.phenix.core.designsystem.progress.HideLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DsCardProfileHeaderBinding extends ViewDataBinding {
    /**
     * Writing this field directly marks nothing dirty; only setViewData causes the views to be
     * rebound.
     */
    public ProfileCardHeaderViewData mViewData;

    /**
     * This variable is separate from the library's lifecycle owner; the implementing class passes
     * it to the two HideLayout views.
     */
    public LifecycleOwner mLifecycle;

    public final View container;

    public final ConstraintLayout profileHeaderHolder;

    public final ShapeableImageView profileHeaderIcon;

    public final View profileHeaderIconGuideline;

    public final AppCompatTextView profileMainLabel;

    public final HideLayout profileMainLabelHide;

    /**
     * The included link-button layout is exposed as its own binding, not as a View.
     */
    public final DsButtonLinkSecondaryBinding profileSubtitleLink;

    public final HideLayout profileSubtitleLinkHide;

    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    public DsCardProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View container, ConstraintLayout profileHeaderHolder, ShapeableImageView profileHeaderIcon,
        View profileHeaderIconGuideline, AppCompatTextView profileMainLabel,
        HideLayout profileMainLabelHide, DsButtonLinkSecondaryBinding profileSubtitleLink,
        HideLayout profileSubtitleLinkHide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.profileHeaderHolder = profileHeaderHolder;
        this.profileHeaderIcon = profileHeaderIcon;
        this.profileHeaderIconGuideline = profileHeaderIconGuideline;
        this.profileMainLabel = profileMainLabel;
        this.profileMainLabelHide = profileMainLabelHide;
        this.profileSubtitleLink = profileSubtitleLink;
        this.profileSubtitleLinkHide = profileSubtitleLinkHide;
    }

    public static DsCardProfileHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // A null component makes the library fall back to its default component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsCardProfileHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // attachToRoot decides whether the inflated view is added to root or only uses root for
        // layout parameters.
        return ViewDataBinding.<DsCardProfileHeaderBinding>inflateInternal(inflater, R.layout.ds_card_profile_header, root, attachToRoot, component);
    }

    public static DsCardProfileHeaderBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsCardProfileHeaderBinding inflate(LayoutInflater inflater,
            Object component) {
        // No parent is given, so the view is inflated without a parent's layout parameters and is
        // not attached anywhere.
        return ViewDataBinding.<DsCardProfileHeaderBinding>inflateInternal(inflater, R.layout.ds_card_profile_header, null, false, component);
    }

    @Deprecated
    public static DsCardProfileHeaderBinding bind(View view,
            Object component) {
        // The view must be the root of ds_card_profile_header for the cast to this type to
        // succeed.
        return (DsCardProfileHeaderBinding)bind(component, view, R.layout.ds_card_profile_header);
    }

    public static DsCardProfileHeaderBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialised
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    public abstract void setLifecycle(LifecycleOwner lifecycle);

    public ProfileCardHeaderViewData getViewData() {
        return mViewData;
    }

    public abstract void setViewData(ProfileCardHeaderViewData viewData);
}
