/*
 * Keeps the eight views of a card layout in step with one ActiveNumberCardViewData and the
 * thirteen LiveData values reached through it, and sends clicks on the card back to that view
 * data. Changes arrive in two ways: setViewData or invalidateAll for the whole object, and
 * onFieldChange for any single observed LiveData. Each of these only sets a bit in the shared
 * mDirtyFlags word and asks for a rebind. executeBindings later takes and clears that word,
 * re-reads only the properties whose bits are set, renews their observers, and pushes the values
 * into the views through binding adapters. Bits 0x1 to 0x1000 belong to LiveData slots 0 to 12,
 * 0x2000 to the view data variable and 0x4000 to a full invalidation.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

/**
 * Implements the Listener interface so the click callback built in the constructor, with this
 * binding as its listener, can reach _internalCallbackOnClick.
 */
public class DsActiveNumberCardBindingImpl extends DsActiveNumberCardBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here and fills the array only from
     * tagged views and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // A view without a binding tag is found by resource id; this one entry puts the line1
        // layout into slot 7 of the bindings array, which the private constructor casts to a
        // ConstraintLayout.
        sViewsWithIds.put(R.id.active_number_card_layout_line1, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mClickCallback;

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Instantiates a new ds active number card binding impl.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public DsActiveNumberCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into an 8-slot array with mapBindings, then hands the array
        // to the private constructor; the slot numbers must match the casts made there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DsActiveNumberCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the count of observable local fields, the LiveData slots 0 to 12 used by
        // onFieldChange and updateLiveDataRegistration; the count and the slot ids must change
        // together or change events reach the wrong handler.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the seven tagged views; the slot-7 view
        // was found by id and is left alone.
        this.activeNumberCard.setTag(null);
        this.amountRemaining.setTag(null);
        this.chevronActionButton.setTag(null);
        this.expirationDate.setTag(null);
        this.name.setTag(null);
        this.numberDate.setTag(null);
        this.remainAmountLabel.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mClickCallback = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // initialize ViewData Binding
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 0x4000 rather than OR-ing it in; every mask tested in
     * executeBindings contains 0x4000, so the next pass re-reads and re-applies every property.
     * The constructor calls this, so the -1 start value of mDirtyFlags is replaced before any
     * binding runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        // Asks the base class to schedule executeBindings, outside the lock so the lock is never
        // held while scheduling.
        requestRebind();
    }

    /**
     * True while any bit remains set, including bits from LiveData changes not yet bound;
     * executeBindings clears the whole word, so this turns false as soon as a pass takes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only BR ids; only BR.viewData is accepted, and any
     * other id leaves all state untouched and returns false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new object before marking bit 0x2000, so the pass that follows reads it;
     * observers on the old object's LiveData stay registered until executeBindings replaces them
     * slot by slot. A null argument is accepted and binds the default values set up in
     * executeBindings.
     */
    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Lets anyone observing this binding's viewData property hear of the change before the
        // rebind is queued.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Routes a change from observed LiveData slot n to the handler that sets bit 1 << n; for
     * example slot 9 sets 0x200. A true result tells the base class a rebind is needed, and an
     * unknown slot returns false so nothing rebinds.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataDateTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataRemainAmountText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewDataExpirationDateTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataRemainAmountTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataNameText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewDataDateText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewDataAmountTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewDataExpirationDateText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeViewDataAmountText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onChangeViewDataNameTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1; like every handler below, only a BR._all notification marks the bit, and
     * any other field id returns false without touching the flags. The bit reaches the date branch
     * (mask 0x6081) and its appearance step (0x6001), which re-applies the numberDate text
     * appearance.
     */
    private boolean onChangeViewDataDateTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataDateTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: wakes only the 0x6002 blocks, so a change in clickable re-reads the
     * Boolean, rewires the card's click handling and updates the chevron visibility without
     * touching any text view.
     */
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: supplies the integer passed to setVisibility on the card.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: re-reads the remainAmount text and re-runs setVisibilityByText on
     * remainAmountLabel.
     */
    private boolean onChangeViewDataRemainAmountText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataRemainAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: re-applies only the expirationDate text appearance.
     */
    private boolean onChangeViewDataExpirationDateTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataExpirationDateTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: re-applies the remainAmountLabel text appearance.
     */
    private boolean onChangeViewDataRemainAmountTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataRemainAmountTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: re-reads the name text for setVisibilityByText on the name view.
     */
    private boolean onChangeViewDataNameText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: re-reads the date text shown through numberDate.
     */
    private boolean onChangeViewDataDateText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: re-applies the amountRemaining text appearance.
     */
    private boolean onChangeViewDataAmountTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataAmountTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: re-reads the expirationDate text.
     */
    private boolean onChangeViewDataExpirationDateText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataExpirationDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the amount text drives both the visibility adapter and the colour
     * adapter on amountRemaining.
     */
    private boolean onChangeViewDataAmountText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: re-applies the name text appearance.
     */
    private boolean onChangeViewDataNameTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataNameTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: falls inside the 0x7000 mask, so it re-runs setEnabled on the card.
     */
    private boolean onChangeViewDataEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every property whose bit is set and renews that
     * property's observer, then writes to the views under the same masks, so a view is touched
     * only when its input may have changed. Each mask is the property's own bit plus 0x6000, so a
     * new view data object or a full invalidation refreshes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a LiveData change that lands during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one object even if setViewData runs
        // meanwhile.
        com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardViewData viewData = mViewData;
        // These defaults stand when the view data, a nested object or a LiveData is null: null for
        // text, 0 for integers and false for booleans; a visibility of 0 is View.VISIBLE.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable = null;
        java.lang.Boolean viewDataClickableGetValue = null;
        boolean viewDataClickableSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int viewDataVisibilityIntGetValue = 0;
        com.evvetia.phenix.core.designsystem.ImageViewData.Implementation viewDataActionIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataEnabled = null;
        boolean viewDataEnabledGetValue = false;
        // ViewData name
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataName = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataNameText = null;
        java.lang.CharSequence viewDataNameTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataNameTextAppearance = null;
        int viewDataNameTextAppearanceGetValue = 0;
        // ViewData expirationDate
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataExpirationDate = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataExpirationDateText = null;
        java.lang.CharSequence viewDataExpirationDateTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataExpirationDateTextAppearance = null;
        int viewDataExpirationDateTextAppearanceGetValue = 0;
        // ViewData date
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataDate = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataDateText = null;
        java.lang.CharSequence viewDataDateTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataDateTextAppearance = null;
        int viewDataDateTextAppearanceGetValue = 0;
        // ViewData remainAmount
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataRemainAmount = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataRemainAmountText = null;
        java.lang.CharSequence viewDataRemainAmountTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataRemainAmountTextAppearance = null;
        int viewDataRemainAmountTextAppearanceGetValue = 0;
        // ViewData amount
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataAmount = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataAmountText = null;
        java.lang.CharSequence viewDataAmountTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataAmountTextAppearance = null;
        int viewDataAmountTextAppearanceGetValue = 0;

        // 0x7fff covers all fifteen bits in use.
        if ((dirtyFlags & 0x7fff) != 0) {


            // 0x6002: clickable changed, or the view data was replaced or invalidated.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewData != null) {
                        // read ViewData.clickable
                        viewDataClickable = viewData.getClickable();
                    }
                    // Moves observer slot 1 onto the current LiveData; when the view data is null
                    // this passes null and drops the old observer, so a replaced object no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(1, viewDataClickable);


                    if (viewDataClickable != null) {
                        // read ViewData.clickable.getValue()
                        viewDataClickableGetValue = viewDataClickable.getValue();
                    }
                    // safeUnbox turns a null Boolean into false; the boxed value itself is still
                    // kept for the chevron adapter below.
                    viewDataClickableSafeUnbox = safeUnbox(viewDataClickableGetValue);
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewData != null) {
                        // read ViewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(2, viewDataVisibilityInt);


                    // With no LiveData the visibility stays 0.
                    if (viewDataVisibilityInt != null) {
                        // read ViewData.visibilityInt.getValue()
                        viewDataVisibilityIntGetValue = safeUnbox(viewDataVisibilityInt.getValue());
                    }
            }
            // The action icon is a plain property, not LiveData, so it is re-read only when the
            // view data is replaced or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewData != null) {
                        // read ViewData.actionIcon
                        viewDataActionIcon = viewData.getActionIcon();
                    }
            }
            // 0x6840 joins the name text bit 0x40 and the appearance bit 0x800, so the name object
            // is fetched if either changed, and the inner masks then pick which value to re-read.
            // Example: only the name text changes, flags 0x40; this branch and 0x6040 run, 0x6800
            // does not, and the name's text appearance is left as it was.
            if ((dirtyFlags & 0x6840L) != 0) {

                    if (viewData != null) {
                        // read ViewData.name
                        viewDataName = viewData.getName();
                    }
                if ((dirtyFlags & 0x6040L) != 0) {

                        if (viewDataName != null) {
                            // read ViewData.name.text
                            viewDataNameText = viewDataName.getText();
                        }
                        // Slot 6 here must match the case that leads to onChangeViewDataNameText
                        // in onFieldChange.
                        updateLiveDataRegistration(6, viewDataNameText);


                        if (viewDataNameText != null) {
                            // read ViewData.name.text.getValue()
                            viewDataNameTextGetValue = viewDataNameText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6800L) != 0) {

                        if (viewDataName != null) {
                            // read ViewData.name.textAppearance
                            viewDataNameTextAppearance = viewDataName.getTextAppearance();
                        }
                        updateLiveDataRegistration(11, viewDataNameTextAppearance);


                        if (viewDataNameTextAppearance != null) {
                            // read ViewData.name.textAppearance.getValue()
                            viewDataNameTextAppearanceGetValue = safeUnbox(viewDataNameTextAppearance.getValue());
                        }
                }
            }
            // 0x7000 is bits 0x4000, 0x2000 and 0x1000, the enabled branch.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewData != null) {
                        // read ViewData.enabled
                        viewDataEnabled = viewData.getEnabled();
                    }
                    updateLiveDataRegistration(12, viewDataEnabled);


                    if (viewDataEnabled != null) {
                        // read ViewData.enabled.getValue()
                        viewDataEnabledGetValue = safeUnbox(viewDataEnabled.getValue());
                    }
                    else {
                        // A missing enabled LiveData leaves the card disabled rather than keeping
                        // its last state.
                        viewDataEnabledGetValue = false;
                    }
            }
            // Same nesting as the name branch: 0x200 for the expiration text, 0x10 for its
            // appearance.
            if ((dirtyFlags & 0x6210L) != 0) {

                    if (viewData != null) {
                        // read ViewData.expirationDate
                        viewDataExpirationDate = viewData.getExpirationDate();
                    }
                if ((dirtyFlags & 0x6010L) != 0) {

                        if (viewDataExpirationDate != null) {
                            // read ViewData.expirationDate.textAppearance
                            viewDataExpirationDateTextAppearance = viewDataExpirationDate.getTextAppearance();
                        }
                        updateLiveDataRegistration(4, viewDataExpirationDateTextAppearance);


                        if (viewDataExpirationDateTextAppearance != null) {
                            // read ViewData.expirationDate.textAppearance.getValue()
                            viewDataExpirationDateTextAppearanceGetValue = safeUnbox(viewDataExpirationDateTextAppearance.getValue());
                        }
                }
                if ((dirtyFlags & 0x6200L) != 0) {

                        if (viewDataExpirationDate != null) {
                            // read ViewData.expirationDate.text
                            viewDataExpirationDateText = viewDataExpirationDate.getText();
                        }
                        updateLiveDataRegistration(9, viewDataExpirationDateText);


                        if (viewDataExpirationDateText != null) {
                            // read ViewData.expirationDate.text.getValue()
                            viewDataExpirationDateTextGetValue = viewDataExpirationDateText.getValue();
                        }
                }
            }
            // Date branch: 0x80 for the text and 0x1 for the appearance, in slots 7 and 0.
            if ((dirtyFlags & 0x6081L) != 0) {

                    if (viewData != null) {
                        // read ViewData.date
                        viewDataDate = viewData.getDate();
                    }
                if ((dirtyFlags & 0x6001L) != 0) {

                        if (viewDataDate != null) {
                            // read ViewData.date.textAppearance
                            viewDataDateTextAppearance = viewDataDate.getTextAppearance();
                        }
                        updateLiveDataRegistration(0, viewDataDateTextAppearance);


                        if (viewDataDateTextAppearance != null) {
                            // read ViewData.date.textAppearance.getValue()
                            viewDataDateTextAppearanceGetValue = safeUnbox(viewDataDateTextAppearance.getValue());
                        }
                }
                if ((dirtyFlags & 0x6080L) != 0) {

                        if (viewDataDate != null) {
                            // read ViewData.date.text
                            viewDataDateText = viewDataDate.getText();
                        }
                        updateLiveDataRegistration(7, viewDataDateText);


                        if (viewDataDateText != null) {
                            // read ViewData.date.text.getValue()
                            viewDataDateTextGetValue = viewDataDateText.getValue();
                        }
                }
            }
            // remainAmount branch: 0x8 for the text and 0x20 for the appearance, in slots 3 and 5.
            if ((dirtyFlags & 0x6028L) != 0) {

                    if (viewData != null) {
                        // read ViewData.remainAmount
                        viewDataRemainAmount = viewData.getRemainAmount();
                    }
                if ((dirtyFlags & 0x6008L) != 0) {

                        if (viewDataRemainAmount != null) {
                            // read ViewData.remainAmount.text
                            viewDataRemainAmountText = viewDataRemainAmount.getText();
                        }
                        updateLiveDataRegistration(3, viewDataRemainAmountText);


                        if (viewDataRemainAmountText != null) {
                            // read ViewData.remainAmount.text.getValue()
                            viewDataRemainAmountTextGetValue = viewDataRemainAmountText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6020L) != 0) {

                        if (viewDataRemainAmount != null) {
                            // read ViewData.remainAmount.textAppearance
                            viewDataRemainAmountTextAppearance = viewDataRemainAmount.getTextAppearance();
                        }
                        updateLiveDataRegistration(5, viewDataRemainAmountTextAppearance);


                        if (viewDataRemainAmountTextAppearance != null) {
                            // read ViewData.remainAmount.textAppearance.getValue()
                            viewDataRemainAmountTextAppearanceGetValue = safeUnbox(viewDataRemainAmountTextAppearance.getValue());
                        }
                }
            }
            // amount branch: 0x400 for the text and 0x100 for the appearance, in slots 10 and 8.
            if ((dirtyFlags & 0x6500L) != 0) {

                    if (viewData != null) {
                        // read ViewData.amount
                        viewDataAmount = viewData.getAmount();
                    }
                if ((dirtyFlags & 0x6100L) != 0) {

                        if (viewDataAmount != null) {
                            // read ViewData.amount.textAppearance
                            viewDataAmountTextAppearance = viewDataAmount.getTextAppearance();
                        }
                        updateLiveDataRegistration(8, viewDataAmountTextAppearance);


                        if (viewDataAmountTextAppearance != null) {
                            // read ViewData.amount.textAppearance.getValue()
                            viewDataAmountTextAppearanceGetValue = safeUnbox(viewDataAmountTextAppearance.getValue());
                        }
                }
                if ((dirtyFlags & 0x6400L) != 0) {

                        if (viewDataAmount != null) {
                            // read ViewData.amount.text
                            viewDataAmountText = viewDataAmount.getText();
                        }
                        updateLiveDataRegistration(10, viewDataAmountText);


                        if (viewDataAmountText != null) {
                            // read ViewData.amount.text.getValue()
                            viewDataAmountTextGetValue = viewDataAmountText.getValue();
                        }
                }
            }
        }
        // Write phase: each block uses the same mask as its read block, so it never applies a
        // value that the read phase skipped and left at its default.
        if ((dirtyFlags & 0x7000L) != 0) {

            this.activeNumberCard.setEnabled(viewDataEnabledGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.activeNumberCard.setVisibility(viewDataVisibilityIntGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Wires mClickCallback to the card with the unboxed clickable value as its clickable
            // state.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.activeNumberCard, mClickCallback, viewDataClickableSafeUnbox);
            // The chevron's visibility follows the same clickable value, passed boxed so the
            // adapter gets null as it was read.
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.chevronActionButton, viewDataClickableGetValue);
        }
        // The whole TextViewData objects are bound only when the view data is replaced or
        // invalidated; their LiveData text and appearance are applied by the finer blocks that
        // follow. The pairs are amount to amountRemaining, remainAmount to remainAmountLabel and
        // date to numberDate.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.amountRemaining, viewDataAmount);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.chevronActionButton, viewDataActionIcon);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.expirationDate, viewDataExpirationDate);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.name, viewDataName);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.numberDate, viewDataDate);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.remainAmountLabel, viewDataRemainAmount);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.amountRemaining, viewDataAmountTextAppearanceGetValue);
        }
        // One text value drives two adapters on amountRemaining: visibility and the card-specific
        // amount colour.
        if ((dirtyFlags & 0x6400L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.amountRemaining, viewDataAmountTextGetValue);
            com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardBinding.setActiveNumberAmountColor(this.amountRemaining, viewDataAmountTextGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.expirationDate, viewDataExpirationDateTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.expirationDate, viewDataExpirationDateTextGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.name, viewDataNameTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.name, viewDataNameTextGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.numberDate, viewDataDateTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.numberDate, viewDataDateTextGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.remainAmountLabel, viewDataRemainAmountTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.remainAmountLabel, viewDataRemainAmountTextGetValue);
        }
    }

    /**
     * sourceId is not checked; mClickCallback, built with id 1, is the only callback. The view
     * data is read at click time, so a click after setViewData goes to the new object, and with
     * none set the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardViewData activeNumberCardBindingViewData = mViewData;
        // activeNumberCardBindingViewData != null
        boolean activeNumberCardBindingViewDataJavaLangObjectNull = false;



        activeNumberCardBindingViewDataJavaLangObjectNull = (activeNumberCardBindingViewData) != (null);
        if (activeNumberCardBindingViewDataJavaLangObjectNull) {




            // Hands the clicked view to the view data's performClick.
            activeNumberCardBindingViewData.performClick(view);
        }
    }
}
