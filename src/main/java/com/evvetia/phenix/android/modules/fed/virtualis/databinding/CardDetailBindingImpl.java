/*
 * Binds the card-detail layout to a CardDetailViewModel, a LifecycleOwner and a FragmentManager.
 * Each setter stores its value, ORs a bit into dirtyFlags and requests a rebind; executeBindings
 * later snapshots and clears the mask and pushes only values whose bits are set, with bit 64 from
 * invalidateAll present in every mask so a full invalidation rebinds all. The view model's loading
 * LiveData is registered as observed field 0, so its updates come back through onFieldChange, set
 * bit 1 and toggle progress and actions visibility. The two included design-system bindings
 * execute after the parent's own views.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.preview.CardPreviewViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsCardPreviewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData;

/**
 * That Databinding provide ways of binding data using a specified Databinding component and its
 * view.
 *
 * @property dirtyFlags Bit mask of pending binding changes.
 * @property [bindingComponent] The data binding component.
 * @property [view] The view associated with this binding.
 */
public final class CardDetailBindingImpl extends CardDetailBinding {
    /**
     * Include map built in the static block, telling mapBindings which slots hold included layout
     * bindings rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bits: 1 loading LiveData, 2 card preview, 4 section title, 8 fragment manager, 16 lifecycle,
     * 32 view model, 64 full invalidation; read and written under synchronized(this).
     */
    public long dirtyFlags;

    public CardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 6-slot array from the view tree; slot 0 is the root layout, 1 the
        // progress view, 2 the actions layout, 3 the tab pager, 4 and 5 the section title and card
        // preview bindings.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, null));
    }

    private CardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (DsCardPreviewBinding) bindings[5],
                (ConstraintLayout) bindings[0],
                (LinearLayoutCompat) bindings[2],
                (ProgressView) bindings[1],
                (TabPagerView) bindings[3],
                (DsSectionTitleBinding) bindings[4]);
        // Sets every bit, but invalidateAll at the end of the constructor replaces the mask with
        // 64.
        dirtyFlags = -1;

        // Included bindings are attached as children, and the tags mapBindings used to locate each
        // view are cleared.
        this.setContainedBinding(cardPreview);
        rootLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.progressView.setTag(null);
        this.tabPager.setTag(null);
        this.setContainedBinding(sectionTitle);
        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public void setViewModel(CardDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 makes the next pass reload the loading state and all three view data objects;
            // property id 14 is the id setVariable maps to the view model.
            dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a setter called during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean isLoading = false;

        SectionTitleViewData sectionTitleViewData = null;
        CardPreviewViewData cardPreviewViewData = null;
        int progressVisibility = 0;
        int actionsVisibility = 0;
        TabPagerViewData tabListViewData = null;

        FragmentManager fragmentManager = this.fragmentManager;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        CardDetailViewModel viewModel = this.viewModel;

        // 97 = 64|32|1: a full invalidation, a new view model or a loading change each recompute
        // visibility.
        if ((dirtyFlags & 97L) != 0L) {
            LiveData loading = viewModel != null ? viewModel.isLoading() : (LiveData) null;
            // Registers the loading LiveData as local field 0, null when there is no view model,
            // so its value changes reach onFieldChange and set bit 1.
            updateLiveDataRegistration(0, loading);
            Boolean loadingValue = loading != null ? (Boolean) loading.getValue() : (Boolean) null;
            // A null value unboxes to false, so without data the actions show and the progress
            // view hides.
            isLoading = ViewDataBinding.safeUnbox(loadingValue);


            if ((dirtyFlags & 97L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= (long) 1024;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= (long) 512;
                }
            }

            // While loading, the progress view is shown and the actions are hidden.
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            actionsVisibility = isLoading ? View.GONE : View.VISIBLE;

            // 96 = 64|32: view data is re-read only for a new view model or a full invalidation; a
            // loading-only change (bit 1) leaves these null, and the 96 block below then does not
            // run, so the views keep their earlier data.
            if (!((dirtyFlags & 96L) == 0L) && viewModel != null) {
                tabListViewData = viewModel.getTabListViewData();
                cardPreviewViewData = viewModel.getCardPreviewViewData();
                sectionTitleViewData = viewModel.getSectionTitleViewData();
            } else {
                tabListViewData = (TabPagerViewData) null;
                sectionTitleViewData = (SectionTitleViewData) null;
            }
        }

        if ((dirtyFlags & 96L) != 0L) {
            this.cardPreview.setViewData(cardPreviewViewData);
            this.tabPager.setViewData(tabListViewData);
            this.sectionTitle.setViewData(sectionTitleViewData);
        }

        if ((dirtyFlags & 97L) != 0L) {
            this.actionsLayout.setVisibility(actionsVisibility);
            this.progressView.setVisibility(progressVisibility);
        }

        // 80 = 64|16: progress view and tab pager receive the lifecycle only when it was set or
        // everything was invalidated.
        if ((dirtyFlags & 80L) != 0L) {
            this.progressView.setLifecycle(lifecycleOwner);
            this.tabPager.setLifecycle(lifecycleOwner);
        }

        // 72 = 64|8: the tab pager receives the fragment manager, possibly null, when it changes.
        if ((dirtyFlags & 72L) != 0L) {
            this.tabPager.setFragmentManager(fragmentManager);
        }

        // Included bindings run after their view data was set above, so they render this pass's
        // values.
        executeBindingsOn(this.sectionTitle);
        executeBindingsOn(this.cardPreview);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or either included binding has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.sectionTitle.hasPendingBindings()) {
            return true;
        } else if (this.cardPreview.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 alone is in every mask tested in executeBindings, so the
            // next pass rebinds every view; the included bindings are invalidated as well.
            this.dirtyFlags = 64L;
        }

        this.sectionTitle.invalidateAll();
        this.cardPreview.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;

        switch(localFieldId) {
            case 0:
                MutableLiveData loadingData = (MutableLiveData)observable;
                // Field id 0 is the whole-object change; other ids leave the mask untouched and
                // return false.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }


                return changed;
            case 1:
                DsCardPreviewBinding cardPreviewBinding = (DsCardPreviewBinding)observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }


                return changed;
            case 2:
                DsSectionTitleBinding sectionTitleBinding = (DsSectionTitleBinding)observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }


                return changed;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            // Bit 16 feeds mask 80; property id 7 matches the lifecycle case in setVariable.
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            // Bit 8 feeds mask 72; property id 4 matches the fragment-manager case in setVariable.
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included bindings too; it does not touch the lifecycleOwner
        // field read by executeBindings, which only setLifecycle changes.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
        this.cardPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for ids this layout does not declare, telling the caller the value was not
        // applied.
        boolean variableSet = true;

        switch(variableId) {
            case 4:
                this.setFragmentManager((FragmentManager)value);
                break;
            case 7:
                this.setLifecycle((LifecycleOwner)value);
                break;
            case 14:
                this.setViewModel((CardDetailViewModel)value);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    static {
        // Six slots as in mapBindings; the view at slot 2, the actions layout, holds the included
        // section title and card preview at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layoutNames =  { "ds_section_title", "ds_card_preview" };
        sIncludes.setIncludes(2, layoutNames, new int[] { 4, 5 }, new int[] { R.layout.ds_section_title, R.layout.ds_card_preview });
    }
}
