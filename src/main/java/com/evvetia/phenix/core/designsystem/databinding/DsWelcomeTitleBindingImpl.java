/*
 * Implements DsWelcomeTitleBinding by mapping the layout's root and two included layouts, then
 * pushing values read from WelcomeTitleViewData's LiveData onto them. Setting the view data, or a
 * change in an observed LiveData, sets bits in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock, re-reads only the sections whose bits are set, and re-registers the
 * LiveData observers. It then applies the container visibility and the nested view data before
 * running the nested bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * on to the two nested bindings as well.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsWelcomeTitleBindingImpl extends DsWelcomeTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three mapped slots: the root at index 0 and the includes at 1
        // (ds_section_title) and 2 (ds_icon_badge). The private constructor reads them back from
        // the bindings array by these same indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"ds_section_title", "ds_icon_badge"}, new int[]{1, 2},
            new int[]{R.layout.ds_section_title, R.layout.ds_icon_badge});
        // No extra views with ids are mapped, so mapBindings relies only on the include table.
        sViewsWithIds = null;
    }

    public DsWelcomeTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsWelcomeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable slots, matching field ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.databinding.DsIconBadgeBinding) bindings[2]
            , (com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) bindings[1]
            );
        this.welcomeContainer.setTag(null);
        // Makes both nested bindings children of this one, so their rebind requests go through
        // this binding.
        setContainedBinding(this.welcomeTitleBadge);
        setContainedBinding(this.welcomeTitleTitle);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value with 0x40, so the first executeBindings evaluates
        // every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of each of the masks 0x62, 0x64 and 0x70 tested in executeBindings.
                // A full invalidation therefore re-reads every LiveData and updates all three
                // targets.
                mDirtyFlags = 0x40L;
        }
        welcomeTitleTitle.invalidateAll();
        welcomeTitleBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either nested binding does; the lock covers
        // only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (welcomeTitleTitle.hasPendingBindings()) {
            return true;
        }
        if (welcomeTitleBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewData is accepted. Any other id returns false, telling the caller the
        // variable does not belong here; a value of the wrong type fails at the cast.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.welcometitle.WelcomeTitleViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.welcometitle.WelcomeTitleViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x20 is in all three masks, so a new view data refreshes the visibility and both
            // nested bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner, so their own LiveData observers follow it too.
        welcomeTitleTitle.setLifecycleOwner(lifecycleOwner);
        welcomeTitleBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1, 2 and 4 are registered in executeBindings, and slots 0 and 3 map to the nested
        // bindings. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeWelcomeTitleTitle(((com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) object), fieldId);
            case 1 :
                return onChangeViewDataSectionTitle((androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeWelcomeTitleBadge(((com.evvetia.phenix.core.designsystem.databinding.DsIconBadgeBinding) object), fieldId);
            case 4 :
                return onChangeViewDataIconBadge((androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.iconebadge.IconBadgeViewData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWelcomeTitleTitle(DsSectionTitleBinding WelcomeTitleTitle, int fieldId) {
        // Only a BR._all notification marks the slot dirty. Other field ids return false, so they
        // are not treated as a reason to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks tested in executeBindings. It only keeps
                    // hasPendingBindings true until the next pass clears it, and the same holds
                    // for 0x8 below.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSectionTitle(androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData> ViewDataSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWelcomeTitleBadge(DsIconBadgeBinding WelcomeTitleBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIconBadge(androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.iconebadge.IconBadgeViewData> ViewDataIconBadge, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewDataVisibilityInt = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt1 = null;
        androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.iconebadge.IconBadgeViewData> viewDataIconBadge = null;
        androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData> viewDataSectionTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = 0;
        com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData androidxLifecycleLiveDataGetValueViewDataSectionTitle = null;
        com.evvetia.phenix.core.designsystem.welcometitle.WelcomeTitleViewData viewData = mViewData;
        com.evvetia.phenix.core.designsystem.iconebadge.IconBadgeViewData androidxLifecycleLiveDataGetValueViewDataIconBadge = null;

        // 0x62 = 0x40 | 0x20 | 0x2. After setViewData alone, dirtyFlags is 0x20 and all three
        // blocks run. After only a sectionTitle change it is 0x2, so only this block and the
        // welcomeTitleTitle update run.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewData != null) {
                    // read viewData.sectionTitle
                    viewDataSectionTitle = viewData.getSectionTitle();
                }
                // Re-registering slot 1 with the current LiveData, even when that is null, drops
                // any observer on a previous LiveData so an old source no longer triggers rebinds.
                updateLiveDataRegistration(1, viewDataSectionTitle);


                if (viewDataSectionTitle != null) {
                    // read viewData.sectionTitle.getValue()
                    androidxLifecycleLiveDataGetValueViewDataSectionTitle = viewDataSectionTitle.getValue();
                }
        }
        // 0x64 adds bit 0x4 for visibilityInt to the full-invalidation and viewData bits.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt1 = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(2, viewDataVisibilityInt1);


                if (viewDataVisibilityInt1 != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityInt = viewDataVisibilityInt1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityInt);
        }
        // 0x70 adds bit 0x10 for iconBadge to the full-invalidation and viewData bits.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewData != null) {
                    // read viewData.iconBadge
                    viewDataIconBadge = viewData.getIconBadge();
                }
                updateLiveDataRegistration(4, viewDataIconBadge);


                if (viewDataIconBadge != null) {
                    // read viewData.iconBadge.getValue()
                    androidxLifecycleLiveDataGetValueViewDataIconBadge = viewDataIconBadge.getValue();
                }
        }
        // All writes come after all reads, and each write uses the same mask as its read block, so
        // a target is only touched when its value was computed in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            this.welcomeContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // null is passed on when viewData or its iconBadge LiveData is missing or holds no
            // value.
            this.welcomeTitleBadge.setViewData(androidxLifecycleLiveDataGetValueViewDataIconBadge);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.welcomeTitleTitle.setViewData(androidxLifecycleLiveDataGetValueViewDataSectionTitle);
        }
        // Runs the nested pending bindings now, so the included views reflect the view data set
        // above within the same pass.
        executeBindingsOn(welcomeTitleTitle);
        executeBindingsOn(welcomeTitleBadge);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welcomeTitleTitle
        flag 1 (0x2L): viewData.sectionTitle
        flag 2 (0x4L): viewData.visibilityInt
        flag 3 (0x8L): welcomeTitleBadge
        flag 4 (0x10L): viewData.iconBadge
        flag 5 (0x20L): viewData
        flag 6 (0x40L): null
    flag mapping end*/
}
