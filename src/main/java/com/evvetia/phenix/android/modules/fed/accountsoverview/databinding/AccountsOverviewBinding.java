package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.AccountsOverviewViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.accountTotalHeader.AccountTotalHeaderViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountTotalHeaderViewBinding;

public final class AccountsOverviewBinding extends AccountsFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The 4 here matches the binding count passed to mapBindings below: slot 0 is the root, slot 1
    // the included header, slots 2 and 3 the views mapped next.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes = includes;
    includes.setIncludes(0, new String[] {"ds_account_total_header_view"}, new int[] {1}, new int[] {R.layout.ds_account_total_header_view});
    sViewsWithIds = new SparseIntArray();
    // The slot numbers 2 and 3 must stay in step with the casts in the private constructor: 2
    // becomes the ProgressView, 3 the RecyclerView.
    sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 2);
    sViewsWithIds.put(com.axabanque.fr.R.id.accounts_recycler_view, 3);
  }

  // Dirty bits: 1 = header binding, 2 = lifecycle owner, 4 = view model, 8 = full rebind
  public long mDirtyFlags = -1L;

  public AccountsOverviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AccountsOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the slot layout from the static block; moving an id to another slot
    // breaks these casts at runtime.
    super(root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (ProgressView) bindings[2], (DsAccountTotalHeaderViewBinding) bindings[1], bindingComponent);
    // Ties the included header to this binding, so its pending state counts as this binding's.
    setContainedBinding(this.accountTotalHeader);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the single full-rebind bit and marks the header dirty as well.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The header is checked outside the lock, so a clean parent still reports pending work while
    // the header has some.
    if (this.accountTotalHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed: bit 8 is in both masks used by executeBindings (0xa = 2|8, 0xc
      // = 4|8), so it covers every earlier bit.
      mDirtyFlags = 8L;
    }

    this.accountTotalHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the header, is observed; any other id is reported as unhandled.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeAccountTotalHeader((DsAccountTotalHeaderViewBinding) object, fieldId);
  }

  private boolean onChangeAccountTotalHeader(DsAccountTotalHeaderViewBinding accountTotalHeader,
      int fieldId) {
    // Sets bit 1, which is in neither 0xa nor 0xc, so such a change only reaches the header
    // through executeBindingsOn at the end of executeBindings.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner so its own observers follow this lifecycle.
    this.accountTotalHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 7 is the lifecycle owner variable and 14 the view model; returning false for any other id
    // tells the caller it was not taken.
    if (7 == variableId) {
      this.lifecycleOwner = (LifecycleOwner) variable;
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(7);
      super.requestRebind();
    }
    else if (14 == variableId) {
      setViewModel((AccountsOverviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AccountsOverviewViewModel ViewModel) {
    // A null view model is accepted; the next pass then hands the header null view data.
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are read and cleared in one locked step, so a setter running after this marks its
      // bit again and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwner lifecycleOwner = this.lifecycleOwner;
    AccountsOverviewViewModel viewModel = this.viewModel;
    AccountTotalHeaderViewData viewModelTotalHeader = null;

    // 0xc = view model (4) or full rebind (8).
    if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          viewModelTotalHeader = viewModel.totalHeader;
        }
    }
    // 0xa = lifecycle owner (2) or full rebind (8).
    if ((dirtyFlags & 0xaL) != 0) {
      this.accountTotalHeader.setLifecycle(lifecycleOwner);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.accountTotalHeader.setViewData(viewModelTotalHeader);
    }
    // Runs on every pass, even when only the header bit was set.
    ViewDataBinding.executeBindingsOn(accountTotalHeader);
  }
}
