/*
 * Shows HeaderInfoBulletViewData in the bullet card. The holder's visibility and the text
 * appearance come from two observed LiveData values, while the image and text adapters receive the
 * whole view data. setViewData, invalidateAll and the LiveData callbacks in onFieldChange each set
 * a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the views whose mask matches.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;

public class DsCardHeaderInfoBulletBindingImpl extends DsCardHeaderInfoBulletBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is located by id; all three fill mapBindings's 3 slots: 0 holder, 1 image, 2 text.
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 visibility, 0x2 text appearance, 0x4 view data, 0x8 full invalidation. The initial
   * -1 is replaced through invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public DsCardHeaderInfoBulletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DsCardHeaderInfoBulletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 LiveData slots: 0 visibility and 1 text appearance, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.headerInfoBulletHolder.setTag(null);
    this.headerInfoBulletImage.setTag(null);
    this.infoText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is contained in every mask in executeBindings (0xf, 0xd, 0xe, 0xc), so the next bind
        // refreshes every view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is refused with false and leaves the state unchanged.
    if (BR.viewData == variableId) {
      setViewData((com.evvetia.phenix.core.designsystem.card.headerInfoBullet.HeaderInfoBulletViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.card.headerInfoBullet.HeaderInfoBulletViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is visibility and slot 1 is text appearance. An unknown slot, or a fieldId other than
    // BR._all, returns false without setting a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataVisibilityInt((LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewDataTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewDataVisibilityInt(LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataTextAppearance(MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataTextAppearance = null;
    com.evvetia.phenix.core.designsystem.card.headerInfoBullet.HeaderInfoBulletViewData viewData = mViewData;
    int viewDataVisibilityIntGetValue = 0;
    int viewDataTextAppearanceInt = 0;

    // 0xd = 0x8|0x4|0x1 re-reads visibility, and 0xe = 0x8|0x4|0x2 re-reads text appearance. Each
    // registration call swaps the observed LiveData for the one now on the view data, or for null.
    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {

                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
            updateLiveDataRegistration(0, viewDataVisibilityInt);


                // A null view data or a null LiveData value leaves 0, which is View.VISIBLE, so
                // the holder stays shown.
                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGetValue = ViewDataBinding.safeUnbox(viewDataVisibilityInt.getValue());
                }
            }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
            updateLiveDataRegistration(1, viewDataTextAppearance);


                if (viewDataTextAppearance != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceInt = ViewDataBinding.safeUnbox(viewDataTextAppearance.getValue());
                }
            }
        }
    if ((dirtyFlags & 0xdL) != 0) {

        this.headerInfoBulletHolder.setVisibility(viewDataVisibilityIntGetValue);
    }
    // Runs only on new view data or full invalidation (0xc), not on LiveData changes. Both
    // adapters receive viewData itself, which may be null.
    if ((dirtyFlags & 0xcL) != 0) {

        com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.headerInfoBulletImage, viewData);
        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.infoText, viewData);
    }
    // With no appearance value, the text view receives 0.
    if ((dirtyFlags & 0xeL) != 0) {

        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.infoText, viewDataTextAppearanceInt);
    }
  }
}
