package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.menu.main.presentation.viewmodels.MenuFragmentViewModel;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuFooterBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;

/**
 * Base for the main menu layout. It holds the drawer, the scroll views and five included bindings:
 * the list, the footer, the header, the product service section and the public page.
 */
public abstract class MenuFragmentMainMenuBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final FrameLayout drawerBottomContentFrame;
    public final BottomDrawerLayout drawerLayout;
    public final DsMenuFooterBinding footer;
    public final MenuHeaderBinding headerLayout;
    public LifecycleOwner lifecycleOwner;
    public final ConstraintLayout mainLayout;
    public final NestedScrollView mainScroll;
    public final DsMenuListLayoutBinding menuListLayout;
    public final MenuBulletBinding menuMainLayoutScrollPublicPage;
    public final MenuProductServiceBinding menuMainLayoutScrollSection1;
    public MenuFragmentViewModel viewModel;

    public MenuFragmentMainMenuBinding(Object obj, View view, FrameLayout frameLayout, BottomDrawerLayout bottomDrawerLayout, DsMenuListLayoutBinding dsMenuListLayoutBinding, DsMenuFooterBinding dsMenuFooterBinding, ConstraintLayout constraintLayout, FrameLayout frameLayout2, MenuHeaderBinding menuHeaderBinding, MenuProductServiceBinding menuProductServiceBinding, MenuBulletBinding menuBulletBinding, NestedScrollView nestedScrollView) {
        // Reserves 7 observed-field slots, so a subclass must index its observables from 0 to 6.
        super(obj, view, 7);
        this.contentFrame = frameLayout;
        this.drawerLayout = bottomDrawerLayout;
        this.menuListLayout = dsMenuListLayoutBinding;
        this.footer = dsMenuFooterBinding;
        this.mainLayout = constraintLayout;
        this.drawerBottomContentFrame = frameLayout2;
        this.headerLayout = menuHeaderBinding;
        this.menuMainLayoutScrollSection1 = menuProductServiceBinding;
        this.menuMainLayoutScrollPublicPage = menuBulletBinding;
        this.mainScroll = nestedScrollView;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(MenuFragmentViewModel menuFragmentViewModel);
}
