/*
 * Binds an UpdateViewModel to the update screen by forwarding its continue, store and information
 * card view data into three included child bindings. setViewModel, invalidateAll and onFieldChange
 * record changes as bits in mDirtyFlags, and executeBindings snapshots and clears those bits
 * before deciding what to push. The constructor maps the inflated views and ends with
 * invalidateAll, so the first pass always writes view data. The lifecycle owner and invalidation
 * are passed on to each child.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.functional.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.updatelayer.functional.update.presentation.UpdateViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.updateInformationCard.UpdateInformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCardUpdateInformationBinding;

public final class UpdateLayerBindingImpl extends UpdateLayerBinding {
  /**
   * Describes the layouts included under view index 1, so that mapping places their bindings at
   * indices 2, 3 and 4.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to binding array slots 5 through 9; those views are located during mapping but
   * kept in no field.
   */
  public static final SparseIntArray sViewsWithIds;

  // bit 0 = updateInformationCard, bit 1 = primaryButton, bit 2 = secondaryButton,
  // bit 4 = viewModel, bit 5 = full rebind
  public long mDirtyFlags = -1L;

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0, 1 and 2 match the three child bindings in the same order as the flag
    // bits; any other id is ignored and returns false.
    switch (localFieldId) {
      case 0:
        return onChangeUpdateInformationCard((DsCardUpdateInformationBinding) object, fieldId);
      case 1:
        return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
      case 2:
        return onChangeSecondaryButton((DsButtonSecondaryBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeUpdateInformationCard(DsCardUpdateInformationBinding UpdateInformationCard,
      int fieldId) {
    // Field id 0 is treated as a whole-object change; other field ids return false and leave the
    // flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePrimaryButton(DsButtonPrimaryBinding PrimaryButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSecondaryButton(DsButtonSecondaryBinding SecondaryButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    updateInformationCard.setLifecycleOwner(lifecycleOwner);
    secondaryButton.setLifecycleOwner(lifecycleOwner);
    primaryButton.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Finds 10 views under root, using sIncludes for the child layouts and sViewsWithIds for the
   * id'd views.
   */
  public UpdateLayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private UpdateLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array slots are fixed by the two maps: 0 scroll view, 1 content layout, 2 card, 3 secondary
    // button, 4 primary button.
    super(bindingComponent, root, (NestedScrollView) bindings[0], (ConstraintLayout) bindings[1],
        (DsButtonSecondaryBinding) bindings[3], (DsCardUpdateInformationBinding) bindings[2],
        (DsButtonPrimaryBinding) bindings[4]);
    this.scrollView.setTag(null);
    this.contentLayout.setTag(null);
    setContainedBinding(this.secondaryButton);
    setContainedBinding(this.updateInformationCard);
    setContainedBinding(this.primaryButton);
    setRootTag(root);
    // Sets the full-rebind bit, so the first executeBindings writes view data even before a view
    // model is set; in that case each child receives null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces any pending bits with the single full-rebind bit,
        // which the 0x30 test in executeBindings still covers.
        mDirtyFlags = 0x20L;
    }
    updateInformationCard.invalidateAll();
    secondaryButton.invalidateAll();
    primaryButton.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (updateInformationCard.hasPendingBindings()) {
        return true;
    }
    if (secondaryButton.hasPendingBindings()) {
        return true;
    }
    if (primaryButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a change arriving mid-pass sets fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UpdateViewModel viewModel = this.viewModel;
    ButtonViewData.Basic viewModelContinueButton = null;
    UpdateInformationCardViewData viewModelUpdateInformationCard = null;
    ButtonViewData.Basic viewModelStoreButton = null;

    // 0x30 covers the view model bit and the full-rebind bit. setViewModel leaves 0x10, which
    // passes; a child-only change such as 0x1 gives 0x1 & 0x30 == 0, skips this block and only
    // re-runs the children below.
    if ((dirtyFlags & 0x30L) != 0) {

        // With a null view model the three locals stay null, and each child is given null view
        // data.
        if (viewModel != null) {
            // read viewModel.continueButton
            viewModelContinueButton = viewModel.getContinueButton();
            // read viewModel.updateInformationCard
            viewModelUpdateInformationCard = viewModel.getUpdateInformationCard();
            // read viewModel.storeButton
            viewModelStoreButton = viewModel.getStoreButton();
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {

        secondaryButton.setViewData(viewModelContinueButton);
        updateInformationCard.setViewData(viewModelUpdateInformationCard);
        primaryButton.setViewData(viewModelStoreButton);
    }
    // Children run on every pass, whatever bits were set, so their own pending changes are
    // applied.
    executeBindingsOn(updateInformationCard);
    executeBindingsOn(secondaryButton);
    executeBindingsOn(primaryButton);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 only stores the lifecycle owner field and does not call setLifecycleOwner, so the
    // children are not updated by this path. Id 14 goes through setViewModel, and any other id
    // returns false.
    if (7 == variableId) {
      this.lifecycleOwner = (LifecycleOwner) variable;
    }
    else if (14 == variableId) {
      setViewModel((UpdateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable UpdateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1,
          new String[] {"ds_card_update_information", "ds_button_secondary", "ds_button_primary"},
          new int[] {2, 3, 4},
          new int[] {R.layout.ds_card_update_information,
              R.layout.ds_button_secondary,
              R.layout.ds_button_primary});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.axabanque.fr.R.id.update_layer_update_header, 5);
    sViewsWithIds.put(com.axabanque.fr.R.id.update_layer_update_header_image, 6);
    sViewsWithIds.put(com.axabanque.fr.R.id.center_of_information_card, 7);
    sViewsWithIds.put(com.axabanque.fr.R.id.update_layer_update_image_clip, 8);
    sViewsWithIds.put(com.axabanque.fr.R.id.update_layer_update_image, 9);
  }
}
