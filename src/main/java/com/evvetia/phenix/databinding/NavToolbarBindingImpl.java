/*
 * Binds the navigation toolbar. Setting the lifecycle owner or view model sets a dirty bit and
 * requests a rebind, then executeBindings snapshots the bits and updates the toolbar's view data
 * or lifecycle only as needed. The bits are 0x1 for the lifecycle owner, 0x2 for the view model
 * and 0x4 for full invalidation.
 */
package com.evvetia.phenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.NavToolbarViewModel;
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarView;
import com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData;

import io.didomi.sdk.R;

public final class NavToolbarBindingImpl extends NavToolbarBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the three-slot array is filled by this id lookup but is not passed on; slot 1
    // holds the toolbar.
    sViewsWithIds.put(R.id.container, 2);
  }

  // control dirty flags
  public long mDirtyFlags = -1L;

  // CONSTRUCTOR
  @SuppressWarnings({"unchecked", "unused"})
  public NavToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private NavToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (NavToolbarView) bindings[1]
        );
    this.root.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 matches both masks in executeBindings, so a full invalidation refreshes both the data
      // and the lifecycle.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 7 is the lifecycle owner and id 14 the view model; other ids return false.
    if (7 == variableId) {
      this.mLifecycleOwner = (LifecycleOwner) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(7);
      super.requestRebind();
    }
    else if (14 == variableId) {
      setViewModel((NavToolbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(NavToolbarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps updates that arrive mid-pass from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwner lifecycleOwner = mLifecycleOwner;
    NavToolbarViewModel viewModel = mViewModel;
    NavToolbarViewData viewModelToolbarData = null;

    // Under mask 0x6, setViewModel's 0x2 causes the toolbar data to be re-read and set, while the
    // lifecycle block (0x5) is skipped. A null model passes null data.
    if ((dirtyFlags & 0x6L) != 0) {
      // read viewModel.toolbarData
      viewModelToolbarData = (viewModel != null) ? viewModel.getToolbarData() : null;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbar.setViewData(viewModelToolbarData);
    }
    // 0x5 means the owner changed or everything was invalidated.
    if ((dirtyFlags & 0x5L) != 0) {
      this.toolbar.setLifecycle(lifecycleOwner);
    }
  }
}
