/*
 * Abstract data binding base for the main menu layout. It holds the drawer, scroll and container
 * views and five included bindings: drawer list, footer, header, product service section and
 * public section. A subclass supplies setViewModel.
 */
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

public abstract class MenuFragmentMainMenuBinding extends ViewDataBinding {
    public final FrameLayout drawerContainer;
    public final FrameLayout rootLayout;
    public final BottomDrawerLayout menuDrawerMain;
    public final DsMenuFooterBinding menuFooter;
    public final MenuHeaderBinding menuHeader;
    /**
     * mLifecycleOwner and viewModel are the only non-final fields, left for a subclass to set.
     */
    public LifecycleOwner mLifecycleOwner;
    public final ConstraintLayout mainMenuContainer;
    public final NestedScrollView scrollView;
    public final DsMenuListLayoutBinding drawerList;
    public final MenuBulletBinding sectionPublic;
    public final MenuProductServiceBinding sectionMobility;
    public MenuFragmentViewModel viewModel;

    /**
     * Arguments are positional and not in field order. The two FrameLayout arguments, drawer
     * container and root, can be swapped without a compile error, and the views would then be
     * misassigned.
     */
    public MenuFragmentMainMenuBinding(Object bindingComponent, View view, FrameLayout drawerContainer, BottomDrawerLayout bottomDrawerLayout, DsMenuListLayoutBinding dsMenuListLayoutBinding, DsMenuFooterBinding dsMenuFooterBinding, ConstraintLayout constraintLayout, FrameLayout rootLayout, MenuHeaderBinding menuHeaderBinding, MenuProductServiceBinding menuProductServiceBinding, MenuBulletBinding menuBulletBinding, NestedScrollView nestedScrollView) {
        // 7 is the count of observable fields the base tracks, so subclass field ids must lie from
        // 0 to 6.
        super(bindingComponent, view, 7);
        this.drawerContainer = drawerContainer;
        this.menuDrawerMain = bottomDrawerLayout;
        this.drawerList = dsMenuListLayoutBinding;
        this.menuFooter = dsMenuFooterBinding;
        this.mainMenuContainer = constraintLayout;
        this.rootLayout = rootLayout;
        this.menuHeader = menuHeaderBinding;
        this.sectionMobility = menuProductServiceBinding;
        this.sectionPublic = menuBulletBinding;
        this.scrollView = nestedScrollView;
    }

    public abstract void setViewModel(MenuFragmentViewModel menuFragmentViewModel);
}
