/*
 * Binds the external account detail view model to the screen, and the progress view's visibility
 * is the only bound property. setViewModel and the loading LiveData callback set dirty bits and
 * request a rebind. executeBindings then reads the view model's loading visibility LiveData,
 * registers it, and applies its value to the progress view.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExternalAccountDetailFragmentViewModel;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.axabanque.fr.R;

public final class ExternalAccountDetailsBindingImpl extends ExternalAccountDetailsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list is looked up by id into slot 2. Slots 0 and 1 (root and progress view) are found by
    // binding tag and then have their tags cleared.
    sViewsWithIds.put(R.id.external_account_details_recycler_view, 2);
  }

  /**
   * Bits: 0x1 loading visibility changed, 0x4 view model, 0x8 full invalidation. The 0xd tested in
   * executeBindings is their union.
   */
  public long mDirtyFlags;

  public ExternalAccountDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ExternalAccountDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(root, ((ConstraintLayout) bindings[0]), ((RecyclerView) bindings[2]),
        ((ProgressView) bindings[1]), bindingComponent);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.progressView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x8, which is inside the 0xd mask, so the first pass always applies the
      // visibility.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      // The owner is only stored: no dirty bit is set and no rebind is requested.
      this.lifecycleOwner = (LifecycleOwner) variable;
    } else if (14 == variableId) {
      setViewModel((ExternalAccountDetailFragmentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final ExternalAccountDetailFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the visibility LiveData registered in executeBindings.
        return onChangeViewModelMainLoadingVisibilityInt((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelMainLoadingVisibilityInt(final LiveData<Integer> VisibilityInt,
      final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ExternalAccountDetailFragmentViewModel viewModel = this.viewModel;
    VisibilityViewData.Implementation mainLoading = null;
    LiveData<Integer> visibilityInt = null;
    int viewModelMainLoadingVisibilityInt = 0;

    if ((dirtyFlags & 0xdL) != 0) {


      mainLoading = (viewModel != null) ? viewModel.getMainLoading() : null;



      visibilityInt = (mainLoading != null) ? mainLoading.getVisibilityInt() : null;
      // Re-registers slot 0 on each pass, so a replaced view model or loading object moves the
      // observer to the new LiveData.
      updateLiveDataRegistration(0, visibilityInt);


      // safeUnbox turns a missing value into 0, which is View.VISIBLE. So a null view model,
      // loading object or LiveData value leaves the progress view shown.
      viewModelMainLoadingVisibilityInt = androidx.databinding.ViewDataBinding
          .safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
    }
    if ((dirtyFlags & 0xdL) != 0) {


      this.progressView.setVisibility(viewModelMainLoadingVisibilityInt);
    }
  }
}
