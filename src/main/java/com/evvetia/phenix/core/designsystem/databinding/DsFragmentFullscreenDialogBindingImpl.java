/*
 * Implements the fullscreen dialog binding by recording changed inputs in a bit mask and applying
 * only the affected view updates on the next rebind. Setting the shared model or invalidating
 * marks the high bits. Changes to the four observed LiveData values (close icon visibility,
 * clickable state, content description and header text appearance) arrive through onFieldChange,
 * and each marks one low bit. executeBindings snapshots and clears the mask, reads the model's
 * LiveData, registers them for observation and pushes their values to the header and close icon.
 * Clicks on the close icon come back through a numbered callback and are forwarded to the model's
 * close icon.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel;

public class DsFragmentFullscreenDialogBindingImpl extends DsFragmentFullscreenDialogBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views without binding expressions are located by id. The numbers are their slots in the array
   * mapBindings fills, matching the casts in the private constructor: separator 3, body 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fullscreen_dialog_separator, 3);
    sViewsWithIds.put(R.id.fullscreen_dialog_body, 4);
  }
  /**
   * Created once in the constructor and reused on every rebind; it forwards clicks to
   * _internalCallbackOnClick with source id 1.
   */
  private final android.view.View.OnClickListener mCallback61;

  public DsFragmentFullscreenDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five view slots are collected: root, header and image at 0 to 2, and the two id-mapped views
    // at 3 and 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DsFragmentFullscreenDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields are declared, one per observed LiveData, matching the ids 0 to 3 handled
    // in onFieldChange.
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // Tags on the bound views are cleared after lookup, and the root is tagged with this binding.
    this.fullscreenDialogHeader.setTag(null);
    this.fullscreenDialogRoot.setTag(null);
    this.imageRightDialog.setTag(null);
    setRootTag(root);
    // listeners
    mCallback61 = new OnClickListener(this, 1);
    // Runs after the mDirtyFlags initializer, so the all-ones start value is replaced by 0x20
    // before the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is part of every mask tested in executeBindings, so one pass recomputes and
        // reapplies every value.
        mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any id other than sharedModel and leaves the binding unchanged; an object
    // of the wrong type for that id fails at the cast with a ClassCastException.
    boolean variableSet = true;
    if (BR.sharedModel == variableId) {
      setSharedModel((DsFullScreenDialogSharedModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSharedModel(DsFullScreenDialogSharedModel Model) {
    // The field is stored before the dirty bit is set, so the rebind requested below reads the new
    // model. Bit 0x10 forces every model-derived value, including the header text, to be read
    // again.
    this.mSharedModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.sharedModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the first argument of each updateLiveDataRegistration call in executeBindings;
    // an unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeSharedModelCloseIconVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeSharedModelCloseIconClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeSharedModelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeSharedModelCloseIconContentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSharedModelCloseIconVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> SharedModelCloseIconVisibilityInt, int fieldId) {
    // Only a whole-object change marks the value dirty; any other field id is ignored and returns
    // false. The other three handlers follow the same pattern with bits 0x2, 0x4 and 0x8.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSharedModelCloseIconClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedModelCloseIconClickable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSharedModelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedModelTextAppearance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSharedModelCloseIconContentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> SharedModelCloseIconContentDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under one lock, so a change arriving during binding sets a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxLifecycleLiveDataDDsCloseIconGetClickableGet = false;
    int androidxLifecycleLiveDataDDsCloseIconGetVisibilityIntGet = 0;
    java.lang.Integer androidxLifecycleLiveDataDDsTextAppearanceD = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleLiveDataDDsCloseIconGetClickable = null;
    androidx.lifecycle.LiveData<java.lang.Integer> androidxLifecycleLiveDataDDsCloseIconGetVisibilityInt = null;
    androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataDDsCloseIconGetContentDescription = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> androidxLifecycleLiveDataDDsTextAppearance = null;
    java.lang.String androidxLifecycleLiveDataDDsCloseIconGetContentDescriptionD = null;
    DsFullScreenDialogSharedModel.Close DsCloseIcon = null;
    DsFullScreenDialogSharedModel DsSharedModel = mSharedModel;

    // Bit meanings: 0x1 visibility, 0x2 clickable, 0x4 text appearance, 0x8 content description,
    // 0x10 new model, 0x20 invalidate all. For example, a clickable change alone gives 0x2. That
    // passes 0x3f, 0x3b and 0x32 but fails 0x31, 0x38 and 0x34, so only the focusable and click
    // handling are redone.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x3b combines the three close icon LiveData bits with both model bits, so the close icon
        // is read only when one of them is set.
        if ((dirtyFlags & 0x3bL) != 0) {
                if (DsSharedModel != null) {
                    // read DsSharedModel.closeIcon
                    DsCloseIcon = DsSharedModel.getCloseIcon();
                }


                if ((dirtyFlags & 0x31L) != 0) {
                        if (DsCloseIcon != null) {
                            // read DsSharedModel.closeIcon.visibilityInt
                            androidxLifecycleLiveDataDDsCloseIconGetVisibilityInt = DsCloseIcon.getVisibilityInt();
                        }
                        // Registration runs even when the LiveData is null, so observation under
                        // local field 0 follows whatever instance the current model exposes.
                        updateLiveDataRegistration(0, androidxLifecycleLiveDataDDsCloseIconGetVisibilityInt);


                        // safeUnbox turns a missing value into 0, which equals View.VISIBLE, so an
                        // empty or absent LiveData leaves the icon visible.
                        if (androidxLifecycleLiveDataDDsCloseIconGetVisibilityInt != null) {
                            // read DsSharedModel.closeIcon.visibilityInt.getValue()
                            androidxLifecycleLiveDataDDsCloseIconGetVisibilityIntGet = safeUnbox(androidxLifecycleLiveDataDDsCloseIconGetVisibilityInt.getValue());
                        }
                }

                if ((dirtyFlags & 0x32L) != 0) {
                        if (DsCloseIcon != null) {
                            // read DsSharedModel.closeIcon.clickable
                            androidxLifecycleLiveDataDDsCloseIconGetClickable = DsCloseIcon.getClickable();
                        }
                        updateLiveDataRegistration(1, androidxLifecycleLiveDataDDsCloseIconGetClickable);


                        // A null or unset value unboxes to false, so the icon is neither focusable
                        // nor given the click flag.
                        if (androidxLifecycleLiveDataDDsCloseIconGetClickable != null) {
                            // read DsSharedModel.closeIcon.clickable.getValue()
                            androidxLifecycleLiveDataDDsCloseIconGetClickableGet = safeUnbox(androidxLifecycleLiveDataDDsCloseIconGetClickable.getValue());
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (DsCloseIcon != null) {
                            // read DsSharedModel.closeIcon.contentDescription
                            androidxLifecycleLiveDataDDsCloseIconGetContentDescription = DsCloseIcon.getContentDescription();
                        }
                        updateLiveDataRegistration(3, androidxLifecycleLiveDataDDsCloseIconGetContentDescription);


                        if (androidxLifecycleLiveDataDDsCloseIconGetContentDescription != null) {
                            // read DsSharedModel.closeIcon.contentDescription.getValue()
                            androidxLifecycleLiveDataDDsCloseIconGetContentDescriptionD = androidxLifecycleLiveDataDDsCloseIconGetContentDescription.getValue();
                        }
                }
        }
            // Text appearance comes from the model itself rather than the close icon, so it sits
            // outside the 0x3b block.
            if ((dirtyFlags & 0x34L) != 0) {
                if (DsSharedModel != null) {
                    // read DsSharedModel.textAppearance
                    androidxLifecycleLiveDataDDsTextAppearance = DsSharedModel.getTextAppearance();
                }
                updateLiveDataRegistration(2, androidxLifecycleLiveDataDDsTextAppearance);


                if (androidxLifecycleLiveDataDDsTextAppearance != null) {
                    // read DsSharedModel.textAppearance.getValue()
                    androidxLifecycleLiveDataDDsTextAppearanceD = androidxLifecycleLiveDataDDsTextAppearance.getValue();
                }
            }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {
        // api target 1

        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.fullscreenDialogHeader, DsSharedModel);
    }
    // A null text appearance unboxes to 0 before it reaches the adapter. The header text adapter
    // above receives the whole model, so it runs only on a model change or full invalidation,
    // never on a LiveData change alone.
    if ((dirtyFlags & 0x34L) != 0) {
        // api target 1

        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.fullscreenDialogHeader, safeUnbox(androidxLifecycleLiveDataDDsTextAppearanceD));
    }
    // The content description is applied only when the build SDK level is at least 4.
    if ((dirtyFlags & 0x38L) != 0) {
        // api target 4

        if (getBuildSdkInt() >= 4) {
            this.imageRightDialog.setContentDescription(androidxLifecycleLiveDataDDsCloseIconGetContentDescriptionD);
        }
    }
    // Focusable follows the clickable flag, and the adapter receives the stored callback together
    // with that same flag.
    if ((dirtyFlags & 0x32L) != 0) {
        // api target 1

        this.imageRightDialog.setFocusable(androidxLifecycleLiveDataDDsCloseIconGetClickableGet);
        ViewBindingAdapter.setOnClick(this.imageRightDialog, mCallback61, androidxLifecycleLiveDataDDsCloseIconGetClickableGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // api target 1

        this.imageRightDialog.setVisibility(androidxLifecycleLiveDataDDsCloseIconGetVisibilityIntGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // DsSharedModel
    DsFullScreenDialogSharedModel DsSharedModel = mSharedModel;
    // DsSharedModel.closeIcon
    DsFullScreenDialogSharedModel.Close DsCloseIcon = null;
    // DsSharedModel != null
    boolean DsSharedModelJavaLangObjectNull = false;



    // The model is read at click time, so a click after setSharedModel reaches the current model.
    // With no model or no close icon, the click does nothing. sourceId is not checked because this
    // binding creates only callback 1.
    DsSharedModelJavaLangObjectNull = (DsSharedModel) != (null);
    if (DsSharedModelJavaLangObjectNull) {
        DsCloseIcon = DsSharedModel.getCloseIcon();

        if (DsCloseIcon != null) {
            DsCloseIcon.performClick(callbackArg_0);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
