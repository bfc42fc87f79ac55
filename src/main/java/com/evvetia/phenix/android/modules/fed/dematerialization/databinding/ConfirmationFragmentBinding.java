/*
 * Abstract binding for the confirmation screen. It holds the scroll view, the content layout
 * inside it, and three included design-system bindings for the section title, info box and primary
 * button. A subclass fills these fields through the constructor and implements setConfirmation to
 * push the shared confirmation model into the included bindings.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.ConfirmationSharedModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

@SuppressWarnings("all")
public abstract class ConfirmationFragmentBinding extends ViewDataBinding {

    public final DsButtonPrimaryBinding primaryButton;

    public final DsInfoBoxBinding infoBox;

    public final ConstraintLayout contentLayout;

    public final NestedScrollView scrollView;

    public final DsSectionTitleBinding sectionTitle;

    public LifecycleOwner mLifecycleOwner;

    public ConfirmationSharedModel mConfirmation;

    /**
     * The constructor takes the binding component and root first, then the views and included
     * bindings.
     */
    public ConfirmationFragmentBinding(Object _bindingComponent, View _root, DsButtonPrimaryBinding primaryButton, DsInfoBoxBinding infoBox, ConstraintLayout contentLayout, NestedScrollView scrollView, DsSectionTitleBinding sectionTitle) {
        // The 3 reserves three observed-field slots, ids 0 to 2, one for each included binding.
        super(_bindingComponent, _root, 3);
        this.primaryButton = primaryButton;
        this.infoBox = infoBox;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.sectionTitle = sectionTitle;
    }

    /**
     * The implementation stores the model and schedules a rebind instead of updating views at
     * once.
     */
    public abstract void setConfirmation(ConfirmationSharedModel confirmation);
}
