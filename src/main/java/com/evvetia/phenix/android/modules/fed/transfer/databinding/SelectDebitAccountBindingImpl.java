/*
 * Binds the debit-account selection screen: it maps the root layout, its two included
 * design-system bindings and two id-located views, then feeds the view model's numbered title and
 * information card into the included bindings. The information card comes from LiveData that this
 * binding observes, so a new value rebinds the card alone. Dirty bits: 0x1 number-title binding,
 * 0x2 information-card LiveData, 0x4 information-card binding, 0x10 view model, 0x20 full refresh.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.presentation.SelectDebitAccountViewModel;

public final class SelectDebitAccountBindingImpl extends AbstractSelectDebitAccountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0 includes ds_number_title into slot 1 and
        // ds_information_card_view into slot 2. The recycler view and progress view are found by
        // id into slots 3 and 4 and carry no bound data.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"ds_number_title", "ds_information_card_view"}, new int[]{1, 2},
                new int[]{R.layout.ds_number_title, R.layout.ds_information_card_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.accounts_recycler_view, 3);
        sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 4);
    }

    public long mDirtyFlags = -1;

    public SelectDebitAccountBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index
    private SelectDebitAccountBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (DsInformationCardViewBinding) bindings[2],
                (ConstraintLayout) bindings[0], (ProgressView) bindings[4], (DsNumberTitleBinding) bindings[1]);
        setContainedBinding(informationCard);
        rootLayout.setTag(null);

        setContainedBinding(numberTitle);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass reads everything from the view model.
        invalidateAll();
    }

    @Override
    public final void setViewModel(final SelectDebitAccountViewModel viewModel) {
        this.mDebitAccountViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in both masks of executeBindings, so a new view model refreshes both the
            // card and the numbered title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NumberedTitleViewData viewDataNumberTitle = null;
        InformationCardViewData.Basic viewDataInformationCard = null;
        SelectDebitAccountViewModel viewModel = mDebitAccountViewModel;

        // 0x32 covers the LiveData bit, the view-model bit and full refresh. Example: the card
        // LiveData emits, the flags become 0x2, only this mask hits and the numbered title is not
        // re-read; after setViewModel (0x10) both blocks run.
        long dirtyFlagsN0 = 0x32L & dirtyFlags;
        if (dirtyFlagsN0 != 0) {
            LiveData liveDataInformationCard = null;
            if (viewModel != null) {
                liveDataInformationCard = viewModel.getInformationCard();
            }
            // Re-registers observation slot 1 on the current LiveData, so a replaced view model's
            // old LiveData stops driving this binding; a null LiveData leaves the card's view data
            // null.
            updateLiveDataRegistration(1, liveDataInformationCard);

            if (liveDataInformationCard != null) {
                // The cast expects the LiveData to hold InformationCardViewData.Basic; a LiveData
                // with no value yields null.
                viewDataInformationCard = (InformationCardViewData.Basic) liveDataInformationCard.getValue();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                viewDataNumberTitle = viewModel.getNumberedTitle();
            }
        }

        if (dirtyFlagsN0 != 0) {
            informationCard.setViewData(viewDataInformationCard);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            numberTitle.setViewData(viewDataNumberTitle);
        }
        // Both included bindings are flushed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(numberTitle);
        ViewDataBinding.executeBindingsOn(informationCard);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numberTitle.hasPendingBindings()) {
            return true;
        }
        if (informationCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, which both masks contain, and invalidates both included bindings
            // before requesting the pass.
            mDirtyFlags = 0x20L;
        }
        numberTitle.invalidateAll();
        informationCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 7 only stores the owner: no dirty bit or rebind follows, and executeBindings does not
        // read it.
        if (7 == variableId) {
            mLifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
        } else if (14 == variableId) {
            setViewModel((SelectDebitAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call sets the owner under which LiveData such as the information card is
        // observed; both included bindings get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        numberTitle.setLifecycleOwner(lifecycleOwner);
        informationCard.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeNumberTitle(final DsNumberTitleBinding binding, final int fieldId) {
        // Bits 0x1 and 0x4 fall in no mask, so included-binding changes reach only those bindings,
        // through the flushes at the end of executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewDataInformationCard(final androidx.lifecycle.MutableLiveData liveDataOwner, final int fieldId) {
        // Called when the observed card LiveData changes; bit 0x2 selects only the card block in
        // the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInformationCard(final DsInformationCardViewBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the numbered-title binding, 1 the card LiveData and 2 the information-card
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeNumberTitle((DsNumberTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelViewDataInformationCard((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeInformationCard((DsInformationCardViewBinding) object, fieldId);
            default :
                return false;
        }
    }
}
