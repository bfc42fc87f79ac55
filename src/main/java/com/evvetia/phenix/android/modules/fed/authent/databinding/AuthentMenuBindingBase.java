/*
 * Declares the state shared by AuthentMenuBinding. The root layout, the link button and three menu
 * item bindings are fixed at construction. The view model and the lifecycle owner are mutable
 * fields that the concrete binding fills through the two abstract setters. getViewModel returns
 * whatever the last setViewModel stored, and null before the first call.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemPrimaryBinding;

public abstract class AuthentMenuBindingBase extends ViewDataBinding {

    /**
     * Kept separate from the owner that ViewDataBinding tracks through setLifecycleOwner.
     */
    public LifecycleOwner mLifecycleOwner;
    public AuthenticationEnrolledFragmentViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final DsButtonLinkIconBinding linkButton;
    public final DsMenuListItemPrimaryBinding firstMenuItem;
    public final DsMenuListItemPrimaryBinding secondMenuItem;
    public final DsMenuListItemPrimaryBinding thirdMenuItem;

    public AuthentMenuBindingBase(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout
        , DsButtonLinkIconBinding linkButton
        , DsMenuListItemPrimaryBinding firstMenuItem
        , DsMenuListItemPrimaryBinding secondMenuItem
        , DsMenuListItemPrimaryBinding thirdMenuItem
    ) {
        // Declares four local observable slots, the ids that the subclass's onFieldChange handles.
        super(_bindingComponent, _root, 4);
        this.rootLayout = rootLayout;
        this.linkButton = linkButton;
        this.firstMenuItem = firstMenuItem;
        this.secondMenuItem = secondMenuItem;
        this.thirdMenuItem = thirdMenuItem;
    }

    public abstract void setViewModel(AuthenticationEnrolledFragmentViewModel viewModel);

    public AuthenticationEnrolledFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);
}
