/*
 * Implements the footer binding by keeping a bit set of changed inputs and pushing only the
 * affected values onto the views in executeBindings. Setting viewData marks a bit and requests a
 * rebind. Each of the three LiveData fields of the view data is observed through
 * updateLiveDataRegistration, and its change callback sets its own bit. executeBindings snapshots
 * and clears the flags under the lock, re-reads only the dirty LiveData values, then calls the
 * icon, visibility and text binding adapters; the flag mapping comment at the end names the input
 * behind each bit.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.menu.MenuFooterViewData;
import com.google.android.flexbox.FlexboxLayout;

public class DsMenuFooterBindingImpl extends DsMenuFooterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // menu_footer_space has no binding expression but still gets slot 3, so the constructor can
    // pass it to the base class as a view field.
    sViewsWithIds.put(R.id.menu_footer_space, 3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20, which
   * every mask in executeBindings contains, so every view is bound once.
   */
  private long mDirtyFlags = -1L;

  public DsMenuFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 4 views into indices 0-3, and the private constructor unpacks them by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DsMenuFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots (visibilityInt, icons, textAppearance) that onFieldChange
    // switches over.
    super(bindingComponent, root, 3
        , (FlexboxLayout) bindings[1]
        , (LinearLayoutCompat) bindings[0]
        , (android.widget.Space) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The tags were only needed so mapBindings could find these views, so they are reset once the
    // array is built.
    this.menuFooterFlexBox.setTag(null);
    this.menuFooterHolder.setTag(null);
    this.menuFooterText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone is enough for a full rebind because every mask tested in executeBindings
      // includes it.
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
    // Returns false for any id other than viewData or lifecycle, so the caller can tell that this
    // layout lacks the variable.
    if (BR.viewData == variableId) {
      setViewData((MenuFooterViewData) variable);
    }
    else if (BR.lifecycle == variableId) {
      setLifecycle((LifecycleOwner) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(MenuFooterViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }
  @Override
  public void setLifecycle(LifecycleOwner Lifecycle) {
    // Unlike setViewData, this sets no dirty bit and requests no rebind; the value is only stored
    // for the getter.
    this.mLifecycle = Lifecycle;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateLiveDataRegistration in executeBindings: 0 is
    // visibilityInt, 1 is icons, 2 is textAppearance.
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewDataIcons((MutableLiveData<java.util.List<com.evvetia.phenix.core.designsystem.menu.MenuSocialItemViewData>>) object, fieldId);
      case 2 :
        return onChangeViewDataTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
    // Only whole-value changes (BR._all) are recorded; returning true tells the base class that a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataIcons(MutableLiveData<java.util.List<com.evvetia.phenix.core.designsystem.menu.MenuSocialItemViewData>> ViewDataIcons, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataTextAppearance(MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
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
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.util.List<com.evvetia.phenix.core.designsystem.menu.MenuSocialItemViewData>> ViewDataIcons = null;
    androidx.lifecycle.LiveData<java.lang.Integer> ViewDataTextAppearance = null;
    androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt = null;
    int viewDataTextAppearance = 0;
    int viewDataVisibility = 0;
    com.evvetia.phenix.core.designsystem.menu.MenuFooterViewData viewData = mViewData;
    java.util.List<com.evvetia.phenix.core.designsystem.menu.MenuSocialItemViewData> viewDataIcons = null;

    // 0x2f is bits 0-3 plus 0x20. For example, a change to icons alone gives 0x2, so of the inner
    // blocks only the 0x2a one re-reads a LiveData.
    if ((dirtyFlags & 0x2fL) != 0) {


      if ((dirtyFlags & 0x29L) != 0) {
            if (viewData != null) {
              // read ViewData.visibilityInt
              ViewDataVisibilityInt = viewData.getVisibilityInt();
            }
            // Registration is refreshed even when viewData or its LiveData is null, which drops
            // the old observer in slot 0; safeUnbox below turns a null value into 0.
            updateLiveDataRegistration(0, ViewDataVisibilityInt);

            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.visibilityInt.getValue())
            viewDataVisibility = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataVisibilityInt != null ? ViewDataVisibilityInt.getValue() : null);
      }
      // Mask 0x2a is the icons bit, the viewData bit 0x8 and the initial 0x20, so icons are
      // re-read when either the list or the whole view data changes.
      if ((dirtyFlags & 0x2aL) != 0) {
            if (viewData != null) {
              // read ViewData.icons
              ViewDataIcons = viewData.getIcons();
            }
            updateLiveDataRegistration(1, ViewDataIcons);


            if (ViewDataIcons != null) {
              // read ViewData.icons.getValue()
              viewDataIcons = ViewDataIcons.getValue();
            }
      }
      if ((dirtyFlags & 0x2cL) != 0) {
            if (viewData != null) {
              // read ViewData.textAppearance
              ViewDataTextAppearance = viewData.getTextAppearance();
            }
            updateLiveDataRegistration(2, ViewDataTextAppearance);

            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.textAppearance.getValue())
            viewDataTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataTextAppearance != null ? ViewDataTextAppearance.getValue() : null);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x2aL) != 0) {
      // api target 1

      com.evvetia.phenix.core.designsystem.menu.MenuFooterBindingAdapter.footerIcons(this.menuFooterFlexBox, viewDataIcons);
    }
    // A null or unset visibilityInt reaches setVisibility as 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x29L) != 0) {
      // api target 1

      this.menuFooterHolder.setVisibility(viewDataVisibility);
    }
    // Mask 0x28 has no LiveData bit, because the text comes from viewData itself; it refreshes
    // only when viewData is replaced or on a full rebind.
    if ((dirtyFlags & 0x28L) != 0) {
      // api target 1

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.menuFooterText, viewData);
    }
    // A null textAppearance value reaches the adapter as 0 through safeUnbox.
    if ((dirtyFlags & 0x2cL) != 0) {
      // api target 1

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.menuFooterText, viewDataTextAppearance);
    }
  }
  /* flag mapping
    flag 0 (0x1L): viewData.visibilityInt
    flag 1 (0x2L): viewData.icons
    flag 2 (0x4L): viewData.textAppearance
    flag 3 (0x8L): viewData
    flag 5 (0x20L): null
  flag mapping end*/
}
