/*
 * Binds a beneficiary detail screen to its view model. A loading flag switches between a scrolling
 * content area and a progress view, a LiveData list card feeds one included card, and four plain
 * view data objects feed a section title, an information card and two buttons. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, reads from the view model just the groups whose bits are set,
 * and writes them into the views and included bindings. It then runs each included binding's own
 * pass.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation.BeneficiaryDetailViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationTwoSectionsListCardBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationTwoSectionsListCardViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class BeneficiaryDetailBinding extends TransferBeneficiaryDetailBinding
{
    /**
     * Nine binding slots; the static block records which of them hold included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-rebind bit 0x200.
     */
    public long mDirtyFlags = -1L;
    
    static {
        // The view in slot 3 hosts the five included design-system layouts, which land in slots 4
        // to 8 in the listed order; the constructor relies on that order when it casts slots to
        // binding types.
        sIncludes.setIncludes(3, new String[] { "ds_section_title", "ds_information_two_sections_list_card", "ds_information_card_view", "ds_button_secondary", "ds_button_primary" }, new int[] { 4, 5, 6, 7, 8 }, new int[] { R.layout.ds_section_title, R.layout.ds_information_two_sections_list_card, R.layout.ds_information_card_view, R.layout.ds_button_secondary, R.layout.ds_button_primary });
    }
    
    public BeneficiaryDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree and fills nine slots; with a null id map, slots are
        // filled only through binding tags and the include table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, null));
    }
    
    private BeneficiaryDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // Slot indexes must match the static include table and the parameter order of the
        // superclass constructor; a mismatch either throws ClassCastException or wires a view to
        // the wrong field.
        super(bindingComponent, view, (LinearLayoutCompat)mapBindings[3], (NestedScrollView)mapBindings[2], (ConstraintLayout)mapBindings[0], (DsInformationTwoSectionsListCardBinding)mapBindings[5], (DsInformationCardViewBinding)mapBindings[6], (DsButtonSecondaryBinding)mapBindings[7], (ProgressView)mapBindings[1], (DsSectionTitleBinding)mapBindings[4], (DsButtonPrimaryBinding)mapBindings[8]);
        // These views have already been located by mapBindings through their tags, so the tags are
        // cleared.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.container.setTag(null);
        // Registering the included bindings as contained children ties their rebind requests to
        // this binding, so one pass covers the whole tree.
        this.setContainedBinding(this.listCard);
        this.setContainedBinding(this.infoCard);
        this.setContainedBinding(this.secondaryButton);
        this.progress.setTag(null);
        this.setContainedBinding(this.titleSection);
        this.setContainedBinding(this.primaryButton);
        // Tags the root view with this binding so the binding can be found from the view later.
        this.setRootTag(view);
        // Schedules the first complete bind; the views show no model data until it runs.
        this.invalidateAll();
    }
    
    @Override
    public final void setViewModel(final BeneficiaryDetailViewModel viewModel) {
        // The field is assigned before the dirty bit so that the next executeBindings sees the new
        // model when it acts on bit 0x100.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        // Property id 14 is the same id that setVariable routes to this setter; the rebind is
        // requested rather than run synchronously.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel is called
        // meanwhile.
        final BeneficiaryDetailViewModel mViewModel = this.mViewModel;
        // Zero is View.VISIBLE. The visibilities reach the views only under mask 0x301, and the
        // branch that runs under that mask always assigns both.
        int scrollViewVisibility = 0;
        int progressVisibility;
        ButtonViewData.Basic primaryButtonViewData;
        InformationCardViewData.Basic inactiveCardViewData;
        ButtonViewData.Basic secondaryButtonViewData;
        InformationTwoSectionsListCardViewData infoSectionVd;
        SectionTitleViewData sectionTitleViewData;
        // 0x1: loading changed, 0x8: list card changed, 0x100: view model set, 0x200: full rebind
        if ((0x309L & dirtyFlags) != 0x0L) {
            // Example: after invalidateAll the snapshot is 0x200, so this yields 0x200 and the
            // loading state is read; after only a loading change it yields 0x1.
            final long loadingFlags = dirtyFlags & 0x301L;
            if (loadingFlags != 0x0L) {
                LiveData loading;
                if (mViewModel != null) {
                    loading = mViewModel.getLoading();
                }
                else {
                    loading = null;
                }
                // Slot 0 now observes the loading LiveData, or drops its observer when it is null.
                // A value change comes back through onFieldChange case 0 as bit 0x1, and the next
                // pass reaches this point again.
                this.updateLiveDataRegistration(0, loading);
                // safeUnbox turns a null value into false, so an unset loading value or a missing
                // view model shows the content and hides the progress view.
                final boolean isLoading = ViewDataBinding.safeUnbox((loading != null) ? (Boolean)loading.getValue() : null);
                if (loadingFlags != 0x0L) {
                    long withVisibilityFlags;
                    long extraFlags;
                    if (isLoading) {
                        withVisibilityFlags = dirtyFlags | 0x800L;
                        extraFlags = 8192L;
                    }
                    else {
                        withVisibilityFlags = dirtyFlags | 0x400L;
                        extraFlags = 4096L;
                    }
                    dirtyFlags = withVisibilityFlags | extraFlags;
                }
                // The content is hidden while loading, the progress only while loading
                scrollViewVisibility = isLoading ? View.GONE : View.VISIBLE;
                progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            }
            else {
                progressVisibility = 0;
            }
            // The title, inactive card and button view data are plain getters, not LiveData, so
            // they are read only for a new model (0x100) or a full rebind (0x200). A loading-only
            // pass (0x1) leaves them null, and the apply step below skips them because it checks
            // the same mask.
            if ((dirtyFlags & 0x300L) != 0x0L && mViewModel != null) {
                primaryButtonViewData = mViewModel.getPrimaryButton();
                sectionTitleViewData = mViewModel.getSectionTitle();
                inactiveCardViewData = mViewModel.getBeneficiaryInactiveCard();
                secondaryButtonViewData = mViewModel.getSecondaryButton();
            }
            else {
                inactiveCardViewData = null;
                secondaryButtonViewData = null;
                sectionTitleViewData = null;
                primaryButtonViewData = null;
            }
            // Mask 0x308 adds the list card's own change bit 0x8 to the model and full-rebind
            // bits.
            if ((dirtyFlags & 0x308L) != 0x0L) {
                LiveData beneficiaryListCard;
                if (mViewModel != null) {
                    beneficiaryListCard = mViewModel.getBeneficiaryListCard();
                }
                else {
                    beneficiaryListCard = null;
                }
                // Slot 3 observes the list card LiveData and reports through onFieldChange case 3;
                // a null LiveData or a null value gives the card null view data.
                this.updateLiveDataRegistration(3, beneficiaryListCard);
                if (beneficiaryListCard != null) {
                    infoSectionVd = (InformationTwoSectionsListCardViewData)beneficiaryListCard.getValue();
                }
                else {
                    infoSectionVd = null;
                }
            }
            else {
                infoSectionVd = null;
            }
        }
        else {
            // No bit of 0x309 is set, so every apply step below is skipped and these nulls never
            // reach a view.
            progressVisibility = 0;
            sectionTitleViewData = null;
            inactiveCardViewData = null;
            secondaryButtonViewData = null;
            infoSectionVd = null;
            primaryButtonViewData = null;
        }
        // Each view group is written only when one of its own bits is set, so a partial update
        // leaves unrelated views untouched.
        if ((dirtyFlags & 0x301L) != 0x0L) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0x0L) {
            this.listCard.setViewData(infoSectionVd);
        }
        if ((dirtyFlags & 0x300L) != 0x0L) {
            this.infoCard.setViewData(inactiveCardViewData);
            this.secondaryButton.setViewData(secondaryButtonViewData);
            this.titleSection.setViewData(sectionTitleViewData);
            this.primaryButton.setViewData(primaryButtonViewData);
        }
        // The included bindings run their pending work in this same pass, after they have received
        // their new view data.
        ViewDataBinding.executeBindingsOn(this.titleSection);
        ViewDataBinding.executeBindingsOn(this.listCard);
        ViewDataBinding.executeBindingsOn(this.infoCard);
        ViewDataBinding.executeBindingsOn(this.secondaryButton);
        ViewDataBinding.executeBindingsOn(this.primaryButton);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has any dirty bit or any included binding still has work;
            // the checks stop at the first true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleSection.hasPendingBindings()) {
            return true;
        }
        if (this.listCard.hasPendingBindings()) {
            return true;
        }
        if (this.infoCard.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (this.primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x200, which every mask in executeBindings
            // includes.
            this.mDirtyFlags = 512L;
        }
        // The included bindings are invalidated too, so their views are rebound along with this
        // one.
        this.titleSection.invalidateAll();
        this.listCard.invalidateAll();
        this.infoCard.invalidateAll();
        this.secondaryButton.invalidateAll();
        this.primaryButton.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = true;
        // Local field ids are observation slots: 0 and 3 are the LiveData registered in
        // executeBindings, and the others cast to included bindings. Only fieldId 0, a
        // whole-object change, sets a bit and returns true; any other field id returns false.
        switch (localFieldId) {
            case 0: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                final DsButtonPrimaryBinding binding = (DsButtonPrimaryBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                final DsInformationTwoSectionsListCardBinding binding = (DsInformationTwoSectionsListCardBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                final DsButtonSecondaryBinding binding = (DsButtonSecondaryBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                final DsInformationCardViewBinding binding = (DsInformationCardViewBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                final DsSectionTitleBinding binding = (DsSectionTitleBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData observed inside the included layouts follows
        // the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleSection.setLifecycleOwner(lifecycleOwner);
        this.listCard.setLifecycleOwner(lifecycleOwner);
        this.infoCard.setLifecycleOwner(lifecycleOwner);
        this.secondaryButton.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Id 7 only stores the owner field, without calling setLifecycleOwner or reaching the
        // included bindings. Id 14 goes through setViewModel and its dirty bit. Returning false
        // tells the caller that the variable does not belong to this layout.
        if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner)o;
        }
        else {
            if (14 != variableId) {
                return false;
            }
            this.setViewModel((BeneficiaryDetailViewModel)o);
        }
        return true;
    }
}
