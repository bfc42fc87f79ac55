/*
 * Keeps a card-preview layout in step with a CardPreviewViewData, covering text, text appearance,
 * image, enabled state, visibility and click handling. Each observed LiveData has a local field id
 * from 0 to 5 and a dirty bit with the same index. onFieldChange sets one of those bits,
 * setViewData sets 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the bits,
 * then rereads and reapplies only the groups whose masks overlap them. A click on the root layout
 * goes through mCallback18 to _internalCallbackOnClick, which forwards the clicked view to the
 * ViewData's performClick. Dirty bits are only read or written under the instance lock.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;

public class DsCardPreviewBindingImpl extends DsCardPreviewBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so no include table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry binding expressions are found through their layout tags, so only the title
     * layout, which has no expressions, is looked up by id and placed at slot 5 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_preview_preview_title_layout, 5);
    }
    /**
     * A single listener is created in the constructor and reused on every rebind; the source id 1
     * it carries comes back as sourceId in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback18;

    /**
     * Starting with every bit set means any pending check passes until the constructor's
     * invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public DsCardPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, and the private constructor casts each slot to the view
        // type at that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsCardPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of LiveData slots observed, matching ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        // These views have been captured into fields, so the tags mapBindings used to find them
        // are cleared.
        this.cardPreviewChevronActionButton.setTag(null);
        this.cardPreviewIdentifier.setTag(null);
        this.cardPreviewImagePreview.setTag(null);
        this.cardPreviewLayout.setTag(null);
        this.cardPreviewName.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback18 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // This runs last so the first pass binds every view and can already use mCallback18.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x80 is part of every mask in
                // executeBindings, so all groups are reread and reapplied whatever else was
                // pending.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no child bindings, so its own bits are the only pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, for
        // example 4 for visibilityInt; an unknown id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataDisplayedIdentifierTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataClickable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDataLabelTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataImage((MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper marks its bit only for BR._all, meaning the whole LiveData value
     * changed, and returns true so a rebind follows; any other field id is ignored.
     */
    private boolean onChangeViewDataDisplayedIdentifierTextAppearance(MutableLiveData<java.lang.Integer> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataClickable(MutableLiveData<java.lang.Boolean> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEnabled(MutableLiveData<java.lang.Boolean> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(MutableLiveData<java.lang.Integer> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only triggers the group with mask 0xd0, so a visibility change rereads and resets
     * nothing but the layout visibility.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataImage(MutableLiveData<android.graphics.Bitmap> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewData variable is accepted; for any other id false tells the caller the
        // variable does not belong to this layout.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData ViewData) {
        // Bit 0x40 is part of every read mask, so a new ViewData causes every LiveData to be
        // reread and every observer to be moved to the new object.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the ViewData or a LiveData is null: null
        // text data, appearance 0, false for clickable and enabled, a null bitmap and visibility
        // 0.
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataDisplayedIdentifier = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataDisplayedIdentifierTextAppearanceLiveData = null;
        int viewDataDisplayedIdentifierTextAppearance = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable = null;
        java.lang.Boolean viewDataClickableGetValue = null;
        boolean viewDataClickableSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataEnabled = null;
        boolean viewDataEnabledGetValue = false;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewDataImage = null;
        android.graphics.Bitmap viewDataImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int viewDataVisibilityIntGetValue = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataLabel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataLabelTextAppearanceLiveData = null;
        int viewDataLabelTextAppearance = 0;
        com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData viewData = mViewData;

        // 0xff covers all eight bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines the identifier text-appearance bit 0x1 with the ViewData bit 0x40 and
            // the invalidate bit 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewData.displayedIdentifier
                    viewDataDisplayedIdentifier = (viewData != null) ? viewData.getDisplayedIdentifier() : null;
                    // A null ViewData or identifier gives a null LiveData, which safeUnbox below
                    // turns into appearance 0.
                    viewDataDisplayedIdentifierTextAppearanceLiveData = (viewDataDisplayedIdentifier != null) ? viewDataDisplayedIdentifier.getTextAppearance() : null;
                    // Registering under id 0 moves the observer to the current LiveData, or drops
                    // it when null, so later value changes come back as onFieldChange case 0.
                    updateLiveDataRegistration(0, viewDataDisplayedIdentifierTextAppearanceLiveData);


                    // read viewData.displayedIdentifier.textAppearance.getValue()
                    viewDataDisplayedIdentifierTextAppearance = ViewDataBinding.safeUnbox(viewDataDisplayedIdentifierTextAppearanceLiveData != null ? viewDataDisplayedIdentifierTextAppearanceLiveData.getValue() : null);
            }
            // The clickable value is kept twice: the nullable Boolean goes to the chevron
            // visibility adapter and the unboxed value, false for null, goes to the click setup.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewData.clickable
                    viewDataClickable = (viewData != null) ? viewData.getClickable() : null;
                    updateLiveDataRegistration(1, viewDataClickable);


                    // read viewData.clickable.getValue()
                    viewDataClickableGetValue = (viewDataClickable != null) ? viewDataClickable.getValue() : null;
                    viewDataClickableSafeUnbox = ViewDataBinding.safeUnbox(viewDataClickableGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewData.enabled
                    viewDataEnabled = (viewData != null) ? viewData.getEnabled() : null;
                    updateLiveDataRegistration(2, viewDataEnabled);


                    // read viewData.enabled.getValue()
                    viewDataEnabledGetValue = ViewDataBinding.safeUnbox(viewDataEnabled != null ? viewDataEnabled.getValue() : null);
            }
            // 0xe0 adds the image bit 0x20, so a new bitmap rereads only the image.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewData.image
                    viewDataImage = (viewData != null) ? viewData.getImage() : null;
                    updateLiveDataRegistration(5, viewDataImage);


                    // read viewData.image.getValue()
                    viewDataImageGetValue = (viewDataImage != null) ? viewDataImage.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = (viewData != null) ? viewData.getVisibilityInt() : null;
                    updateLiveDataRegistration(4, viewDataVisibilityInt);


                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGetValue = ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
            }
            // The label is read under 0xc8, and that mask includes the 0xc0 bits used below for
            // the label text.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewData.label
                    viewDataLabel = (viewData != null) ? viewData.getLabel() : null;
                    viewDataLabelTextAppearanceLiveData = (viewDataLabel != null) ? viewDataLabel.getTextAppearance() : null;
                    updateLiveDataRegistration(3, viewDataLabelTextAppearanceLiveData);


                    // read viewData.label.textAppearance.getValue()
                    viewDataLabelTextAppearance = ViewDataBinding.safeUnbox(viewDataLabelTextAppearanceLiveData != null ? viewDataLabelTextAppearanceLiveData.getValue() : null);
            }
        }
        // ViewBindingAdapter.setOnClick sets the listener and calls setClickable with the flag, so
        // a null or false clickable value leaves the root layout not clickable.
        if ((dirtyFlags & 0xc2L) != 0) {
            // viewData.clickable.getValue()
            VisibilityViewDataBinding.setVisibility(this.cardPreviewChevronActionButton, viewDataClickableGetValue);
            // viewData.clickable.getValue()
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cardPreviewLayout, this.mCallback18, viewDataClickableSafeUnbox);
        }
        // The text is reset only when the ViewData is replaced or everything is invalidated; a
        // change to a text appearance alone leaves the text untouched.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.cardPreviewIdentifier, viewDataDisplayedIdentifier);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.cardPreviewName, viewDataLabel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.cardPreviewIdentifier, viewDataDisplayedIdentifierTextAppearance);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.bitmapToImage(this.cardPreviewImagePreview, viewDataImageGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A missing enabled value unboxes to false, so the layout is disabled.
            this.cardPreviewLayout.setEnabled(viewDataEnabledGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null visibilityInt value unboxes to 0, which is View.VISIBLE, so the layout is
            // shown.
            this.cardPreviewLayout.setVisibility(viewDataVisibilityIntGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.cardPreviewName, viewDataLabelTextAppearance);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData
        com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        // A click that arrives while no ViewData is set does nothing.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {



            // The clicked view, here the root layout, is passed through unchanged.
            viewData.performClick(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewData.displayedIdentifier.textAppearance
        flag 1 (0x2L): viewData.clickable
        flag 2 (0x4L): viewData.enabled
        flag 3 (0x8L): viewData.label.textAppearance
        flag 4 (0x10L): viewData.visibilityInt
        flag 5 (0x20L): viewData.image
        flag 6 (0x40L): viewData
        flag 7 (0x80L): null
    flag mapping end*/
}
