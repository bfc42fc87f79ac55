/*
 * Pushes the account detail view model's data into the screen's views by tracking changes in a bit
 * set of dirty flags. Setters and LiveData callbacks only set bits and request a rebind.
 * executeBindings later snapshots the bits, re-reads just the view-model values whose bits
 * changed, and applies them to the card, action bar, section title, search field and tab pager.
 * The included section-title binding is kept in step: invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to it.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData;
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView;
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData;

public final class AccountDetailFragmentBindingImpl extends AccountDetailFragmentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine binding slots. The section title layout is included inside view 1 (the linear layout),
    // and its binding lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[]{"ds_section_title"}, new int[]{6},
        new int[]{R.layout.ds_section_title});
    // The progress view and the scroll view are found by resource id into slots 7 and 8 instead of
    // by binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 7);
    sViewsWithIds.put(com.axabanque.fr.R.id.account_detail, 8);
  }

  /**
   * Bits: 0x1 tab LiveData changed, 0x2 card LiveData changed, 0x4 section title changed, 0x8
   * lifecycle owner, 0x10 fragment manager, 0x20 view model, 0x40 full invalidation.
   */
  public long mDirtyFlags;

  public AccountDetailFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AccountDetailFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, ((NestedScrollView) bindings[8]),
        ((AccountCardSummaryView) bindings[2]),
        ((ConstraintLayout) bindings[0]), ((FastActionBarLayout) bindings[3]),
        ((LinearLayoutCompat) bindings[1]),
        ((DsSectionTitleBinding) bindings[6]), ((SearchView) bindings[4]),
        ((ProgressView) bindings[7]),
        ((TabPagerView) bindings[5]));
    // Every bit is set here until invalidateAll below narrows the flags to 0x40.
    this.mDirtyFlags = -1L;
    // Clears the binding tags that mapBindings matched on. The two views found by id are not
    // touched, and the included title is registered as a child instead.
    this.accountCardSummary.setTag(null);
    this.rootLayout.setTag(null);
    this.actionBar.setTag(null);
    this.linearLayout.setTag(null);
    setContainedBinding(this.sectionTitle);
    this.searchView.setTag(null);
    this.tabPagerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings, so the next
      // pass rebinds all views.
      mDirtyFlags = 0x40L;
    }
    this.sectionTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included title also counts, even when this binding's own flags are
    // clear.
    if (this.sectionTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The lifecycle owner has no setter of its own, so the flag, notification and rebind request
    // are done inline here. Unknown ids return false.
    if (7 == variableId) {
      this.lifecycleOwner = (LifecycleOwner) variable;
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(7);
      super.requestRebind();
    } else if (3 == variableId) {
      setFragmentManager((FragmentManager) variable);
    } else if (14 == variableId) {
      setViewModel((AccountDetailFragmentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included title observes its own LiveData with the same owner.
    this.sectionTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setFragmentManager(final FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setViewModel(final AccountDetailFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slots 0 and 1 are the LiveData registered in executeBindings, and slot 2 is the included
        // title. Each handler sets its bit only for field id 0 and reports whether it did.
        return onChangeViewModelTabListViewData((MutableLiveData) object, fieldId);
      case 1:
        return onChangeViewModelAccountDetailCard((MutableLiveData) object, fieldId);
      case 2:
        return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTabListViewData(final MutableLiveData ViewModelTabListViewData,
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

  private boolean onChangeViewModelAccountDetailCard(
      final MutableLiveData ViewModelAccountDetailCard, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeSectionTitle(final DsSectionTitleBinding SectionTitle,
      final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final LifecycleOwner lifecycleOwner = this.lifecycleOwner;
    final FragmentManager fragmentManager = this.fragmentManager;
    final AccountDetailFragmentViewModel viewModel = this.viewModel;
    AccountCardSummaryViewData accountDetailCardGetValue = null;
    SectionTitleViewData detailAccountTitle;
    SearchViewData searchInputViewDataGet;
    TabPagerViewData viewModelTabListViewDataGetValue;
    FastActionBarLayoutData actionBarGet;

    // 0x63 means invalidation, view model or either LiveData. For example, a new view model (0x20)
    // passes every inner test. A tab emission (0x1) refreshes only the tab data and leaves the
    // other locals null, but they are not applied.
    if ((dirtyFlags & 0x63L) != 0) {


      if ((dirtyFlags & 0x61L) != 0) {

        final LiveData viewModelTabListViewData =
            (viewModel != null) ? viewModel.getTabListViewData() : null;
        // Registering slot 0 routes later emissions to onFieldChange. A null LiveData drops any
        // earlier observer in that slot.
        updateLiveDataRegistration(0, viewModelTabListViewData);
        viewModelTabListViewDataGetValue = (viewModelTabListViewData != null)
            ? (TabPagerViewData) viewModelTabListViewData.getValue()
            : null;
      } else {
        viewModelTabListViewDataGetValue = null;
      }
      // Title, search and action bar data come from plain getters, not LiveData, so they change
      // only with the view model or a full invalidation.
      if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

        detailAccountTitle = viewModel.getDetailAccountTitle();
        searchInputViewDataGet = viewModel.getSearchInputViewData();
        actionBarGet = viewModel.getActionBar();
      } else {
        detailAccountTitle = null;
        searchInputViewDataGet = null;
        actionBarGet = null;
      }
      if ((dirtyFlags & 0x62L) != 0) {

        final LiveData viewModelAccountDetailCard =
            (viewModel != null) ? viewModel.getAccountDetailCard()
                : null;
        updateLiveDataRegistration(1, viewModelAccountDetailCard);
        if (viewModelAccountDetailCard != null) {
          accountDetailCardGetValue =
              (AccountCardSummaryViewData) viewModelAccountDetailCard.getValue();
        }
      }
    } else {
      accountDetailCardGetValue = null;
      actionBarGet = null;
      searchInputViewDataGet = null;
      viewModelTabListViewDataGetValue = null;
      detailAccountTitle = null;
    }
    // 0x48 means a lifecycle owner set through setVariable or a full invalidation. The title gets
    // its owner through setLifecycleOwner instead.
    if ((dirtyFlags & 0x48L) != 0) {



      this.accountCardSummary.setLifecycle(lifecycleOwner);



      this.actionBar.setLifecycle(lifecycleOwner);



      this.searchView.setLifecycle(lifecycleOwner);



      this.tabPagerView.setLifecycle(lifecycleOwner);
    }
    // If the view model or its card LiveData is null, the card receives null.
    if ((dirtyFlags & 0x62L) != 0) {


      this.accountCardSummary.setViewData(accountDetailCardGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {



      this.actionBar.setViewData(actionBarGet);


      this.sectionTitle.setViewData(detailAccountTitle);



      this.searchView.setViewData(searchInputViewDataGet);
    }
    // 0x50 means only a new fragment manager or a full invalidation reaches the pager.
    if ((dirtyFlags & 0x50L) != 0) {



      this.tabPagerView.setFragmentManager(fragmentManager);
    }
    if ((dirtyFlags & 0x61L) != 0) {


      this.tabPagerView.setViewData(viewModelTabListViewDataGetValue);
    }
    // Runs the title's own bindings last, after its view data was set above.
    executeBindingsOn(this.sectionTitle);
  }
}
