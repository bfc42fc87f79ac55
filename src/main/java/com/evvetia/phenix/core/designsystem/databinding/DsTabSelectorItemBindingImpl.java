/*
 * Drives one tab selector item from a TabSelectorItemViewData. It observes seven LiveData values
 * (clickable, visibility, selected, accessibility text and text appearance of the item, plus the
 * badge's text appearance and visibility) and pushes them onto the holder, icon, label and badge
 * views. Each LiveData change sets its own bit in mDirtyFlags, setViewData sets 0x80 and
 * invalidateAll sets 0x100. executeBindings takes those bits and updates only the views whose mask
 * intersects them. When the holder is clickable, its clicks come back through
 * _internalCallbackOnClick and go to the viewData's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeAwareTextView;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.itembadge.ItemBadgeViewData;
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorBindingAdapter;
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorItemViewData;

public class DsTabSelectorItemBindingImpl extends DsTabSelectorItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * A single click listener, created once with source id 1 and reused; its clicks arrive in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback12;
    /**
     * Bit map: 0x1 badge text appearance, 0x2 clickable, 0x4 visibility, 0x8 selected, 0x10
     * accessibility text, 0x20 badge visibility, 0x40 text appearance, 0x80 viewData replaced,
     * 0x100 full invalidation. Each LiveData's bit is 1 shifted left by its slot id.
     */
    private long mDirtyFlags = -1L;

    public DsTabSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are collected, with no plain id entries since sViewsWithIds is null: holder
        // at 0, icon at 1, badge at 2, text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsTabSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, ids 0 to 6, one per observed LiveData.
        super(bindingComponent, root, 7
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (SizeAwareTextView) bindings[3]
            );
        this.tabSelectorBadge.setTag(null);
        this.tabSelectorIcon.setTag(null);
        this.tabSelectorItemHolder.setTag(null);
        this.tabSelectorText.setTag(null);
        setRootTag(root);
        // The listener is created after the views are set; invalidateAll then schedules the first
        // full bind.
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x100L;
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
            if (BR.viewData == variableId) {
                setViewData((TabSelectorItemViewData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewData(TabSelectorItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // OR-ing keeps any pending LiveData bits, so they are applied in the same pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot id passed to updateLiveDataRegistration, and the casts rely
        // on that pairing. An unknown id returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataBadgeTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataSelected((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewDataTextAccessibilityDefaultToText((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewDataBadgeVisibilityInt((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataTextAppearance((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataBadgeTextAppearance(MutableLiveData<Integer> ViewDataBadgeTextAppearance, int fieldId) {
        // Each handler reacts only to BR._all, the id LiveData changes are reported with, and sets
        // the bit for its slot. Returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSelected(MutableLiveData<Boolean> ViewDataSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAccessibilityDefaultToText(LiveData<String> ViewDataTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to 0x20, so a badge visibility change also passes the 0x1a1 check that re-reads
     * viewData.badge.
     */
    private boolean onChangeViewDataBadgeVisibilityInt(LiveData<Integer> ViewDataBadgeVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(MutableLiveData<Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Copy and clear under the lock; changes arriving during the view updates set new bits
            // and lead to another pass.
            mDirtyFlags = 0;
        }
        TabSelectorItemViewData viewData = mViewData;
        ItemBadgeViewData viewDataBadge = null;
        int viewDataBadgeTextAppearance = 0;
        boolean viewDataClickable = false;
        int viewDataVisibilityInt = 0;
        boolean viewDataSelected = false;
        String viewDataTextAccessibilityDefaultToTextGetValue = null;
        int viewDataBadgeVisibilityInt = 0;
        int viewDataTextAppearance = 0;

        // 0x1ff covers every bit, so any dirty state enters the reading phase.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x182 is clickable's own bit plus the viewData and invalidation bits; the masks
            // below follow the same pattern with their own slot's bit.
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<Boolean> viewDataClickableLiveData = null;
                    if (viewData != null) {
                        // read viewData.clickable
                        viewDataClickableLiveData = viewData.getClickable();
                    }
                    // Registering null drops the observer on slot 1, as happens when viewData is
                    // null.
                    updateLiveDataRegistration(1, viewDataClickableLiveData);

                    // read viewData.clickable.getValue()
                    Boolean viewDataClickableGetValue = null;
                    if (viewDataClickableLiveData != null) {
                        viewDataClickableGetValue = viewDataClickableLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.clickable.getValue())
                    viewDataClickable = ViewDataBinding.safeUnbox(viewDataClickableGetValue);
            }
            // 0x1a1 joins both badge bits (0x1 and 0x20) with 0x80 and 0x100, so the badge is
            // fetched when either badge value changed. Example: with only 0x20 set, the badge and
            // its visibility are read, the 0x181 branch is skipped, and later only setVisibility
            // is called on the badge.
            if ((dirtyFlags & 0x1a1L) != 0) {

                    if (viewData != null) {
                        // read viewData.badge
                        viewDataBadge = viewData.getBadge();
                    }
                if ((dirtyFlags & 0x181L) != 0) {
                        LiveData<Integer> viewDataBadgeTextAppearanceLiveData = null;
                        if (viewDataBadge != null) {
                            // read viewData.badge.textAppearance
                            viewDataBadgeTextAppearanceLiveData = viewDataBadge.getTextAppearance();
                        }
                        updateLiveDataRegistration(0, viewDataBadgeTextAppearanceLiveData);

                        // read viewData.badge.textAppearance.getValue()
                        Integer viewDataBadgeTextAppearanceGetValue = null;
                        if (viewDataBadgeTextAppearanceLiveData != null) {
                            viewDataBadgeTextAppearanceGetValue = viewDataBadgeTextAppearanceLiveData.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.badge.textAppearance.getValue())
                        viewDataBadgeTextAppearance = ViewDataBinding.safeUnbox(viewDataBadgeTextAppearanceGetValue);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        LiveData<Integer> viewDataBadgeVisibilityIntLiveData = null;
                        if (viewDataBadge != null) {
                            // read viewData.badge.visibilityInt
                            viewDataBadgeVisibilityIntLiveData = viewDataBadge.getVisibilityInt();
                        }
                        updateLiveDataRegistration(5, viewDataBadgeVisibilityIntLiveData);

                        // read viewData.badge.visibilityInt.getValue()
                        Integer viewDataBadgeVisibilityIntGetValue = null;
                        if (viewDataBadgeVisibilityIntLiveData != null) {
                            viewDataBadgeVisibilityIntGetValue = viewDataBadgeVisibilityIntLiveData.getValue();
                        }
                        // safeUnbox turns a null value into 0, which is View.VISIBLE, so a badge
                        // without a visibility value is shown.
                        viewDataBadgeVisibilityInt = ViewDataBinding.safeUnbox(viewDataBadgeVisibilityIntGetValue);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<Integer> viewDataVisibilityIntLiveData = null;
                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityIntLiveData = viewData.getVisibilityInt();
                    }
                    // Slot 2 observes the item's own visibility; a null value also unboxes to 0,
                    // leaving the holder visible.
                    updateLiveDataRegistration(2, viewDataVisibilityIntLiveData);

                    Integer viewDataVisibilityIntGetValue = null;
                    if (viewDataVisibilityIntLiveData != null) {
                        // read viewData.visibilityInt.getValue()
                        viewDataVisibilityIntGetValue = viewDataVisibilityIntLiveData.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                viewDataVisibilityInt = ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<Boolean> viewDataSelectedLiveData = null;
                    if (viewData != null) {
                        // read viewData.selected
                        viewDataSelectedLiveData = viewData.getSelected();
                    }
                    // A missing selected value unboxes to false, so the item is drawn unselected.
                    updateLiveDataRegistration(3, viewDataSelectedLiveData);

                    // read viewData.selected.getValue()
                    Boolean viewDataSelectedGetValue = null;
                    if (viewDataSelectedLiveData != null) {
                        viewDataSelectedGetValue = viewDataSelectedLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.selected.getValue())
                    viewDataSelected = ViewDataBinding.safeUnbox(viewDataSelectedGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<String> viewDataTextAccessibilityDefaultToText = null;
                    if (viewData != null) {
                        // read viewData.textAccessibilityDefaultToText
                        viewDataTextAccessibilityDefaultToText = viewData.getTextAccessibilityDefaultToText();
                    }

                    updateLiveDataRegistration(4, viewDataTextAccessibilityDefaultToText);

                    // The accessibility text is not unboxed; a null value is passed as-is to
                    // setContentDescription.
                    if (viewDataTextAccessibilityDefaultToText != null) {
                        // read viewData.textAccessibilityDefaultToText.getValue()
                        viewDataTextAccessibilityDefaultToTextGetValue = viewDataTextAccessibilityDefaultToText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData<Integer> viewDataTextAppearanceLiveData = null;
                    if (viewData != null) {
                        // read viewData.textAppearance
                        viewDataTextAppearanceLiveData = viewData.getTextAppearance();
                    }
                    // Slot 6 holds the label's text appearance, separate from the badge's slot 0,
                    // so each text view is restyled on its own.
                    updateLiveDataRegistration(6, viewDataTextAppearanceLiveData);

                    // read viewData.textAppearance.getValue()
                    Integer viewDataTextAppearanceGetValue = null;
                    if (viewDataTextAppearanceLiveData != null) {
                        viewDataTextAppearanceGetValue = viewDataTextAppearanceLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.textAppearance.getValue())
                    viewDataTextAppearance = ViewDataBinding.safeUnbox(viewDataTextAppearanceGetValue);
            }
        }
        // Text, icon and badge text are rewritten only when the viewData object itself was
        // replaced or everything was invalidated, not on any LiveData change. The adapters receive
        // the whole view data objects, which may be null.
        if ((dirtyFlags & 0x180L) != 0) {
            TextBindingAdapter.setTextViewDataText(this.tabSelectorBadge, viewDataBadge);
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.tabSelectorIcon, viewData);
            TextBindingAdapter.setTextViewDataText(this.tabSelectorText, viewData);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // A missing appearance value reaches the adapter as 0.
            TextBindingAdapter.setTextAppearanceOnTextView(this.tabSelectorBadge, viewDataBadgeTextAppearance);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.tabSelectorBadge.setVisibility(viewDataBadgeVisibilityInt);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // setContentDescription needs API level 4, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tabSelectorItemHolder.setContentDescription(viewDataTextAccessibilityDefaultToTextGetValue);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Focusability and the click listener follow the same clickable value.
            // ViewBindingAdapter.setOnClick attaches mCallback12 and sets the view's clickable
            // state to that value.
            this.tabSelectorItemHolder.setFocusable(viewDataClickable);
            ViewBindingAdapter.setOnClick(this.tabSelectorItemHolder, mCallback12, viewDataClickable);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.tabSelectorItemHolder.setVisibility(viewDataVisibilityInt);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // setSelected drives the holder's selected state, and the adapter then colours the
            // icon and label from the same flag.
            this.tabSelectorItemHolder.setSelected(viewDataSelected);
            TabSelectorBindingAdapter.setSelectedColor(this.tabSelectorItemHolder, viewDataSelected,this.tabSelectorIcon ,this.tabSelectorText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.tabSelectorText, viewDataTextAppearance);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mViewData is read at click time, so the click goes to whichever viewData is current, and
        // a click with none set is ignored. sourceId is not checked because only one callback
        // exists.
        TabSelectorItemViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;

        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {
            viewData.performClick(callbackArg_0);
        }
    }
}
