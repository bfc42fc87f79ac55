/*
 * Declares the view references and bound variables of the main authentication layout, which is
 * bound to an AuthenticationEnrolledFragmentViewModel, and leaves the binding logic to a generated
 * subclass. The content, carousel, card, progress and banner areas are plain FrameLayout fields.
 * The bottom sheet, header, footer and tabs are included layouts exposed as binding objects from
 * this package. The constructor only stores what it is given, and getViewModel returns whatever
 * the subclass last put in mViewModel.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragmentViewModel;

public abstract class AuthentMainBinding extends ViewDataBinding {
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    public AuthenticationEnrolledFragmentViewModel mViewModel;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final android.widget.FrameLayout contentFrame;
    /**
     * Nothing in this class places content in these FrameLayout fields; they are only stored.
     */
    public final android.widget.FrameLayout carouselFrame;
    public final android.widget.FrameLayout cardFrame;
    public final android.widget.FrameLayout progressFrame;
    public final com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout bottomDrawer;
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    public final android.widget.FrameLayout bannerFrame;
    /**
     * The header is typed as PasswordBinding, while the footer and tabs use base binding types, so
     * any subclass of those types can be passed in.
     */
    public final com.evvetia.phenix.android.modules.fed.authent.databinding.UserDataBiometryBinding bottomSheet;
    public final com.evvetia.phenix.android.modules.fed.authent.databinding.PasswordBinding headerBinding;
    public final com.evvetia.phenix.android.modules.fed.authent.databinding.EnrolledUsersBindingBase footerBinding;
    public final com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentMenuBindingBase tabsBinding;
    public final com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout tabSelector;
    public AuthentMainBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView logoImage
        , android.widget.FrameLayout contentFrame
        , android.widget.FrameLayout carouselFrame
        , android.widget.FrameLayout cardFrame
        , android.widget.FrameLayout progressFrame
        , com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout bottomDrawer
        , androidx.appcompat.widget.AppCompatImageView closeImage
        , android.widget.FrameLayout bannerFrame
        , com.evvetia.phenix.android.modules.fed.authent.databinding.UserDataBiometryBinding bottomSheet
        , com.evvetia.phenix.android.modules.fed.authent.databinding.PasswordBinding headerBinding
        , com.evvetia.phenix.android.modules.fed.authent.databinding.EnrolledUsersBindingBase footerBinding
        , com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentMenuBindingBase tabsBinding
        , com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout tabSelector
    ) {
        // 6 is the number of local fields this binding can observe for changes.
        super(_bindingComponent, _root, 6);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.contentFrame = contentFrame;
        this.carouselFrame = carouselFrame;
        this.cardFrame = cardFrame;
        this.progressFrame = progressFrame;
        this.bottomDrawer = bottomDrawer;
        this.closeImage = closeImage;
        this.bannerFrame = bannerFrame;
        this.bottomSheet = bottomSheet;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.tabsBinding = tabsBinding;
        this.tabSelector = tabSelector;
    }
    /**
     * Takes an AuthenticationEnrolledFragmentViewModel, not the AuthenticationFragmentViewModel used by the
     * content and carousel bindings.
     */
    public abstract void setViewModel(AuthenticationEnrolledFragmentViewModel viewModel);

    /**
     * Returns null until a subclass setter has stored a view model.
     */
    public AuthenticationEnrolledFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
