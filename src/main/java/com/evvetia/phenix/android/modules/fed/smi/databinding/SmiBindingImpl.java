/*
 * Binds a ForbiddenViewModel to a container, an image, a text label and an included primary
 * button. Changes arrive through setViewModel, the label LiveData registered in executeBindings,
 * or the included button; each sets one bit of mDirtyFlags under a lock on this binding and asks
 * for a rebind. executeBindings then takes and clears the bits together, refreshes only the views
 * whose mask matches, and always ends by running the button's own bindings.
 */
package com.evvetia.phenix.android.modules.fed.smi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.ForbiddenViewModel;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class SmiBindingImpl extends SmiBaseBinding {
  public static final ViewDataBinding.IncludedLayouts mIncludes;

  // Bits: 0x1 label text, 0x2 included button, 0x8 view model, 0x10 everything.
  public long mDirtyFlags = -1L;

  static {
    mIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside the container, view index 0, and its binding lands in slot 3 of the
    // array from mapBindings, which the private constructor casts to DsButtonPrimaryBinding.
    mIncludes.setIncludes(0, new String[] { "ds_button_primary" }, new int[] { 3 }, new int[] { R.layout.ds_button_primary }
    );
  }

  public SmiBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, mIncludes, null));
  }

  private SmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
      bindingComponent,
      root,
      (DsButtonPrimaryBinding) bindings[3],
      (ShapeableImageView) bindings[1],
      (ConstraintLayout) bindings[0],
      (AppCompatTextView) bindings[2]
    );
    setContainedBinding(this.buttonPrimary);
    image.setTag(null);
    container.setTag(null);
    label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so all pending bits collapse into 0x10, which every mask in
      // executeBindings includes.
      mDirtyFlags = 0x10L;
    }
    buttonPrimary.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (buttonPrimary.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      // The lifecycle owner is only stored; unlike the view model it sets no dirty bit and
      // schedules no rebind.
      this.mLifecycleOwner = (LifecycleOwner) variable;
    } else if (14 == variableId) {
      setViewModel((ForbiddenViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ForbiddenViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // With 0x8 set the next pass recomputes label, button and image; a null view model passes
      // null to all three.
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included button observes its LiveData with the same owner as this binding.
    buttonPrimary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 is the label LiveData registered in executeBindings and 1 is the included
    // button; any other id returns false and marks nothing.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLabelText((MutableLiveData) object, fieldId);
      }
      case 1: {
        return onChangeButtonPrimary(
        (DsButtonPrimaryBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelLabelText(
    MutableLiveData ViewModelLabelText,
    int fieldId
  ) {
    // Field id 0 stands for a change of the whole observable.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeButtonPrimary(
    DsButtonPrimaryBinding buttonPrimary,
    int fieldId
  ) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing under one lock means a change landing during this pass sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TextViewData.Implementation viewModelLabelTextData = null;
    LiveData viewModelLabelText = null;
    CharSequence viewModelLabelTextGet = null;
    ForbiddenViewModel viewModel = mViewModel;
    ButtonViewData.Basic viewModelButtonPrimaryData = null;
    ImageViewData.Implementation viewModelImageData = null;

    // 0x19 covers a full invalidation, a new view model and a label change; a label change alone
    // gives 0x1 & 0x19 = 0x1, so only the label is refreshed while 0x1 & 0x18 = 0 skips button and
    // image.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        viewModelLabelTextData = viewModel.getTitleData();
      }

      if (viewModelLabelTextData != null) {
        viewModelLabelText = viewModelLabelTextData.getText();
      }

      // Runs even when the chain yields null, and ties local field id 0 to the current label
      // LiveData so its later changes reach case 0 of onFieldChange.
      updateLiveDataRegistration(0, viewModelLabelText);

      if (viewModelLabelText != null) {
        viewModelLabelTextGet = (CharSequence) viewModelLabelText.getValue();
      }
    }
    if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
        viewModelButtonPrimaryData = viewModel.getRetryButton();
        viewModelImageData = viewModel.getIconData();
    }
    // Bit 0x2 from the button appears in no mask here, so a button change alone only leads to the
    // final executeBindingsOn call.
    if ((dirtyFlags & 0x18L) != 0) {
      this.buttonPrimary.setViewData(viewModelButtonPrimaryData);
      ImageBindingAdapter.setDrawableForAppCompatImageView(this.image, viewModelImageData);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.label, viewModelLabelTextGet);
    }
    ViewDataBinding.executeBindingsOn(buttonPrimary);
  }
}
