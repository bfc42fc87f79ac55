/*
 * Implements the header binding. It keeps a bit set of changed inputs, observes four LiveData
 * values reached through the view data, and in executeBindings pushes logo, action icon, tint,
 * action text, text appearance, content description and visibility onto the views. A single click
 * listener, created in the constructor, is put on the action layout and sends clicks through
 * _internalCallbackOnClick to whatever view data is current at click time. Nested LiveData, such
 * as the fields of actionText, is re-read when that LiveData changes or when viewData itself is
 * replaced. The flag mapping comment at the end names the input behind each bit.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.menu.header.MenuHeaderViewData;

public class DsMenuHeaderBindingImpl extends DsMenuHeaderBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // With no id-only views, all five views come from the bindings array that mapBindings fills.
    sViewsWithIds = null;
  }

  /**
   * One listener instance, built in the constructor with source id 1; it is attached on the first
   * full rebind, and no shown code removes or replaces it.
   */
  private final android.view.View.OnClickListener mCallback22;

  private long mDirtyFlags = -1L;

  public DsMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 5 views into indices 0-4, in the order the private constructor unpacks
    // them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DsMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 LiveData slots: drawableTint, visibilityInt, textAccessibility and textAppearance,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.menuHeaderActionIcon.setTag(null);
    this.menuHeaderActionLayout.setTag(null);
    this.menuHeaderActionText.setTag(null);
    this.menuHeaderHolder.setTag(null);
    this.menuHeaderLogo.setTag(null);
    setRootTag(root);
    // listeners
    mCallback22 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
    // mCallback22 is assigned before invalidateAll schedules the first rebind, and that rebind
    // attaches it to the action layout.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is in every mask in executeBindings, including the mask that is 0x20 alone for the
      // click listener, so this binds everything once.
      mDirtyFlags = 32;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // viewData is the only variable here; any other id returns false.
    if (BR.viewData == variableId) {
      setViewData((MenuHeaderViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(MenuHeaderViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      // Bit 0x10 marks the view data object itself; masks 0x30, 0x31, 0x32, 0x34 and 0x38 all
      // contain it, so replacing viewData refreshes every bound value.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateLiveDataRegistration calls: 0 is drawableTint, 1
    // visibilityInt, 2 textAccessibility, 3 textAppearance.
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataActionIconDrawableTint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewDataActionTextTextAccessibility((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewDataActionTextTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewDataActionIconDrawableTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataActionIconDrawableTint, int fieldId) {
    // Each handler records its own bit only for a BR._all change and leaves the view update to the
    // next executeBindings.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataActionTextTextAccessibility(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataActionTextTextAccessibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataActionTextTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataActionTextTextAppearance, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Integer> ViewDataActionIconDrawableTint = null;
    java.lang.Integer viewDataActionIconDrawableTintValue = null;
    androidx.lifecycle.LiveData<java.lang.String> ViewDataActionTextTextAccessibility = null;
    java.lang.String viewDataActionTextTextAccessibilityValue = null;
    androidx.lifecycle.LiveData<java.lang.Integer> ViewDataActionTextTextAppearance = null;
    int viewDataActionTextTextAppearance = 0;
    com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataActionText = null;
    int viewDataVisibilityIntValue = 0;
    com.evvetia.phenix.core.designsystem.ImageViewData.Implementation viewDataActionIcon = null;
    com.evvetia.phenix.core.designsystem.menu.header.MenuHeaderViewData viewData = mViewData;
    androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt = null;
    com.evvetia.phenix.core.designsystem.ImageViewData.Implementation viewDataLogo = null;

    // 0x3f covers the four LiveData bits, the viewData bit and 0x20. For example, a tint change
    // alone sets 0x1, so only the 0x31 block re-reads a value and only the tint adapter runs
    // afterwards.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {
            if (viewData != null) {
              // read ViewData.actionIcon
              viewDataActionIcon = viewData.getActionIcon();
            }

            // A missing viewData or actionIcon leaves the tint LiveData null, which drops the
            // observer in slot 0 and sends a null tint to the adapter.
            if (viewDataActionIcon != null) {
              // read ViewData.actionIcon.drawableTint
              ViewDataActionIconDrawableTint = viewDataActionIcon.getDrawableTint();
            }
            updateLiveDataRegistration(0, ViewDataActionIconDrawableTint);


            if (ViewDataActionIconDrawableTint != null) {
              // read ViewData.actionIcon.drawableTint.getValue()
              viewDataActionIconDrawableTintValue = ViewDataActionIconDrawableTint.getValue();
            }
      }
      if ((dirtyFlags & 0x32L) != 0) {
            if (viewData != null) {
              // read ViewData.visibilityInt
              ViewDataVisibilityInt = viewData.getVisibilityInt();
            }
            updateLiveDataRegistration(1, ViewDataVisibilityInt);

            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.visibilityInt.getValue())
            viewDataVisibilityIntValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataVisibilityInt != null ? ViewDataVisibilityInt.getValue() : null);
      }
      // actionText is read once for both of its nested values; 0x3c is the union of the 0x34 and
      // 0x38 masks checked inside.
      if ((dirtyFlags & 0x3cL) != 0) {
            if (viewData != null) {
              // read ViewData.actionText
              viewDataActionText = viewData.getActionText();
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewDataActionText != null) {
                  // read ViewData.actionText.textAccessibility
                  ViewDataActionTextTextAccessibility = viewDataActionText.getTextAccessibility();
                }
                updateLiveDataRegistration(2, ViewDataActionTextTextAccessibility);


                if (ViewDataActionTextTextAccessibility != null) {
                  // read ViewData.actionText.textAccessibility.getValue()
                  viewDataActionTextTextAccessibilityValue = ViewDataActionTextTextAccessibility.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewDataActionText != null) {
                  // read ViewData.actionText.textAppearance
                  ViewDataActionTextTextAppearance = viewDataActionText.getTextAppearance();
                }
                updateLiveDataRegistration(3, ViewDataActionTextTextAppearance);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.actionText.textAppearance.getValue())
                viewDataActionTextTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataActionTextTextAppearance != null ? ViewDataActionTextTextAppearance.getValue() : null);
            }
      }
      // logo is a plain property, not LiveData, so it is read only under 0x30, meaning a viewData
      // change or a full rebind.
      if ((dirtyFlags & 0x30L) != 0) {
            if (viewData != null) {
              // read ViewData.logo
              viewDataLogo = viewData.getLogo();
            }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {
      // api target 1

      com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.menuHeaderActionIcon, viewDataActionIcon);
      // The text is bound from the actionText object itself, under 0x30 only; changes to its
      // LiveData fields go to the separate content description and appearance blocks.
      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.menuHeaderActionText, viewDataActionText);
      com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.menuHeaderLogo, viewDataLogo);
    }
    // Unlike the int values, the tint is passed boxed, so a missing or unset tint reaches the
    // adapter as null rather than 0.
    if ((dirtyFlags & 0x31L) != 0) {
      // api target 1

      com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setTintColorOnImageView(this.menuHeaderActionIcon, viewDataActionIconDrawableTintValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // getBuildSdkInt() is the running device's SDK level, and setContentDescription is skipped
      // below level 4.
      if (getBuildSdkInt() >= 4) {
        // api target 4

        this.menuHeaderActionLayout.setContentDescription(viewDataActionTextTextAccessibilityValue);
      }
    }
    // Only the 0x20 bit attaches the listener; a later viewData change needs no re-attach, because
    // the callback reads mViewData when the click happens.
    if ((dirtyFlags & 0x20L) != 0) {
      // api target 1

      this.menuHeaderActionLayout.setOnClickListener(mCallback22);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // api target 1

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.menuHeaderActionText, viewDataActionTextTextAppearance);
    }
    // A null visibilityInt becomes 0 (View.VISIBLE) through safeUnbox, so the header stays visible
    // until a value arrives.
    if ((dirtyFlags & 0x32L) != 0) {
      // api target 1

      this.menuHeaderHolder.setVisibility(viewDataVisibilityIntValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewData
    com.evvetia.phenix.core.designsystem.menu.header.MenuHeaderViewData viewData = mViewData;
    // viewData != null
    boolean viewDataJavaLangObjectNull = false;



    viewDataJavaLangObjectNull = (viewData) != (null);
    // A click that comes before any view data is set, or after it is set to null, is ignored.
    if (viewDataJavaLangObjectNull) {




      // callbackArg_0 is the clicked view, which is the action layout, so the view data gets the
      // view that fired the click.
      viewData.performClick(callbackArg_0);
    }
  }
  /* flag mapping
    flag 0 (0x1L): viewData.actionIcon.drawableTint
    flag 1 (0x2L): viewData.visibilityInt
    flag 2 (0x4L): viewData.actionText.textAccessibility
    flag 3 (0x8L): viewData.actionText.textAppearance
    flag 4 (0x10L): viewData
    flag 5 (0x20L): null
  flag mapping end*/
}
