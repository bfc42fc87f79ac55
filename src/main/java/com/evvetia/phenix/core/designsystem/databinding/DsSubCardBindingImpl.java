/*
 * Binds one SubCardViewData to a sub-card layout made of a card container, an action icon, an
 * amount text and a label. Each LiveData read from the view data is observed under its own local
 * field id (0 to 4). A change to any of them sets one bit in a dirty mask, and so do setViewData
 * (0x20) and invalidateAll (0x40). executeBindings takes and clears that mask, re-reads only the
 * sources whose block mask overlaps it, and pushes the values into the views through binding
 * adapters. Card clicks go through a generated listener back to the view data's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData;

/**
 * Implements OnClickListener.Listener so the click listener created in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class DsSubCardBindingImpl extends DsSubCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view id info_layout to slot 4 of the mapped-views array; this is the only view
     * found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The card's click listener, attached through setOnClick; the card is clickable only while the
     * clickable value is true.
     */
    private final View.OnClickListener mCallback15;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects five views from the root into an array before handing off to the private
     * constructor. Slot 4 is info_layout and the others are found by binding tag.
     */
    public DsSubCardBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed to super matches the local field ids 0 to 4 used for the LiveData registrations
     * in executeBindings.
     */
    private DsSubCardBindingImpl(DataBindingComponent bindings, View root, Object[] results) {
        super(bindings, root, 5,
                (androidx.constraintlayout.widget.ConstraintLayout) results[0], (androidx.constraintlayout.widget.ConstraintLayout) results[4],
                (androidx.appcompat.widget.AppCompatImageView) results[3], (androidx.appcompat.widget.AppCompatTextView) results[2],
                (androidx.appcompat.widget.AppCompatTextView) results[1]
        );
        // Clears the binding tags on the four tagged views once they are mapped; the root instead
        // gets the binding's own tag through setRootTag.
        this.infoBasicCard.setTag(null);
        this.subCardActionIcon.setTag(null);
        this.subCardAmount.setTag(null);
        this.subCardLabel.setTag(null);
        this.setRootTag(root);
        // Passes source id 1 to the callback, though _internalCallbackOnClick does not branch on
        // it.
        this.mCallback15 = new OnClickListener(this, 1);
        // Replaces the initial all-ones mask (-1L) with 0x40, which selects every block, so the
        // first executeBindings binds every view.
        this.invalidateAll();
    }

    /**
     * Only BR._all counts as a change here; it sets this source's bit and returns true so the base
     * class schedules a rebind. The other handlers follow the same pattern: amount text 0x1,
     * clickable 0x2, enabled 0x4, colorAmount 0x8, textAppearance 0x10.
     */
    private boolean onChangeViewDataAmountText(MutableLiveData<CharSequence> viewDataAmountTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> viewDataClickableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataColorAmount(MutableLiveData<Boolean> viewDataColorAmountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataEnabled(MutableLiveData<Boolean> viewDataEnabledLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAppearance(MutableLiveData<Integer> viewDataTextAppearanceLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mViewData once into a local so that a concurrent setViewData cannot swap it between
     * the null check and the call. With no view data the click is dropped.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SubCardViewData viewData = mViewData;
        // viewData != null
        final boolean viewDataJavaLangObjectNull = viewData != null;


        if (viewDataJavaLangObjectNull) {
            viewData.performClick(callbackArg_0);
        }
    }

    /**
     * A block runs when its own source bit, 0x20 (new view data) or 0x40 (invalidate all) is set.
     * For example, a clickable change sets only 0x2, which overlaps 0x62 but not 0x64, 0x69 or
     * 0x70, so only the click, focus and icon block runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a change that arrives during this pass
        // sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a block is skipped or a source is null. safeUnbox turns a null
        // Boolean into false and a null Integer into 0.
        int subCardActionIconViewVISIBLEViewGONE = 0;
        int viewDataAmountJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.CharSequence viewDataAmountTextLiveDataGetValue = null;
        java.lang.Boolean viewDataClickableLiveDataGetValue = null;
        java.lang.Boolean viewDataColorAmountLiveDataGetValue = null;
        boolean viewDataClickableLiveDataGetValue1 = false;
        java.lang.Boolean viewDataEnabledLiveDataGetValue = null;
        boolean viewDataEnabledLiveDataGetValue1 = false;
        boolean viewDataClickableLiveDataGetValue2 = false;
        java.lang.Integer viewDataTextAppearanceLiveDataGetValue = null;
        int viewDataTextAppearanceLiveDataGetValue1 = 0;
        java.lang.String viewDataAmountTextLiveDataGetValueToString = null;
        LiveData<Boolean> viewDataEnabledLiveData = null;
        LiveData<Boolean> viewDataColorAmountLiveData = null;
        LiveData<Integer> viewDataTextAppearanceLiveData = null;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataAmount = null;
        LiveData<Boolean> viewDataClickableLiveData = null;
        com.evvetia.phenix.core.designsystem.subcard.SubCardViewData viewData = mViewData;
        LiveData<CharSequence> viewDataAmountTextLiveData = null;

        // 0x7f covers the five source bits plus 0x20 and 0x40; when none of them is set, no value
        // is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 is clickable (0x2), new view data (0x20) or invalidate all (0x40).
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewData != null) {
                    // read viewData.getClickable()
                    viewDataClickableLiveData = viewData.getClickable();
                }
                // Registers even when the LiveData is null, which drops any observer left from the
                // previous view data under field id 1.
                updateLiveDataRegistration(1, viewDataClickableLiveData);
                if (viewDataClickableLiveData != null) {
                    // read viewData.getClickable().getValue()
                    viewDataClickableLiveDataGetValue = viewDataClickableLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewData.getClickable().getValue())
                viewDataClickableLiveDataGetValue2 = ViewDataBinding.safeUnbox(viewDataClickableLiveDataGetValue);
                // read !ViewDataBinding.safeUnbox(viewData.getClickable().getValue())
                viewDataClickableLiveDataGetValue1 = !viewDataClickableLiveDataGetValue2;
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewDataClickableLiveDataGetValue1) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read ViewDataBinding.safeUnbox(viewData.getClickable().getValue()) ? View.VISIBLE : View.GONE
                subCardActionIconViewVISIBLEViewGONE = (viewDataClickableLiveDataGetValue2) ? View.VISIBLE : View.GONE;
            }
            // 0x64 is enabled (0x4), new view data or invalidate all.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewData != null) {
                    // read viewData.getEnabled()
                    viewDataEnabledLiveData = viewData.getEnabled();
                }
                updateLiveDataRegistration(2, viewDataEnabledLiveData);
                if (viewDataEnabledLiveData != null) {
                    // read viewData.getEnabled().getValue()
                    viewDataEnabledLiveDataGetValue = viewDataEnabledLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewData.getEnabled().getValue())
                viewDataEnabledLiveDataGetValue1 = ViewDataBinding.safeUnbox(viewDataEnabledLiveDataGetValue);
            }
            // 0x69 includes the amount-text bit 0x1, so a new amount text also re-reads
            // colorAmount, because the text colour adapter takes both values.
            if ((dirtyFlags & 0x69L) != 0) {

                if (viewData != null) {
                    // read viewData.getColorAmount()
                    viewDataColorAmountLiveData = viewData.getColorAmount();
                    // read viewData.getAmount()
                    viewDataAmount = viewData.getAmount();
                }
                updateLiveDataRegistration(3, viewDataColorAmountLiveData);
                if (viewDataColorAmountLiveData != null) {
                    // read viewData.getColorAmount().getValue()
                    viewDataColorAmountLiveDataGetValue = viewDataColorAmountLiveData.getValue();
                }

                // A null amount object leaves the text LiveData null, which unregisters field 0
                // and gives a null text.
                if (viewDataAmount != null) {
                    // read viewData.getAmount().getText()
                    viewDataAmountTextLiveData = viewDataAmount.getText();
                }
                updateLiveDataRegistration(0, viewDataAmountTextLiveData);
                if (viewDataAmountTextLiveData != null) {
                    // read viewData.getAmount().getText().getValue()
                    viewDataAmountTextLiveDataGetValue = viewDataAmountTextLiveData.getValue();
                }


                // The String copy is passed only to setTextColor; a null text stays null.
                if (viewDataAmountTextLiveDataGetValue != null) {
                    // read viewData.getAmount().getText().getValue().toString()
                    viewDataAmountTextLiveDataGetValueToString = viewDataAmountTextLiveDataGetValue.toString();
                }
                // Amount visibility is refreshed only on new view data or invalidate all, not on a
                // text change. It tests the amount object, not its text, so an amount whose text
                // value is null still shows the view, while getAmount() returning null gives GONE.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewDataAmount != null) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                    // read viewData.getAmount() != null ? View.VISIBLE : View.GONE
                    viewDataAmountJavaLangObjectNullViewVISIBLEViewGONE = (viewDataAmount != null) ? View.VISIBLE : View.GONE;
                }
            }
            // 0x70 is textAppearance (0x10), new view data or invalidate all; a null value unboxes
            // to 0.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewData != null) {
                    // read viewData.getTextAppearance()
                    viewDataTextAppearanceLiveData = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(4, viewDataTextAppearanceLiveData);
                if (viewDataTextAppearanceLiveData != null) {
                    // read viewData.getTextAppearance().getValue()
                    viewDataTextAppearanceLiveDataGetValue = viewDataTextAppearanceLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewData.getTextAppearance().getValue())
                viewDataTextAppearanceLiveDataGetValue1 = ViewDataBinding.safeUnbox(viewDataTextAppearanceLiveDataGetValue);
            }
        }
        // When clickable is false or null, the card becomes non-focusable, setOnClick's clickable
        // flag turns its click handling off, and the action icon is set to GONE.
        if ((dirtyFlags & 0x62L) != 0) {

            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.infoBasicCard, viewDataClickableLiveDataGetValue2);

            this.infoBasicCard.setFocusable(viewDataClickableLiveDataGetValue2);
            ViewBindingAdapter.setOnClick(this.infoBasicCard, this.mCallback15, viewDataClickableLiveDataGetValue2);
            this.subCardActionIcon.setVisibility(subCardActionIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.infoBasicCard.setEnabled(viewDataEnabledLiveDataGetValue1);
        }
        // 0x61 is the amount-text bit, new view data or invalidate all. The text is set here,
        // before the 0x69 block applies the colour.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subCardAmount, viewDataAmountTextLiveDataGetValue);
        }
        // The label adapters take the whole view data, so they run only for new view data or
        // invalidate all, never for a LiveData change alone.
        if ((dirtyFlags & 0x60L) != 0) {

            this.subCardAmount.setVisibility(viewDataAmountJavaLangObjectNullViewVISIBLEViewGONE);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.subCardLabel, viewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.textViewSetDrawableStart(this.subCardLabel, viewData);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            com.evvetia.phenix.core.designsystem.subcard.SubCardBindingAdapter.setTextColor(this.subCardAmount, viewDataAmountTextLiveDataGetValueToString, viewDataColorAmountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.subCardLabel, viewDataTextAppearanceLiveDataGetValue1);
        }
    }

    /**
     * Returns true from any set bit until executeBindings clears the mask, including bits set by
     * LiveData changes since the last pass.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 alone already selects every block.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Routes a change on local field id 0 to 4 to its handler; the ids match the
     * updateLiveDataRegistration calls in executeBindings. Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewDataAmountText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1:
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewDataColorAmount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewDataTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only BR.viewData; any other id returns false, telling the caller the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.subcard.SubCardViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.subcard.SubCardViewData ViewData) {
        // The field is stored before bit 0x20 is set, so the next executeBindings reads the new
        // object; old LiveData observers are swapped there, not here.
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 4);
    }

}
