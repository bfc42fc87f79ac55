/*
 * Binds the main screen. Setters and change callbacks set bits in mDirtyFlags and request a
 * rebind, then executeBindings snapshots and clears the bits and updates only the views whose
 * inputs are dirty. The bits are 0x1 for drawer-open LiveData, 0x2 for the included menu list, 0x4
 * for navigation-visible LiveData, 0x8 for the lifecycle owner, 0x10 for the view model and 0x20
 * for full invalidation. The included menu list binding is invalidated, given the lifecycle owner
 * and executed together with this binding.
 */
package com.evvetia.phenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.navigation.presentation.NavigationViewData;
import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.PhenixActivityViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerBindingAdapter;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout;
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayoutData;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarView;
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarViewData;
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarView;
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData;

public final class MainBindingImpl extends MainBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // mapBindings fills eight slots. The menu list layout is included under the view in slot 4,
    // and its binding lands in slot 7, which the constructor casts to menuListLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    String[] _includeLayouts = new String[] {"ds_menu_list_layout"};
    int[] _includeIds = new int[] {7};
    int[] _includeLayoutIds = new int[] {R.layout.ds_menu_list_layout};
    sIncludes.setIncludes(4, _includeLayouts, _includeIds, _includeLayoutIds);
  }

  // control dirty flags
  public long mDirtyFlags = -1L;

  // CONSTRUCTOR
  @SuppressWarnings({"unchecked", "unused"})
  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (DsMenuListLayoutBinding) bindings[7]
        , (TabbarView) bindings[6]
        , (BottomDrawerLayout) bindings[3]
        , (View) bindings[5]
        , (NavToolbarView) bindings[1]
        );
    this.contentFrame.setTag(null);
    this.bannerFrame.setTag(null);
    this.rootLayout.setTag(null);
    // Makes this binding the parent of the included binding, so rebind requests from it are routed
    // here.
    setContainedBinding(this.menuListLayout);
    this.tabbar.setTag(null);
    this.bottomDrawer.setTag(null);
    this.divider.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns instead of ORing, and 0x20 alone matches every mask in executeBindings, so
      // the next pass rebinds all views.
      mDirtyFlags = 32L;
    }
    // The included binding keeps its own flags, so it must be invalidated separately.
    menuListLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the menu list counts too, because executeBindings ends by running its
    // bindings.
    if (menuListLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 7 carries the lifecycle owner and id 14 the view model; any other id returns false.
    if (7 == variableId) {
      this.mLifecycleOwner = (LifecycleOwner) variable;
      synchronized(this) {
        // Of the masks in executeBindings, 0x8 matches only 0x28, so just the tab bar and toolbar
        // lifecycle block runs.
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(7);
      super.requestRebind();
    }
    else if (14 == variableId) {
      setViewModel((PhenixActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PhenixActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 matches every mask except 0x28, so a new model re-reads all its data and re-registers
      // both LiveData observers.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same owner, so its LiveData bindings follow this screen's
    // lifecycle.
    menuListLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 2 are the ones registered through updateLiveDataRegistration in executeBindings;
    // slot 1 is the menu list.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDrawerDrawerOpen((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeMenuListLayout((DsMenuListLayoutBinding) object, fieldId);
      case 2 :
        return onChangeViewModelNavigationVisible((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDrawerDrawerOpen(MutableLiveData ViewModelDrawerDrawerOpen, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMenuListLayout(DsMenuListLayoutBinding MenuListLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavigationVisible(MutableLiveData ViewModelNavigationVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives during this pass
    // marks the binding dirty again instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwner lifecycleOwner = mLifecycleOwner;
    PhenixActivityViewModel viewModel = mViewModel;
    BottomDrawerLayoutData viewModelDrawer = null;
    Boolean viewModelDrawerDrawerOpenGetValue = null;
    TabbarViewData viewModelNavigationNavigationItems = null;
    MenuListLayoutViewData viewModelNavigationDrawerItems = null;
    LiveData viewModelDrawerDrawerOpen = null;
    NavToolbarViewData viewModelToolbar = null;
    NavigationViewData viewModelNavigation = null;
    LiveData viewModelNavigationVisible = null;
    Boolean viewModelNavigationVisibleGetValue = null;

    if ((dirtyFlags & 0x30L) != 0) {
      // read viewModel.toolbar
      viewModelToolbar = (viewModel != null) ? viewModel.getToolbar() : null;
    }
    // 0x31 adds the drawer-open bit to the model and full bits. For example, a drawerOpen update
    // sets only 0x1, so this block and the accessibility block below are the only ones that run.
    if ((dirtyFlags & 0x31L) != 0) {
      // read viewModel.drawer
      viewModelDrawer = (viewModel != null) ? viewModel.getDrawer() : null;


      // read viewModel.drawer.drawerOpen
      viewModelDrawerDrawerOpen = (viewModelDrawer != null) ? viewModelDrawer.isDrawerOpen() : null;
      // Re-registering slot 0 moves observation to the current LiveData, or drops it when the
      // chain yields null.
      updateLiveDataRegistration(0, viewModelDrawerDrawerOpen);


      if (viewModelDrawerDrawerOpen != null) {
        // read viewModel.drawer.drawerOpen.getValue()
        viewModelDrawerDrawerOpenGetValue = (Boolean) viewModelDrawerDrawerOpen.getValue();
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // read viewModel.navigation
      viewModelNavigation = (viewModel != null) ? viewModel.getNavigation() : null;
      // Item lists are read only for a new model or a full rebind, so a visibility change alone
      // (0x4) skips them.
      if ((dirtyFlags & 0x30L) != 0) {
        if (viewModelNavigation != null) {
          // read viewModel.navigation.navigationItems
          viewModelNavigationNavigationItems = viewModelNavigation.getNavigationItems();
          // read viewModel.navigation.drawerItems
          viewModelNavigationDrawerItems = viewModelNavigation.getDrawerItems();
        }
      }


      // read viewModel.navigation.visible
      viewModelNavigationVisible = (viewModelNavigation != null) ? viewModelNavigation.isVisible() : null;
      updateLiveDataRegistration(2, viewModelNavigationVisible);


      if (viewModelNavigationVisible != null) {
        // read viewModel.navigation.visible.getValue()
        viewModelNavigationVisibleGetValue = (Boolean) viewModelNavigationVisible.getValue();
      }
    }
    // This uses the same mask as the drawer read, so the three main views are updated whenever the
    // drawer-open value may have changed; that value is null when no drawer or LiveData exists.
    if ((dirtyFlags & 0x31L) != 0) {
      BottomDrawerBindingAdapter.setMainViewAccessibility(this.contentFrame, viewModelDrawerDrawerOpenGetValue);
      BottomDrawerBindingAdapter.setMainViewAccessibility(this.tabbar, viewModelDrawerDrawerOpenGetValue);
      BottomDrawerBindingAdapter.setMainViewAccessibility(this.toolbar, viewModelDrawerDrawerOpenGetValue);
    }
    // viewModelDrawer was read under 0x31, which contains these bits, so it is current here.
    if ((dirtyFlags & 0x30L) != 0) {
      this.menuListLayout.setViewData(viewModelNavigationDrawerItems);
      this.tabbar.setViewData(viewModelNavigationNavigationItems);
      this.bottomDrawer.setViewData(viewModelDrawer);
      this.toolbar.setViewData(viewModelToolbar);
    }
    // 0x28 means the lifecycle owner was set or everything was invalidated, so swapping the view
    // model does not reapply the lifecycle.
    if ((dirtyFlags & 0x28L) != 0) {
      this.tabbar.setLifecycle(lifecycleOwner);
      this.toolbar.setLifecycle(lifecycleOwner);
    }
    // The tab bar and divider share the navigation-visible value, which stays null when the model
    // or its navigation is absent.
    if ((dirtyFlags & 0x34L) != 0) {
      VisibilityViewDataBinding.setVisibility(this.tabbar, viewModelNavigationVisibleGetValue);
      VisibilityViewDataBinding.setVisibility(this.divider, viewModelNavigationVisibleGetValue);
    }
    // This runs after the views are set, so the menu list sees the drawer items just passed to
    // setViewData.
    executeBindingsOn(menuListLayout);
  }
}
