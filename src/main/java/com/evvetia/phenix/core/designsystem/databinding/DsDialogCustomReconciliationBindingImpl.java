/*
 * Binds a ReconciliationViewData to a dialog made of a close image, a title, two subtitles, two
 * upcoming-transaction cards, an information card and two buttons; the cards and buttons are
 * nested bindings of included layouts. setViewData marks a dirty bit and requests a rebind.
 * executeBindings then reads each LiveData property of the view data, observes it under a local
 * field slot, and pushes the values to the views and nested bindings. A change to an observed
 * LiveData comes back through onFieldChange, which sets that slot's dirty bit so the next pass
 * re-reads only the affected property. All pending work is kept in mDirtyFlags, which is guarded
 * by synchronizing on this. A click on the close image goes through one callback to the close
 * button's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

public class DsDialogCustomReconciliationBindingImpl extends DsDialogCustomReconciliationBinding implements OnClickListener.Listener {

    /**
     * Describes the five included layouts under root index 0: two transaction cards, the
     * information card and the two buttons, placed in binding slots 5 to 9 of the 11-slot array
     * built by mapBindings.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are located by resource id rather than by a binding tag; the separator lands in
     * slot 10.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"ds_upcoming_transaction_card", "ds_upcoming_transaction_card", "ds_information_card_view", "ds_button_secondary", "ds_button_primary"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_upcoming_transaction_card, com.evvetia.phenix.core.designsystem.R.layout.ds_upcoming_transaction_card, com.evvetia.phenix.core.designsystem.R.layout.ds_information_card_view, com.evvetia.phenix.core.designsystem.R.layout.ds_button_secondary, com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvetia.phenix.core.designsystem.R.id.separator, 10);
    }
    /**
     * The single click listener, with source id 1. It is attached to closeImageButton on a full
     * pass and forwards clicks to _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback47;
    // one bit per observed field and variable; all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills an 11-slot array with the views and nested
     * bindings, indexed as in sIncludes and sViewsWithIds.
     */
    public DsDialogCustomReconciliationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to super is the number of observable slots; onFieldChange handles ids 0 to 13.
     * Each array slot is cast to its typed field, so slot 5 becomes firstResumeTransaction and
     * slot 10 becomes separator.
     */
    private DsDialogCustomReconciliationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) bindings[8]
            , (com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding) bindings[7]
            , (com.evvetia.phenix.core.designsystem.databinding.DsUpcomingTransactionCardBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[9]
            , (com.evvetia.phenix.core.designsystem.databinding.DsUpcomingTransactionCardBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the view tags that mapBindings used to find these views.
        this.closeImageButton.setTag(null);
        this.customAccountLabelDialogConstraint.setTag(null);
        // Registers each included layout's binding as a child of this one.
        setContainedBinding(this.deleteButton);
        setContainedBinding(this.errorInformationCard);
        setContainedBinding(this.firstResumeTransaction);
        this.firstSubtitle.setTag(null);
        setContainedBinding(this.modifyButton);
        setContainedBinding(this.secondResumeTransaction);
        this.secondSubtitle.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x10000 is set. Every read mask in executeBindings includes that bit, so
            // one bit re-reads every property and also runs the once-only setup at the 0x10000
            // check. Because the field is assigned rather than ORed, older bits are dropped, but
            // this bit already covers them.
            mDirtyFlags = 0x10000L;
        }
        // Nested bindings are invalidated too, so each one redraws fully when executeBindingsOn
        // reaches it.
        firstResumeTransaction.invalidateAll();
        secondResumeTransaction.invalidateAll();
        errorInformationCard.invalidateAll();
        deleteButton.invalidateAll();
        modifyButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field is read under the lock because onFieldChange handlers may set bits from
            // another thread. The nested checks run after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstResumeTransaction.hasPendingBindings()) {
            return true;
        }
        if (secondResumeTransaction.hasPendingBindings()) {
            return true;
        }
        if (errorInformationCard.hasPendingBindings()) {
            return true;
        }
        if (deleteButton.hasPendingBindings()) {
            return true;
        }
        if (modifyButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any id this layout does not declare, which
     * lets the caller know the variable was not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.dialog.reconciliation.ReconciliationViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.dialog.reconciliation.ReconciliationViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x4000 is part of every read mask, so a new view data, including null, re-reads
            // all of its properties. With null, every read yields null, and every appearance
            // yields 0 through safeUnbox.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that the viewData property changed, before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    public void setLifecycle(@Nullable LifecycleOwner Lifecycle) {
        // Only stores the owner; no dirty bit is set and no rebind is requested.
        this.mLifecycle = Lifecycle;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // super uses the owner for LiveData observation. Each nested binding gets the same owner
        // so its own LiveData observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstResumeTransaction.setLifecycleOwner(lifecycleOwner);
        secondResumeTransaction.setLifecycleOwner(lifecycleOwner);
        errorInformationCard.setLifecycleOwner(lifecycleOwner);
        deleteButton.setLifecycleOwner(lifecycleOwner);
        modifyButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or held by a nested
        // binding. A true return tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondResumeTransaction((com.evvetia.phenix.core.designsystem.databinding.DsUpcomingTransactionCardBinding) object, fieldId);
            case 1 :
                return onChangeViewDataCloseButtonDrawableContentDescription((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewDataSecondSubtitleTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataTitleTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModifyButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 5 :
                return onChangeFirstResumeTransaction((com.evvetia.phenix.core.designsystem.databinding.DsUpcomingTransactionCardBinding) object, fieldId);
            case 6 :
                return onChangeViewDataFirstSubtitleTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewDataSecondResumeTransaction((MutableLiveData<com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData>) object, fieldId);
            case 8 :
                return onChangeViewDataFirstButtonAction((MutableLiveData<com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic>) object, fieldId);
            case 9 :
                return onChangeDeleteButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) object, fieldId);
            case 10 :
                return onChangeViewDataErrorInformationCard((MutableLiveData<com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData.Basic>) object, fieldId);
            case 11 :
                return onChangeErrorInformationCard((com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding) object, fieldId);
            case 12 :
                return onChangeViewDataFirstResumeTransaction((MutableLiveData<com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData>) object, fieldId);
            case 13 :
                return onChangeViewDataSecondButtonAction((MutableLiveData<com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below reacts only to BR._all, the whole-object change that LiveData updates
     * report, and returns false for any other fieldId. Each one sets bit 1 << slot; for example
     * slot 12 sets 0x1000.
     */
    private boolean onChangeSecondResumeTransaction(com.evvetia.phenix.core.designsystem.databinding.DsUpcomingTransactionCardBinding SecondResumeTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No read mask in executeBindings includes the nested-binding bits 0x1, 0x10,
                    // 0x20, 0x200 and 0x800. They only make hasPendingBindings report work and
                    // cause a pass, in which the executeBindingsOn calls run the nested binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCloseButtonDrawableContentDescription(MutableLiveData<java.lang.String> ViewDataCloseButtonDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is part of mask 0x14002, so only the close button description is
                    // re-read and reapplied.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondSubtitleTextAppearance(MutableLiveData<java.lang.Integer> ViewDataSecondSubtitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<java.lang.Integer> ViewDataTitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModifyButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding ModifyButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstResumeTransaction(com.evvetia.phenix.core.designsystem.databinding.DsUpcomingTransactionCardBinding FirstResumeTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstSubtitleTextAppearance(MutableLiveData<java.lang.Integer> ViewDataFirstSubtitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondResumeTransaction(MutableLiveData<com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData> ViewDataSecondResumeTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 re-reads only secondResumeTransaction (mask 0x14080).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstButtonAction(MutableLiveData<com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic> ViewDataFirstButtonAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 re-reads firstButtonAction, which feeds deleteButton.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding DeleteButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataErrorInformationCard(MutableLiveData<com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData.Basic> ViewDataErrorInformationCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x400 re-reads only the information card's data (mask 0x14400).
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorInformationCard(com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding ErrorInformationCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstResumeTransaction(MutableLiveData<com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData> ViewDataFirstResumeTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondButtonAction(MutableLiveData<com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic> ViewDataSecondButtonAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2000 re-reads secondButtonAction, which feeds modifyButton.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewData is read once, so the whole pass uses one reference even if setViewData runs at
        // the same time.
        com.evvetia.phenix.core.designsystem.dialog.reconciliation.ReconciliationViewData viewData = mViewData;
        java.lang.String viewDataCloseButtonDrawableContentDescription = null;
        int integerSafeUnboxSecondSubtitleTextAppearance = 0;
        com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData.Basic viewDataErrorInformationCard = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic> dialogReconciliationViewDataGetSecondButtonAction = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dialogReconciliationViewDataGetFirstSubtitleTextAppearance = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic> dialogReconciliationViewDataGetFirstButtonAction = null;
        com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData dialogReconciliationViewDataFirstResumeTransactionGetViewDataFirstResumeTransaction = null;
        com.evvetia.phenix.core.designsystem.ImageViewData.ClickableImplementation dialogReconciliationViewDataGetCloseButton = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData.Basic> dialogReconciliationViewDataGetErrorInformationCard = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogReconciliationViewDataGetCloseButtonDrawableContentDescription = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData> dialogReconciliationViewDataGetSecondResumeTransaction = null;
        int integerSafeUnbox1 = 0;
        com.evvetia.phenix.core.designsystem.TextViewData dialogReconciliationViewDataFirstSubtitle = null;
        com.evvetia.phenix.core.designsystem.TextViewData dialogReconciliationViewDataSecondSubtitle = null;
        int integerSafeUnboxTitleTextAppearance = 0;
        com.evvetia.phenix.core.designsystem.TextViewData dialogReconciliationViewDataTitle = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData> dialogReconciliationViewDataFirstResumeTransaction = null;
        java.lang.Integer viewDataFirstSubtitleTextAppearance = null;
        java.lang.Integer viewDataSecondSubtitleTextAppearance = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic dialogReconciliationViewDataGetFirstButtonActionViewDataFirstButtonAction = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dialogReconciliationViewDataGetSecondSubtitleTextAppearance = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dialogReconciliationViewDataGetTitleTextAppearance = null;
        com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData dialogReconciliationViewDataGetSecondResumeTransactionViewDataSecondResumeTransactionViewDataSecondResumeTransaction = null;
        java.lang.Integer viewDataTitleTextAppearance = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic dialogReconciliationViewDataGetSecondButtonActionViewDataSecondButtonAction = null;

        // 0x175ce is the union of the full-pass bit, the viewData bit and the nine LiveData bits.
        // When only nested-binding bits are dirty, every read below is skipped.
        if ((dirtyFlags & 0x175ceL) != 0) {


            // Each branch mask is 0x10000 | 0x4000 | the property's own bit. Mask 0x14002
            // therefore fires on a full pass, on new view data, or when the slot 1 description
            // LiveData changes.
            if ((dirtyFlags & 0x14002L) != 0) {
                    // read dialog.reconciliationViewData.closeButton
                    dialogReconciliationViewDataGetCloseButton = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getCloseButton()
                    dialogReconciliationViewDataGetCloseButton = viewData.getCloseButton();
                }

                    // read dialog.reconciliationViewData.closeButton.drawableContentDescription
                    dialogReconciliationViewDataGetCloseButtonDrawableContentDescription = null;
                if (dialogReconciliationViewDataGetCloseButton != null) {
                    // read dialog.reconciliationViewData.closeButton.getDrawableContentDescription()
                    dialogReconciliationViewDataGetCloseButtonDrawableContentDescription = dialogReconciliationViewDataGetCloseButton.getDrawableContentDescription();
                }
                // Points slot 1's observer at the current LiveData. A null argument clears the
                // slot, so a LiveData from an earlier view data stops triggering rebinds.
                updateLiveDataRegistration(1, dialogReconciliationViewDataGetCloseButtonDrawableContentDescription);


                // A missing LiveData, or a null value in it, leaves the description null, and that
                // null is then applied to the image.
                if (dialogReconciliationViewDataGetCloseButtonDrawableContentDescription != null) {
                    // read dialog.reconciliationViewData.closeButton.drawableContentDescription.getValue()
                    viewDataCloseButtonDrawableContentDescription = dialogReconciliationViewDataGetCloseButtonDrawableContentDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x14080L) != 0) {

                    // read dialog.reconciliationViewData.secondResumeTransaction
                    dialogReconciliationViewDataGetSecondResumeTransaction = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getSecondResumeTransaction()
                    dialogReconciliationViewDataGetSecondResumeTransaction = viewData.getSecondResumeTransaction();
                }
                // Slot 7 observes the second card's LiveData; its value goes to
                // secondResumeTransaction at the 0x14080 check.
                updateLiveDataRegistration(7, dialogReconciliationViewDataGetSecondResumeTransaction);


                if (dialogReconciliationViewDataGetSecondResumeTransaction != null) {
                    // read dialog.reconciliationViewData.secondResumeTransaction.getValue()
                    dialogReconciliationViewDataGetSecondResumeTransactionViewDataSecondResumeTransactionViewDataSecondResumeTransaction = dialogReconciliationViewDataGetSecondResumeTransaction.getValue();
                }
            }
            if ((dirtyFlags & 0x14100L) != 0) {

                    // read dialog.reconciliationViewData.firstButtonAction
                    dialogReconciliationViewDataGetFirstButtonAction = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getFirstButtonAction()
                    dialogReconciliationViewDataGetFirstButtonAction = viewData.getFirstButtonAction();
                }
                // Slot 8 observes the first button's LiveData; its value is later given to
                // deleteButton.
                updateLiveDataRegistration(8, dialogReconciliationViewDataGetFirstButtonAction);


                if (dialogReconciliationViewDataGetFirstButtonAction != null) {
                    // read dialog.reconciliationViewData.firstButtonAction.getValue()
                    dialogReconciliationViewDataGetFirstButtonActionViewDataFirstButtonAction = dialogReconciliationViewDataGetFirstButtonAction.getValue();
                }
            }
            // Two steps: first the subtitle's TextViewData, then its textAppearance LiveData.
            // Either step may yield null.
            if ((dirtyFlags & 0x14040L) != 0) {

                    // read dialog.reconciliationViewData.firstSubtitle
                    dialogReconciliationViewDataFirstSubtitle = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getFirstSubtitle()
                    dialogReconciliationViewDataFirstSubtitle = viewData.getFirstSubtitle();
                }

                    // read dialog.reconciliationViewData.firstSubtitle.textAppearance
                    dialogReconciliationViewDataGetFirstSubtitleTextAppearance = null;
                if (dialogReconciliationViewDataFirstSubtitle != null) {
                    // read dialog.reconciliationViewData.firstSubtitle.getTextAppearance()
                    dialogReconciliationViewDataGetFirstSubtitleTextAppearance = dialogReconciliationViewDataFirstSubtitle.getTextAppearance();
                }
                updateLiveDataRegistration(6, dialogReconciliationViewDataGetFirstSubtitleTextAppearance);


                if (dialogReconciliationViewDataGetFirstSubtitleTextAppearance != null) {
                    // read dialog.reconciliationViewData.firstSubtitle.textAppearance.getValue()
                    viewDataFirstSubtitleTextAppearance = dialogReconciliationViewDataGetFirstSubtitleTextAppearance.getValue();
                }




                // safeUnbox turns a null Integer into 0, so a missing appearance is applied as 0
                // to firstSubtitle.
                integerSafeUnboxSecondSubtitleTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataFirstSubtitleTextAppearance);
            }
            if ((dirtyFlags & 0x14400L) != 0) {

                    // read dialog.reconciliationViewData.errorInformationCard
                    dialogReconciliationViewDataGetErrorInformationCard = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getErrorInformationCard()
                    dialogReconciliationViewDataGetErrorInformationCard = viewData.getErrorInformationCard();
                }
                // Slot 10 observes the information card's LiveData.
                updateLiveDataRegistration(10, dialogReconciliationViewDataGetErrorInformationCard);


                if (dialogReconciliationViewDataGetErrorInformationCard != null) {
                    // read dialog.reconciliationViewData.errorInformationCard.getValue()
                    viewDataErrorInformationCard = dialogReconciliationViewDataGetErrorInformationCard.getValue();
                }
            }
            if ((dirtyFlags & 0x14004L) != 0) {

                    // read dialog.reconciliationViewData.secondSubtitle
                    dialogReconciliationViewDataSecondSubtitle = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getSecondSubtitle()
                    dialogReconciliationViewDataSecondSubtitle = viewData.getSecondSubtitle();
                }

                    // read dialog.reconciliationViewData.secondSubtitle.textAppearance
                    dialogReconciliationViewDataGetSecondSubtitleTextAppearance = null;
                if (dialogReconciliationViewDataSecondSubtitle != null) {
                    // read dialog.reconciliationViewData.secondSubtitle.getTextAppearance()
                    dialogReconciliationViewDataGetSecondSubtitleTextAppearance = dialogReconciliationViewDataSecondSubtitle.getTextAppearance();
                }
                // Slot 2 observes the second subtitle's appearance.
                updateLiveDataRegistration(2, dialogReconciliationViewDataGetSecondSubtitleTextAppearance);


                if (dialogReconciliationViewDataGetSecondSubtitleTextAppearance != null) {
                    // read dialog.reconciliationViewData.secondSubtitle.textAppearance.getValue()
                    viewDataSecondSubtitleTextAppearance = dialogReconciliationViewDataGetSecondSubtitleTextAppearance.getValue();
                }




                // A null second subtitle appearance becomes 0.
                integerSafeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondSubtitleTextAppearance);
            }
            if ((dirtyFlags & 0x15000L) != 0) {

                    // read dialog.reconciliationViewData.firstResumeTransaction
                    dialogReconciliationViewDataFirstResumeTransaction = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getFirstResumeTransaction()
                    dialogReconciliationViewDataFirstResumeTransaction = viewData.getFirstResumeTransaction();
                }
                // Slot 12 observes the first card's LiveData.
                updateLiveDataRegistration(12, dialogReconciliationViewDataFirstResumeTransaction);


                if (dialogReconciliationViewDataFirstResumeTransaction != null) {
                    // read dialog.reconciliationViewData.firstResumeTransaction.getValue()
                    dialogReconciliationViewDataFirstResumeTransactionGetViewDataFirstResumeTransaction = dialogReconciliationViewDataFirstResumeTransaction.getValue();
                }
            }
            if ((dirtyFlags & 0x14008L) != 0) {

                    // read dialog.reconciliationViewData.title
                    dialogReconciliationViewDataTitle = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getTitle()
                    dialogReconciliationViewDataTitle = viewData.getTitle();
                }

                    // read dialog.reconciliationViewData.title.textAppearance
                    dialogReconciliationViewDataGetTitleTextAppearance = null;
                if (dialogReconciliationViewDataTitle != null) {
                    // read dialog.reconciliationViewData.title.getTextAppearance()
                    dialogReconciliationViewDataGetTitleTextAppearance = dialogReconciliationViewDataTitle.getTextAppearance();
                }
                // Slot 3 observes the title's appearance.
                updateLiveDataRegistration(3, dialogReconciliationViewDataGetTitleTextAppearance);


                if (dialogReconciliationViewDataGetTitleTextAppearance != null) {
                    // read dialog.reconciliationViewData.title.textAppearance.getValue()
                    viewDataTitleTextAppearance = dialogReconciliationViewDataGetTitleTextAppearance.getValue();
                }




                // A null title appearance becomes 0.
                integerSafeUnboxTitleTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTitleTextAppearance);
            }
            if ((dirtyFlags & 0x16000L) != 0) {

                    // read dialog.reconciliationViewData.secondButtonAction
                    dialogReconciliationViewDataGetSecondButtonAction = null;
                if (viewData != null) {
                    // read dialog.reconciliationViewData.getSecondButtonAction()
                    dialogReconciliationViewDataGetSecondButtonAction = viewData.getSecondButtonAction();
                }
                // Slot 13 observes the second button's LiveData; its value is later given to
                // modifyButton.
                updateLiveDataRegistration(13, dialogReconciliationViewDataGetSecondButtonAction);


                if (dialogReconciliationViewDataGetSecondButtonAction != null) {
                    // read dialog.reconciliationViewData.secondButtonAction.getValue()
                    dialogReconciliationViewDataGetSecondButtonActionViewDataSecondButtonAction = dialogReconciliationViewDataGetSecondButtonAction.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14002L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
                    // Runs only when the 0x14002 branch ran and the build SDK level is at least 4.
                    this.closeImageButton.setContentDescription(viewDataCloseButtonDrawableContentDescription);
        }
        // Bit 0x10000 is set only by invalidateAll. The listener and the heading flag are
        // therefore applied on full passes, not on each view-data change.
        if ((dirtyFlags & 0x10000L) != 0) {
                    this.closeImageButton.setOnClickListener(mCallback47);
                    com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityHeading(this.title, true);
        }
        // 0x14000 is contained in masks 0x14002, 0x14040, 0x14004 and 0x14008. Whenever this block
        // runs, those branches have already filled the close button and text view data locals,
        // which may still be null.
        if ((dirtyFlags & 0x14000L) != 0) {
                    com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.closeImageButton, dialogReconciliationViewDataGetCloseButton);
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.firstSubtitle, dialogReconciliationViewDataFirstSubtitle);
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.secondSubtitle, dialogReconciliationViewDataSecondSubtitle);
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.title, dialogReconciliationViewDataTitle);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
                    // The first button action drives deleteButton. A null value is passed on to
                    // the nested binding unchanged.
                    this.deleteButton.setViewData(dialogReconciliationViewDataGetFirstButtonActionViewDataFirstButtonAction);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
                    this.errorInformationCard.setViewData(viewDataErrorInformationCard);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
                    // The first card's value, possibly null, goes to the nested card binding.
                    this.firstResumeTransaction.setViewData(dialogReconciliationViewDataFirstResumeTransactionGetViewDataFirstResumeTransaction);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
                    // Applies firstSubtitle's unboxed appearance, which is 0 when its LiveData or
                    // value is null.
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.firstSubtitle, integerSafeUnboxSecondSubtitleTextAppearance);
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.firstSubtitle, integerSafeUnboxSecondSubtitleTextAppearance);
        }
        if ((dirtyFlags & 0x16000L) != 0) {
                    // The second button action drives modifyButton.
                    this.modifyButton.setViewData(dialogReconciliationViewDataGetSecondButtonActionViewDataSecondButtonAction);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
                    this.secondResumeTransaction.setViewData(dialogReconciliationViewDataGetSecondResumeTransactionViewDataSecondResumeTransactionViewDataSecondResumeTransaction);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
                    // Applies the second subtitle's unboxed appearance, or 0.
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.secondSubtitle, integerSafeUnbox1);
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.secondSubtitle, integerSafeUnbox1);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
                    // Applies the title's unboxed appearance, or 0.
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.title, integerSafeUnboxTitleTextAppearance);
                    com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.title, integerSafeUnboxTitleTextAppearance);
        }
        // Nested bindings run on every pass regardless of the flags. This happens after their view
        // data was set above, so new values appear in this same pass.
        executeBindingsOn(firstResumeTransaction);
        executeBindingsOn(secondResumeTransaction);
        executeBindingsOn(errorInformationCard);
        executeBindingsOn(deleteButton);
        executeBindingsOn(modifyButton);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        com.evvetia.phenix.core.designsystem.dialog.reconciliation.ReconciliationViewData viewData = mViewData;
        // viewData.closeButton != null
        boolean viewDataCloseButtonJavaLangObjectNull = false;
        // viewData.closeButton
        com.evvetia.phenix.core.designsystem.ImageViewData.ClickableImplementation viewDataCloseButton = null;



        // sourceId is not checked, since only listener id 1 exists. mViewData is read at click
        // time, so the click reaches the close button of whichever view data is current.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {


            viewDataCloseButton = viewData.getCloseButton();

            // When either the view data or its close button is null, the click does nothing.
            viewDataCloseButtonJavaLangObjectNull = (viewDataCloseButton) != (null);
            if (viewDataCloseButtonJavaLangObjectNull) {




                // The clicked view is passed through to the close button's handler.
                viewDataCloseButton.performClick(callbackArg_0);
            }
        }
    }

}
