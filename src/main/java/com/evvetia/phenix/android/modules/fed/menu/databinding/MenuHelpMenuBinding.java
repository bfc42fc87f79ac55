/*
 * Abstract binding base for the help menu, holding a constraint layout, a frame layout and the FAQ
 * list, public page and footer included bindings; MenuFragmentHelpMenuBinding fills them and
 * implements setViewModel.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.menu.help.presentation.viewmodels.MenuHelpFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuFooterBinding;

public abstract class MenuHelpMenuBinding extends ViewDataBinding {
    /**
     * A plain field, separate from the base class's own lifecycle owner; the subclass writes it
     * from setVariable id 7.
     */
    public LifecycleOwner lifecycleOwner;
    public final ConstraintLayout menuHelpLayoutRoot;
    public final FrameLayout menuHelpLayoutScroll;
    public final MenuListBinding menuHelpLayoutScrollHelpFaq;
    public final MenuBulletBinding menuHelpLayoutScrollPublicPage;
    public final DsMenuFooterBinding menuHelpTemplateFooter;
    public MenuHelpFragmentViewModel viewModel;

    public MenuHelpMenuBinding(Object bindingComponent, View view, DsMenuFooterBinding dsMenuFooterBinding, ConstraintLayout constraintLayout, FrameLayout frameLayout, MenuListBinding menuListBinding, MenuBulletBinding menuBulletBinding) {
        // The 3 observed fields match ids 0, 1 and 2 handled in the subclass's onFieldChange.
        super(bindingComponent, view, 3);
        this.menuHelpTemplateFooter = dsMenuFooterBinding;
        this.menuHelpLayoutRoot = constraintLayout;
        this.menuHelpLayoutScroll = frameLayout;
        this.menuHelpLayoutScrollHelpFaq = menuListBinding;
        this.menuHelpLayoutScrollPublicPage = menuBulletBinding;
    }

    public abstract void setViewModel(MenuHelpFragmentViewModel menuHelpFragmentViewModel);
}
