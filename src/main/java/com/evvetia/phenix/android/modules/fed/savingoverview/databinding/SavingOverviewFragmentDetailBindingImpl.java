/*
 * Binds a SavingDetailViewModel to the saving detail screen through the dirty-flag bitmask
 * mDirtyFlags. Setters, LiveData change callbacks and included-binding change callbacks OR a bit
 * into the mask and request a rebind. executeBindings then takes and clears the mask under lock
 * and re-reads only the view model values whose bits are set. It re-registers the LiveData
 * observers, pushes the values into the views and finally runs the three included bindings.
 * invalidateAll sets bit 9, and every mask tested in executeBindings contains bit 9, so a full
 * invalidation refreshes everything.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.SavingDetailViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView;
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryIconBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationListCardBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData;

public final class SavingOverviewFragmentDetailBindingImpl extends SavingOverviewFragmentDetailBinding {

    /**
     * Describes eleven binding slots; within slot 1, the content layout, the section title,
     * information list card and link button layouts are included into slots 6, 7 and 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"ds_section_title", "ds_information_list_card", "ds_button_link_secondary_icon"}, new int[]{6, 7, 8}, new int[]{R.layout.ds_section_title, R.layout.ds_information_list_card, R.layout.ds_button_link_secondary_icon});
        // Views that have ids but no binding expressions: the progress view goes to slot 9 and the
        // scroll view to slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 9);
        sViewsWithIds.put(com.axabanque.fr.R.id.account_detail, 10);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with
     * 0x200.
     */
    public long mDirtyFlags = -1L;

    public SavingOverviewFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills the 11 slots that the private
        // constructor then casts to fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 root, 1 content layout, 2 card summary, 3 action bar, 4 search input, 5 tab
     * pager, 6 to 8 included bindings, 9 progress view, 10 scroll view.
     */
    private SavingOverviewFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AccountCardSummaryView) bindings[2]
            , (DsInformationListCardBinding) bindings[7]
            , (NestedScrollView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (DsButtonLinkSecondaryIconBinding) bindings[8]
            , (FastActionBarLayout) bindings[3]
            , (LinearLayoutCompat) bindings[1]
            , (DsSectionTitleBinding) bindings[6]
            , (SearchView) bindings[4]
            , (ProgressView) bindings[9]
            , (TabPagerView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views; the included bindings
        // are registered with setContainedBinding instead.
        this.accountCardSummary.setTag(null);
        setContainedBinding(this.informationListCard);
        this.rootLayout.setTag(null);
        setContainedBinding(this.displayAccountCharacteristicsButton);
        this.savingActionBar.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.titleSection);
        this.searchInput.setTag(null);
        this.tabPager.setTag(null);
        // Links the root view to this binding object so the binding can be found from the view.
        setRootTag(root);
        // Sets bit 9 and requests the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 9 already covers every other bit.
                mDirtyFlags = 0x200L;
        }
        // Included bindings are invalidated too, so their own views refresh on the next pass.
        titleSection.invalidateAll();
        informationListCard.invalidateAll();
        displayAccountCharacteristicsButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or if any of the three included
            // bindings has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleSection.hasPendingBindings()) {
            return true;
        }
        if (informationListCard.hasPendingBindings()) {
            return true;
        }
        if (displayAccountCharacteristicsButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 4, 7 and 14 select the fragment manager, the lifecycle owner and the view
        // model. Any other id changes nothing and returns false.
        if (4 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (7 == variableId) {
            // The lifecycle owner is handled inline with bit 7 (0x80), which selects only the
            // setLifecycle calls in executeBindings.
            this.mLifecycleOwner = (LifecycleOwner) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (14 == variableId) {
            setViewModel((SavingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentManager(FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized(this) {
            // Bit 6 (0x40) selects only the tab pager's setFragmentManager call.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SavingDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 8 (0x100) is part of every view model mask, so swapping the view model re-reads
            // all its properties and re-registers all three LiveData observers.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included bindings, so they observe their LiveData with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleSection.setLifecycleOwner(lifecycleOwner);
        this.informationListCard.setLifecycleOwner(lifecycleOwner);
        this.displayAccountCharacteristicsButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 1, 2 and 4 are the LiveData slots registered in executeBindings; ids 0,
        // 3 and 5 belong to the included bindings. An unknown id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeInformationListCard((DsInformationListCardBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAccountCardSummaryViewData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelAccountCharacteristics((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeTitleSection((DsSectionTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTabListViewData((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeDisplayAccountCharacteristicsButton((DsButtonLinkSecondaryIconBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 : BR._all
    private boolean onChangeInformationListCard(DsInformationListCardBinding InformationListCard, int fieldId) {
        // Only an _all change sets bit 0. No mask in executeBindings tests bits 0, 3 or 5; the
        // included bindings still refresh through executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountCardSummaryViewData(MutableLiveData ViewModelAccountCardSummaryViewData, int fieldId) {
        // A new value in the card summary LiveData sets bit 1, so only that value is re-read and
        // pushed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountCharacteristics(MutableLiveData ViewModelAccountCharacteristics, int fieldId) {
        // A new value in the account characteristics LiveData sets bit 2, so only the information
        // card's data is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleSection(DsSectionTitleBinding TitleSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabListViewData(MutableLiveData ViewModelTabListViewData, int fieldId) {
        // A new value in the tab list LiveData sets bit 4, so only the tab pager's view data is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayAccountCharacteristicsButton(DsButtonLinkSecondaryIconBinding DisplayAccountCharacteristicsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the same lock the setters use, so a change that
            // arrives during binding sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so the whole pass works on the same three values.
        FragmentManager fragmentManager = mFragmentManager;
        LifecycleOwner lifecycleOwner = mLifecycleOwner;
        SavingDetailViewModel viewModel = mViewModel;
        TabPagerViewData viewModelTabListViewDataValue = null;
        AccountCardSummaryViewData viewModelAccountCardSummaryViewDataValue = null;
        InformationListCardViewData viewModelAccountCharacteristicsValue = null;
        SearchViewData viewModelSearchInputViewData = null;
        FastActionBarLayoutData viewModelSavingActionBar = null;
        ButtonViewData.Icon viewModelDisplayAccountCharacteristicsButton = null;
        SectionTitleViewData viewModelTitleViewData = null;
        LiveData viewModelAccountCardSummaryViewData = null;
        LiveData viewModelAccountCharacteristics = null;
        LiveData viewModelTabListViewData = null;

        // 0x316 covers bits 1, 2, 4, 8 and 9, the changes that require reading from the view model
        // at all.
        if ((dirtyFlags & 0x316L) != 0) {

            // The four plain properties are not LiveData, so they are re-read only when the view
            // model is replaced or everything is invalidated (0x300).
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchInputViewData
                    viewModelSearchInputViewData = viewModel.getSearchInputViewData();
                    // read viewModel.savingActionBar
                    viewModelSavingActionBar = viewModel.getSavingActionBar();
                    // read viewModel.displayAccountCharacteristicsButton
                    viewModelDisplayAccountCharacteristicsButton = viewModel.getDisplayAccountCharacteristicsButton();
                    // read viewModel.titleViewData
                    viewModelTitleViewData = viewModel.getTitleViewData();
                }
            }
            // Example: a card summary change sets 0x2, and 0x2 & 0x302 is nonzero, so this block
            // runs, while 0x2 & 0x300 is zero, so the plain properties above are skipped.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountCardSummaryViewData
                    viewModelAccountCardSummaryViewData = viewModel.getAccountCardSummaryViewData();
                }
                // Runs even when the view model is null, so slot 1 then holds null instead of the
                // previous LiveData.
                updateLiveDataRegistration(1, viewModelAccountCardSummaryViewData);

                // A null LiveData leaves the value null, and the card summary then receives null.
                if (viewModelAccountCardSummaryViewData != null) {
                    // read viewModel.accountCardSummaryViewData.getValue()
                    viewModelAccountCardSummaryViewDataValue = (AccountCardSummaryViewData) viewModelAccountCardSummaryViewData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountCharacteristics
                    viewModelAccountCharacteristics = viewModel.getAccountCharacteristics();
                }
                // Same registration rule as slot 1, applied to the account characteristics
                // LiveData in slot 2.
                updateLiveDataRegistration(2, viewModelAccountCharacteristics);

                if (viewModelAccountCharacteristics != null) {
                    // read viewModel.accountCharacteristics.getValue()
                    viewModelAccountCharacteristicsValue = (InformationListCardViewData) viewModelAccountCharacteristics.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabListViewData
                    viewModelTabListViewData = viewModel.getTabListViewData();
                }
                // Same registration rule, applied to the tab list LiveData in slot 4.
                updateLiveDataRegistration(4, viewModelTabListViewData);

                if (viewModelTabListViewData != null) {
                    // read viewModel.tabListViewData.getValue()
                    viewModelTabListViewDataValue = (TabPagerViewData) viewModelTabListViewData.getValue();
                }
            }
        }

        // 0x280 is bit 7 or bit 9; each of the five child views is given the same lifecycle owner.
        if ((dirtyFlags & 0x280L) != 0) {
            this.accountCardSummary.setLifecycle(lifecycleOwner);
            this.informationListCard.setLifecycle(lifecycleOwner);
            this.savingActionBar.setLifecycle(lifecycleOwner);
            this.searchInput.setLifecycle(lifecycleOwner);
            this.tabPager.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The mask matches the block that read the value, so the view receives exactly what
            // was read, or null.
            this.accountCardSummary.setViewData(viewModelAccountCardSummaryViewDataValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.informationListCard.setViewData(viewModelAccountCharacteristicsValue);
        }
        // Pushes the four plain properties, which are all null when there is no view model.
        if ((dirtyFlags & 0x300L) != 0) {
            this.displayAccountCharacteristicsButton.setViewData(viewModelDisplayAccountCharacteristicsButton);
            this.savingActionBar.setViewData(viewModelSavingActionBar);
            this.titleSection.setViewData(viewModelTitleViewData);
            this.searchInput.setViewData(viewModelSearchInputViewData);
        }
        // 0x240 is bit 6 or bit 9; the fragment manager is passed on as it stands, including null.
        if ((dirtyFlags & 0x240L) != 0) {
            this.tabPager.setFragmentManager(fragmentManager);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Runs after the fragment manager step in the same pass, so a full invalidation gives
            // the tab pager its manager before its data.
            this.tabPager.setViewData(viewModelTabListViewDataValue);
        }
        // Included bindings run last, after this pass has set their view data.
        executeBindingsOn(titleSection);
        executeBindingsOn(informationListCard);
        executeBindingsOn(displayAccountCharacteristicsButton);
    }
        /* flag mapping
        flag 0 (0x1L): informationListCard
        flag 1 (0x2L): viewModel.accountCardSummaryViewData
        flag 2 (0x4L): viewModel.accountCharacteristics
        flag 3 (0x8L): titleSection
        flag 4 (0x10L): viewModel.tabListViewData
        flag 5 (0x20L): displayAccountCharacteristicsButton
        flag 6 (0x40L): fragmentManager
        flag 7 (0x80L): lifecycle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
