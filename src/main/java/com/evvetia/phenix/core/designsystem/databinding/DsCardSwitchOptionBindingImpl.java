/*
 * Binds a CardSwitchOptionViewData to a switch-option card: the description text and its text
 * appearance, the main container's visibility, which of the read-only label or the switch button
 * is shown, and whether the switch is enabled. Setting viewData, or a change in one of four
 * observed LiveData fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits. It re-reads only the groups whose own bit, the viewData bit or the
 * full-invalidate bit is set. Every access to mDirtyFlags is synchronized on the binding.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsCardSwitchOptionBindingImpl extends DsCardSwitchOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The barrier has an id but no binding expressions; it takes slot 4 of the five-slot bindings
    // array, while slots 0 to 3 hold the bound views passed to the superclass below.
    sViewsWithIds.put(R.id.switch_option_barrier, 4);
  }

  // Constructor
  public DsCardSwitchOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the five views under root into an array indexed by slot and hands it to the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DsCardSwitchOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of LiveData observation slots, one per case in onFieldChange.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.Barrier) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        );
    // Resets the tags of the four bound views to null once they have been located.
    this.switchOptionDescription.setTag(null);
    this.switchOptionMain.setTag(null);
    this.switchOptionReadOnlyState.setTag(null);
    this.switchOptionSwitchButton.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings pass writes every view even before
    // viewData is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x40 is part of every mask tested in executeBindings, so
        // any pending bits it overwrites are covered anyway.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * Reports true while any dirty bit is still waiting for executeBindings to consume it.
   */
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
      setViewData((com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData) variable);
    }
    else if (BR.lifecycle == variableId) {
      setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
      }

  /**
   * Stores the data and sets bit 0x10, so every group in executeBindings re-reads from it and
   * re-registers its LiveData. Null is accepted: the groups then clear their observation slots and
   * bind default values.
   */
  @Override
  public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }
  /**
   * Only stores the owner; it sets no dirty bit and requests no rebind.
   */
  @Override
  public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
    this.mLifecycle = Lifecycle;
  }

  /**
   * localFieldId is the slot given to updateLiveDataRegistration: 0 clickable, 1 enabled, 2
   * visibilityInt, 3 description text appearance. Unknown slots return false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<Integer>) object, fieldId);
      case 3 :
        return onChangeViewDataDescriptionTextAppearance((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
    // Only a whole-object change (BR._all) marks clickable dirty; any other field id is reported
    // as no change. The three handlers below follow the same rule with their own bits.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewDataEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataDescriptionTextAppearance(androidx.lifecycle.MutableLiveData<Integer> ViewDataDescriptionTextAppearance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step, so a change arriving during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewDataClickableGet = null;
    int readOnlyStateVisibility = 0;
    com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData viewData = mViewData;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable = null;
    int switchButtonVisibility = 0;
    boolean viewDataEnabledValue = false;
    java.lang.Boolean viewDataEnabledGet = null;
    java.lang.Integer viewDataDescriptionTextAppearanceGet = null;
    com.evvetia.phenix.core.designsystem.TextViewData viewDataDescription = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataDescriptionTextAppearance = null;
    int viewDataDescriptionTextAppearanceValue = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
    java.lang.Integer viewDataVisibilityIntGet = null;
    int viewDataVisibilityIntValue = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewDataEnabled = null;

    // Every setter mask below (0x50, 0x51, 0x52, 0x54, 0x58) is a subset of 0x5f, so when this
    // test fails nothing is read and nothing is written.
    if ((dirtyFlags & 0x5fL) != 0) {


        // 0x51 means clickable (0x1), viewData (0x10) or full invalidation (0x40). The same
        // own-bit-plus-0x50 pattern drives the enabled (0x52), text appearance (0x58) and
        // visibility (0x54) groups.
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewData != null) {
                    // read viewData.clickable
                    viewDataClickable = viewData.getClickable();
                }
                // Re-points observation slot 0 at the current clickable LiveData, or clears it
                // when there is none, so later changes arrive as onFieldChange case 0.
                updateLiveDataRegistration(0, viewDataClickable);


                if (viewDataClickable != null) {
                    // read viewData.clickable.getValue()
                    viewDataClickableGet = viewDataClickable.getValue();
                }

                // A null Boolean unboxes to false, so a missing value leaves the switch INVISIBLE,
                // still taking its space, and the read-only label VISIBLE. Example: clickable true
                // gives switch VISIBLE and label GONE.
                viewDataClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickableGet);

            if((dirtyFlags & 0x51L) != 0) {
                if(viewDataClickableGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                    // read viewData.clickable ? View.VISIBLE : View.INVISIBLE
                    switchButtonVisibility = ((viewDataClickableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                    // read viewData.clickable ? View.GONE : View.VISIBLE
                    readOnlyStateVisibility = ((viewDataClickableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        if ((dirtyFlags & 0x52L) != 0) {

                if (viewData != null) {
                    // read viewData.enabled
                    viewDataEnabled = viewData.getEnabled();
                }
                // Same registration pattern for enabled, in slot 1; a null value unboxes to false
                // and leaves the switch disabled.
                updateLiveDataRegistration(1, viewDataEnabled);


                if (viewDataEnabled != null) {
                    // read viewData.enabled.getValue()
                    viewDataEnabledGet = viewDataEnabled.getValue();
                }

                    viewDataEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataEnabledGet);
                }
        if ((dirtyFlags & 0x58L) != 0) {


                if (viewData != null) {
                    // read viewData.description
                    viewDataDescription = viewData.getDescription();
                }


                if (viewDataDescription != null) {
                    // read viewData.description.textAppearance
                    viewDataDescriptionTextAppearance = viewDataDescription.getTextAppearance();
                }
                // This LiveData sits inside description, so a null viewData or null description
                // clears slot 3, and the appearance unboxes to 0.
                updateLiveDataRegistration(3, viewDataDescriptionTextAppearance);


                if (viewDataDescriptionTextAppearance != null) {
                    // read viewData.description.textAppearance.getValue()
                    viewDataDescriptionTextAppearanceGet = viewDataDescriptionTextAppearance.getValue();
                }

                    viewDataDescriptionTextAppearanceValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataDescriptionTextAppearanceGet);
                }
        if ((dirtyFlags & 0x54L) != 0) {


                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                // A null visibility unboxes to 0, which equals View.VISIBLE, so the container
                // stays shown when no value is present.
                updateLiveDataRegistration(2, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGet = viewDataVisibilityInt.getValue();
                }

                    viewDataVisibilityIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGet);
                }
    }
        // The description text itself is not observed. It is re-applied only when viewData is
        // replaced or everything is invalidated, not when its text appearance changes.
        if ((dirtyFlags & 0x50L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.switchOptionDescription, viewDataDescription);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.switchOptionDescription, viewDataDescriptionTextAppearanceValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.switchOptionMain.setVisibility(viewDataVisibilityIntValue);
        }
        // Both visibilities come from the same clickable value, so exactly one of label and switch
        // is VISIBLE after this step.
        if ((dirtyFlags & 0x51L) != 0) {

            this.switchOptionReadOnlyState.setVisibility(readOnlyStateVisibility);
            this.switchOptionSwitchButton.setVisibility(switchButtonVisibility);
        }
        // Enabled is applied independently of clickable, so a hidden switch can still change its
        // enabled state.
        if ((dirtyFlags & 0x52L) != 0) {

            this.switchOptionSwitchButton.setEnabled(viewDataEnabledValue);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData.clickable
      flag 1 (0x2L): viewData.enabled
      flag 2 (0x4L): viewData.visibilityInt
      flag 3 (0x8L): viewData.description.textAppearance
      flag 4 (0x10L): viewData
      flag 6 (0x40L): null
    flag mapping end*/
}
