/*
 * Abstract data-binding base for the enrolled authentication layout: its constructor hands every
 * view and nested binding to the AuthentMainBinding constructor, then stores the same references
 * in its own public final fields. Those fields are set once and never reassigned; only mLifecycle
 * stays writable.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout;
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout;

/**
 * Base of the two bindings of the enrolled authentication layout (default and h600dp). It is an
 * AuthentMainBinding, whose views it also exposes under the names its subclasses use.
 */
public abstract class AuthenticationFragmentBinding extends AuthentMainBinding {
    /**
     * The constructor never sets this, so it stays null until other code assigns it; it is the one
     * field here that is neither final nor passed to the superclass.
     */
    public LifecycleOwner mLifecycle;
    public final ConstraintLayout mainLayout;
    public final AppCompatImageView optionsImage;
    public final FrameLayout biometryContainer;
    public final FrameLayout mcodeContainer;
    public final FrameLayout enrolledUsersContainer;
    public final FrameLayout menuItemsContainer;
    public final BottomDrawerLayout bottomDrawerLayout;
    public final AppCompatImageView headerImage;
    public final FrameLayout rootLayout;
    /**
     * These four fields hold binding objects rather than views.
     */
    public final UserDataBiometryBinding userDataBinding;
    public final PasswordBinding mcodeInputBinding;
    public final EnrolledUsersBindingBase enrolledUsersBinding;
    public final AuthentMenuBindingBase authMenuBinding;
    public final TabSelectorLayout tabSelectorLayout;

    /**
     * Takes the binding component and root first, then the views and bindings in the order the
     * superclass constructor expects, passed on unchanged.
     */
    public AuthenticationFragmentBinding(Object bindingComponent, View root, ConstraintLayout mainLayout,
            AppCompatImageView optionsImage, FrameLayout biometryContainer, FrameLayout mcodeContainer,
            FrameLayout enrolledUsersContainer, FrameLayout menuItemsContainer,
            BottomDrawerLayout bottomDrawerLayout, AppCompatImageView headerImage, FrameLayout rootLayout,
            UserDataBiometryBinding userDataBinding, PasswordBinding mcodeInputBinding,
            EnrolledUsersBindingBase enrolledUsersBinding, AuthentMenuBindingBase authMenuBinding,
            TabSelectorLayout tabSelectorLayout) {
        // Java requires this call first, so the superclass is fully built before the fields below
        // are assigned; during this call they are still null.
        super(bindingComponent, root, mainLayout, optionsImage, biometryContainer, mcodeContainer,
                enrolledUsersContainer, menuItemsContainer, bottomDrawerLayout, headerImage, rootLayout,
                userDataBinding, mcodeInputBinding, enrolledUsersBinding, authMenuBinding, tabSelectorLayout);
        // Each field gets the same parameter passed to super above, so both classes refer to the
        // same objects.
        this.mainLayout = mainLayout;
        this.optionsImage = optionsImage;
        this.biometryContainer = biometryContainer;
        this.mcodeContainer = mcodeContainer;
        this.enrolledUsersContainer = enrolledUsersContainer;
        this.menuItemsContainer = menuItemsContainer;
        this.bottomDrawerLayout = bottomDrawerLayout;
        this.headerImage = headerImage;
        this.rootLayout = rootLayout;
        this.userDataBinding = userDataBinding;
        this.mcodeInputBinding = mcodeInputBinding;
        this.enrolledUsersBinding = enrolledUsersBinding;
        this.authMenuBinding = authMenuBinding;
        this.tabSelectorLayout = tabSelectorLayout;
    }
}
