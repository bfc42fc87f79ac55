/*
 * Declares the main screen's views and the two variables its binding reads: a lifecycle owner and
 * the activity view model. A subclass fills the final view fields from the mapped view array. It
 * also implements setViewModel to store the model and schedule a rebind.
 */
package com.evvetia.phenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.PhenixActivityViewModel;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarView;
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarView;

public abstract class MainBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final FrameLayout bannerFrame;

  public final ConstraintLayout rootLayout;

  /**
   * This is the binding of an included layout, not a view, so the owning binding must forward
   * invalidation, lifecycle and execution to it.
   */
  public final DsMenuListLayoutBinding menuListLayout;

  public final TabbarView tabbar;

  public final BottomDrawerLayout bottomDrawer;

  public final View divider;

  public final NavToolbarView toolbar;

  /**
   * Read during rebinding to give the tab bar and toolbar their lifecycle.
   */
  public LifecycleOwner mLifecycleOwner;

  public PhenixActivityViewModel mViewModel;

  public MainBinding(Object _bindingComponent, View _root, FrameLayout contentFrame, FrameLayout bannerFrame, ConstraintLayout rootLayout, DsMenuListLayoutBinding menuListLayout, TabbarView tabbar, BottomDrawerLayout bottomDrawer, View divider, NavToolbarView toolbar) {
    // Three observed field slots are reserved: the subclass uses them for the drawer-open
    // LiveData, the included menu list and the navigation-visible LiveData.
    super(_bindingComponent, _root, 3);
    this.contentFrame = contentFrame;
    this.bannerFrame = bannerFrame;
    this.rootLayout = rootLayout;
    this.menuListLayout = menuListLayout;
    this.tabbar = tabbar;
    this.bottomDrawer = bottomDrawer;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(PhenixActivityViewModel viewModel);

}
