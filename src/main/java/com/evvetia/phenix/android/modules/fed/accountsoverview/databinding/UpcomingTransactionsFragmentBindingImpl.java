package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.UpcomingTransactionsFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

/**
 * Binds the upcoming-transactions screen. Each source of change owns one bit of mDirtyFlags: 0x1
 * secondary button, 0x2 add-expenses visibility, 0x4 inverted loading visibility, 0x8 information
 * card, 0x10 loading visibility, 0x20 card visibility, 0x100 view model, 0x200 full invalidation.
 */
public final class UpcomingTransactionsFragmentBindingImpl extends UpcomingTransactionsFragmentBinding {

  /**
   * Slot 0 is the root layout. Slots 3 and 4 hold the included secondary-button and
   * information-card bindings that the private constructor casts.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public long mDirtyFlags;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(
        0,
        new String[]{"ds_button_secondary", "ds_information_card_view"},
        new int[]{3, 4},
        new int[]{
            R.layout.ds_button_secondary,
            R.layout.ds_information_card_view
        });
  }

  /**
   * mapBindings fills a 5-slot array: slots 0 to 2 are the tagged views and slots 3 and 4 are the
   * included bindings.
   */
  public UpcomingTransactionsFragmentBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent, root, 5, UpcomingTransactionsFragmentBindingImpl.sIncludes, null));
  }

  private UpcomingTransactionsFragmentBindingImpl(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    // The casts must follow the slot numbers above. Swapping two indices fails with a
    // ClassCastException when the screen is inflated.
    super(
        bindingComponent,
        root,
        ((DsButtonSecondaryBinding) bindings[3]),
        ((ConstraintLayout) bindings[0]),
        ((com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding) bindings[4]),
        ((ProgressView) bindings[2]),
        ((RecyclerView) bindings[1]));
    // All bits stay set until invalidateAll narrows them to 0x200, so hasPendingBindings reports
    // true for the whole constructor.
    this.mDirtyFlags = -1L;
    setContainedBinding(this.secondaryButton);
    this.rootLayout.setTag(null);
    setContainedBinding(this.informationCard);
    this.progress.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x200 is part of every mask in executeBindings, so a full invalidation rebinds every view.
      mDirtyFlags = 0x200L;
    }
    // Included bindings keep their own flags and have to be invalidated separately.
    this.secondaryButton.invalidateAll();
    this.informationCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.secondaryButton.hasPendingBindings()) {
      return true;
    }
    if (this.informationCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false so the caller can tell the variable does not belong to this layout.
    boolean variableSet = true;
    if (4 == variableId) {
      setFragmentManager((FragmentManager) variable);
    } else if (7 == variableId) {
      this.lifecycleOwner = (LifecycleOwner) variable;
    } else if (14 == variableId) {
      setViewModel((UpcomingTransactionsFragmentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The manager is never stored, so variable id 4 changes no view.
   */
  @Override
  public void setFragmentManager(final FragmentManager fragmentManager) {
    // ignored
  }

  @Override
  public void setViewModel(final UpcomingTransactionsFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x100 is in every mask, so a new view model makes every derived value be read again and
      // every LiveData registered again.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner so their LiveData is observed on the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.secondaryButton.setLifecycleOwner(lifecycleOwner);
    this.informationCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Local ids 0 to 5 map to bits 0x1 to 0x20 in order. The handlers below mark a bit only for
    // fieldId 0.
    switch (localFieldId) {
      case 0:
        return onChangeSecondaryButton((DsButtonSecondaryBinding) object, fieldId);
      case 1:
        return onChangeViewModelAddExpensesButtonVisible((MutableLiveData) object, fieldId);
      case 2:
        return onChangeViewModelLoadingInvertedVisibilityInt((LiveData<Integer>) object, fieldId);
      case 3:
        return onChangeInformationCard((DsInformationCardViewBinding) object, fieldId);
      case 4:
        return onChangeViewModelLoadingVisibilityInt((LiveData<Integer>) object, fieldId);
      case 5:
        return onChangeViewModelFilteredUpcomingTransactionsInformationCardViewDataVisibilityInt(
            (LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSecondaryButton(final DsButtonSecondaryBinding SecondaryButton,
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

  private boolean onChangeViewModelAddExpensesButtonVisible(final MutableLiveData AddExpensesButtonVisible,
      final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoadingInvertedVisibilityInt(
      final LiveData<Integer> InvertedVisibilityInt, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeInformationCard(final DsInformationCardViewBinding InformationCard,
      final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoadingVisibilityInt(
      final LiveData<Integer> VisibilityInt, final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelFilteredUpcomingTransactionsInformationCardViewDataVisibilityInt(
      final LiveData<Integer> FilteredUpcomingTransactionsInformationCardViewDataVisibilityInt,
      final int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a change that arrives during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final UpcomingTransactionsFragmentViewModel viewModel = this.viewModel;
    int addExpensesButtonVisibility = 0;
    int viewModelLoadingInvertedVisibilityIntGetValue;
    int viewModelLoadingVisibilityIntGetValue;
    InformationCardViewData filteredUpcomingTransactionsInformationCardViewData;
    int filteredUpcomingTransactionsInformationCardViewDataVisibilityIntGetValue;
    ButtonViewData.Basic addExpensesButton;
    // 0x336 joins every bit that drives a computed value. Bits 0x1 and 0x8 only cause
    // executeBindingsOn below.
    if ((dirtyFlags & 0x336L) != 0) {

      if ((dirtyFlags & 0x314L) != 0) {

        final VisibilityViewData.Implementation loading =
            (viewModel != null) ? viewModel.getLoading()
                : null;

        // 0x304 = full invalidation, view model, or inverted loading LiveData.
        if ((dirtyFlags & 0x304L) != 0) {

          final LiveData<Integer> invertedVisibilityInt =
              (loading != null) ? loading.getInvertedVisibilityInt()
                  : null;
          // This replaces whatever was registered under local id 2, so a new view model's LiveData
          // takes over.
          updateLiveDataRegistration(2, invertedVisibilityInt);

          // A null LiveData or null value unboxes to 0, which equals View.VISIBLE.
          viewModelLoadingInvertedVisibilityIntGetValue =
              androidx.databinding.ViewDataBinding
                  .safeUnbox(invertedVisibilityInt != null ? invertedVisibilityInt.getValue() : null);
        } else {
          viewModelLoadingInvertedVisibilityIntGetValue = 0;
        }
        if ((dirtyFlags & 0x310L) != 0) {

          final LiveData<Integer> visibilityInt =
              (loading != null) ? loading.getVisibilityInt()
                  : null;
          updateLiveDataRegistration(4, visibilityInt);

          viewModelLoadingVisibilityIntGetValue =
              androidx.databinding.ViewDataBinding
                  .safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
        } else {
          viewModelLoadingVisibilityIntGetValue = 0;
        }
      } else {
        viewModelLoadingVisibilityIntGetValue = 0;
        viewModelLoadingInvertedVisibilityIntGetValue = 0;
      }
      if ((dirtyFlags & 0x320L) != 0) {

        filteredUpcomingTransactionsInformationCardViewData =
            (viewModel != null) ? viewModel.getFilteredUpcomingTransactionsInformationCardViewData()
                : null;
        final LiveData<Integer> informationCardVisibilityInt =
            (filteredUpcomingTransactionsInformationCardViewData != null)
                ? filteredUpcomingTransactionsInformationCardViewData.getVisibilityInt()
                : null;
        updateLiveDataRegistration(5, informationCardVisibilityInt);

        filteredUpcomingTransactionsInformationCardViewDataVisibilityIntGetValue =
            androidx.databinding.ViewDataBinding
                .safeUnbox(informationCardVisibilityInt != null ? informationCardVisibilityInt.getValue() : null);
      } else {
        filteredUpcomingTransactionsInformationCardViewDataVisibilityIntGetValue = 0;
        filteredUpcomingTransactionsInformationCardViewData = null;
      }
      // The button data is read again only on full invalidation or a new view model. No LiveData
      // feeds it.
      addExpensesButton =
          (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) ? viewModel.getAddExpensesButton()
              : null;
      if ((dirtyFlags & 0x302L) != 0) {

        final LiveData addExpensesButtonVisible =
            (viewModel != null) ? viewModel.isAddExpensesButtonVisible()
                : null;
        updateLiveDataRegistration(1, addExpensesButtonVisible);

        // A missing value unboxes to false, which gives View.GONE.
        final boolean addExpensesButtonVisibleGetValue =
            androidx.databinding.ViewDataBinding.safeUnbox(
                addExpensesButtonVisible != null ? (Boolean) addExpensesButtonVisible.getValue() : null);
        if ((dirtyFlags & 0x302L) != 0) {
          if (addExpensesButtonVisibleGetValue) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }

        addExpensesButtonVisibility =
            addExpensesButtonVisibleGetValue ? android.view.View.VISIBLE
                : android.view.View.GONE;
      }
    } else {
      addExpensesButtonVisibility = 0;
      viewModelLoadingVisibilityIntGetValue = 0;
      filteredUpcomingTransactionsInformationCardViewDataVisibilityIntGetValue = 0;
      viewModelLoadingInvertedVisibilityIntGetValue = 0;
      addExpensesButton = null;
      filteredUpcomingTransactionsInformationCardViewData = null;
    }

    // Views are written only when one of their bits is dirty, so unrelated changes leave them
    // alone.
    if ((dirtyFlags & 0x302L) != 0) {

      this.secondaryButton.getRoot().setVisibility(addExpensesButtonVisibility);
    }
    if ((dirtyFlags & 0x300L) != 0) {

      this.secondaryButton.setViewData(addExpensesButton);
      this.informationCard.setViewData(filteredUpcomingTransactionsInformationCardViewData);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      this.informationCard.getRoot().setVisibility(filteredUpcomingTransactionsInformationCardViewDataVisibilityIntGetValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {

      this.progress.setVisibility(viewModelLoadingVisibilityIntGetValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      this.recyclerView.setVisibility(viewModelLoadingInvertedVisibilityIntGetValue);
    }
    // This runs last so the included bindings apply the view data set above in the same pass.
    executeBindingsOn(this.secondaryButton);
    executeBindingsOn(this.informationCard);
  }
}
