/*
 * Keeps the bubble view of a dash-text layout in step with a DashTextBubbleViewData. Setters and
 * LiveData callbacks set bits in mDirtyFlags and request a rebind; executeBindings later copies
 * the bits, clears them and pushes only the affected values into the views. The nested
 * ds_dash_text binding gets its own view data and lifecycle from here and is executed at the end
 * of every pass. Two click listeners made in the constructor route taps on the left and right icon
 * frames through _internalCallbackOnClick to the matching icon's performClick. The flag mapping
 * comment at the end of the class lists which bit stands for which source.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;

/**
 * Implements the Listener of the click-callback class so that the two OnClickListener instances
 * can hand their source id (1 for left, 2 for right) back to _internalCallbackOnClick.
 */
public class DsDashTextBubbleViewBindingImpl extends DsDashTextBubbleViewBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots match the count passed to mapBindings. setIncludes says the view in
        // slot 1, the ConstraintLayout, holds an included ds_dash_text whose binding lands in slot
        // 6, which the private constructor then casts to DsDashTextBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"ds_dash_text"},
            new int[] {6},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_dash_text});
        // No extra views are looked up by id; every view this class uses comes from the tagged
        // slots 0 to 6.
        sViewsWithIds = null;
    }
    /**
     * Built with source id 2, so it drives the right icon frame; it is attached only during a pass
     * that has bit 0x800 set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Built with source id 1, so it drives the left icon frame.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x800, so hasPendingBindings
     * reports true even before that call.
     */
    private long mDirtyFlags = -1L;

    public DsDashTextBubbleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tagged views into a seven-element array, which the private
        // constructor unpacks in a fixed slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DsDashTextBubbleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, ids 0 to 8, which are the same ids used
        // by onFieldChange and updateLiveDataRegistration. Slot 0 is the BubbleLayout root, 1 the
        // ConstraintLayout, 2 and 4 the left and right frames, 3 and 5 their images, and 6 the
        // included binding.
        super(bindingComponent, root, 9
            , (com.evvetia.phenix.core.designsystem.bubble.BubbleLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.databinding.DsDashTextBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Tags consumed by mapBindings are cleared on each bound view; setRootTag then marks the
        // root with this binding.
        this.dashTextBubble.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this parent,
        // which hasPendingBindings and executeBindings rely on.
        setContainedBinding(this.dashTextBubbleDashText);
        this.dashTextBubbleIconLeft.setTag(null);
        this.dashTextBubbleIconLeftIcon.setTag(null);
        this.dashTextBubbleIconRight.setTag(null);
        this.dashTextBubbleIconRightIcon.setTag(null);
        this.dashTextBubbleRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with flag 0x800, so every value is read and both listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 11 alone is enough: every mask tested in
                // executeBindings includes 0x800. For example, 0x800 & 0xa01 is non-zero, so the
                // arrow position is reread.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, since its dirty bits are kept apart from these.
        dashTextBubbleDashText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the included binding keeps its own state.
        if (dashTextBubbleDashText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. A value of the wrong type throws ClassCastException at
        // the cast, and an unknown id changes nothing and returns false.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData ViewData) {
        // The field is stored before the flag is set, so the pass triggered by requestRebind sees
        // the new object. Bit 0x200 is in every value mask, so a new viewData rereads all its
        // values and re-registers all its LiveData.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        // Bit 0x400 only feeds the 0xc00 check, so changing this variable just hands it to the
        // included binding's setLifecycle and touches no views here.
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included binding observes its LiveData under the same owner as the
        // LiveData this binding registers in slots 0 to 8.
        super.setLifecycleOwner(lifecycleOwner);
        dashTextBubbleDashText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 for
        // the arrow, 2 to 8 for icon and visibility values); slot 1 is the included binding. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataBubbleArrowPosition((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeDashTextBubbleDashText((com.evvetia.phenix.core.designsystem.databinding.DsDashTextBinding) object, fieldId);
            case 2 :
                return onChangeViewDataRightIconDrawableContentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewDataRightIconVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataLeftIconClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewDataLeftIconDrawableContentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewDataRightIconClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewDataLeftIconVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataBubbleArrowPosition(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewDataBubbleArrowPosition, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashTextBubbleDashText(com.evvetia.phenix.core.designsystem.databinding.DsDashTextBinding DashTextBubbleDashText, int fieldId) {
        // Bit 0x2 appears in no mask of executeBindings, so a change in the included binding leads
        // to nothing here beyond the executeBindingsOn call that ends every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining handlers follow the same pattern, and the bit each one sets is 1 shifted left
     * by its slot id: slot 3 sets 0x8 and slot 8 sets 0x100.
     */
    private boolean onChangeViewDataRightIconDrawableContentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataRightIconDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataRightIconVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataRightIconVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLeftIconClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataLeftIconClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLeftIconDrawableContentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataLeftIconDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataRightIconClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataRightIconClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLeftIconVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataLeftIconVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being updated therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewDataBubbleArrowPosition = null;
        java.lang.Float viewDataBubbleArrowPositionGetValue = null;
        float viewDataBubbleArrowPositionGetValueGetValue = 0f;
        com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData viewData = mViewData;
        androidx.lifecycle.LifecycleOwner lifecycle = mLifecycle;
        com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData.IconButton viewDataRightIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDataRightIconDrawableContentDescription = null;
        java.lang.String viewDataRightIconDrawableContentDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataRightIconVisibilityInt = null;
        java.lang.Integer viewDataRightIconVisibilityIntGetValueGetValue = null;
        int viewDataRightIconVisibilityIntGetValueGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDataRightIconClickable = null;
        java.lang.Boolean viewDataRightIconClickableGetValue = null;
        boolean viewDataRightIconClickableGetValueGetValue = false;
        com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData.IconButton viewDataLeftIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDataLeftIconClickable = null;
        java.lang.Boolean viewDataLeftIconClickableGetValue = null;
        boolean viewDataLeftIconClickableGetValueGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDataLeftIconDrawableContentDescription = null;
        java.lang.String viewDataLeftIconDrawableContentDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataLeftIconVisibilityInt = null;
        java.lang.Integer viewDataLeftIconVisibilityIntGetValueGetValue = null;
        int viewDataLeftIconVisibilityIntGetValueGetValueInt = 0;
        com.evvetia.phenix.core.designsystem.pfm.dashtext.DashTextViewData viewDataDashTextView = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.Integer viewDataVisibilityIntGetValueGetValue = null;
        int viewDataVisibilityIntGetValueGetValueInt = 0;

        // 0xbfd is every bit except 0x2 and 0x400, the two that need no value reads; if only those
        // are set, the whole read phase is skipped.
        if ((dirtyFlags & 0xbfdL) != 0) {

            // 0xa8c covers the right icon's description, visibility and clickable values plus
            // 0x200 and 0x800, so rightIcon is fetched only when one of those needs rereading.
            if ((dirtyFlags & 0xa8cL) != 0) {

                if (viewData != null) {
                    // read viewData.rightIcon
                    viewDataRightIcon = viewData.getRightIcon();
                }

                if ((dirtyFlags & 0xa04L) != 0) {

                    if (viewDataRightIcon != null) {
                        // read viewData.rightIcon.drawableContentDescription
                        viewDataRightIconDrawableContentDescription = viewDataRightIcon.getDrawableContentDescription();
                    }
                    // Slot 2 now observes the current description LiveData, replacing any earlier
                    // one. When viewData or rightIcon is null, null is passed, the slot observes
                    // nothing and the description stays null.
                    updateLiveDataRegistration(2, viewDataRightIconDrawableContentDescription);


                    if (viewDataRightIconDrawableContentDescription != null) {
                        // read viewData.rightIcon.drawableContentDescription.getValue()
                        viewDataRightIconDrawableContentDescriptionGetValue = viewDataRightIconDrawableContentDescription.getValue();
                    }
                }
                // A null LiveData or null value unboxes to 0 through safeUnbox, and 0 is
                // View.VISIBLE, so a missing right-icon visibility leaves the frame shown.
                if ((dirtyFlags & 0xa08L) != 0) {

                    if (viewDataRightIcon != null) {
                        // read viewData.rightIcon.visibilityInt
                        viewDataRightIconVisibilityInt = viewDataRightIcon.getVisibilityInt();
                    }
                    updateLiveDataRegistration(3, viewDataRightIconVisibilityInt);


                    if (viewDataRightIconVisibilityInt != null) {
                        // read viewData.rightIcon.visibilityInt.getValue()
                        viewDataRightIconVisibilityIntGetValueGetValue = viewDataRightIconVisibilityInt.getValue();
                    }


                    // read safeUnbox(viewData.rightIcon.visibilityInt.getValue())
                    viewDataRightIconVisibilityIntGetValueGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataRightIconVisibilityIntGetValueGetValue);
                }
                // For clickable, safeUnbox turns a null Boolean into false before the value
                // reaches the accessibility adapter.
                if ((dirtyFlags & 0xa80L) != 0) {

                    if (viewDataRightIcon != null) {
                        // read viewData.rightIcon.clickable
                        viewDataRightIconClickable = viewDataRightIcon.getClickable();
                    }
                    updateLiveDataRegistration(7, viewDataRightIconClickable);


                    if (viewDataRightIconClickable != null) {
                        // read viewData.rightIcon.clickable.getValue()
                        viewDataRightIconClickableGetValue = viewDataRightIconClickable.getValue();
                    }


                    // read safeUnbox(viewData.rightIcon.clickable.getValue())
                    viewDataRightIconClickableGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataRightIconClickableGetValue);
                }
            }
            // 0xb60 is the left-icon counterpart: clickable 0x20, description 0x40, visibility
            // 0x100, plus 0x200 and 0x800.
            if ((dirtyFlags & 0xb60L) != 0) {

                if (viewData != null) {
                    // read viewData.leftIcon
                    viewDataLeftIcon = viewData.getLeftIcon();
                }

                if ((dirtyFlags & 0xa20L) != 0) {

                    if (viewDataLeftIcon != null) {
                        // read viewData.leftIcon.clickable
                        viewDataLeftIconClickable = viewDataLeftIcon.getClickable();
                    }
                    updateLiveDataRegistration(5, viewDataLeftIconClickable);


                    if (viewDataLeftIconClickable != null) {
                        // read viewData.leftIcon.clickable.getValue()
                        viewDataLeftIconClickableGetValue = viewDataLeftIconClickable.getValue();
                    }


                    // read safeUnbox(viewData.leftIcon.clickable.getValue())
                    viewDataLeftIconClickableGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataLeftIconClickableGetValue);
                }
                if ((dirtyFlags & 0xa40L) != 0) {

                    if (viewDataLeftIcon != null) {
                        // read viewData.leftIcon.drawableContentDescription
                        viewDataLeftIconDrawableContentDescription = viewDataLeftIcon.getDrawableContentDescription();
                    }
                    updateLiveDataRegistration(6, viewDataLeftIconDrawableContentDescription);


                    if (viewDataLeftIconDrawableContentDescription != null) {
                        // read viewData.leftIcon.drawableContentDescription.getValue()
                        viewDataLeftIconDrawableContentDescriptionGetValue = viewDataLeftIconDrawableContentDescription.getValue();
                    }
                }
                if ((dirtyFlags & 0xb00L) != 0) {

                    if (viewDataLeftIcon != null) {
                        // read viewData.leftIcon.visibilityInt
                        viewDataLeftIconVisibilityInt = viewDataLeftIcon.getVisibilityInt();
                    }
                    updateLiveDataRegistration(8, viewDataLeftIconVisibilityInt);


                    if (viewDataLeftIconVisibilityInt != null) {
                        // read viewData.leftIcon.visibilityInt.getValue()
                        viewDataLeftIconVisibilityIntGetValueGetValue = viewDataLeftIconVisibilityInt.getValue();
                    }


                    // read safeUnbox(viewData.leftIcon.visibilityInt.getValue())
                    viewDataLeftIconVisibilityIntGetValueGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataLeftIconVisibilityIntGetValueGetValue);
                }
            }
            // A null arrow position unboxes to 0f, which is then passed to
            // setBubbleLayoutArrowPosition.
            if ((dirtyFlags & 0xa01L) != 0) {

                if (viewData != null) {
                    // read viewData.bubbleArrowPosition
                    viewDataBubbleArrowPosition = viewData.getBubbleArrowPosition();
                }
                updateLiveDataRegistration(0, viewDataBubbleArrowPosition);


                if (viewDataBubbleArrowPosition != null) {
                    // read viewData.bubbleArrowPosition.getValue()
                    viewDataBubbleArrowPositionGetValue = viewDataBubbleArrowPosition.getValue();
                }


                // read safeUnbox(viewData.bubbleArrowPosition.getValue())
                viewDataBubbleArrowPositionGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataBubbleArrowPositionGetValue);
            }
            // dashTextView is read as a plain value rather than registered as LiveData, so it is
            // reread only when viewData changes or on a full pass.
            if ((dirtyFlags & 0xa00L) != 0) {

                if (viewData != null) {
                    // read viewData.dashTextView
                    viewDataDashTextView = viewData.getDashTextView();
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(4, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGetValueGetValue = viewDataVisibilityInt.getValue();
                }


                // read safeUnbox(viewData.visibilityInt.getValue())
                viewDataVisibilityIntGetValueGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValueGetValue);
            }
        }
        // 0xc00 is the lifecycle bit or the initial bit, so the included binding's lifecycle
        // variable follows this one.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.dashTextBubbleDashText.setLifecycle(lifecycle);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            this.dashTextBubble.setVisibility(viewDataVisibilityIntGetValueGetValueInt);
        }
        // The drawables are set from the icon objects. Both read blocks above fetch those objects
        // whenever 0x200 or 0x800 is set, since 0xa8c and 0xb60 both contain those bits.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.dashTextBubbleDashText.setViewData(viewDataDashTextView);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.dashTextBubbleIconLeftIcon, viewDataLeftIcon);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.dashTextBubbleIconRightIcon, viewDataRightIcon);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonType(this.dashTextBubbleIconLeft, viewDataLeftIconClickableGetValueGetValue);
        }
        // Listeners are attached only when bit 0x800 is set. They read mViewData at click time, so
        // swapping viewData later needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.dashTextBubbleIconLeft.setOnClickListener(mCallback63);
            this.dashTextBubbleIconRight.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            this.dashTextBubbleIconLeft.setVisibility(viewDataLeftIconVisibilityIntGetValueGetValueInt);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            // The description is set only when getBuildSdkInt reports at least 4; otherwise the
            // image keeps whatever description it had.
            if (getBuildSdkInt() >= 4) {
                this.dashTextBubbleIconLeftIcon.setContentDescription(viewDataLeftIconDrawableContentDescriptionGetValue);
            }
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonType(this.dashTextBubbleIconRight, viewDataRightIconClickableGetValueGetValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.dashTextBubbleIconRight.setVisibility(viewDataRightIconVisibilityIntGetValueGetValueInt);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.dashTextBubbleIconRightIcon.setContentDescription(viewDataRightIconDrawableContentDescriptionGetValue);
            }
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.dashTextBubble.setBubbleLayoutArrowPosition(viewDataBubbleArrowPositionGetValueGetValue);
        }
        // Runs the included binding's pending work at the end of every pass, whichever bits were
        // set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(dashTextBubbleDashText);
    }
    /**
     * sourceId is the id given to the listener in the constructor. Id 1 forwards the tapped view
     * to leftIcon.performClick and id 2 to rightIcon.performClick; a null viewData or icon makes
     * the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData
        com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData viewData = mViewData;
        // viewData.rightIcon
        com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData.IconButton viewDataRightIconPerformClickViewCallbackArg0 = null;
        // viewData.rightIcon != null
        boolean viewDataRightIconJavaLangObjectNull = false;
        // viewData.leftIcon
        com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData.IconButton viewDataLeftIconPerformClickViewCallbackArg01 = null;
        // viewData.leftIcon != null
        boolean viewDataLeftIconJavaLangObjectNull = false;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        if (sourceId == 1) {
            // viewData != null
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                // viewData.leftIcon
                viewDataLeftIconPerformClickViewCallbackArg01 = viewData.getLeftIcon();
                // viewData.leftIcon != null
                viewDataLeftIconJavaLangObjectNull = (viewDataLeftIconPerformClickViewCallbackArg01) != (null);
                if (viewDataLeftIconJavaLangObjectNull) {


                    // viewData.leftIcon.performClick(callbackArg_0)
                    viewDataLeftIconPerformClickViewCallbackArg01.performClick(callbackArg_0);
                }
            }
        }
        else if (sourceId == 2) {
            // viewData != null
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                // viewData.rightIcon
                viewDataRightIconPerformClickViewCallbackArg0 = viewData.getRightIcon();
                // viewData.rightIcon != null
                viewDataRightIconJavaLangObjectNull = (viewDataRightIconPerformClickViewCallbackArg0) != (null);
                if (viewDataRightIconJavaLangObjectNull) {


                    // viewData.rightIcon.performClick(callbackArg_0)
                    viewDataRightIconPerformClickViewCallbackArg0.performClick(callbackArg_0);
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.bubbleArrowPosition
        flag 1 (0x2L): dashTextBubbleDashText
        flag 2 (0x4L): viewData.rightIcon.drawableContentDescription
        flag 3 (0x8L): viewData.rightIcon.visibilityInt
        flag 4 (0x10L): viewData.visibilityInt
        flag 5 (0x20L): viewData.leftIcon.clickable
        flag 6 (0x40L): viewData.leftIcon.drawableContentDescription
        flag 7 (0x80L): viewData.rightIcon.clickable
        flag 8 (0x100L): viewData.leftIcon.visibilityInt
        flag 9 (0x200L): viewData
        flag 10 (0x400L): lifecycle
        flag 11 (0x800L): initial binding
    flag mapping end*/
}
