/*
 * Binds a VerticalBreadcrumbViewData to the breadcrumb's icon and text, and reapplies the icon
 * tint and text appearance when their LiveData values change. setViewData, invalidateAll and the
 * two onChange handlers only set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, then re-reads and re-registers only the affected LiveData
 * in slots 0 and 1. It hands the values to ImageBindingAdapter and TextBindingAdapter, passing the
 * view data object itself to the drawable and text adapters.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.breadcrumb.VerticalBreadcrumbViewData;

public class DsVerticalBreadcrumbBindingImpl extends DsVerticalBreadcrumbBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Maps 3 views: index 0 is the root ConstraintLayout, 1 the icon and 2 the text.
     */
    public DsVerticalBreadcrumbBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds
            )
        );
    }

    private DsVerticalBreadcrumbBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // 2 LiveData slots: 0 for drawable tint and 1 for text appearance.
        super(
            bindingComponent, root, 2,
            (AppCompatImageView) bindings[1],
            (ConstraintLayout) bindings[0],
            (AppCompatTextView) bindings[2]
        );
        uiVerticalBreadcrumbViewIcon.setTag(null);
        uiVerticalBreadcrumbViewRoot.setTag(null);
        uiVerticalBreadcrumbViewText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, replacing the -1 from the field initializer, so the first
        // pass runs every branch.
        invalidateAll();
    }

    /**
     * 8 is 0x8, the full-refresh bit present in every executeBindings mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewData is accepted; other ids return false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((VerticalBreadcrumbViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view data (null allowed), sets bit 0x4 and requests a rebind; the previous value
     * is not compared.
     */
    @Override
    public void setViewData(
        VerticalBreadcrumbViewData ViewData
    ) {
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot given to updateLiveDataRegistration: 0 is tint and 1 is text
     * appearance. Other slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewDataDrawableTint((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeViewDataTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 0 sets bit 0x1 and slot 1 sets bit 0x2, only for BR._all changes.
     */
    private boolean onChangeViewDataDrawableTint(
        MutableLiveData<Integer> ViewDataDrawableTint, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAppearance(
        MutableLiveData<Integer> ViewDataTextAppearance, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 tint, 0x2 text appearance, 0x4 new view data, 0x8 full refresh. The snapshot is
     * taken and cleared under the lock, so later changes queue for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewDataTextAppearanceValue = 0;
        LiveData<Integer> viewDataTextAppearance = null;
        Integer viewDataTextAppearanceBoxed = null;
        Integer viewDataDrawableTint = null;
        VerticalBreadcrumbViewData viewData = mViewData;
        LiveData<Integer> viewDataDrawableTint1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1: the tint is re-read on a full refresh, on new view data or
            // when the tint changes.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewData != null) {
                    // read ViewData.drawableTint
                    viewDataDrawableTint1 = viewData.getDrawableTint();
                }
                updateLiveDataRegistration(0, viewDataDrawableTint1);
                // The tint stays boxed, so a null value reaches setTintColorOnImageView unchanged.
                if (viewDataDrawableTint1 != null) {
                    // read ViewData.drawableTint.getValue()
                    viewDataDrawableTint = viewDataDrawableTint1.getValue();
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2. Unlike the tint, the appearance is unboxed, so null becomes
            // 0.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewData != null) {
                    // read ViewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(1, viewDataTextAppearance);
                if (viewDataTextAppearance != null) {
                    // read ViewData.textAppearance.getValue()
                    viewDataTextAppearanceBoxed = viewDataTextAppearance.getValue();
                }

                // read safeUnbox(ViewData.textAppearance.getValue())
                viewDataTextAppearanceValue = ViewDataBinding.safeUnbox(viewDataTextAppearanceBoxed);
            }
        }
        // 0xc fires only for new view data or a full refresh, so a tint or appearance emission
        // alone leaves the drawable and text alone. Example: textAppearance emits, bit 0x2 is set
        // and only the 0xe branch runs.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.uiVerticalBreadcrumbViewIcon, viewData);
            TextBindingAdapter.setTextViewDataText(this.uiVerticalBreadcrumbViewText, viewData);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingAdapter.setTintColorOnImageView(this.uiVerticalBreadcrumbViewIcon, viewDataDrawableTint);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.uiVerticalBreadcrumbViewText, viewDataTextAppearanceValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
