/*
 * Declares the view references and the two bound variables of the authentication content layout,
 * for a generated subclass to fill and bind. The constructor only stores the views it is given.
 * setViewModel is abstract, so how mViewModel gets written lives in the subclass, while
 * getViewModel simply reads it back.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel;

public abstract class AuthentContentBinding extends ViewDataBinding {
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    /**
     * getViewModel returns this field, so it reflects whatever the subclass last stored, and it is
     * null before that.
     */
    public AuthenticationFragmentViewModel mViewModel;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    /**
     * Included design-system layouts are held as their own binding objects rather than as views,
     * so their data is set through those bindings.
     */
    public final com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton;
    public final androidx.appcompat.widget.AppCompatImageView carouselImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding secondaryButton;
    public final com.evvetia.phenix.core.designsystem.databinding.DsProgressInfoBinding progressInfo;
    public final com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout tabSelector;
    public AuthentContentBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.appcompat.widget.AppCompatImageView logoImage
        , com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton
        , androidx.appcompat.widget.AppCompatImageView carouselImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding secondaryButton
        , com.evvetia.phenix.core.designsystem.databinding.DsProgressInfoBinding progressInfo
        , com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout tabSelector
    ) {
        // The 5 tells ViewDataBinding how many local fields this binding can observe. Local field
        // ids used by the subclass must stay below it.
        super(_bindingComponent, _root, 5);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.carouselImage = carouselImage;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.progressInfo = progressInfo;
        this.tabSelector = tabSelector;
    }
    public abstract void setViewModel(AuthenticationFragmentViewModel viewModel);

    public AuthenticationFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
