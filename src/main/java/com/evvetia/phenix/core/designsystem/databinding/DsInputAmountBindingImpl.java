/*
 * Binds an AmountViewData to the amount input layout: a label, an icon, an input holder and an
 * error text. setViewData and five observed LiveData sources each set one bit in mDirtyFlags and
 * request a rebind. The five sources are the listener's message and validity, the default message,
 * the icons and the label's text appearance. executeBindings later takes and clears those bits,
 * re-reads and re-registers only the sources they cover, and calls the AmountBindingAdapter and
 * TextBindingAdapter methods whose inputs changed. The label barrier is mapped but never bound.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountBindingAdapter;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;
import com.evvetia.phenix.core.designsystem.inputfields.amount.BasicAmountInputListener;
import com.evvetia.phenix.core.designsystem.inputfields.common.CommonInputFieldViewData;

public class DsInputAmountBindingImpl extends DsInputAmountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the label barrier's view id to slot 5 of the bindings array so mapBindings can place
     * it.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, touched only under this object's lock: 1 listener message, 2 label text
     * appearance, 4 default message, 8 icons, 16 listener validity, 32 viewData, 64 full rebind.
     */
    private long mDirtyFlags;

    public DsInputAmountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root holder, 1 to 4 the label, icon, input holder and error text, 5
        // the barrier.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DsInputAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed LiveData fields, matching localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5, (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[1], (Barrier) bindings[5]);
        // invalidateAll then replaces this with 64, a bit every mask in executeBindings includes,
        // so the first pass binds everything.
        this.mDirtyFlags = -1L;
        this.amountError.setTag((Object) null);
        this.amountHolder.setTag((Object) null);
        this.amountIcon.setTag((Object) null);
        this.amountInputHolder.setTag((Object) null);
        this.amountLabel.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * Runs when a registered LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and returning true requests a rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewDataInputListenerMessage((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewDataLabelTextAppearance((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewDataDefaultMessage((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeViewDataIcons((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeViewDataInputListenerIsValid((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-value change (BR._all) sets bit 1; any other field id returns false and no
     * rebind follows. The next four handlers follow the same rule with bits 2, 4, 8 and 16.
     */
    private boolean onChangeViewDataInputListenerMessage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataLabelTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataDefaultMessage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataIcons(MutableLiveData<CommonInputFieldViewData.Icons> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataInputListenerIsValid(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 32 is in every mask, so the next pass re-reads and re-registers all five sources from
     * the new object. A null viewData unregisters them and passes nulls to the adapters.
     */
    public void setViewData(AmountViewData viewData) {
        this.mViewData = viewData;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.viewData == variableId) {
            this.setViewData((AmountViewData) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Bits are copied and cleared under the lock first, so a change arriving during the view
     * updates sets a fresh bit for another pass instead of being lost.
     */
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AmountViewData mViewData = this.mViewData;

        TextViewData.Implementation label = null;
        String inputListenerMessage = null;
        CommonInputFieldViewData.Icons iconsData = null;
        int labelTextAppearance = 0;
        Boolean valid = null;
        String defaultMessage = null;
        // 125 leaves out only bit 2, since an appearance change needs neither listener nor
        // messages. Example: with only icons dirty (8), 8 & 125 re-reads the listener and
        // validity, and 8 & 117 is 0 so the messages are skipped. Then 8 & 120 re-reads the icons,
        // and only changeIconsByTextValidity runs later.
        if ((mDirtyFlags & 127L) != 0L) {
            if ((mDirtyFlags & 125L) != 0L) {
                BasicAmountInputListener inputListener = null;
                if (mViewData != null) {
                    inputListener = mViewData.getInputListener();
                }

                if ((mDirtyFlags & 117L) != 0L) {
                    LiveData<String> viewDataInputListenerMessage = null;
                    if (inputListener != null) {
                        viewDataInputListenerMessage = inputListener.getMessage();
                    }

                    // A null LiveData drops the old observer, so a missing listener or viewData
                    // leaves slot 0 unsubscribed.
                    this.updateLiveDataRegistration(0, viewDataInputListenerMessage);
                    if (viewDataInputListenerMessage != null) {
                        inputListenerMessage = viewDataInputListenerMessage.getValue();
                    }
                }

                LiveData<Boolean> viewDataInputListenerIsValid = null;
                if (inputListener != null) {
                    viewDataInputListenerIsValid = inputListener.isValid();
                }

                // Validity is read under the wider 125 mask because it feeds the message, icon and
                // background adapters.
                this.updateLiveDataRegistration(4, viewDataInputListenerIsValid);
                if (viewDataInputListenerIsValid != null) {
                    valid = viewDataInputListenerIsValid.getValue();
                }
            }

            if ((mDirtyFlags & 117L) != 0L) {
                LiveData<String> viewDataDefaultMessage = null;
                if (mViewData != null) {
                    viewDataDefaultMessage = mViewData.getDefaultMessage();
                }

                this.updateLiveDataRegistration(2, viewDataDefaultMessage);
                if (viewDataDefaultMessage != null) {
                    defaultMessage = viewDataDefaultMessage.getValue();
                }
            }

            if ((mDirtyFlags & 120L) != 0L) {
                LiveData<CommonInputFieldViewData.Icons> viewDataIcons = null;
                if (mViewData != null) {
                    viewDataIcons = mViewData.getIcons();
                }

                this.updateLiveDataRegistration(3, viewDataIcons);
                if (viewDataIcons != null) {
                    iconsData = viewDataIcons.getValue();
                }
            }

            // The label object itself is not observed, only its text appearance, so it is re-read
            // just for bits 2, 32 or 64.
            if ((mDirtyFlags & 98L) != 0L) {
                if (mViewData != null) {
                    label = mViewData.getLabel();
                }

                LiveData<Integer> viewDataLabelTextAppearance = null;
                if (label != null) {
                    viewDataLabelTextAppearance = label.getTextAppearance();
                }

                this.updateLiveDataRegistration(1, viewDataLabelTextAppearance);
                // safeUnbox turns a missing LiveData or a null value into 0.
                labelTextAppearance = ViewDataBinding.safeUnbox(viewDataLabelTextAppearance != null ? viewDataLabelTextAppearance.getValue() : null);
            }
        }

        if ((mDirtyFlags & 117L) != 0L) {
            AmountBindingAdapter.onMessageUpdate(this.amountError, valid, inputListenerMessage, defaultMessage);
        }

        if ((mDirtyFlags & 120L) != 0L) {
            AmountBindingAdapter.changeIconsByTextValidity(this.amountIcon, iconsData, valid);
        }

        if ((mDirtyFlags & 112L) != 0L) {
            AmountBindingAdapter.changeInputBackgroundByTextValidity(this.amountInputHolder, valid);
        }

        // No observed source holds the label text, so text and visibility change only with new
        // viewData or a full rebind.
        if ((mDirtyFlags & 96L) != 0L) {
            TextBindingAdapter.setTextViewDataText(this.amountLabel, label);
            TextBindingAdapter.setVisibilityByTextAndContentDescription(this.amountLabel, label);
        }

        // Example: with only bit 2 dirty, 2 & 96 is 0 and 2 & 98 is 2, so only the appearance is
        // re-applied.
        if ((mDirtyFlags & 98L) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.amountLabel, labelTextAppearance);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_label_barrier, 5);
    }
}
