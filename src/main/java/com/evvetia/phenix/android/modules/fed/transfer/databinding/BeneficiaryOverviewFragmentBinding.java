/*
 * Binds the beneficiary overview layout: a view model supplies view data for an add-beneficiary
 * button and two information cards, which go into three included design-system bindings.
 * setViewModel sets bit 0x10 and requests a rebind. executeBindings snapshots and clears
 * mDirtyFlags under the object lock, copies the three view data objects only when bit 0x10 or the
 * full-rebind bit 0x20 is set, and then lets each included binding run its own pending work. The
 * progress view and recycler view are located by id, and no binding step writes to them.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public final class BeneficiaryOverviewFragmentBinding extends BeneficiaryOverviewBinding
{
    /**
     * Seven slots: content layout 0, container 1, cards 2 and 3, button 4, and the two views found
     * by id in slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    
    static {
        // Both cards are included inside slot 0 and the button inside slot 1; the constructor
        // casts slots 2 and 3 to card bindings and slot 4 to the button binding.
        sIncludes.setIncludes(0, new String[] { "ds_information_card_view", "ds_information_card_view" }, new int[] { 2, 3 }, new int[] { R.layout.ds_information_card_view, R.layout.ds_information_card_view });
        sIncludes.setIncludes(1, new String[] { "ds_button_primary" }, new int[] { 4 }, new int[] { R.layout.ds_button_primary });
        // These two views carry no binding tag, so mapBindings finds them by resource id and
        // places them in slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 5);
        sViewsWithIds.put(com.axabanque.fr.R.id.beneficiaries_recycler_view, 6);
    }
    
    public BeneficiaryOverviewFragmentBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    
    private BeneficiaryOverviewFragmentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // Slot 3 becomes noBeneficiaryApplicationCard and slot 2 noBeneficiaryCard, following the
        // superclass parameter order rather than the include order.
        super(bindingComponent, view, (DsButtonPrimaryBinding)mapBindings[4], (LinearLayoutCompat)mapBindings[1], (RecyclerView)mapBindings[6], (ConstraintLayout)mapBindings[0], (DsInformationCardViewBinding)mapBindings[3], (DsInformationCardViewBinding)mapBindings[2], (ProgressView)mapBindings[5]);
        this.setContainedBinding(this.addBeneficiaryButton);
        // Only the tag-located views have their tags cleared; the progress and recycler views were
        // found by id and keep theirs.
        this.beneficiariesContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.setContainedBinding(this.noBeneficiaryApplicationCard);
        this.setContainedBinding(this.noBeneficiaryCard);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void setViewModel(final BeneficiaryOverviewViewModel viewModel) {
        // Assigned before the dirty bit so that the next pass reads this model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BeneficiaryOverviewViewModel viewModel = this.viewModel;
        // 0x10: view model set, 0x20: full rebind
        final long viewModelFlags = dirtyFlags & 0x30L;
        ButtonViewData.Basic addBeneficiaryButtonViewData = null;
        InformationCardViewData.Basic noBeneficiaryInformationApplicationCardViewData;
        InformationCardViewData.Basic noBeneficiaryInformationCardViewData;
        // Example: a pass triggered only by a child card (snapshot 0x1) gives viewModelFlags 0, so
        // the button and cards keep their current view data. A pass after setViewModel(null) has
        // 0x10 set and pushes null to all three.
        if (viewModelFlags != 0x0L && viewModel != null) {
            addBeneficiaryButtonViewData = viewModel.getAddBeneficiaryButtonViewData();
            noBeneficiaryInformationApplicationCardViewData = viewModel.getNoBeneficiaryInformationApplicationCardViewData();
            noBeneficiaryInformationCardViewData = viewModel.getNoBeneficiaryInformationCardViewData();
        }
        else {
            noBeneficiaryInformationApplicationCardViewData = null;
            noBeneficiaryInformationCardViewData = null;
        }
        if (viewModelFlags != 0x0L) {
            this.addBeneficiaryButton.setViewData(addBeneficiaryButtonViewData);
            this.noBeneficiaryApplicationCard.setViewData(noBeneficiaryInformationApplicationCardViewData);
            this.noBeneficiaryCard.setViewData(noBeneficiaryInformationCardViewData);
        }
        // The children bind after receiving their new view data, and they run even when this
        // binding had nothing to apply.
        ViewDataBinding.executeBindingsOn(this.noBeneficiaryCard);
        ViewDataBinding.executeBindingsOn(this.noBeneficiaryApplicationCard);
        ViewDataBinding.executeBindingsOn(this.addBeneficiaryButton);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True when this binding or any of the three children still has work; the checks stop
            // at the first true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.noBeneficiaryCard.hasPendingBindings()) {
            return true;
        }
        if (this.noBeneficiaryApplicationCard.hasPendingBindings()) {
            return true;
        }
        if (this.addBeneficiaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to just the full-rebind bit 0x20, which the 0x30 mask in executeBindings
            // covers.
            this.mDirtyFlags = 32L;
        }
        this.noBeneficiaryCard.invalidateAll();
        this.noBeneficiaryApplicationCard.invalidateAll();
        this.addBeneficiaryButton.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        // Slots 0 and 2 are the two card bindings and slot 1 is the button. A whole-object change
        // (fieldId 0) sets bit 0x1, 0x4 or 0x2 respectively and returns true; any other field id
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                final DsInformationCardViewBinding binding = (DsInformationCardViewBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            final DsButtonPrimaryBinding binding = (DsButtonPrimaryBinding)o;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final DsInformationCardViewBinding binding = (DsInformationCardViewBinding)o;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.noBeneficiaryCard.setLifecycleOwner(lifecycleOwner);
        this.noBeneficiaryApplicationCard.setLifecycleOwner(lifecycleOwner);
        this.addBeneficiaryButton.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Id 7 stores the owner in the inherited field only, and id 14 routes to setViewModel. Any
        // other id returns false, telling the caller that the variable is not part of this layout.
        if (7 == variableId) {
            this.lifecycleOwner = (LifecycleOwner)o;
        }
        else {
            if (14 != variableId) {
                return false;
            }
            this.setViewModel((BeneficiaryOverviewViewModel)o);
        }
        return true;
    }
}
