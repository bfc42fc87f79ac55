/*
 * Binds a FastActionBarItemViewData to a fast action bar item made of a holder layout, a left
 * icon, a top icon and a label. Setting the view data, or a change in one of four observed
 * LiveData values, ORs a bit into mDirtyFlags and requests a rebind; executeBindings snapshots and
 * clears the bits and pushes only the values whose bits are set. Clicks on the holder go to the
 * view data's performClick, while the clickable value only sets the holder's accessibility role.
 * The lifecycle variable is stored but never read here and starts no rebind.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarBindingAdapter;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarItemViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

public class DsFastActionBarItemViewBindingImpl extends DsFastActionBarItemViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Attached to the holder only on full invalidation, so it is set in the constructor's first
     * pass and kept afterwards.
     */
    private final View.OnClickListener mCallback25;
    /**
     * Bits 0x1 to 0x8 match LiveData slots 0 to 3, 0x10 marks new view data, and 0x40 is set only
     * by the all-ones value used here and in invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DsFastActionBarItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four views are indexed as the casts below show: 0 holder, 1 top icon, 2 label, 3
        // left icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DsFastActionBarItemViewBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        super(
            bindingComponent,
            root,
            4,
            (ConstraintLayout) bindings[0],
            (AppCompatImageView) bindings[3],
            (AppCompatTextView) bindings[2],
            (AppCompatImageView) bindings[1]);
        this.fastActionBarHolder.setTag(null);
        this.fastActionBarItemLeftIcon.setTag(null);
        this.fastActionBarItemText.setTag(null);
        this.fastActionBarItemTopIcon.setTag(null);
        setRootTag(root);
        this.mCallback25 = new OnClickListener(this, 1);
        // Full invalidation makes the first pass run every branch, including the one that attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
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

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        // Bits are taken and cleared together under the lock so a change during the pass is kept
        // for the next one.
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FastActionBarItemViewData viewData = mViewData;
        int viewDataLabelTextAppearance;
        ImageViewData.Implementation viewDataIconTop;
        String viewDataLabelTextAccessibility;
        TextViewData.Implementation viewDataLabel;
        Integer viewDataIconLeftDrawableTint;
        boolean viewDataClickable;
        ImageViewData.Implementation viewDataIconLeft;

        // 0x5f is 0x40 | 0x10 | 0xf, covering every bit that leads to a read below.
        if ((localDirtyFlags & 0x5fL) != 0) {

            // 0x51 is 0x40 | 0x10 | 0x1. Example: after setViewData the bits are 0x10, and 0x10 &
            // 0x51 = 0x10, so clickable is re-read.
            if ((localDirtyFlags & 0x51L) != 0) {

                    // read viewData.clickable
                    LiveData<Boolean> viewDataClickable$ = viewData != null ? viewData.getClickable() : null;
                    updateLiveDataRegistration(0,viewDataClickable$);

                    // read viewData.clickable.getValue()
                    viewDataClickable =  ViewDataBinding.safeUnbox(viewDataClickable$ != null ? viewDataClickable$.getValue() : null);
            } else {
                viewDataClickable = false;
            }
            // 0x58 is 0x40 | 0x10 | 0x8; the left icon object is read here and its tint observed
            // in slot 3.
            if ((localDirtyFlags & 0x58L) != 0) {

                    // read viewData.iconLeft
                    viewDataIconLeft = viewData != null ? viewData.getIconLeft() : null;

                    // read viewData.iconLeft.drawableTint
                    LiveData<Integer> viewDataIconLeftDrawableTint1 = viewDataIconLeft != null ? viewDataIconLeft.getDrawableTint() : null;
                    updateLiveDataRegistration(3, viewDataIconLeftDrawableTint1);

                    // read viewData.iconLeft.drawableTint.getValue()
                    viewDataIconLeftDrawableTint = viewDataIconLeftDrawableTint1 != null ? viewDataIconLeftDrawableTint1.getValue() : null;
            } else {
                viewDataIconLeftDrawableTint = null;
                viewDataIconLeft = null;
            }
            // The top icon has no observed value, so it is read only with new view data or full
            // invalidation, and stays null when there is no view data.
            if ((localDirtyFlags & 0x50L) != 0 && viewData != null) {
                // read viewData.iconTop
                viewDataIconTop = viewData.getIconTop();
            } else {
                viewDataIconTop = null;
            }
            // 0x56 is 0x40 | 0x10 | 0x4 | 0x2: the label is read if either of its observed values
            // or the view data changed, and the two inner masks pick which values to refresh.
            if ((localDirtyFlags & 0x56L) != 0) {

                    // read viewData.label
                    viewDataLabel = viewData != null ? viewData.getLabel() : null;

                // 0x52 refreshes the accessibility text in slot 1; the value stays a String and
                // may be null.
                if ((localDirtyFlags & 0x52L) != 0) {

                        // read viewData.label.getTextAccessibility()
                        LiveData<String> viewDataLabelTextAccessibility$ = viewDataLabel != null ? viewDataLabel.getTextAccessibility() : null;
                        updateLiveDataRegistration(1,viewDataLabelTextAccessibility$);

                        // read viewData.label.getTextAccessibility().getValue()
                        viewDataLabelTextAccessibility = viewDataLabelTextAccessibility$ != null ? viewDataLabelTextAccessibility$.getValue() : null;
                } else {
                    viewDataLabelTextAccessibility = null;
                }

                // 0x54 refreshes the label appearance in slot 2; null becomes 0.
                if ((localDirtyFlags & 0x54L) != 0) {

                        // read viewData.label.getTextAppearance()
                        LiveData<Integer> viewDataLabelTextAppearance$ = viewDataLabel != null ? viewDataLabel.getTextAppearance() : null;
                        updateLiveDataRegistration(2,viewDataLabelTextAppearance$);

                        // read viewData.label.getTextAppearance().getValue()
                        viewDataLabelTextAppearance =  ViewDataBinding.safeUnbox(viewDataLabelTextAppearance$ != null ? viewDataLabelTextAppearance$.getValue() : null);
                } else {
                    viewDataLabelTextAppearance = 0;
                }
            } else {
                viewDataLabelTextAccessibility = null;
                viewDataLabel = null;
                viewDataLabelTextAppearance = 0;
            }
        } else {
            viewDataIconLeftDrawableTint = null;
            viewDataIconLeft = null;
            viewDataClickable = false;
            viewDataLabelTextAccessibility = null;
            viewDataLabel = null;
            viewDataLabelTextAppearance = 0;
            viewDataIconTop = null;
        }
        if ((localDirtyFlags & 0x51L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.fastActionBarHolder, viewDataClickable);
        }
        if ((localDirtyFlags & 0x52L) != 0) {
            // setContentDescription is gated on API level 4 or above; a null text clears the
            // description.
            if (getBuildSdkInt() >= 4) {
                this.fastActionBarHolder.setContentDescription(viewDataLabelTextAccessibility);
            }
        }
        // 0x40 comes only from invalidateAll, so setViewData never re-attaches the listener, and
        // the listener is attached whatever clickable holds.
        if ((localDirtyFlags & 0x40L) != 0) {
            this.fastActionBarHolder.setOnClickListener(this.mCallback25);
        }
        if ((localDirtyFlags & 0x58L) != 0) {
            // Runs on a tint change alone without resetting drawables.
            ImageBindingAdapter.setTintColorOnImageView(this.fastActionBarItemLeftIcon, viewDataIconLeftDrawableTint);
            ImageBindingAdapter.setTintColorOnImageView(this.fastActionBarItemTopIcon, viewDataIconLeftDrawableTint);
        }
        // 0x50 means new view data or full invalidation: drawables, label text and the label color
        // derived from the top icon are set only then.
        if ((localDirtyFlags & 0x50L) != 0) {
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.fastActionBarItemLeftIcon, viewDataIconLeft);
            TextBindingAdapter.setTextViewDataText(this.fastActionBarItemText, viewDataLabel);
            FastActionBarBindingAdapter.setTextColor(this.fastActionBarItemText, viewDataIconTop);
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.fastActionBarItemTopIcon, viewDataIconTop);
        }
        if ((localDirtyFlags & 0x54L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.fastActionBarItemText, viewDataLabelTextAppearance);
        }
    }
    // flag mapping
    // flag 0 (0x1L): viewData.clickable
    // flag 1 (0x2L): viewData.label.textAccessibility
    // flag 2 (0x4L): viewData.label.textAppearance
    // flag 3 (0x8L): viewData.iconLeft.drawableTint
    // flag 4 (0x10L): viewData
    // flag 6 (0x40L): null
    // flag mapping end

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts viewData and lifecycle; any other id returns false.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((FastActionBarItemViewData) variable);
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
    public void setViewData(FastActionBarItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            // 0x10 is in every read mask of executeBindings, so new view data recomputes and
            // re-registers each observed value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    @Override
    public void setLifecycle(LifecycleOwner Lifecycle) {
        // Only stores the owner: no dirty bit is set and no rebind is requested.
        this.mLifecycle = Lifecycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot id from updateLiveDataRegistration: 0 clickable, 1
        // accessibility text, 2 label appearance, 3 left icon tint; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataLabelTextAccessibility((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewDataLabelTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataIconLeftDrawableTint((MutableLiveData<Integer>) object, fieldId);
            default:
        }
        return false;
    }

    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        // A LiveData change arrives as BR._all; other field ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewDataLabelTextAccessibility(MutableLiveData<String> ViewDataLabelTextAccessibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewDataLabelTextAppearance(MutableLiveData<Integer> ViewDataLabelTextAppearance, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewDataIconLeftDrawableTint(MutableLiveData<Integer> ViewDataIconLeftDrawableTint, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        FastActionBarItemViewData viewData = mViewData;

        // The local copy keeps the null check and the call on the same object; a click before any
        // view data is set is dropped.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

            viewData.performClick(callbackArg_0);
        }
    }
}
