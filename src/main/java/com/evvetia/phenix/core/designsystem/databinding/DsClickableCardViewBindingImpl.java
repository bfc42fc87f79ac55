/*
 * Keeps a clickable card layout of seven views in step with a ClickableCardViewData. setViewData
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind; executeBindings later reads
 * those bits, fetches the matching LiveData values, re-registers observers for them and pushes the
 * results into the views through binding adapters. Each observed LiveData has a local field id
 * from 0 to 15, and when one fires, onFieldChange sets the bit with the same index, so only the
 * views that depend on it are refreshed. Flag 16 means the viewData object was replaced and flag
 * 17 means everything is invalid; every mask in executeBindings includes both, so either one
 * forces a full pass. Clicks on the card go through mCallback34 to _internalCallbackOnClick, which
 * forwards them to whatever viewData is current.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;

/**
 * Implements the callback Listener interface so the shared click listener object can call back
 * into _internalCallbackOnClick. The view fields such as clickableCard belong to the superclass,
 * which this class fills from the mapped bindings array.
 */
public class DsClickableCardViewBindingImpl extends DsClickableCardViewBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * The only click listener, created in the constructor with source id 1. It is final, so every
     * rebind hands the same object to the card and no listener is ever swapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Both tables stay null, which tells mapBindings there are no included layouts and no views to
     * look up by id, so the array is filled only from the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the root view and returns an array of seven slots, one per tagged view;
     * the private constructor then casts those slots into the typed fields.
     */
    public DsClickableCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DsClickableCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of LiveData local field ids, 0 to 15, that
        // updateLiveDataRegistration and onFieldChange share. Slots are picked by tag index, not
        // by argument order: slot 0 is the card, 1 the start icon, 2 the separator, 3 and 4 the
        // primary and secondary texts, 5 the message and 6 the end icon. If a view type in the
        // layout changes, the matching cast throws ClassCastException.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[2]
            );
        // Tags that mapBindings used to find the views are cleared once each view has been
        // assigned to its field.
        this.clickableCard.setTag(null);
        this.clickableEndIcon.setTag(null);
        this.clickableMessage.setTag(null);
        this.clickablePrimaryMessage.setTag(null);
        this.clickableSecondaryMessage.setTag(null);
        this.clickableStartIcon.setTag(null);
        this.clickableStartIconSeparator.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Must exist before the first executeBindings, which passes it to setOnClick. The id 1
        // comes back as sourceId in _internalCallbackOnClick.
        mCallback34 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every view even if setViewData is never
        // called. With viewData still null, that pass writes defaults: both labels GONE, the card
        // not clickable and disabled, and visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are replaced by flag 17 alone. That is
                // enough because every mask in executeBindings includes 0x20000; for example
                // 0x30001 and 0x34c00 both do.
                mDirtyFlags = 0x20000L;
        }
        // The lock is released before asking for a rebind, so executeBindings can take it again
        // when it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits added by onFieldChange since the last
            // pass. There are no included bindings to ask, so the flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewData is accepted. For any other id nothing changes and false is returned, so the
     * caller learns the variable does not belong to this layout. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ViewData may be null. The next pass then skips every getter and calls
     * updateLiveDataRegistration with null, which drops the observers held on the old object's
     * LiveData. ORing in flag 16 keeps other pending bits, and because every mask contains
     * 0x10000, the next pass rereads every LiveData from the new object.
     */
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Observers of this binding hear about BR.viewData first; then a rebind is requested so
        // the views follow.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // each case here must keep the same number as that call, and the casts rely on that
        // pairing. Unknown ids return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataMessageMarginTop((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataClickable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataDrawableTint((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataStartIconDrawableResId((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataSecondaryLabelGravity((MutableLiveData<com.evvetia.phenix.core.utils.Alignment>) object, fieldId);
            case 5 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataMessageGravityCenter((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewDataStartIconDrawableTint((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewDataSecondaryLabelText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewDataSecondaryLabelTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewDataPrimaryLabelGravity((MutableLiveData<com.evvetia.phenix.core.utils.Alignment>) object, fieldId);
            case 11 :
                return onChangeViewDataPrimaryLabelText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 12 :
                return onChangeViewDataMessageGravity((MutableLiveData<com.evvetia.phenix.core.utils.Alignment>) object, fieldId);
            case 13 :
                return onChangeViewDataEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewDataPrimaryLabelTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewDataMessageText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, here 0x1 for id 0, but only when fieldId is
     * BR._all, which is how a LiveData change is reported. Returning true tells the caller a
     * rebind is needed.
     */
    private boolean onChangeViewDataMessageMarginTop(MutableLiveData<java.lang.Integer> ViewDataMessageMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 maps to 0x2. That bit alone makes executeBindings run only the 0x30002 blocks: the
     * accessibility role and setOnClick on the card.
     */
    private boolean onChangeViewDataClickable(MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDrawableTint(MutableLiveData<java.lang.Integer> ViewDataDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataStartIconDrawableResId(MutableLiveData<java.lang.Integer> ViewDataStartIconDrawableResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondaryLabelGravity(MutableLiveData<com.evvetia.phenix.core.utils.Alignment> ViewDataSecondaryLabelGravity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 maps to 0x20 (1 << 5). Unlike the other ids, visibilityInt is typed as read-only
     * LiveData here rather than MutableLiveData.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataMessageGravityCenter(MutableLiveData<java.lang.Boolean> ViewDataMessageGravityCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataStartIconDrawableTint(MutableLiveData<java.lang.Integer> ViewDataStartIconDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 maps to 0x100, which refreshes only the secondary label's visibility through the
     * 0x30100 block, not its text adapter.
     */
    private boolean onChangeViewDataSecondaryLabelText(MutableLiveData<java.lang.CharSequence> ViewDataSecondaryLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondaryLabelTextAppearance(MutableLiveData<java.lang.Integer> ViewDataSecondaryLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataPrimaryLabelGravity(MutableLiveData<com.evvetia.phenix.core.utils.Alignment> ViewDataPrimaryLabelGravity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataPrimaryLabelText(MutableLiveData<java.lang.CharSequence> ViewDataPrimaryLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataMessageGravity(MutableLiveData<com.evvetia.phenix.core.utils.Alignment> ViewDataMessageGravity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 maps to 0x2000. When this is the only bit set, executeBindings runs just the 0x32000
     * blocks, so only setEnabled on the card is redone.
     */
    private boolean onChangeViewDataEnabled(MutableLiveData<java.lang.Boolean> ViewDataEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataPrimaryLabelTextAppearance(MutableLiveData<java.lang.Integer> ViewDataPrimaryLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 maps to 0x8000. A message text change reaches only setVisibilityByText. It does not
     * reach setTextViewDataText, which is tied to 0x30000.
     */
    private boolean onChangeViewDataMessageText(MutableLiveData<java.lang.CharSequence> ViewDataMessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a LiveData change during this pass
        // sets fresh bits and asks for another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. A group whose bits are clear leaves its locals at
        // these defaults, which does no harm because the apply blocks below test the same masks
        // and skip those views.
        androidx.lifecycle.LiveData<java.lang.Integer> ViewDataMessageMarginTop = null;
        java.lang.Integer ViewDataMessageMarginTopGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataClickable = null;
        java.lang.Boolean ViewDataClickableGet = null;
        boolean ViewDataClickableGet1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewDataDrawableTint = null;
        java.lang.Integer ViewDataDrawableTintGet = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.utils.Alignment> ViewDataPrimaryLabelGravity = null;
        com.evvetia.phenix.core.utils.Alignment ViewDataPrimaryLabelGravityGet = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation ViewDataPrimaryLabel = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> ViewDataPrimaryLabelText = null;
        java.lang.CharSequence ViewDataPrimaryLabelTextGet = null;
        boolean ViewDataPrimaryLabelText1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewDataPrimaryLabelTextAppearance = null;
        java.lang.Integer ViewDataPrimaryLabelTextAppearanceGet = null;
        int ViewDataPrimaryLabelTextAppearance1 = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> ViewDataSecondaryLabelText = null;
        java.lang.CharSequence ViewDataSecondaryLabelTextGet = null;
        boolean ViewDataSecondaryLabelText1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewDataSecondaryLabelTextAppearance = null;
        java.lang.Integer ViewDataSecondaryLabelTextAppearanceGet = null;
        int ViewDataSecondaryLabelTextAppearance1 = 0;
        int ViewDataSecondaryLabelVisibility = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation ViewDataSecondaryLabel = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.utils.Alignment> ViewDataSecondaryLabelGravity = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt = null;
        java.lang.Integer ViewDataVisibilityIntGet = null;
        int ViewDataVisibilityInt1 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewDataStartIconDrawableResId = null;
        java.lang.Integer ViewDataStartIconDrawableResIdGet = null;
        com.evvetia.phenix.core.designsystem.ImageViewData.Implementation ViewDataStartIcon = null;
        boolean ViewDataStartIconDrawableResId1 = false;
        int ViewDataPrimaryLabelVisibility = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation ViewDataMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataMessageGravityCenter = null;
        java.lang.Boolean ViewDataMessageGravityCenterGet = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.utils.Alignment> ViewDataMessageGravity = null;
        com.evvetia.phenix.core.utils.Alignment ViewDataMessageGravityGet = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> ViewDataMessageText = null;
        java.lang.CharSequence ViewDataMessageTextGet = null;
        com.evvetia.phenix.core.utils.Alignment ViewDataSecondaryLabelGravityGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewDataStartIconDrawableTint = null;
        java.lang.Integer ViewDataStartIconDrawableTintGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataEnabled = null;
        java.lang.Boolean ViewDataEnabledGet = null;
        boolean ViewDataEnabledGet1 = false;
        // Read once into a local so the whole pass works on one object even if setViewData runs
        // concurrently.
        com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData ViewData = mViewData;

        // If none of flags 0 to 17 (0x3ffff) is set, the read phase is skipped entirely.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // 0x30001 is flag 0 plus flags 16 and 17. The LiveData is reread when it fired, when
            // viewData was replaced, or after invalidateAll.
            if ((dirtyFlags & 0x30001L) != 0) {
                    if (ViewData != null) {
                        // read ViewData.messageMarginTop
                        ViewDataMessageMarginTop = ViewData.getMessageMarginTop();
                    }
                // Registration happens even when ViewData is null: passing null unregisters
                // whatever slot 0 held, so a previous object's LiveData stops driving this
                // binding.
                updateLiveDataRegistration(0, ViewDataMessageMarginTop);


                    if (ViewDataMessageMarginTop != null) {
                        // read ViewData.messageMarginTop.get()
                        ViewDataMessageMarginTopGet = ViewDataMessageMarginTop.getValue();
                    }
            }
            // 0x34c00 combines flags 10, 11 and 14 (0x400, 0x800, 0x4000) with 16 and 17, so
            // primaryLabel is fetched once if any of its three properties changed. Each inner
            // block then tests its own bit.
            if ((dirtyFlags & 0x34c00L) != 0) {
                    if (ViewData != null) {
                        // read ViewData.primaryLabel
                        ViewDataPrimaryLabel = ViewData.getPrimaryLabel();
                    }


                // Gravity stays boxed and may be null when the label or its value is missing;
                // setGravityText receives it unchanged.
                if ((dirtyFlags & 0x30400L) != 0) {
                        if (ViewDataPrimaryLabel != null) {
                            // read ViewData.primaryLabel.gravity
                            ViewDataPrimaryLabelGravity = ViewDataPrimaryLabel.getGravity();
                        }
                    updateLiveDataRegistration(10, ViewDataPrimaryLabelGravity);


                    if (ViewDataPrimaryLabelGravity != null) {
                        // read ViewData.primaryLabel.gravity.get()
                        ViewDataPrimaryLabelGravityGet = ViewDataPrimaryLabelGravity.getValue();
                    }
                }
                // A null text makes ViewDataPrimaryLabelText1 false and the label GONE. An empty
                // string is not null, so it stays VISIBLE. A null primaryLabel gives the same GONE
                // result.
                if ((dirtyFlags & 0x30800L) != 0) {

                        if (ViewDataPrimaryLabel != null) {
                            // read ViewData.primaryLabel.text
                            ViewDataPrimaryLabelText = ViewDataPrimaryLabel.getText();
                        }
                    updateLiveDataRegistration(11, ViewDataPrimaryLabelText);


                    if (ViewDataPrimaryLabelText != null) {
                        // read ViewData.primaryLabel.text.get()
                        ViewDataPrimaryLabelTextGet = (java.lang.CharSequence) ViewDataPrimaryLabelText.getValue();
                    }


                        // read ViewData.primaryLabel.text.get() != null
                        ViewDataPrimaryLabelText1 = (ViewDataPrimaryLabelTextGet) != (null);
                    // Repeats the enclosing mask test. Bit 0x80000 or 0x40000 records in the local
                    // copy which side of the null test was taken; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x30800L) != 0) {
                        if(ViewDataPrimaryLabelText1) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read ViewData.primaryLabel.text.get() != null ? View.VISIBLE : View.GONE
                        ViewDataPrimaryLabelVisibility = ((ViewDataPrimaryLabelText1) ? (View.VISIBLE) : (View.GONE));
                }
                // safeUnbox turns a null appearance into 0, so setTextAppearanceOnTextView below
                // always receives an int.
                if ((dirtyFlags & 0x34000L) != 0) {

                        if (ViewDataPrimaryLabel != null) {
                            // read ViewData.primaryLabel.textAppearance
                            ViewDataPrimaryLabelTextAppearance = ViewDataPrimaryLabel.getTextAppearance();
                        }
                    updateLiveDataRegistration(14, ViewDataPrimaryLabelTextAppearance);


                    if (ViewDataPrimaryLabelTextAppearance != null) {
                        // read ViewData.primaryLabel.textAppearance.get()
                        ViewDataPrimaryLabelTextAppearanceGet = ViewDataPrimaryLabelTextAppearance.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.primaryLabel.textAppearance.get())
                        ViewDataPrimaryLabelTextAppearance1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataPrimaryLabelTextAppearanceGet);
                }
            }
            // The unboxed clickable value feeds both the accessibility role and setOnClick. A null
            // LiveData or a null value unboxes to false.
            if ((dirtyFlags & 0x30002L) != 0) {
                    if (ViewData != null) {
                        // read ViewData.clickable
                        ViewDataClickable = ViewData.getClickable();
                    }
                updateLiveDataRegistration(1, ViewDataClickable);


                    if (ViewDataClickable != null) {
                        // read ViewData.clickable.get()
                        ViewDataClickableGet = ViewDataClickable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.clickable.get())
                    ViewDataClickableGet1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataClickableGet);
            }
            // The end icon's tint stays boxed, so a null value reaches setTintColorOnImageView
            // unchanged.
            if ((dirtyFlags & 0x30004L) != 0) {
                    if (ViewData != null) {
                        // read ViewData.drawableTint
                        ViewDataDrawableTint = ViewData.getDrawableTint();
                    }
                updateLiveDataRegistration(2, ViewDataDrawableTint);


                    if (ViewDataDrawableTint != null) {
                        // read ViewData.drawableTint.get()
                        ViewDataDrawableTintGet = ViewDataDrawableTint.getValue();
                    }
            }
            // visibilityInt unboxes to 0 when null. 0 equals View.VISIBLE, so a missing value
            // leaves the card shown.
            if ((dirtyFlags & 0x30020L) != 0) {
                    if (ViewData != null) {
                        // read ViewData.visibilityInt
                        ViewDataVisibilityInt = ViewData.getVisibilityInt();
                    }
                updateLiveDataRegistration(5, ViewDataVisibilityInt);


                    if (ViewDataVisibilityInt != null) {
                        // read ViewData.visibilityInt.get()
                        ViewDataVisibilityIntGet = ViewDataVisibilityInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.visibilityInt.get())
                    ViewDataVisibilityInt1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataVisibilityIntGet);
            }
            // Passed boxed, so a null value reaches setClickableCardIconMessageGravity unchanged.
            if ((dirtyFlags & 0x30040L) != 0) {
                    if (ViewData != null) {
                        // read ViewData.messageGravityCenter
                        ViewDataMessageGravityCenter = ViewData.getMessageGravityCenter();
                    }
                updateLiveDataRegistration(6, ViewDataMessageGravityCenter);


                    if (ViewDataMessageGravityCenter != null) {
                        // read ViewData.messageGravityCenter.get()
                        ViewDataMessageGravityCenterGet = ViewDataMessageGravityCenter.getValue();
                    }
            }
            // 0x30310 is flags 4, 8 and 9 (0x10, 0x100, 0x200) plus 16 and 17, the same layout as
            // the primaryLabel group but for secondaryLabel.
            if ((dirtyFlags & 0x30310L) != 0) {

                    if (ViewData != null) {
                        // read ViewData.secondaryLabel
                        ViewDataSecondaryLabel = ViewData.getSecondaryLabel();
                    }


                if ((dirtyFlags & 0x30010L) != 0) {
                        if (ViewDataSecondaryLabel != null) {
                            // read ViewData.secondaryLabel.gravity
                            ViewDataSecondaryLabelGravity = ViewDataSecondaryLabel.getGravity();
                        }
                    updateLiveDataRegistration(4, ViewDataSecondaryLabelGravity);


                    if (ViewDataSecondaryLabelGravity != null) {
                        // read ViewData.secondaryLabel.gravity.get()
                        ViewDataSecondaryLabelGravityGet = ViewDataSecondaryLabelGravity.getValue();
                    }
                }
                // Same rule as the primary label: visible only when the text value is non-null.
                if ((dirtyFlags & 0x30100L) != 0) {
                        if (ViewDataSecondaryLabel != null) {
                            // read ViewData.secondaryLabel.text
                            ViewDataSecondaryLabelText = ViewDataSecondaryLabel.getText();
                        }
                    updateLiveDataRegistration(8, ViewDataSecondaryLabelText);


                    if (ViewDataSecondaryLabelText != null) {
                        // read ViewData.secondaryLabel.text.get()
                        ViewDataSecondaryLabelTextGet = (java.lang.CharSequence) ViewDataSecondaryLabelText.getValue();
                    }


                        // read ViewData.secondaryLabel.text.get() != null
                        ViewDataSecondaryLabelText1 = (ViewDataSecondaryLabelTextGet) != (null);
                    if((dirtyFlags & 0x30100L) != 0) {
                        if(ViewDataSecondaryLabelText1) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read ViewData.secondaryLabel.text.get() != null ? View.VISIBLE : View.GONE
                        ViewDataSecondaryLabelVisibility = ((ViewDataSecondaryLabelText1) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x30200L) != 0) {

                        if (ViewDataSecondaryLabel != null) {
                            // read ViewData.secondaryLabel.textAppearance
                            ViewDataSecondaryLabelTextAppearance = ViewDataSecondaryLabel.getTextAppearance();
                        }
                    updateLiveDataRegistration(9, ViewDataSecondaryLabelTextAppearance);


                    if (ViewDataSecondaryLabelTextAppearance != null) {
                        // read ViewData.secondaryLabel.textAppearance.get()
                        ViewDataSecondaryLabelTextAppearanceGet = ViewDataSecondaryLabelTextAppearance.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.secondaryLabel.textAppearance.get())
                        ViewDataSecondaryLabelTextAppearance1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataSecondaryLabelTextAppearanceGet);
                }
            }
            // A null enabled value unboxes to false, so the card stays disabled until the LiveData
            // holds true.
            if ((dirtyFlags & 0x32000L) != 0) {
                    if (ViewData != null) {
                        // read ViewData.enabled
                        ViewDataEnabled = ViewData.getEnabled();
                    }
                updateLiveDataRegistration(13, ViewDataEnabled);


                    if (ViewDataEnabled != null) {
                        // read ViewData.enabled.get()
                        ViewDataEnabledGet = ViewDataEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.enabled.get())
                    ViewDataEnabledGet1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataEnabledGet);
            }
            // 0x39000 is flags 12 and 15 plus 16 and 17. Only gravity and text are observed on
            // message; it has no textAppearance observer here.
            if ((dirtyFlags & 0x39000L) != 0) {

                    if (ViewData != null) {
                        // read ViewData.message
                        ViewDataMessage = ViewData.getMessage();
                    }


                if ((dirtyFlags & 0x31000L) != 0) {
                        if (ViewDataMessage != null) {
                            // read ViewData.message.gravity
                            ViewDataMessageGravity = ViewDataMessage.getGravity();
                        }
                    updateLiveDataRegistration(12, ViewDataMessageGravity);


                    if (ViewDataMessageGravity != null) {
                        // read ViewData.message.gravity.get()
                        ViewDataMessageGravityGet = ViewDataMessageGravity.getValue();
                    }
                }
                if ((dirtyFlags & 0x38000L) != 0) {
                        if (ViewDataMessage != null) {
                            // read ViewData.message.text
                            ViewDataMessageText = ViewDataMessage.getText();
                        }
                    updateLiveDataRegistration(15, ViewDataMessageText);


                    if (ViewDataMessageText != null) {
                        // read ViewData.message.text.get()
                        ViewDataMessageTextGet = (java.lang.CharSequence) ViewDataMessageText.getValue();
                    }
                }
            }
            // 0x30088 is flags 3 and 7. Only the null test of drawableResId is kept, as a boolean
            // for the separator; the id itself is not applied from this value.
            if ((dirtyFlags & 0x30088L) != 0) {

                    if (ViewData != null) {
                        // read ViewData.startIcon
                        ViewDataStartIcon = ViewData.getStartIcon();
                    }


                if ((dirtyFlags & 0x30008L) != 0) {
                        if (ViewDataStartIcon != null) {
                            // read ViewData.startIcon.drawableResId
                            ViewDataStartIconDrawableResId = ViewDataStartIcon.getDrawableResId();
                        }
                    updateLiveDataRegistration(3, ViewDataStartIconDrawableResId);


                    if (ViewDataStartIconDrawableResId != null) {
                        // read ViewData.startIcon.drawableResId.get()
                        ViewDataStartIconDrawableResIdGet = ViewDataStartIconDrawableResId.getValue();
                    }


                        // read ViewData.startIcon.drawableResId.get() != null
                        ViewDataStartIconDrawableResId1 = (ViewDataStartIconDrawableResIdGet) != (null);
                }
                if ((dirtyFlags & 0x30080L) != 0) {
                        if (ViewDataStartIcon != null) {
                            // read ViewData.startIcon.drawableTint
                            ViewDataStartIconDrawableTint = ViewDataStartIcon.getDrawableTint();
                        }
                    updateLiveDataRegistration(7, ViewDataStartIconDrawableTint);


                    if (ViewDataStartIconDrawableTint != null) {
                        // read ViewData.startIcon.drawableTint.get()
                        ViewDataStartIconDrawableTintGet = ViewDataStartIconDrawableTint.getValue();
                    }
                }
            }
        }
        // Apply phase: each block writes its views under the same mask used to read their values
        // above, so a view is touched only when its inputs were reread. setOnClick attaches
        // mCallback34 and sets the card's clickable state from the same boolean.
        if ((dirtyFlags & 0x30002L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.clickableCard, ViewDataClickableGet1);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.clickableCard, mCallback34, ViewDataClickableGet1);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.clickableCard.setEnabled(ViewDataEnabledGet1);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.clickableCard.setVisibility(ViewDataVisibilityInt1);
        }
        // These adapters take viewData or a whole sub-object rather than a LiveData value, so they
        // run only on flag 16 or 17. A later change to message.text (flag 15) therefore does not
        // call setTextViewDataText again. Likewise, the start icon's drawable is set only here,
        // while its separator follows flag 3.
        if ((dirtyFlags & 0x30000L) != 0) {

            com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardBindingAdapter.setClickableCardIconVisibility(this.clickableEndIcon, ViewData);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setAccessibilityContentDescription(this.clickableEndIcon, ViewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.clickableMessage, ViewDataMessage);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.clickablePrimaryMessage, ViewDataPrimaryLabel);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.clickableSecondaryMessage, ViewDataSecondaryLabel);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setAccessibilityContentDescription(this.clickableStartIcon, ViewData);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.clickableStartIcon, ViewDataStartIcon);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setTintColorOnImageView(this.clickableEndIcon, ViewDataDrawableTintGet);
        }
        // The margin value stays boxed and may be null when viewData or its LiveData is missing.
        if ((dirtyFlags & 0x30001L) != 0) {

            com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardBindingAdapter.setClickableCardMessageMarginTop(this.clickableMessage, ViewDataMessageMarginTopGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setGravityText(this.clickableMessage, ViewDataMessageGravityGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardBindingAdapter.setClickableCardIconMessageGravity(this.clickableMessage, ViewDataMessageGravityCenterGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.clickableMessage, ViewDataMessageTextGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setGravityText(this.clickablePrimaryMessage, ViewDataPrimaryLabelGravityGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.clickablePrimaryMessage, ViewDataPrimaryLabelTextAppearance1);
        }
        // Visibility comes from the non-null test computed above, so the primary and secondary
        // labels hide only when their text value is null.
        if ((dirtyFlags & 0x30800L) != 0) {

            this.clickablePrimaryMessage.setVisibility(ViewDataPrimaryLabelVisibility);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setGravityText(this.clickableSecondaryMessage, ViewDataSecondaryLabelGravityGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.clickableSecondaryMessage, ViewDataSecondaryLabelTextAppearance1);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            this.clickableSecondaryMessage.setVisibility(ViewDataSecondaryLabelVisibility);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setTintColorOnImageView(this.clickableStartIcon, ViewDataStartIconDrawableTintGet);
        }
        // The separator's boolean is false when startIcon is missing or its drawableResId value is
        // null, and true for any non-null id.
        if ((dirtyFlags & 0x30008L) != 0) {

            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.clickableStartIconSeparator, ViewDataStartIconDrawableResId1);
        }
    }
    /**
     * Reached through mCallback34 on a card click; sourceId is not checked because only one
     * callback exists. mViewData is read at click time, so a click after setViewData(null) does
     * nothing, and a click after a swap goes to the new object even before the next rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;


        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {


            // The clicked view is passed through unchanged as callbackArg_0.
            viewData.performClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.messageMarginTop
        flag 1 (0x2L): viewData.clickable
        flag 2 (0x4L): viewData.drawableTint
        flag 3 (0x8L): viewData.startIcon.drawableResId
        flag 4 (0x10L): viewData.secondaryLabel.gravity
        flag 5 (0x20L): viewData.visibilityInt
        flag 6 (0x40L): viewData.messageGravityCenter
        flag 7 (0x80L): viewData.startIcon.drawableTint
        flag 8 (0x100L): viewData.secondaryLabel.text
        flag 9 (0x200L): viewData.secondaryLabel.textAppearance
        flag 10 (0x400L): viewData.primaryLabel.gravity
        flag 11 (0x800L): viewData.primaryLabel.text
        flag 12 (0x1000L): viewData.message.gravity
        flag 13 (0x2000L): viewData.enabled
        flag 14 (0x4000L): viewData.primaryLabel.textAppearance
        flag 15 (0x8000L): viewData.message.text
        flag 16 (0x10000L): viewData
        flag 17 (0x20000L): null
        flag 18 (0x40000L): ViewData.primaryLabel.text.get() == null
        flag 19 (0x80000L): ViewData.primaryLabel.text.get() != null
        flag 20 (0x100000L): ViewData.secondaryLabel.text.get() == null
        flag 21 (0x200000L): ViewData.secondaryLabel.text.get() != null
    flag mapping end*/
}
