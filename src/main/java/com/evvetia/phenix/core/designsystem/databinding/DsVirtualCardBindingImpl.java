/*
 * Binds a VirtualCardViewData onto a card layout made of text views, guidelines, a holder and an
 * image, and keeps the views in step with the LiveData values that the view data exposes.
 * setViewData and invalidateAll set high bits in the shared mDirtyFlags word. Each observed
 * LiveData sets its own low bit through onFieldChange. executeBindings takes and clears that word
 * under the object lock, reads only the values whose bits are set, re-registers their observers,
 * and pushes the results to the views through TextBindingAdapter and VirtualCardBindingAdapter. A
 * new viewData or invalidateAll opens every read and every view update, while a single LiveData
 * bit refreshes only what depends on it; the trailing flag mapping names the source of each bit.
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
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.virtualCard.CardType;
import com.evvetia.phenix.core.designsystem.virtualCard.VirtualCardBindingAdapter;
import com.evvetia.phenix.core.designsystem.virtualCard.VirtualCardViewData;

/**
 * Concrete binding for the virtual card layout. The view fields and mViewData it uses come from
 * DsVirtualCardBinding, and every rebind is driven by the bits in mDirtyFlags.
 */
public class DsVirtualCardBindingImpl extends DsVirtualCardBinding {

    /**
     * There are no included layouts, so mapBindings has only plain views and the id table below to
     * resolve.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id; only the five
     * guidelines, in slots 14 to 18, are listed here.
     */
    @Nullable private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. For example,
        // guideline_left lands in slot 14, and bindings[14] is passed as the ninth view argument.
        sViewsWithIds.put(R.id.guideline_left, 14);
        sViewsWithIds.put(R.id.guideline_top_virtual_card_number, 15);
        sViewsWithIds.put(R.id.guideline_top_virtual_card_informations, 16);
        sViewsWithIds.put(R.id.guideline_global_informations, 17);
        sViewsWithIds.put(R.id.guideline_end, 18);
    }

    /**
     * Holds one bit per source: bits 0 to 17 for the LiveData fields, bit 18 for a new viewData
     * and bit 19 for invalidateAll. It starts as all ones, so the binding counts as pending until
     * the constructor's invalidateAll narrows it to bit 19. It is only read or written under the
     * instance lock.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and fills a 19-slot array, indexes 0 to 18, with the layout's
     * views before the private constructor casts them.
     */
    public DsVirtualCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot index must agree with the layout and with sViewsWithIds, or a cast below fails or
     * a field ends up pointing at the wrong view.
     */
    private DsVirtualCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the count of local observable fields, matching localFieldId 0 to 17 in
        // onFieldChange. The view arguments follow the base class parameter order rather than slot
        // order, so slot 0 (the root layout) comes near the end and slot 1 (the image) comes last.
        super(bindingComponent, root, 18
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // Clears the tags of the fourteen views that were not found by id; the guidelines are left
        // as they are.
        this.amountLabel.setTag(null);
        this.amountValue.setTag(null);
        this.cryptogramLabel.setTag(null);
        this.cryptogramValue.setTag(null);
        this.firstPartVirtualCard.setTag(null);
        this.fourthPartVirtualCard.setTag(null);
        this.personLabel.setTag(null);
        this.realCardLabel.setTag(null);
        this.secondPartVirtualCard.setTag(null);
        this.thirdPartVirtualCard.setTag(null);
        this.validityDate.setTag(null);
        this.validityLabel.setTag(null);
        this.virtualCardHolder.setTag(null);
        this.virtualCardImage.setTag(null);
        // Attaches this binding to its root view so that it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 19 so that the first pass runs every read and every view update, even before
        // any viewData is set.
        invalidateAll();
    }

    /**
     * Forces a full rebind, because bit 19 falls inside every mask in executeBindings. The
     * assignment replaces the flags instead of ORing them, which drops any pending bits; a full
     * pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        // Called outside the lock; requestRebind schedules a later executeBindings pass.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the initial all-ones value and bits left by a
     * LiveData change that has not yet been bound.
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

    /**
     * Only BR.viewData is recognised. Any other id leaves the binding untouched and returns false,
     * so the caller can tell that the variable does not belong here. A value of another type under
     * BR.viewData fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.virtualCard.VirtualCardViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. In that case the next pass drops every LiveData observer and hands the views
     * null text holders, null strings, and 0 for each appearance and for visibility.
     */
    @Override
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.virtualCard.VirtualCardViewData ViewData) {
        // The value is stored before bit 18 is raised, so the pass that bit triggers reads this
        // value from mViewData.
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 18 lies inside every mask in executeBindings, so a new view data re-reads all
            // sources and moves every LiveData registration onto the new object's fields.
            mDirtyFlags |= 0x40000L;
        }
        // Tells property observers of this binding that viewData changed; the rebind itself is
        // requested separately on the next line.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Called with the local field id under which executeBindings registered a LiveData, and each
     * id maps to one bit. For example, id 7 (amountFormatted) sets 0x80. A true result reports
     * that the change dirtied this binding; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must stay in step with the ids passed to updateLiveDataRegistration and with
        // the flag mapping at the end. A mismatch would set the wrong bit and refresh the wrong
        // view.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataValidityLabelText((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewDataCryptogramText((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataVirtualCardNumberTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataRealCardNameTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataCryptogramTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataAmountLabelText((MutableLiveData<CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewDataAmountFormatted((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewDataVirtualCardNumberText((MutableLiveData<CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewDataAmountLabelTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewDataVirtualCardOwnerText((MutableLiveData<CharSequence>) object, fieldId);
            case 11 :
                return onChangeViewDataValidityLabelTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeViewDataCryptogramLabelText((MutableLiveData<CharSequence>) object, fieldId);
            case 13 :
                return onChangeViewDataCryptogramLabelTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewDataRealCardType((MutableLiveData<com.evvetia.phenix.core.designsystem.virtualCard.CardType>) object, fieldId);
            case 15 :
                return onChangeViewDataValidityText((MutableLiveData<CharSequence>) object, fieldId);
            case 16 :
                return onChangeViewDataVirtualCardOwnerTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 17 :
                return onChangeViewDataValidityTextAppearance((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper below follows the same rule. Only a BR._all notification, which is the id a
     * LiveData change is reported with, sets the field's bit and returns true; any other fieldId
     * is ignored and returns false.
     */
    private boolean onChangeViewDataValidityLabelText(MutableLiveData<CharSequence> ViewDataValidityLabelDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCryptogramText(MutableLiveData<CharSequence> ViewDataCryptogramDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives only the holder's visibility, so a change here re-runs one read block and
     * one setVisibility call.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVirtualCardNumberTextAppearance(MutableLiveData<Integer> ViewDataVirtualCardNumberDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataRealCardNameTextAppearance(MutableLiveData<Integer> ViewDataRealCardNameDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCryptogramTextAppearance(MutableLiveData<Integer> ViewDataCryptogramDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataAmountLabelText(MutableLiveData<CharSequence> ViewDataAmountLabelDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * amountFormatted is read directly from viewData instead of through a text holder, so its read
     * block has no nested mask.
     */
    private boolean onChangeViewDataAmountFormatted(androidx.lifecycle.LiveData<String> ViewDataAmountFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVirtualCardNumberText(MutableLiveData<CharSequence> ViewDataVirtualCardNumberDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataAmountLabelTextAppearance(MutableLiveData<Integer> ViewDataAmountLabelDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVirtualCardOwnerText(MutableLiveData<CharSequence> ViewDataVirtualCardOwnerDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataValidityLabelTextAppearance(MutableLiveData<Integer> ViewDataValidityLabelDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCryptogramLabelText(MutableLiveData<CharSequence> ViewDataCryptogramLabelDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCryptogramLabelTextAppearance(MutableLiveData<Integer> ViewDataCryptogramLabelDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) refreshes only the card image background.
     */
    private boolean onChangeViewDataRealCardType(MutableLiveData<com.evvetia.phenix.core.designsystem.virtualCard.CardType> ViewDataRealCardType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataValidityText(MutableLiveData<CharSequence> ViewDataValidityDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVirtualCardOwnerTextAppearance(MutableLiveData<Integer> ViewDataVirtualCardOwnerDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataValidityTextAppearance(MutableLiveData<Integer> ViewDataValidityDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass over the dirty bits. For example, if only cryptogram.Text changed, dirtyFlags
     * is 0x2. The outer test passes and the 0xc0022 block reads viewData.cryptogram. Its 0xc0002
     * branch reads the text, while the 0xc0020 appearance branch is skipped. Of the view updates,
     * only the 0xc0002 one runs, calling setVisibilityByText on cryptogramValue.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a change landing while this
        // pass runs sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block in this pass uses the same view data.
        VirtualCardViewData viewData = mViewData;
        // Every local starts at null or 0 and keeps that value when its block is skipped or its
        // source is null. Each view update below runs under the same mask as the read branch that
        // fills its value, so a default reaches a view only when the source itself is missing.
        LiveData<Integer> viewDataVisibilityInt = null;
        // safeUnbox turns a null Integer into 0, so a missing visibility value becomes 0, which is
        // View.VISIBLE.
        int viewDataVisibilityIntSafeUnbox = 0;
        LiveData<String> viewDataAmountFormatted = null;
        String viewDataAmountFormattedValue = null;
        TextViewData.Implementation viewDataVirtualCardNumber = null;
        LiveData<Integer> viewDataVirtualCardNumberTextAppearance = null;
        int viewDataVirtualCardNumberTextAppearanceSafeUnbox = 0;
        LiveData<CharSequence> viewDataVirtualCardNumberText = null;
        CharSequence viewDataVirtualCardNumberTextValue = null;
        CharSequence viewDataVirtualCardNumberTextSubSequence0004 = null;
        CharSequence viewDataVirtualCardNumberTextSubSequence0408 = null;
        CharSequence viewDataVirtualCardNumberTextSubSequence0812 = null;
        CharSequence viewDataVirtualCardNumberTextSubSequence1216 = null;
        TextViewData.Implementation viewDataValidity = null;
        LiveData<CharSequence> viewDataValidityText = null;
        CharSequence viewDataValidityTextValue = null;
        LiveData<Integer> viewDataValidityTextAppearance = null;
        int viewDataValidityTextAppearanceSafeUnbox = 0;
        TextViewData.Implementation viewDataCryptogramLabel = null;
        LiveData<CharSequence> viewDataCryptogramLabelText = null;
        CharSequence viewDataCryptogramLabelTextValue = null;
        LiveData<Integer> viewDataCryptogramLabelTextAppearance = null;
        int viewDataCryptogramLabelTextAppearanceSafeUnbox = 0;
        TextViewData.Implementation viewDataVirtualCardOwner = null;
        LiveData<CharSequence> viewDataVirtualCardOwnerText = null;
        CharSequence viewDataVirtualCardOwnerTextValue = null;
        LiveData<Integer> viewDataVirtualCardOwnerTextAppearance = null;
        int viewDataVirtualCardOwnerTextAppearanceSafeUnbox = 0;
        TextViewData.Implementation viewDataRealCardName = null;
        LiveData<Integer> viewDataRealCardNameTextAppearance = null;
        int viewDataRealCardNameTextAppearanceSafeUnbox = 0;
        TextViewData.Implementation viewDataCryptogram = null;
        LiveData<CharSequence> viewDataCryptogramText = null;
        CharSequence viewDataCryptogramTextValue = null;
        LiveData<Integer> viewDataCryptogramTextAppearance = null;
        int viewDataCryptogramTextAppearanceSafeUnbox = 0;
        TextViewData.Implementation viewDataAmountLabel = null;
        LiveData<CharSequence> viewDataAmountLabelText = null;
        CharSequence viewDataAmountLabelTextValue = null;
        LiveData<Integer> viewDataAmountLabelTextAppearance = null;
        int viewDataAmountLabelTextAppearanceSafeUnbox = 0;
        TextViewData.Implementation viewDataValidityLabel = null;
        LiveData<CharSequence> viewDataValidityLabelText = null;
        CharSequence viewDataValidityLabelTextValue = null;
        LiveData<Integer> viewDataValidityLabelTextAppearance = null;
        int viewDataValidityLabelTextAppearanceSafeUnbox = 0;
        LiveData<CardType> viewDataRealCardTypeLiveData = null;
        CardType viewDataRealCardType = null;

        // 0xfffff covers all twenty bits. When none is set, the reads are skipped and every view
        // mask below also fails, so the pass does nothing.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each outer mask is 0xc0000 (bits 18 and 19) plus the bits of the sources it reads,
            // so a new viewData or invalidateAll opens every block.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                // Re-registers local field 2 on the current LiveData, replacing any earlier one;
                // with null it only drops the old observer. This registration is what lets later
                // changes reach case 2 of onFieldChange.
                updateLiveDataRegistration(2, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.safeUnbox()
                    viewDataVisibilityIntSafeUnbox = ViewDataBinding.safeUnbox(viewDataVisibilityInt.getValue());
                }
            }
            // amountFormatted is a LiveData<String> taken straight off viewData and registered as
            // local field 7; its value may stay null.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewData != null) {
                        // read viewData.amountFormatted
                        viewDataAmountFormatted = viewData.getAmountFormatted();
                    }
                updateLiveDataRegistration(7, viewDataAmountFormatted);


                if (viewDataAmountFormatted != null) {
                    viewDataAmountFormattedValue = viewDataAmountFormatted.getValue();
                }
            }
            // One read of virtualCardNumber serves two branches. 0xc0108 is the union of the
            // appearance bit 0x8 and the text bit 0x100, and each branch then tests its own bit.
            if ((dirtyFlags & 0xc0108L) != 0) {

                    if (viewData != null) {
                        // read viewData.virtualCardNumber
                        viewDataVirtualCardNumber = viewData.getVirtualCardNumber();
                    }
                // Appearance branch for the four number groups, refreshed on bit 3 alone.
                if ((dirtyFlags & 0xc0008L) != 0) {

                        if (viewDataVirtualCardNumber != null) {
                            // read viewData.virtualCardNumber.TextAppearance
                            viewDataVirtualCardNumberTextAppearance = viewDataVirtualCardNumber.getTextAppearance();
                        }
                    updateLiveDataRegistration(3, viewDataVirtualCardNumberTextAppearance);


                    if (viewDataVirtualCardNumberTextAppearance != null) {
                        viewDataVirtualCardNumberTextAppearanceSafeUnbox = ViewDataBinding.safeUnbox(viewDataVirtualCardNumberTextAppearance.getValue());
                    }
                }
                if ((dirtyFlags & 0xc0100L) != 0) {

                        if (viewDataVirtualCardNumber != null) {
                            // read viewData.virtualCardNumber.Text
                            viewDataVirtualCardNumberText = viewDataVirtualCardNumber.getText();
                        }
                    updateLiveDataRegistration(8, viewDataVirtualCardNumberText);


                    if (viewDataVirtualCardNumberText != null) {
                        viewDataVirtualCardNumberTextValue = viewDataVirtualCardNumberText.getValue();
                    }
                    // the card number is shown as four groups of four characters
                    if (viewDataVirtualCardNumberTextValue != null) {
                        // A non-null text must have at least 16 characters, or subSequence throws
                        // IndexOutOfBoundsException; characters past index 15 are not shown.
                        // Indexes 0 to 3 go to the first group and 12 to 15 to the fourth.
                        viewDataVirtualCardNumberTextSubSequence1216 = viewDataVirtualCardNumberTextValue.subSequence(12, 16);
                        viewDataVirtualCardNumberTextSubSequence0408 = viewDataVirtualCardNumberTextValue.subSequence(4, 8);
                        viewDataVirtualCardNumberTextSubSequence0004 = viewDataVirtualCardNumberTextValue.subSequence(0, 4);
                        viewDataVirtualCardNumberTextSubSequence0812 = viewDataVirtualCardNumberTextValue.subSequence(8, 12);
                    }
                }
            }
            // 0xe8000 joins validity's text bit 0x8000 and its appearance bit 0x20000 on top of
            // bits 18 and 19.
            if ((dirtyFlags & 0xe8000L) != 0) {

                    if (viewData != null) {
                        // read viewData.validity
                        viewDataValidity = viewData.getValidity();
                    }
                // Text branch on bit 15; its value only drives setVisibilityByText on
                // validityDate.
                if ((dirtyFlags & 0xc8000L) != 0) {

                        if (viewDataValidity != null) {
                            // read viewData.validity.Text
                            viewDataValidityText = viewDataValidity.getText();
                        }
                    updateLiveDataRegistration(15, viewDataValidityText);


                    if (viewDataValidityText != null) {
                        viewDataValidityTextValue = viewDataValidityText.getValue();
                    }
                }
                // Appearance branch on bit 17; 0xe0000 is bits 17, 18 and 19.
                if ((dirtyFlags & 0xe0000L) != 0) {

                        if (viewDataValidity != null) {
                            // read viewData.validity.TextAppearance
                            viewDataValidityTextAppearance = viewDataValidity.getTextAppearance();
                        }
                    updateLiveDataRegistration(17, viewDataValidityTextAppearance);


                    if (viewDataValidityTextAppearance != null) {
                        viewDataValidityTextAppearanceSafeUnbox = ViewDataBinding.safeUnbox(viewDataValidityTextAppearance.getValue());
                    }
                }
            }
            // 0xc3000 joins cryptogramLabel's text on bit 12 (0x1000) and its appearance on bit 13
            // (0x2000).
            if ((dirtyFlags & 0xc3000L) != 0) {

                    if (viewData != null) {
                        // read viewData.cryptogramLabel
                        viewDataCryptogramLabel = viewData.getCryptogramLabel();
                    }
                if ((dirtyFlags & 0xc1000L) != 0) {

                        if (viewDataCryptogramLabel != null) {
                            // read viewData.cryptogramLabel.Text
                            viewDataCryptogramLabelText = viewDataCryptogramLabel.getText();
                        }
                    updateLiveDataRegistration(12, viewDataCryptogramLabelText);


                    if (viewDataCryptogramLabelText != null) {
                        viewDataCryptogramLabelTextValue = viewDataCryptogramLabelText.getValue();
                    }
                }
                if ((dirtyFlags & 0xc2000L) != 0) {

                        if (viewDataCryptogramLabel != null) {
                            // read viewData.cryptogramLabel.TextAppearance
                            viewDataCryptogramLabelTextAppearance = viewDataCryptogramLabel.getTextAppearance();
                        }
                    updateLiveDataRegistration(13, viewDataCryptogramLabelTextAppearance);


                    if (viewDataCryptogramLabelTextAppearance != null) {
                        viewDataCryptogramLabelTextAppearanceSafeUnbox = ViewDataBinding.safeUnbox(viewDataCryptogramLabelTextAppearance.getValue());
                    }
                }
            }
            // 0xd0400 is 0xc0000 plus 0x10000 for the owner's appearance and 0x400 for its text.
            if ((dirtyFlags & 0xd0400L) != 0) {

                    if (viewData != null) {
                        // read viewData.virtualCardOwner
                        viewDataVirtualCardOwner = viewData.getVirtualCardOwner();
                    }
                // Text branch on bit 10; the appearance branch below tests 0xd0000 for bit 16.
                if ((dirtyFlags & 0xc0400L) != 0) {

                        if (viewDataVirtualCardOwner != null) {
                            // read viewData.virtualCardOwner.Text
                            viewDataVirtualCardOwnerText = viewDataVirtualCardOwner.getText();
                        }
                    updateLiveDataRegistration(10, viewDataVirtualCardOwnerText);


                    if (viewDataVirtualCardOwnerText != null) {
                        viewDataVirtualCardOwnerTextValue = viewDataVirtualCardOwnerText.getValue();
                    }
                }
                if ((dirtyFlags & 0xd0000L) != 0) {

                        if (viewDataVirtualCardOwner != null) {
                            // read viewData.virtualCardOwner.TextAppearance
                            viewDataVirtualCardOwnerTextAppearance = viewDataVirtualCardOwner.getTextAppearance();
                        }
                    updateLiveDataRegistration(16, viewDataVirtualCardOwnerTextAppearance);


                    if (viewDataVirtualCardOwnerTextAppearance != null) {
                        viewDataVirtualCardOwnerTextAppearanceSafeUnbox = ViewDataBinding.safeUnbox(viewDataVirtualCardOwnerTextAppearance.getValue());
                    }
                }
            }
            // realCardName has only its appearance bit (bit 4). This binding registers no observer
            // for its text, so apart from the 0xc0000 setTextViewDataText call nothing here
            // refreshes that text.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewData != null) {
                        // read viewData.realCardName
                        viewDataRealCardName = viewData.getRealCardName();
                    }
                    // With a single bit there is no nested mask, so the holder and its appearance
                    // are read together.
                    if (viewDataRealCardName != null) {
                        // read viewData.realCardName.TextAppearance
                        viewDataRealCardNameTextAppearance = viewDataRealCardName.getTextAppearance();
                    }
                updateLiveDataRegistration(4, viewDataRealCardNameTextAppearance);


                if (viewDataRealCardNameTextAppearance != null) {
                    viewDataRealCardNameTextAppearanceSafeUnbox = ViewDataBinding.safeUnbox(viewDataRealCardNameTextAppearance.getValue());
                }
            }
            // 0xc0022 joins cryptogram's text bit 0x2 and its appearance bit 0x20.
            if ((dirtyFlags & 0xc0022L) != 0) {

                    if (viewData != null) {
                        // read viewData.cryptogram
                        viewDataCryptogram = viewData.getCryptogram();
                    }
                if ((dirtyFlags & 0xc0002L) != 0) {

                        if (viewDataCryptogram != null) {
                            // read viewData.cryptogram.Text
                            viewDataCryptogramText = viewDataCryptogram.getText();
                        }
                    updateLiveDataRegistration(1, viewDataCryptogramText);


                    if (viewDataCryptogramText != null) {
                        viewDataCryptogramTextValue = viewDataCryptogramText.getValue();
                    }
                }
                if ((dirtyFlags & 0xc0020L) != 0) {

                        if (viewDataCryptogram != null) {
                            // read viewData.cryptogram.TextAppearance
                            viewDataCryptogramTextAppearance = viewDataCryptogram.getTextAppearance();
                        }
                    updateLiveDataRegistration(5, viewDataCryptogramTextAppearance);


                    if (viewDataCryptogramTextAppearance != null) {
                        viewDataCryptogramTextAppearanceSafeUnbox = ViewDataBinding.safeUnbox(viewDataCryptogramTextAppearance.getValue());
                    }
                }
            }
            // 0xc0240 joins amountLabel's text on 0x40 and its appearance on 0x200.
            if ((dirtyFlags & 0xc0240L) != 0) {

                    if (viewData != null) {
                        // read viewData.amountLabel
                        viewDataAmountLabel = viewData.getAmountLabel();
                    }
                if ((dirtyFlags & 0xc0040L) != 0) {

                        if (viewDataAmountLabel != null) {
                            // read viewData.amountLabel.Text
                            viewDataAmountLabelText = viewDataAmountLabel.getText();
                        }
                    updateLiveDataRegistration(6, viewDataAmountLabelText);


                    if (viewDataAmountLabelText != null) {
                        viewDataAmountLabelTextValue = viewDataAmountLabelText.getValue();
                    }
                }
                if ((dirtyFlags & 0xc0200L) != 0) {

                        if (viewDataAmountLabel != null) {
                            // read viewData.amountLabel.TextAppearance
                            viewDataAmountLabelTextAppearance = viewDataAmountLabel.getTextAppearance();
                        }
                    updateLiveDataRegistration(9, viewDataAmountLabelTextAppearance);


                    if (viewDataAmountLabelTextAppearance != null) {
                        viewDataAmountLabelTextAppearanceSafeUnbox = ViewDataBinding.safeUnbox(viewDataAmountLabelTextAppearance.getValue());
                    }
                }
            }
            // 0xc0801 joins validityLabel's text on 0x1 and its appearance on 0x800.
            if ((dirtyFlags & 0xc0801L) != 0) {

                    if (viewData != null) {
                        // read viewData.validityLabel
                        viewDataValidityLabel = viewData.getValidityLabel();
                    }
                if ((dirtyFlags & 0xc0001L) != 0) {

                        if (viewDataValidityLabel != null) {
                            // read viewData.validityLabel.Text
                            viewDataValidityLabelText = viewDataValidityLabel.getText();
                        }
                    updateLiveDataRegistration(0, viewDataValidityLabelText);


                    if (viewDataValidityLabelText != null) {
                        viewDataValidityLabelTextValue = viewDataValidityLabelText.getValue();
                    }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {

                        if (viewDataValidityLabel != null) {
                            // read viewData.validityLabel.TextAppearance
                            viewDataValidityLabelTextAppearance = viewDataValidityLabel.getTextAppearance();
                        }
                    updateLiveDataRegistration(11, viewDataValidityLabelTextAppearance);


                    if (viewDataValidityLabelTextAppearance != null) {
                        viewDataValidityLabelTextAppearanceSafeUnbox = ViewDataBinding.safeUnbox(viewDataValidityLabelTextAppearance.getValue());
                    }
                }
            }
            // The card type is a LiveData on viewData itself, registered as local field 14. Its
            // value is null when viewData or the LiveData is missing, and that null is passed on
            // to setVirtualCardBackground.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewData != null) {
                        // read viewData.realCardType
                        viewDataRealCardTypeLiveData = viewData.getRealCardType();
                    }
                updateLiveDataRegistration(14, viewDataRealCardTypeLiveData);


                if (viewDataRealCardTypeLiveData != null) {
                    viewDataRealCardType = viewDataRealCardTypeLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0000L) != 0) {

            // These calls hand over whole text holders, so they run only on bits 18 and 19, when
            // every read block above has fetched its holder. A change to one holder's LiveData
            // does not repeat them.
            TextBindingAdapter.setTextViewDataText(this.amountLabel, viewDataAmountLabel);
            TextBindingAdapter.setTextViewDataText(this.cryptogramLabel, viewDataCryptogramLabel);
            TextBindingAdapter.setTextViewDataText(this.cryptogramValue, viewDataCryptogram);
            TextBindingAdapter.setTextViewDataText(this.personLabel, viewDataVirtualCardOwner);
            TextBindingAdapter.setTextViewDataText(this.realCardLabel, viewDataRealCardName);
            TextBindingAdapter.setTextViewDataText(this.validityDate, viewDataValidity);
            TextBindingAdapter.setTextViewDataText(this.validityLabel, viewDataValidityLabel);
        }
        // From here on, each view update uses the same mask as the read branch that produced its
        // value, so it runs exactly when that value was refreshed.
        if ((dirtyFlags & 0xc0200L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.amountLabel, viewDataAmountLabelTextAppearanceSafeUnbox);
        }
        // The label's visibility call gets the current text value on its own, so a change to the
        // text alone still updates it through bit 6.
        if ((dirtyFlags & 0xc0040L) != 0) {

            TextBindingAdapter.setVisibilityByText(this.amountLabel, viewDataAmountLabelTextValue);
        }
        // amountValue gets only the formatted string; it has no text holder or appearance of its
        // own here.
        if ((dirtyFlags & 0xc0080L) != 0) {

            TextBindingAdapter.setTextOrHideOnTextView(this.amountValue, viewDataAmountFormattedValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.cryptogramLabel, viewDataCryptogramLabelTextAppearanceSafeUnbox);
        }
        // cryptogramLabel's visibility follows its text on bit 12.
        if ((dirtyFlags & 0xc1000L) != 0) {

            TextBindingAdapter.setVisibilityByText(this.cryptogramLabel, viewDataCryptogramLabelTextValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.cryptogramValue, viewDataCryptogramTextAppearanceSafeUnbox);
        }
        // cryptogramValue's visibility follows the cryptogram text on bit 1.
        if ((0xc0002L & dirtyFlags) != 0) {

            TextBindingAdapter.setVisibilityByText(this.cryptogramValue, viewDataCryptogramTextValue);
        }
        // One appearance value styles all four card number groups.
        if ((dirtyFlags & 0xc0008L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.firstPartVirtualCard, viewDataVirtualCardNumberTextAppearanceSafeUnbox);
            TextBindingAdapter.setTextAppearanceOnTextView(this.fourthPartVirtualCard, viewDataVirtualCardNumberTextAppearanceSafeUnbox);
            TextBindingAdapter.setTextAppearanceOnTextView(this.secondPartVirtualCard, viewDataVirtualCardNumberTextAppearanceSafeUnbox);
            TextBindingAdapter.setTextAppearanceOnTextView(this.thirdPartVirtualCard, viewDataVirtualCardNumberTextAppearanceSafeUnbox);
        }
        // When the number text is null, all four groups receive null.
        if ((dirtyFlags & 0xc0100L) != 0) {

            TextBindingAdapter.setTextOrHideOnTextView(this.firstPartVirtualCard, viewDataVirtualCardNumberTextSubSequence0004);
            TextBindingAdapter.setTextOrHideOnTextView(this.fourthPartVirtualCard, viewDataVirtualCardNumberTextSubSequence1216);
            TextBindingAdapter.setTextOrHideOnTextView(this.secondPartVirtualCard, viewDataVirtualCardNumberTextSubSequence0408);
            TextBindingAdapter.setTextOrHideOnTextView(this.thirdPartVirtualCard, viewDataVirtualCardNumberTextSubSequence0812);
        }
        // Matches the 0xd0000 read branch for the owner's appearance.
        if ((0xd0000L & dirtyFlags) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.personLabel, viewDataVirtualCardOwnerTextAppearanceSafeUnbox);
        }
        // personLabel's visibility follows the owner text on bit 10.
        if ((0xc0400L & dirtyFlags) != 0) {

            TextBindingAdapter.setVisibilityByText(this.personLabel, viewDataVirtualCardOwnerTextValue);
        }
        // realCardLabel only gets its appearance here; its text arrives through the full-rebind
        // call above.
        if ((0xc0010L & dirtyFlags) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.realCardLabel, viewDataRealCardNameTextAppearanceSafeUnbox);
        }
        // Matches the 0xe0000 read branch for the validity appearance.
        if ((0xe0000L & dirtyFlags) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.validityDate, viewDataValidityTextAppearanceSafeUnbox);
        }
        // validityDate's visibility follows the validity text on bit 15.
        if ((dirtyFlags & 0xc8000L) != 0) {

            TextBindingAdapter.setVisibilityByText(this.validityDate, viewDataValidityTextValue);
        }
        if ((0xc0800L & dirtyFlags) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.validityLabel, viewDataValidityLabelTextAppearanceSafeUnbox);
        }
        // validityLabel's visibility follows its text on bit 0.
        if ((0xc0001L & dirtyFlags) != 0) {

            TextBindingAdapter.setVisibilityByText(this.validityLabel, viewDataValidityLabelTextValue);
        }
        // The integer goes straight to View.setVisibility with no mapping; a null LiveData or
        // value gives 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xc0004L) != 0) {

            this.virtualCardHolder.setVisibility(viewDataVisibilityIntSafeUnbox);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            // Runs on bit 14 or on a full rebind; the image background comes from
            // VirtualCardBindingAdapter rather than TextBindingAdapter.
            VirtualCardBindingAdapter.setVirtualCardBackground(this.virtualCardImage, viewDataRealCardType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.validityLabel.Text
        flag 1 (0x2L): viewData.cryptogram.Text
        flag 2 (0x4L): viewData.visibilityInt
        flag 3 (0x8L): viewData.virtualCardNumber.TextAppearance
        flag 4 (0x10L): viewData.realCardName.TextAppearance
        flag 5 (0x20L): viewData.cryptogram.TextAppearance
        flag 6 (0x40L): viewData.amountLabel.Text
        flag 7 (0x80L): viewData.amountFormatted
        flag 8 (0x100L): viewData.virtualCardNumber.Text
        flag 9 (0x200L): viewData.amountLabel.TextAppearance
        flag 10 (0x400L): viewData.virtualCardOwner.Text
        flag 11 (0x800L): viewData.validityLabel.TextAppearance
        flag 12 (0x1000L): viewData.cryptogramLabel.Text
        flag 13 (0x2000L): viewData.cryptogramLabel.TextAppearance
        flag 14 (0x4000L): viewData.realCardType
        flag 15 (0x8000L): viewData.validity.Text
        flag 16 (0x10000L): viewData.virtualCardOwner.TextAppearance
        flag 17 (0x20000L): viewData.validity.TextAppearance
        flag 18 (0x40000L): viewData
        flag 19 (0x80000L): null
    flag mapping end*/
}
