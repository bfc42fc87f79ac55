/*
 * Keeps the two-line card's views in step with a TwoLinesCardIconButtonViewData. setViewData and
 * the LiveData callbacks only set bits in a shared dirty mask; executeBindings later reads and
 * clears that mask, re-reads just the affected values, re-registers the LiveData it observes and
 * pushes the results into the views. There are four LiveData slots (first-line appearance, root
 * visibility, icon visibility, second-line appearance), each with its own bit, plus one bit for a
 * new view data and one for full invalidation. Icon clicks go through a single callback that looks
 * up the current view data's handler at click time, and the mask is guarded by synchronizing on
 * this.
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
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

/**
 * Implements the callback listener so mCallback11 can route icon clicks back into
 * _internalCallbackOnClick, together with its source id.
 */
public class DsTwoLinesCardIconButtonViewBindingImpl extends DsTwoLinesCardIconButtonViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout includes no other layouts and needs no views found by ID
        // alone, so mapBindings resolves just the four bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor and attached to the icon on full invalidation, so every
     * rebind reuses the same listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Bit mask of pending changes. It starts with every bit set and is replaced by invalidateAll
     * in the constructor, so a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The 4 passed to mapBindings is the number of views collected, and the 4 passed to super is
     * the local field count, which sizes the LiveData observer slots 0 to 3 used below.
     */
    public DsTwoLinesCardIconButtonViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsTwoLinesCardIconButtonViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow mapBindings order: 0 is the root ConstraintLayout, 1 the first line, 2
        // the second line and 3 the icon button. Reordering them would cast the wrong view.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags mapBindings used to locate each view, freeing the views' tag slot.
        this.twoLineCardIconButtonFirstLine.setTag(null);
        this.twoLineCardIconButtonIcon.setTag(null);
        this.twoLineCardIconButtonSecondLine.setTag(null);
        this.twoLinesCardIconButtonRoot.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        mCallback11 = new OnClickListener(this, 1);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until viewData or a LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x20 lies inside every mask executeBindings
                // tests, all values are recomputed and the click listener is reattached, whatever
                // other bits were set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; bits are cleared only there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewData is the only variable here. Any other id returns false so callers know it was
        // not applied, and a value of the wrong type for viewData fails the cast.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.twolinesiconbutton.TwoLinesCardIconButtonViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.twolinesiconbutton.TwoLinesCardIconButtonViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x10 marks every value derived from viewData as stale. For example, 0x10 & 0x31
            // is nonzero, so the first line's appearance is re-read and its LiveData re-registered
            // on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // Lets listeners on this binding's viewData property react before the rebind is requested.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so these cases must match those calls; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataFirstLineTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataIconVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDataSecondLineTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all. Only then is the slot's bit set (0x1 here),
     * and returning true tells the base class that a rebind is due.
     */
    private boolean onChangeViewDataFirstLineTextAppearance(MutableLiveData<java.lang.Integer> ViewDataFirstLineTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, setting bit 0x2 so the root's visibility is re-read.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4 so the icon's visibility is re-read.
     */
    private boolean onChangeViewDataIconVisible(MutableLiveData<java.lang.Boolean> ViewDataIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8 so the second line's appearance is re-read.
     */
    private boolean onChangeViewDataSecondLineTextAppearance(MutableLiveData<java.lang.Integer> ViewDataSecondLineTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only the values whose bits are set and applies them to the views. Each value is
     * read through a null-checked chain from viewData, and null results fall back to 0 or false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so changes that arrive during
        // this pass set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewDataSecondLineTextAppearance = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataFirstLineTextAppearance = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataFirstLine = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDataIconVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataSecondLineTextAppearance = null;
        java.lang.Integer viewDataSecondLineTextAppearanceViewDataSecondLineTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataFirstLineTextAppearance = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.Integer viewDataVisibilityIntViewDataVisibilityInt = null;
        java.lang.Integer viewDataFirstLineTextAppearanceViewDataFirstLineTextAppearance = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataSecondLine = null;
        java.lang.Boolean viewDataIconVisibleGet = null;
        // Reads mViewData once, so the whole pass works on a single object even if setViewData
        // runs meanwhile.
        com.evvetia.phenix.core.designsystem.twolinesiconbutton.TwoLinesCardIconButtonViewData viewData = mViewData;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisibleGet = false;

        // 0x3f covers the six flag bits. Each block below runs when its own LiveData bit, the
        // viewData bit 0x10 or the invalidate bit 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // After invalidateAll the mask is 0x20, and 0x20 & 0x31 = 0x20, so this block runs.
            // After only a second-line appearance change (0x8), 0x8 & 0x31 = 0, so it is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewData != null) {
                        // read viewData.firstLine
                        viewDataFirstLine = viewData.getFirstLine();
                    }


                    if (viewDataFirstLine != null) {
                        // read viewData.firstLine.textAppearance
                        viewDataFirstLineTextAppearance = viewDataFirstLine.getTextAppearance();
                    }
                // Observes the current LiveData in slot 0 in place of the previous one; when
                // viewData or firstLine is null, the null passed here drops the observer.
                updateLiveDataRegistration(0, viewDataFirstLineTextAppearance);


                // A null LiveData or a null value leaves the boxed Integer null, which safeUnbox
                // turns into 0.
                if (viewDataFirstLineTextAppearance != null) {
                    // read viewData.firstLine.textAppearance.getValue()
                    viewDataFirstLineTextAppearanceViewDataFirstLineTextAppearance = viewDataFirstLineTextAppearance.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.firstLine.textAppearance.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewDataFirstLineTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataFirstLineTextAppearanceViewDataFirstLineTextAppearance);
            }
            // Mask 0x32 means viewData replaced, full invalidation or a change in the
            // root-visibility LiveData.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                // A missing visibilityInt unboxes to 0, which is View.VISIBLE, so the root stays
                // shown when viewData is null.
                updateLiveDataRegistration(1, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntViewDataVisibilityInt = viewDataVisibilityInt.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntViewDataVisibilityInt);
            }
            // Mask 0x34 adds the icon-visibility bit 0x4 to the viewData and invalidate bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewData != null) {
                        // read viewData.iconVisible
                        viewDataIconVisible = viewData.getIconVisible();
                    }
                updateLiveDataRegistration(2, viewDataIconVisible);


                if (viewDataIconVisible != null) {
                    // read viewData.iconVisible.getValue()
                    viewDataIconVisibleGet = viewDataIconVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.iconVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIconVisibleGet);
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisibleGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Null and false both leave the icon flag false, so the icon is hidden unless the
                // LiveData holds true.
                if(androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisibleGet) {
                    androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIconVisibleGet) ? true : false;
                    androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIconVisibleGet) ? true : false;
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisible = false;
                }
            }
            // Mask 0x38 covers the second-line appearance bit 0x8 with the viewData and invalidate
            // bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewData != null) {
                        // read viewData.secondLine
                        viewDataSecondLine = viewData.getSecondLine();
                    }


                    if (viewDataSecondLine != null) {
                        // read viewData.secondLine.textAppearance
                        viewDataSecondLineTextAppearance = viewDataSecondLine.getTextAppearance();
                    }
                // Slot 3 here must match case 3 in onFieldChange.
                updateLiveDataRegistration(3, viewDataSecondLineTextAppearance);


                if (viewDataSecondLineTextAppearance != null) {
                    // read viewData.secondLine.textAppearance.getValue()
                    viewDataSecondLineTextAppearanceViewDataSecondLineTextAppearance = viewDataSecondLineTextAppearance.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.secondLine.textAppearance.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewDataSecondLineTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondLineTextAppearanceViewDataSecondLineTextAppearance);
            }
        }
        // Text is set only when viewData is replaced or everything is invalidated (0x30). The line
        // texts themselves are not observed, so a change inside firstLine or secondLine shows only
        // after the next setViewData or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.twoLineCardIconButtonFirstLine, viewDataFirstLine);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.twoLineCardIconButtonSecondLine, viewDataSecondLine);
        }
        // Also runs on bit 0x1 alone, so a first-line appearance change restyles that line without
        // resetting its text.
        if ((dirtyFlags & 0x31L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.twoLineCardIconButtonFirstLine, androidxDatabindingViewDataBindingSafeUnboxViewDataFirstLineTextAppearance);
        }
        // Attached only on full invalidation. Since the callback reads mViewData at click time,
        // replacing viewData needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.twoLineCardIconButtonIcon.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Uses GONE rather than INVISIBLE, so a hidden icon gives up its layout space.
            this.twoLineCardIconButtonIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataIconVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.twoLineCardIconButtonSecondLine, androidxDatabindingViewDataBindingSafeUnboxViewDataSecondLineTextAppearance);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The unboxed int goes straight to setVisibility, so the LiveData is expected to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.twoLinesCardIconButtonRoot.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt);
        }
    }
    /**
     * sourceId is not checked: this binding creates a single callback (id 1), so every call comes
     * from the icon.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData
        com.evvetia.phenix.core.designsystem.twolinesiconbutton.TwoLinesCardIconButtonViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData.iconClick
        com.evvetia.phenix.core.designsystem.ClickableViewData.Implementation viewDataIconClick = null;
        // viewData.iconClick != null
        boolean viewDataIconClickJavaLangObjectNull = false;
        // viewData.iconClick.onClick
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewDataIconClickOnClick = null;



        // Each link of viewData.iconClick.onClick is null-checked, and a null anywhere drops the
        // click without error.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {


            // read viewData.iconClick
            viewDataIconClick = viewData.getIconClick();

            viewDataIconClickJavaLangObjectNull = (viewDataIconClick) != (null);
            if (viewDataIconClickJavaLangObjectNull) {


                // read viewData.iconClick.onClick
                viewDataIconClickOnClick = viewDataIconClick.getOnClick();

                if (viewDataIconClickOnClick != null) {

                    // Hands the clicked view to the handler taken from the current view data.
                    viewDataIconClickOnClick.invoke(callbackArg_0);
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.firstLine.textAppearance
        flag 1 (0x2L): viewData.visibilityInt
        flag 2 (0x4L): viewData.iconVisible
        flag 3 (0x8L): viewData.secondLine.textAppearance
        flag 4 (0x10L): viewData
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewData.iconVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewData.iconVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
