/*
 * Keeps the primary menu row's views in step with a MenuListItemViewData. setViewData marks flag
 * 0x40 and requests a rebind; executeBindings then reads the model, observes each LiveData it
 * touches in slots 0 to 5, and pushes values into the views through the design-system binding
 * adapters. When an observed LiveData changes, onFieldChange sets only that slot's bit, so the
 * next pass refreshes just the dependent views. Clicks on the holder go through one callback that
 * forwards to the model's performClick. Each method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.menu.MenuBindingAdapter;
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData;

public class DsMenuListItemPrimaryBindingImpl extends DsMenuListItemPrimaryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null because all four views are found through their binding tags rather than by id, which is
     * why the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Created once with source id 1 and reused on every rebind, so setOnClick always receives the
     * same listener instance.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DsMenuListItemPrimaryBindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views to map; bindings[0] to bindings[3] are holder, left icon, text
        // and right icon, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsMenuListItemPrimaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, one for each id 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                );
        // Clears the per-view binding tags left by the layout once the views have been mapped.
        this.menuLeftIconPrimary.setTag(null);
        this.menuListItemHolderPrimary.setTag(null);
        this.menuRightIconPrimary.setTag(null);
        this.menuTextPrimary.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit; plain assignment is enough because every mask
                // tested in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((MenuListItemViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            // A value of the wrong type fails here with ClassCastException.
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable MenuListItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x40, so a new model refreshes all
            // views and moves every LiveData observer onto the new model's values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    @Override
    public void setLifecycle(@Nullable LifecycleOwner Lifecycle) {
        // Only stores the variable: unlike setViewData it sets no flag and requests no rebind, and
        // executeBindings never reads it.
        this.mLifecycle = Lifecycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each case sets bit 1 <<
        // id, for example slot 4 sets 0x10. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataDimensIconWidth((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataLabelTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                // Slot 3 is typed as read-only LiveData, unlike the other slots, which hold
                // MutableLiveData.
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataStartIconDrawableTint((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataEndIconDrawableTint((MutableLiveData<Integer>) object, fieldId);
        }
        // An unknown slot marks nothing and causes no rebind.
        return false;
    }
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        // Only a change reported for the whole value (BR._all) sets the bit; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDimensIconWidth(MutableLiveData<Integer> ViewDataDimensIconWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(MutableLiveData<Integer> ViewDataLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        // Sets 0x8, which later drives only the holder's visibility update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataStartIconDrawableTint(MutableLiveData<Integer> ViewDataStartIconDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEndIconDrawableTint(MutableLiveData<Integer> ViewDataEndIconDrawableTint, int fieldId) {
        // Sets 0x20, which refreshes the end icon's tint and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one locked step means a change arriving during
            // this pass sets fresh bits and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the model, a nested object or a LiveData value
        // is null.
        java.lang.Integer viewDataDimensIconWidthGet = null;
        boolean viewDataClickableGet = false;
        ImageViewData viewDataEndIcon = null;
        int viewDataLabelTextAppearanceGet = 0;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataLabel = null;
        java.lang.Integer viewDataEndIconDrawableTintGet = null;
        java.lang.Integer viewDataStartIconDrawableTintGet = null;
        int viewDataVisibilityIntGet = 0;
        com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData viewData = mViewData;
        com.evvetia.phenix.core.designsystem.ImageViewData viewDataStartIcon = null;

        // 0x17f is the union of all masks below; bit 0x80 is never set, so if none of these bits
        // is set, nothing else in this method runs.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Example: a change to clickable sets only 0x1, so this block and the click wiring
            // below match 0x141 while every other block is skipped.
            if ((dirtyFlags & 0x141L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDataClickable = null;
                    if (viewData != null) {
                        // read viewData.clickable
                        viewDataClickable = viewData.getClickable();
                    }
                    // Points slot 0 at the current LiveData, replacing any observer on a previous
                    // one; a null argument leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewDataClickable);

                    if (viewDataClickable != null) {
                        // read viewData.clickable.get()
                        viewDataClickableGet = ViewDataBinding.safeUnbox(viewDataClickable.getValue());
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataDimensIconWidth = null;
                    if (viewData != null) {
                        // read viewData.dimensIconWidth
                        viewDataDimensIconWidth = viewData.getDimensIconWidth();
                    }
                    updateLiveDataRegistration(1, viewDataDimensIconWidth);

                    if (viewDataDimensIconWidth != null) {
                        // read viewData.dimensIconWidth.get()
                        viewDataDimensIconWidthGet = viewDataDimensIconWidth.getValue();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(3, viewDataVisibilityInt);

                    if (viewDataVisibilityInt != null) {
                        // read viewData.visibilityInt.get()
                        viewDataVisibilityIntGet = ViewDataBinding.safeUnbox(viewDataVisibilityInt.getValue());
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewData != null) {
                        // read viewData.endIcon
                        viewDataEndIcon = viewData.getEndIcon();
                    }


                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataEndIconDrawableTint = null;
                    if (viewDataEndIcon != null) {
                        // read viewData.endIcon.drawableTint
                        viewDataEndIconDrawableTint = viewDataEndIcon.getDrawableTint();
                    }
                    // If endIcon is null, slot 5 ends up unobserved and the tint passed below
                    // stays null.
                    updateLiveDataRegistration(5, viewDataEndIconDrawableTint);


                    if (viewDataEndIconDrawableTint != null) {
                        // read viewData.endIcon.drawableTint.get()
                        viewDataEndIconDrawableTintGet = viewDataEndIconDrawableTint.getValue();
                    }
            }
            // The startIcon and endIcon references are read only inside these tint blocks; the
            // 0x140 block later relies on them because 0x140 lies inside both 0x150 and 0x160.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewData != null) {
                        // read viewData.startIcon
                        viewDataStartIcon = viewData.getStartIcon();
                    }


                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataStartIconDrawableTint = null;
                    if (viewDataStartIcon != null) {
                        // read viewData.startIcon.drawableTint
                        viewDataStartIconDrawableTint = viewDataStartIcon.getDrawableTint();
                    }
                    updateLiveDataRegistration(4, viewDataStartIconDrawableTint);


                    if (viewDataStartIconDrawableTint != null) {
                        // read viewData.startIcon.drawableTint.get()
                        viewDataStartIconDrawableTintGet = viewDataStartIconDrawableTint.getValue();
                    }
            }
            // viewDataLabel is likewise read only here, and 0x140 lies inside 0x144, so the label
            // is loaded whenever the 0x140 block runs.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewData != null) {
                        // read viewData.label
                        viewDataLabel = viewData.getLabel();
                    }


                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataLabelTextAppearance = null;
                    if (viewDataLabel != null) {
                        // read viewData.label.textAppearance
                        viewDataLabelTextAppearance = viewDataLabel.getTextAppearance();
                    }
                    updateLiveDataRegistration(2, viewDataLabelTextAppearance);


                    if (viewDataLabelTextAppearance != null) {
                        // read viewData.label.textAppearance.get()
                        viewDataLabelTextAppearanceGet = ViewDataBinding.safeUnbox(viewDataLabelTextAppearance.getValue());
                    }
            }
        }
        // All model reads are done before any view is touched, so each adapter sees values from
        // one consistent snapshot.
        if ((dirtyFlags & 0x150L) != 0) {

            ImageBindingAdapter.setTintColorOnImageView(this.menuLeftIconPrimary, viewDataStartIconDrawableTintGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            MenuBindingAdapter.setWidth(this.menuLeftIconPrimary, viewDataDimensIconWidthGet);
        }
        // Runs only for a new model or a full rebind, since an icon or label object is replaced
        // only together with the model.
        if ((dirtyFlags & 0x140L) != 0) {

            ImageBindingAdapter.setDrawableOrHideOnImageView(this.menuLeftIconPrimary, viewDataStartIcon);
            TextBindingAdapter.setTextViewDataContentDescription(this.menuListItemHolderPrimary, viewDataLabel);
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.menuRightIconPrimary, viewDataEndIcon);
            TextBindingAdapter.setTextViewDataText(this.menuTextPrimary, viewDataLabel);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.menuListItemHolderPrimary, viewDataClickableGet);
            // The adapter sets the listener and then the holder's clickable state from
            // viewDataClickableGet, so a false value leaves the row unclickable.
            ViewBindingAdapter.setOnClick(this.menuListItemHolderPrimary, mCallback, viewDataClickableGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The model's int is passed straight to setVisibility without conversion.
            this.menuListItemHolderPrimary.setVisibility(viewDataVisibilityIntGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            ImageBindingAdapter.setTintColorOnImageView(this.menuRightIconPrimary, viewDataEndIconDrawableTintGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Receives 0 when the label or its text appearance is absent.
            TextBindingAdapter.setTextAppearanceOnTextView(this.menuTextPrimary, viewDataLabelTextAppearanceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        // Checked on a local copy so the model cannot become null between the test and the call.
        viewDataJavaLangObjectNull = (viewData) != (null);
        // A click before any model is set, or after it is cleared, is dropped.
        if (viewDataJavaLangObjectNull) {




            // sourceId is not checked because mCallback, with id 1, is the only callback.
            viewData.performClick(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.dimensIconWidth
        flag 2 (0x4L): viewData.label.textAppearance
        flag 3 (0x8L): viewData.visibilityInt
        flag 4 (0x10L): viewData.startIcon.drawableTint
        flag 5 (0x20L): viewData.endIcon.drawableTint
        flag 6 (0x40L): viewData
        flag 8 (0x100L): full rebind
    flag mapping end*/
}
