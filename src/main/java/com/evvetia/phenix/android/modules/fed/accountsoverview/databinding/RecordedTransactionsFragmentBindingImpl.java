/*
 * Concrete binding for the recorded transactions fragment: it wires the mapped views and two
 * included design-system bindings, then pushes view-model state into them. Changes are recorded as
 * bits in mDirtyFlags by the variable setters, by onFieldChange when an observed LiveData or
 * included binding reports, and by invalidateAll. executeBindings takes and clears the bits under
 * the lock and updates only the views whose masks match. LiveData sources are registered in
 * executeBindings under local field ids 0, 1 and 4, the same ids onFieldChange switches on, so the
 * two must stay aligned.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded.RecordedTransactionsFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData;

public final class RecordedTransactionsFragmentBindingImpl extends RecordedTransactionsFragmentBinding {

  @NonNull
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Six bound views; slot 0, the root, includes the check-box layout at slot 4 and the
    // information-card layout at slot 5. Those two layout ids come from the design-system R class.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"ds_check_box", "ds_information_card_view"},
        new int[] {4, 5},
        new int[] {R.layout.ds_check_box, R.layout.ds_information_card_view});
  }

  /**
   * Bits: 0x1 check-box view data, 0x2 inverted loading visibility, 0x4 check-box include, 0x8
   * information-card include, 0x10 loading visibility, 0x20 fragment manager, 0x40 lifecycle, 0x80
   * view model, 0x100 full invalidation. The -1 start sets every bit until the constructor's
   * invalidateAll replaces it with 0x100.
   */
  public long mDirtyFlags = -1L;

  public RecordedTransactionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-slot array whose indices match the casts in the private constructor:
    // 0 root, 1 spinner, 2 list, 3 progress, 4 check box, 5 card.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
  }
  private RecordedTransactionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (DsCheckBoxBinding) bindings[4]
        , (DsInformationCardViewBinding) bindings[5]
        , (SpinnerButtonView) bindings[1]
        , (ProgressView) bindings[3]
        , (RecyclerView) bindings[2]
        );
    // Tags used to locate these views while mapping are cleared once the references are held.
    this.rootLayout.setTag(null);
    // Registers each include as a child binding so it is tied to this binding's lifecycle and
    // rebinding.
    setContainedBinding(this.checkBox);
    setContainedBinding(this.informationCard);
    spinnerButton.setTag(null);
    this.progress.setTag(null);
    this.recyclerView.setTag(null);
    // setRootTag stores this binding on the root view, and invalidateAll then schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns 0x100 instead of ORing it, since that bit alone selects every mask in executeBindings.
   * It also cascades to both includes so they rebuild too.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    checkBox.invalidateAll();
    informationCard.invalidateAll();
    requestRebind();
  }

  /**
   * Pending if this binding has any dirty bit or either include still has pending work.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (checkBox.hasPendingBindings()) {
        return true;
    }
    if (informationCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // Variable ids: 4 is the fragment manager, 7 the lifecycle owner, 14 the view model.
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setFragmentManager((FragmentManager) variable);
    }
    else if (7 == variableId) {
      // Lifecycle changes only mark 0x40, which executeBindings passes to the spinner button
      // alone.
      this.mLifecycle = (LifecycleOwner) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(7);
      super.requestRebind();
    }
    else if (14 == variableId) {
      setViewModel((RecordedTransactionsFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x20 makes the next executeBindings pass this manager to the spinner button.
   */
  @Override
  public final void setFragmentManager(@Nullable FragmentManager FragmentManager) {
    this.mFragmentManager = FragmentManager;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  /**
   * Bit 0x80 is part of every view-model mask, so a new model refreshes all derived views and
   * re-registers each LiveData.
   */
  @Override
  public final void setViewModel(@Nullable RecordedTransactionsFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  /**
   * Includes receive the same owner, so their own LiveData observers follow this fragment's
   * lifecycle.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.checkBox.setLifecycleOwner(lifecycleOwner);
    this.informationCard.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Slot numbers match the updateLiveDataRegistration calls in executeBindings (0, 1, 4) and the
   * included bindings (2, 3). A true result means a dirty bit was set and a rebind is wanted.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLabelCheckBoxViewData((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelLoadingInvertedVisibilityInt((LiveData) object, fieldId);
      case 2 :
        return onChangeCheckBox((DsCheckBoxBinding) object, fieldId);
      case 3 :
        return onChangeInformationCard((DsInformationCardViewBinding) object, fieldId);
      case 4 :
        return onChangeViewModelLoadingVisibilityInt((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLabelCheckBoxViewData(MutableLiveData ViewModelLabelCheckBoxViewData, int fieldId) {
    // fieldId 0 is the whole-object change id ("_all" in the mapper's table); finer field ids are
    // ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingInvertedVisibilityInt(LiveData ViewModelLoadingInvertedVisibilityInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCheckBox(DsCheckBoxBinding CheckBox, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInformationCard(DsInformationCardViewBinding InformationCard, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingVisibilityInt(LiveData ViewModelLoadingVisibilityInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Example: the loading visibility LiveData emits, so onFieldChange slot 4 sets 0x10. Here 0x193
   * and 0x192 match and the loading object is fetched; 0x182 fails, so the inverted value stays 0.
   * Then 0x190 re-reads the visibility, and only progress.setVisibility runs later.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FragmentManager fragmentManager = mFragmentManager;
    LifecycleOwner lifecycle = mLifecycle;
    RecordedTransactionsFragmentViewModel viewModel = mViewModel;
    int viewModelLoadingVisibilityIntValue = 0;
    int viewModelLoadingInvertedVisibilityIntValue;
    CheckboxViewData viewModelLabelCheckBoxViewDataValue;
    SpinnerButtonViewData viewModelSpinnerButtonViewData;
    InformationCardViewData.Basic viewModelFilteredRecordedTransactionsInformationCardViewData;

    // 0x193 gathers every bit that feeds a view-model value: full, view model, loading visibility,
    // inverted visibility and check-box data. Lifecycle or fragment manager changes alone skip to
    // their own setters below.
    if ((dirtyFlags & 0x193L) != 0) {
        if ((dirtyFlags & 0x192L) != 0) {
            VisibilityViewData.Implementation viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Integer> viewModelLoadingInvertedVisibilityInt = null;
                if (viewModelLoading != null) {
                    viewModelLoadingInvertedVisibilityInt = viewModelLoading.getInvertedVisibilityInt();
                }
                // Re-registers slot 1 on the current LiveData, replacing any earlier source; a
                // null source just stops observing. safeUnbox turns a null value into 0.
                updateLiveDataRegistration(1, viewModelLoadingInvertedVisibilityInt);
                viewModelLoadingInvertedVisibilityIntValue = ViewDataBinding.safeUnbox(
                        viewModelLoadingInvertedVisibilityInt != null ? viewModelLoadingInvertedVisibilityInt.getValue() : null);
            } else {
                viewModelLoadingInvertedVisibilityIntValue = 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Integer> viewModelLoadingVisibilityInt = null;
                if (viewModelLoading != null) {
                    viewModelLoadingVisibilityInt = viewModelLoading.getVisibilityInt();
                }
                updateLiveDataRegistration(4, viewModelLoadingVisibilityInt);
                viewModelLoadingVisibilityIntValue = ViewDataBinding.safeUnbox(
                        viewModelLoadingVisibilityInt != null ? viewModelLoadingVisibilityInt.getValue() : null);
            } else {
                viewModelLoadingVisibilityIntValue = 0;
            }
        } else {
            viewModelLoadingVisibilityIntValue = 0;
            viewModelLoadingInvertedVisibilityIntValue = 0;
        }
        if ((dirtyFlags & 0x181L) != 0) {
            LiveData viewModelLabelCheckBoxViewData = null;
            if (viewModel != null) {
                viewModelLabelCheckBoxViewData = viewModel.getLabelCheckBoxViewData();
            }
            // Slot 0 follows the check-box LiveData; a null model or LiveData leaves the check box
            // with null view data.
            updateLiveDataRegistration(0, viewModelLabelCheckBoxViewData);
            if (viewModelLabelCheckBoxViewData != null) {
                viewModelLabelCheckBoxViewDataValue = (CheckboxViewData) viewModelLabelCheckBoxViewData.getValue();
            } else {
                viewModelLabelCheckBoxViewDataValue = null;
            }
        } else {
            viewModelLabelCheckBoxViewDataValue = null;
        }
        // These two values are read once from the model and not observed, so they refresh only on
        // a full invalidation or a new view model.
        if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
            viewModelFilteredRecordedTransactionsInformationCardViewData = viewModel.getFilteredRecordedTransactionsInformationCardViewData();
            viewModelSpinnerButtonViewData = viewModel.getSpinnerButtonViewData();
        } else {
            viewModelFilteredRecordedTransactionsInformationCardViewData = null;
            viewModelSpinnerButtonViewData = null;
        }
    } else {
        viewModelLoadingInvertedVisibilityIntValue = 0;
        viewModelFilteredRecordedTransactionsInformationCardViewData = null;
        viewModelSpinnerButtonViewData = null;
        viewModelLabelCheckBoxViewDataValue = null;
    }
    if ((dirtyFlags & 0x181L) != 0) {
        this.checkBox.setViewData(viewModelLabelCheckBoxViewDataValue);
    }
    // Both depend only on the 0x180 bits, so they are set together.
    if ((dirtyFlags & 0x180L) != 0) {
        this.informationCard.setViewData(viewModelFilteredRecordedTransactionsInformationCardViewData);
        this.spinnerButton.setViewData(viewModelSpinnerButtonViewData);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        this.spinnerButton.setFragmentManager(fragmentManager);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        this.spinnerButton.setLifecycle(lifecycle);
    }
    // Progress and list use opposite visibility sources, so each is applied only when its own
    // source bit, a new model or a full invalidation is set.
    if ((dirtyFlags & 0x190L) != 0) {
        this.progress.setVisibility(viewModelLoadingVisibilityIntValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        this.recyclerView.setVisibility(viewModelLoadingInvertedVisibilityIntValue);
    }
    // Included bindings run their own pending work after this binding has set their view data.
    executeBindingsOn(checkBox);
    executeBindingsOn(informationCard);
  }
}
