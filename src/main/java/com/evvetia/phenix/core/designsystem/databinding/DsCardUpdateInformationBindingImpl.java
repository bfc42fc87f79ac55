/*
 * Binds an UpdateInformationCardViewData to the update-information card. Its visibilityInt
 * LiveData sets the title container's visibility, the data object itself goes to the text adapter
 * for the text view, and its textAppearance LiveData styles that text. Setting viewData, or a
 * change in either observed LiveData, sets a bit in mDirtyFlags under a lock and requests a
 * rebind. executeBindings consumes the bits and re-applies only the affected groups; bit 0x8
 * forces all of them.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;

public class DsCardUpdateInformationBindingImpl extends DsCardUpdateInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is looked up by id; both bound views occupy slots 0 and 1 of the bindings array.
    sViewsWithIds = null;
  }

  // Constructor
  public DsCardUpdateInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DsCardUpdateInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observation slots: 0 for visibilityInt, 1 for textAppearance.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.sectionTitleHolder.setTag(null);
    this.updateInformationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in every mask tested by executeBindings (0xd, 0xc, 0xe), so assigning it rather
        // than OR-ing loses nothing.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewData == variableId) {
      setViewData((com.evvetia.phenix.core.designsystem.card.updateInformationCard.UpdateInformationCardViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
      }

  /**
   * Sets bit 0x4 so all three groups re-read from the new object. A null value clears both
   * observation slots and binds visibility 0 (View.VISIBLE) and appearance 0.
   */
  @Override
  public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.card.updateInformationCard.UpdateInformationCardViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewDataTextAppearance((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
    // Only whole-object changes (BR._all) set a bit, and other field ids return false. The text
    // appearance handler below works the same way with bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataTextAppearance(androidx.lifecycle.MutableLiveData<Integer> ViewDataTextAppearance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes arriving mid-pass are kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewDataVisibilityIntGet = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataTextAppearance = null;
    com.evvetia.phenix.core.designsystem.card.updateInformationCard.UpdateInformationCardViewData viewData = mViewData;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
    int viewDataTextAppearanceValue = 0;
    int viewDataVisibilityIntValue = 0;
    java.lang.Integer viewDataTextAppearanceGet = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd means visibilityInt (0x1), viewData (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                // Points slot 0 at the current LiveData, or releases it when none exists.
                updateLiveDataRegistration(0, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGet = viewDataVisibilityInt.getValue();
                }

                    viewDataVisibilityIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGet);
                }
        // 0xe means textAppearance (0x2) plus the viewData and invalidation bits. Example: a new
        // appearance value sets only 0x2, so this group and the last setter run, while visibility
        // and text stay untouched.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(1, viewDataTextAppearance);


                if (viewDataTextAppearance != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceGet = viewDataTextAppearance.getValue();
                }

                    viewDataTextAppearanceValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearanceGet);
                }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

        this.sectionTitleHolder.setVisibility(viewDataVisibilityIntValue);
    }
    // The text depends only on the viewData object, so it is re-applied just when viewData is
    // replaced or everything is invalidated (0xc).
    if ((dirtyFlags & 0xcL) != 0) {

        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.updateInformationText, viewData);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.updateInformationText, viewDataTextAppearanceValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData.visibilityInt
      flag 1 (0x2L): viewData.textAppearance
      flag 2 (0x4L): viewData
      flag 3 (0x8L): null
    flag mapping end*/
}
