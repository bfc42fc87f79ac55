/*
 * Keeps one tab-bar item's badge, icon, label and holder view in step with a TabbarItemViewData
 * and five LiveData values read from it. Setting the view data, or a change in one of those
 * LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, reads only the values whose bits are set, and writes only
 * the views that depend on them. Each branch that runs re-points its LiveData observer slot at the
 * object it just read, so replacing the view data moves observation to the new LiveData.
 * mDirtyFlags is shared by the setters, the change callbacks and executeBindings, and is only
 * touched inside synchronized(this).
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import com.evvetia.phenix.core.designsystem.BR;

public class DsTabBarItemViewBindingImpl extends DsTabBarItemViewBinding  {

    /**
     * Null here means the layout has no included layouts and no extra id-only views to collect, so
     * mapBindings returns just the four bound views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x10 stand for observer slots 0 to 4 (see the flag mapping at the end), 0x20 for
     * viewData and 0x40 for a full invalidation; the initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public DsTabBarItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array of four views from mapBindings is passed to the private constructor, which
        // casts indices 0 to 3 to the holder, image and text view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsTabBarItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, matching ids 0 to 4 handled in
        // onFieldChange and used by updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeAwareTextView) bindings[3]
            );
        this.navBarBadge.setTag(null);
        this.navBarIcon.setTag(null);
        this.navBarItemHolder.setTag(null);
        this.navBarText.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation so the first executeBindings runs every
        // branch and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x40 lies inside every mask tested in
                // executeBindings (0x60 to 0x7f), so it alone is enough to re-run all branches.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a LiveData change after the last pass, counts as
            // a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {  
        // Only BR.viewData is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarItemViewData ViewData) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // object from mViewData.
        this.mViewData = ViewData;
        synchronized(this) {
            // 0x20 is part of every branch mask, so a new view data re-reads all five values and
            // re-registers all five observers, even when the new object is null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; slot n sets bit 1
        // << n, for example slot 3 (selected) sets 0x8. An unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataBadgeTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataTextAccessibilityDefaultToText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewDataBadgeVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewDataTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataBadgeTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataBadgeTextAppearance, int fieldId) {
        // Only a BR._all notification marks the bit and returns true; any other fieldId leaves the
        // flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAccessibilityDefaultToText(androidx.lifecycle.LiveData<java.lang.String> ViewDataTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBadgeVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataBadgeVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views only when the source object or its value is null, because
        // every view write below is guarded by the same mask as the read that fills its local.
        java.lang.Boolean viewDataSelectedGetValue = null;
        boolean viewDataSelectedGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataBadgeTextAppearance = null;
        java.lang.Integer viewDataBadgeTextAppearanceGetValue = null;
        int viewDataBadgeTextAppearanceGetValueInt = 0;
        com.evvetia.phenix.core.designsystem.itembadge.ItemBadgeViewData viewDataBadge = null;
        com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarItemViewData viewData = mViewData;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTextAccessibilityDefaultToText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataBadgeVisibilityInt = null;
        java.lang.String viewDataTextAccessibilityDefaultToTextGetValue = null;
        java.lang.Integer viewDataTextAppearanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataTextAppearance = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDataSelected = null;
        java.lang.Integer viewDataBadgeVisibilityIntGetValue = null;
        int viewDataBadgeVisibilityIntGetValueInt = 0;
        int viewDataTextAppearanceGetValueInt = 0;

        // 0x7f covers every bit; with no bit set nothing is read and, since each write mask is a
        // subset, nothing is written either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 is viewData, full invalidation or a change in slot 1 (accessibility text).
            if (((dirtyFlags & 0x62L) != 0)) {
                if (viewData != null) {
                    // read viewData.textAccessibilityDefaultToText
                    viewDataTextAccessibilityDefaultToText = viewData.getTextAccessibilityDefaultToText();
                }
                // Re-registers slot 1 on the LiveData just read; when viewData is null the slot is
                // given null as well.
                updateLiveDataRegistration(1, viewDataTextAccessibilityDefaultToText);


                if (viewDataTextAccessibilityDefaultToText != null) {
                    // read viewData.textAccessibilityDefaultToText.getValue()
                    viewDataTextAccessibilityDefaultToTextGetValue = viewDataTextAccessibilityDefaultToText.getValue();
                }
            }
            // 0x65 is the union of the two badge sub-masks, and it also contains 0x60, so
            // viewDataBadge is always filled before the 0x60 block passes it to the badge text
            // adapter.
            if (((dirtyFlags & 0x65L) != 0)) {

                if (viewData != null) {
                    // read viewData.badge
                    viewDataBadge = viewData.getBadge();
                }

                // Example: a change in the badge text appearance LiveData sets only 0x1, so 0x65
                // and 0x61 match but 0x64 does not, and the badge visibility is neither re-read
                // nor rewritten.
                if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewDataBadge != null) {
                        // read viewData.badge.textAppearance
                        viewDataBadgeTextAppearance = viewDataBadge.getTextAppearance();
                    }
                    updateLiveDataRegistration(0, viewDataBadgeTextAppearance);


                    if (viewDataBadgeTextAppearance != null) {
                        // read viewData.badge.textAppearance.getValue()
                        viewDataBadgeTextAppearanceGetValue = viewDataBadgeTextAppearance.getValue();
                    }


                    // read safeUnbox(viewData.badge.textAppearance.getValue())
                    viewDataBadgeTextAppearanceGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataBadgeTextAppearanceGetValue);
                }
                // 0x64 is viewData, full invalidation or a change in slot 2 (badge visibility).
                if (((dirtyFlags & 0x64L) != 0)) {


                    if (viewDataBadge != null) {
                        // read viewData.badge.visibilityInt
                        viewDataBadgeVisibilityInt = viewDataBadge.getVisibilityInt();
                    }
                    updateLiveDataRegistration(2, viewDataBadgeVisibilityInt);


                    if (viewDataBadgeVisibilityInt != null) {
                        // read viewData.badge.visibilityInt.getValue()
                        viewDataBadgeVisibilityIntGetValue = viewDataBadgeVisibilityInt.getValue();
                    }


                    // read safeUnbox(viewData.badge.visibilityInt.getValue())
                    viewDataBadgeVisibilityIntGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataBadgeVisibilityIntGetValue);
                }
            }
            // 0x68 is viewData, full invalidation or a change in slot 3 (selected).
            if (((dirtyFlags & 0x68L) != 0)) {

                if (viewData != null) {
                    // read viewData.selected
                    viewDataSelected = viewData.getSelected();
                }
                updateLiveDataRegistration(3, viewDataSelected);


                if (viewDataSelected != null) {
                    // read viewData.selected.getValue()
                    viewDataSelectedGetValue = viewDataSelected.getValue();
                }


                // read safeUnbox(viewData.selected.getValue())
                viewDataSelectedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSelectedGetValue);
            }
            // 0x70 is viewData, full invalidation or a change in slot 4 (label text appearance).
            if (((dirtyFlags & 0x70L) != 0)) {

                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(4, viewDataTextAppearance);


                if (viewDataTextAppearance != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceGetValue = viewDataTextAppearance.getValue();
                }


                // read safeUnbox(viewData.textAppearance.getValue())
                viewDataTextAppearanceGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearanceGetValue);
            }
        }
        // These adapters take whole objects rather than LiveData values, so they run only when
        // viewData is replaced or everything is invalidated, never on a single LiveData change.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.navBarBadge, viewDataBadge);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.navBarIcon, viewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.navBarText, viewData);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // safeUnbox turns a null text appearance into 0 before it reaches the adapter.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.navBarBadge, viewDataBadgeTextAppearanceGetValueInt);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null visibility value unboxes to 0, which equals View.VISIBLE, so a missing value
            // shows the badge.
            this.navBarBadge.setVisibility(viewDataBadgeVisibilityIntGetValueInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The content description is written only when getBuildSdkInt() is at least 4;
            // otherwise the holder keeps its previous description.
            if (getBuildSdkInt() >= 4) {
                this.navBarItemHolder.setContentDescription(viewDataTextAccessibilityDefaultToTextGetValue);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Both the holder's selected state and the colour adapter get the same unboxed value,
            // so a null selected value clears selection and the colours follow it.
            this.navBarItemHolder.setSelected(viewDataSelectedGetValueBoolean);
            com.evvetia.phenix.core.designsystem.navigation.tabbar.TabBarBindingAdapter.setSelectedColor(this.navBarItemHolder, viewDataSelectedGetValueBoolean, this.navBarIcon, this.navBarText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.navBarText, viewDataTextAppearanceGetValueInt);
        }
    }
    // flag mapping
        // 0: viewData.badge.textAppearance
        // 1: viewData.textAccessibilityDefaultToText
        // 2: viewData.badge.visibilityInt
        // 3: viewData.selected
        // 4: viewData.textAppearance
        // 5: viewData
}
