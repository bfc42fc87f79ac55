/*
 * Binds an UnavailableViewModel to a container, an image, a label, a caption and an included
 * primary button. Label and caption each come from a LiveData that executeBindings registers, so
 * either text can refresh alone, while the image and button change only on a new view model or a
 * full invalidation. Every change path sets a bit in mDirtyFlags under a lock on this binding;
 * executeBindings takes and clears them together, updates the matching views and finally runs the
 * button's own bindings.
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

import com.evvetia.phenix.android.modules.fed.smi.presentation.viewmodels.UnavailableViewModel;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class SmiDetailBindingImpl extends SmiDetailBaseBinding {
  public static final ViewDataBinding.IncludedLayouts mIncludes;

  // Bits: 0x1 label text, 0x2 included button, 0x4 caption text, 0x8 view model, 0x10 everything.
  public long mDirtyFlags = -1L;

  static {
    mIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside the container, view index 0, and its binding fills slot 4, one past
    // the caption at index 3, of the five-slot array from mapBindings.
    mIncludes.setIncludes(0, new String[] { "ds_button_primary" }, new int[] { 4 }, new int[] { R.layout.ds_button_primary }
    );
  }

  public SmiDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, mIncludes, null));
  }

  private SmiDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
      bindingComponent,
      root,
      (DsButtonPrimaryBinding) bindings[4],
      (AppCompatTextView) bindings[3],
      (ShapeableImageView) bindings[1],
      (ConstraintLayout) bindings[0],
      (AppCompatTextView) bindings[2]
    );
    setContainedBinding(this.buttonPrimary);
    caption.setTag(null);
    image.setTag(null);
    container.setTag(null);
    label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replacing the bits with 0x10 makes every mask in executeBindings match, so both texts, the
      // image and the button are recomputed.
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
    // Only the view model id is accepted; this binding keeps no lifecycle owner variable, so id 7
    // returns false like any other id.
    if (14 == variableId) {
      setViewModel((UnavailableViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(UnavailableViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x8 lies in all three masks, so a new view model, or null, refreshes every view on the
      // next pass.
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included button observes LiveData with the same owner as this binding.
    buttonPrimary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 2 are the label and caption LiveData registered in executeBindings, id 1 the
    // included button; unknown ids return false.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLabelText((MutableLiveData) object, fieldId);
      }
      case 1: {
        return onChangeButtonPrimary(
        (DsButtonPrimaryBinding) object, fieldId);
      }
      case 2: {
        return onChangeViewModelCaptionText((MutableLiveData) object, fieldId);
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

  private boolean onChangeViewModelCaptionText(
    MutableLiveData ViewModelCaptionText,
    int fieldId
  ) {
    if (fieldId == 0) {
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
      dirtyFlags = mDirtyFlags;
      // Snapshotting and clearing under one lock lets a change during the pass set a fresh bit for
      // the next one.
      mDirtyFlags = 0;
    }
    TextViewData.Implementation viewModelLabelTextData = null;
    LiveData viewModelLabelText = null;
    CharSequence viewModelCaptionTextGet = null;
    CharSequence viewModelLabelTextGet = null;
    UnavailableViewModel viewModel = mViewModel;
    TextViewData.Implementation viewModelCaptionTextData = null;
    LiveData viewModelCaptionText = null;
    ButtonViewData.Basic viewModelButtonPrimaryData = null;
    ImageViewData.Implementation viewModelImageData = null;

    // 0x1d is the union of the label mask 0x19 and the caption mask 0x1c, so this block is skipped
    // only when neither text needs recomputing.
    if ((dirtyFlags & 0x1dL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          viewModelLabelTextData = viewModel.getUnavailableTitle();
        }

        if (viewModelLabelTextData != null) {
          viewModelLabelText = viewModelLabelTextData.getText();
        }

        updateLiveDataRegistration(0, viewModelLabelText);

        if (viewModelLabelText != null) {
          viewModelLabelTextGet = (CharSequence) viewModelLabelText.getValue();
        }
      }
      // A caption change alone sets 0x4: 0x4 & 0x19 = 0 skips the label, 0x4 & 0x1c = 0x4
      // recomputes the caption, and 0x4 & 0x18 = 0 leaves image and button untouched.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          viewModelCaptionTextData = viewModel.getUnavailableDescription();
        }

        if (viewModelCaptionTextData != null) {
          viewModelCaptionText = viewModelCaptionTextData.getText();
        }

        // Slot 2 matches case 2 of onFieldChange, which sets bit 0x4; it is called even with a
        // null LiveData.
        updateLiveDataRegistration(2, viewModelCaptionText);

        if (viewModelCaptionText != null) {
          viewModelCaptionTextGet = (CharSequence) viewModelCaptionText.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
        viewModelImageData = viewModel.getOfflineIcon();
        viewModelButtonPrimaryData = viewModel.getGoHomeButton();
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.buttonPrimary.setViewData(viewModelButtonPrimaryData);
      ImageBindingAdapter.setDrawableForAppCompatImageView(this.image, viewModelImageData);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.caption, viewModelCaptionTextGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.label, viewModelLabelTextGet);
    }
    // Runs on every pass, so a button change that set only bit 0x2, which no mask above includes,
    // still reaches the button's bindings.
    ViewDataBinding.executeBindingsOn(buttonPrimary);
  }
}
