/*
 * Binds the card overview screen's views to a CardDetailFragmentViewModel through the androidx
 * data binding library. The static tables map the five included layouts and two id-only views into
 * a 13-slot array, which the constructor hands to FragmentCardOverviewBinding. Setters and
 * LiveData observers only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, reads the view model, re-registers LiveData observers, and pushes the
 * values into views and included bindings before running their bindings. The flag mapping at the
 * end of the class lists what each bit means.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel;
import com.evvetia.phenix.android.modules.fed.cardoverview.generated.callback.CardDetailClickListener;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData;
import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData;
import com.evvetia.phenix.core.designsystem.card.expenses.ExpensesSummaryCardViewData;
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

import java.util.List;

public final class CardOverviewFragmentBindingImpl extends FragmentCardOverviewBinding
        implements com.evvetia.phenix.android.modules.fed.cardoverview.generated.callback.CardDetailClickListener.ClickCallbackHost {

    /**
     * Tells mapBindings which layouts are included, under which parent slot, and at which array
     * slots their bindings land.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that carry no binding expression to their array slots, so mapBindings can
     * still find those views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count passed to mapBindings: 0 is the root, 1 to 5 are
        // bound views, 6 to 10 are included bindings, and 11 and 12 are id-only views.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
        String[] includedLayouts = {
            "ds_section_title",
            "ds_card_sum_up",
            "ds_expenses_summary_card",
            "card_overview_fragment_card_detail_options_content",
            "card_overview_fragment_card_detail_redirection_card_content"
        };

        // All five layouts are included inside slot 1, the containerLayout. The i-th name, slot
        // and layout id belong together, so ds_card_sum_up lands at slot 7 and becomes cardSumUp.
        // The three arrays must keep the same length and order.
        includes.setIncludes(
            1,
            includedLayouts,
            new int[] { 6, 7, 8, 9, 10 },
            new int[] {
                R.layout.ds_section_title,
                R.layout.ds_card_sum_up,
                R.layout.ds_expenses_summary_card,
                com.axabanque.fr.R.layout.card_overview_fragment_card_detail_options_content,
                com.axabanque.fr.R.layout.card_overview_fragment_card_detail_redirection_card_content
            });

        sIncludes = includes;
        // Slot 11 is passed to the constructor as the progress view, and slot 12 as the card
        // detail scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 11);
        sViewsWithIds.put(com.axabanque.fr.R.id.card_detail, 12);
    }
    /**
     * Click listeners for the three option texts. Each is built in the constructor with this
     * binding as host and its own id (internet blocking 1, geoblocking 2, geoalerting 3), and all
     * three are attached in executeBindings on a full rebind.
     */
    public final CardDetailClickListener geoblockingCallback;
    public final CardDetailClickListener geoalertingCallback;
    public final CardDetailClickListener internetBlockingCallback;
    /**
     * Bit set of pending changes, read and cleared under the object lock. invalidateAll replaces
     * this starting value at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and fills the 13-slot array that the private
     * constructor unpacks.
     */
    public CardOverviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CardOverviewFragmentBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast follows the parameter order of FragmentCardOverviewBinding's constructor, not
        // the slot order: slot 0 becomes contentLayout and slot 1 becomes containerLayout.
        super(
                bindingComponent,
                root,
                (androidx.core.widget.NestedScrollView) bindings[12],
                (com.evvetia.phenix.core.designsystem.databinding.DsExpensesSummaryCardBinding) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardDetailOptionsContentBinding) bindings[9],
                (com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpBinding) bindings[7],
                (com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) bindings[6],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[1],
                (com.evvetia.phenix.android.modules.fed.cardoverview.databinding.AbstractCardDetailBinding) bindings[10],
                (com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout) bindings[2],
                (com.evvetia.axolotl.android.ui_common.component.progress.ProgressView) bindings[11]);
        // Each included binding is linked to this one as its container, and the bound views lose
        // the tags that mapBindings used to find them.
        this.setContainedBinding(this.expensesSummaryCard);
        this.geoalertingText.setTag(null);
        this.geoblockingText.setTag(null);
        this.internetBlockingText.setTag(null);
        this.contentLayout.setTag(null);
        this.setContainedBinding(this.optionsContent);
        this.setContainedBinding(this.cardSumUp);
        this.setContainedBinding(this.sectionTitle);
        this.containerLayout.setTag(null);
        this.setContainedBinding(this.redirectionContent);
        this.fastActionBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        geoblockingCallback = new com.evvetia.phenix.android.modules.fed.cardoverview.generated.callback.CardDetailClickListener(this, 2);
        geoalertingCallback = new com.evvetia.phenix.android.modules.fed.cardoverview.generated.callback.CardDetailClickListener(this, 3);
        internetBlockingCallback = new com.evvetia.phenix.android.modules.fed.cardoverview.generated.callback.CardDetailClickListener(this, 1);
        // Forces the first full bind; without it the views keep their layout defaults until some
        // value changes.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding. Only bit 0x1000 is set, and every mask tested in
     * executeBindings contains it, so each block runs; the included bindings are invalidated as
     * well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since the full-rebind bit already covers every other bit.
            mDirtyFlags = 4096L;
        }
        sectionTitle.invalidateAll();
        cardSumUp.invalidateAll();
        expensesSummaryCard.invalidateAll();
        optionsContent.invalidateAll();
        redirectionContent.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any included binding still has changes waiting; its own
     * flags are checked first, under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (cardSumUp.hasPendingBindings()) {
            return true;
        }
        if (expensesSummaryCard.hasPendingBindings()) {
            return true;
        }
        if (optionsContent.hasPendingBindings()) {
            return true;
        }
        if (redirectionContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its numeric id: 7 is the lifecycle owner and 14 is the view model. Any
     * other id returns false, so the caller knows the variable was not taken.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
    // The owner is stored straight into the mLifecycleOwner field that executeBindings reads, and
    // flagged with 0x400, which only the 0x1400 block tests.
    if (7 == variableId) {
            mLifecycleOwner = (LifecycleOwner) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
    else if (14 == variableId) {
            setViewModel((CardDetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets 0x800. Every view-model mask contains that bit, so the next
     * executeBindings re-reads all view-model values and re-registers all four LiveData observers.
     */
    @Override
    public final void setViewModel(CardDetailFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that variable 14 changed, then schedules a rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passes the owner down to each included binding so their own LiveData observers follow the
     * same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
        this.cardSumUp.setLifecycleOwner(lifecycleOwner);
        this.expensesSummaryCard.setLifecycleOwner(lifecycleOwner);
        this.optionsContent.setLifecycleOwner(lifecycleOwner);
        this.redirectionContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a value watched in one of the ten local slots changes. Slots 1, 6, 7, 8 and 9
     * are the ones given to updateLiveDataRegistration; 0 and 2 to 5 belong to the included
     * bindings. Returning true asks for a rebind, and an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionTitle((com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLiveOptionInternetBlocking((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeOptionsContent((com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardDetailOptionsContentBinding) object, fieldId);
            case 3 :
                return onChangeRedirectionContent((com.evvetia.phenix.android.modules.fed.cardoverview.databinding.AbstractCardDetailBinding) object, fieldId);
            case 4 :
                return onChangeExpensesSummaryCard((com.evvetia.phenix.core.designsystem.databinding.DsExpensesSummaryCardBinding) object, fieldId);
            case 5 :
                return onChangeCardSumUp((com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpBinding) object, fieldId);
            case 6 :
                return onChangeViewModelFastActionBarLayoutViewDataItems((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelLiveOptionGeoblocking((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelInfoInternetBlockingText((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelLiveOptionGeoalerting((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-object change reported for a LiveData, and
     * sets the single bit from the flag mapping for its slot; other field ids return false.
     */
    private boolean onChangeSectionTitle(com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding SectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveOptionInternetBlocking(MutableLiveData ViewModelLiveOptionInternetBlocking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionsContent(com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardDetailOptionsContentBinding OptionsContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedirectionContent(com.evvetia.phenix.android.modules.fed.cardoverview.databinding.AbstractCardDetailBinding RedirectionContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpensesSummaryCard(com.evvetia.phenix.core.designsystem.databinding.DsExpensesSummaryCardBinding ExpensesSummaryCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardSumUp(com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpBinding CardSumUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 watches the items LiveData inside the fast action bar data, not the bar data itself,
     * so a new list sets 0x40 and re-evaluates the bar's visibility.
     */
    private boolean onChangeViewModelFastActionBarLayoutViewDataItems(MutableLiveData ViewModelFastActionBarLayoutViewDataItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveOptionGeoblocking(MutableLiveData ViewModelLiveOptionGeoblocking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoInternetBlockingText(MutableLiveData ViewModelInfoInternetBlockingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveOptionGeoalerting(MutableLiveData ViewModelLiveOptionGeoalerting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. A block runs when its mask shares a bit with the
     * snapshot: every mask contains 0x1000, and every view-model mask contains 0x800. So a new
     * view model refreshes everything, while a lone LiveData change such as 0x80 runs only the
     * geoblocking block.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when a source is null: view data stays null and the booleans stay
        // false, which makes the option texts GONE and leaves the fast action bar VISIBLE.
        int viewModelInternetBlockingTextVISIBLEJavaLangObjectNullViewGONE = 0;
        int viewModelFastActionBarVISIBLEJavaLangObjectNullViewGONE = 0;
        int viewModelGeoblockingTextVISIBLEJavaLangObjectNullViewGONE = 0;
        String viewModelInfoInternetBlockingTextGetD = null;
        int viewModelGeoalertingTextVISIBLEJavaLangObjectNullViewGONE1 = 0;
        ExpensesSummaryCardViewData viewModelExpensesSummaryCardViewData = null;
        CardSumUpViewData viewModelCardSumUpViewData = null;
        SectionTitleViewData viewModelMainTitleViewData = null;
        // Both variables are read once into locals, so one pass works on a single consistent pair
        // even if a setter runs meanwhile.
        LifecycleOwner lifecycleOwner = mLifecycleOwner;
        LiveData viewModelFastActionBarLayoutViewDataItems = null;
        CardSwitchOptionViewData viewModelLiveOptionInternetBlockingGetValue = null;
        CardSwitchOptionViewData viewModelLiveOptionGeoblockingGetValue = null;
        CardSwitchOptionViewData viewModelLiveOptionGeoalertingGetValue = null;
        CardDetailFragmentViewModel viewModel = mViewModel;

        LiveData viewModelLiveOptionInternetBlocking = null;
        List viewModelFastActionBarLayoutViewDataItemsGetD = null;
        LiveData viewModelLiveOptionGeoblocking = null;
        LiveData viewModelLiveOptionGeoalerting = null;
        LiveData viewModelInfoInternetBlockingText = null;
        boolean viewModelLiveOptionInternetBlockingEQUALSTrue = false;
        boolean viewModelFastActionBarLayoutViewDataItemsEMPTY = false;
        boolean viewModelLiveOptionGeoblockingEQUALSTrue = false;
        boolean viewModelLiveOptionGeoalertingEQUALSTrue = false;
        FastActionBarLayoutData viewModelFastActionBarLayoutViewData = null;

        // 0x1800 means a full rebind or a new view model. The three plain view data values are
        // read only here, because they have no observer slot in this binding.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expensesSummaryCardViewData
                    viewModelExpensesSummaryCardViewData = viewModel.getExpensesSummaryCardViewData();
                    // read viewModel.cardSumUpViewData
                    viewModelCardSumUpViewData = viewModel.getCardSumUpViewData();
                    // read viewModel.mainTitleViewData
                    viewModelMainTitleViewData = viewModel.getMainTitleViewData();
                }
        }
        // 0x1802 adds bit 0x2 for the internet blocking LiveData. Registering on slot 1 moves the
        // observer to the current LiveData, or drops it when the view model or its LiveData is
        // null.
        if ((dirtyFlags & 0x1802L) != 0) {


                if (viewModel != null) {
                    // read viewModel.liveOptionInternetBlocking
                    viewModelLiveOptionInternetBlocking = viewModel.getLiveOptionInternetBlocking();
                }
                updateLiveDataRegistration(1, viewModelLiveOptionInternetBlocking);


                if (viewModelLiveOptionInternetBlocking != null) {
                    // read viewModel.liveOptionInternetBlocking.getValue()
                    viewModelLiveOptionInternetBlockingGetValue = (CardSwitchOptionViewData) viewModelLiveOptionInternetBlocking.getValue();
                }


                // read viewModel.liveOptionInternetBlocking.getValue() != null
                viewModelLiveOptionInternetBlockingEQUALSTrue = (viewModelLiveOptionInternetBlockingGetValue) != (null);
            // The branch taken is also recorded in the local flag copy (0x100000 or 0x80000 from
            // the mapping). The text is VISIBLE when the LiveData holds a value and GONE when it
            // holds null, for example before any value is posted.
            if((dirtyFlags & 0x1802L) != 0) {
                if(viewModelLiveOptionInternetBlockingEQUALSTrue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read viewModel.liveOptionInternetBlocking.getValue() != null ? View.VISIBLE : View.GONE
                viewModelInternetBlockingTextVISIBLEJavaLangObjectNullViewGONE = ((viewModelLiveOptionInternetBlockingEQUALSTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1840 covers the fast action bar: the bar data is read from the view model, then its
        // items LiveData is followed and registered on slot 6.
        if ((dirtyFlags & 0x1840L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fastActionBarLayoutViewData
                    viewModelFastActionBarLayoutViewData = viewModel.getFastActionBarLayoutViewData();
                }


                if (viewModelFastActionBarLayoutViewData != null) {
                    // read viewModel.fastActionBarLayoutViewData.Items
                    viewModelFastActionBarLayoutViewDataItems = viewModelFastActionBarLayoutViewData.getItems();
                }
                updateLiveDataRegistration(6, viewModelFastActionBarLayoutViewDataItems);


                if (viewModelFastActionBarLayoutViewDataItems != null) {
                    // read viewModel.fastActionBarLayoutViewData.Items.getValue()
                    viewModelFastActionBarLayoutViewDataItemsGetD = (List) viewModelFastActionBarLayoutViewDataItems.getValue();
                }


                // read viewModel.fastActionBarLayoutViewData.Items.getValue().EMPTY
                if (viewModelFastActionBarLayoutViewDataItemsGetD != null) {
                    // A null list leaves the flag false, so the bar stays VISIBLE; only a non-null
                    // empty list hides it. Example: items posted as an empty list give GONE, while
                    // items never set give VISIBLE.
                    viewModelFastActionBarLayoutViewDataItemsEMPTY = viewModelFastActionBarLayoutViewDataItemsGetD.isEmpty();
                }
            if((dirtyFlags & 0x1840L) != 0) {
                if(viewModelFastActionBarLayoutViewDataItemsEMPTY) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.fastActionBarLayoutViewData.Items.getValue().EMPTY ? View.GONE : View.VISIBLE
                viewModelFastActionBarVISIBLEJavaLangObjectNullViewGONE = ((viewModelFastActionBarLayoutViewDataItemsEMPTY) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same pattern as the internet blocking block, here for geoblocking on slot 7 with bit
        // 0x80.
        if ((dirtyFlags & 0x1880L) != 0) {


                if (viewModel != null) {
                    // read viewModel.liveOptionGeoblocking
                    viewModelLiveOptionGeoblocking = viewModel.getLiveOptionGeoblocking();
                }
                updateLiveDataRegistration(7, viewModelLiveOptionGeoblocking);


                if (viewModelLiveOptionGeoblocking != null) {
                    // read viewModel.liveOptionGeoblocking.getValue()
                    viewModelLiveOptionGeoblockingGetValue = (CardSwitchOptionViewData) viewModelLiveOptionGeoblocking.getValue();
                }


                // read viewModel.liveOptionGeoblocking.getValue() != null
                viewModelLiveOptionGeoblockingEQUALSTrue = (viewModelLiveOptionGeoblockingGetValue) != (null);
            if((dirtyFlags & 0x1880L) != 0) {
                if(viewModelLiveOptionGeoblockingEQUALSTrue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.liveOptionGeoblocking.getValue() != null ? View.VISIBLE : View.GONE
                viewModelGeoblockingTextVISIBLEJavaLangObjectNullViewGONE = ((viewModelLiveOptionGeoblockingEQUALSTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The internet blocking label's text comes from slot 8; only its value is read, and no
        // visibility choice is made.
        if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.infoInternetBlockingText
                    viewModelInfoInternetBlockingText = viewModel.getInfoInternetBlockingText();
                }
                updateLiveDataRegistration(8, viewModelInfoInternetBlockingText);


                if (viewModelInfoInternetBlockingText != null) {
                    // read viewModel.infoInternetBlockingText.getValue()
                    viewModelInfoInternetBlockingTextGetD = (String) viewModelInfoInternetBlockingText.getValue();
                }
        }
        // Geoalerting uses slot 9 with bit 0x200, and its visibility follows the same non-null
        // rule.
        if ((dirtyFlags & 0x1a00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.liveOptionGeoalerting
                    viewModelLiveOptionGeoalerting = viewModel.getLiveOptionGeoalerting();
                }
                updateLiveDataRegistration(9, viewModelLiveOptionGeoalerting);


                if (viewModelLiveOptionGeoalerting != null) {
                    // read viewModel.liveOptionGeoalerting.getValue()
                    viewModelLiveOptionGeoalertingGetValue = (CardSwitchOptionViewData) viewModelLiveOptionGeoalerting.getValue();
                }


                // read viewModel.liveOptionGeoalerting.getValue() != null
                viewModelLiveOptionGeoalertingEQUALSTrue = (viewModelLiveOptionGeoalertingGetValue) != (null);
            if((dirtyFlags & 0x1a00L) != 0) {
                if(viewModelLiveOptionGeoalertingEQUALSTrue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.liveOptionGeoalerting.getValue() != null ? View.VISIBLE : View.GONE
                viewModelGeoalertingTextVISIBLEJavaLangObjectNullViewGONE1 = ((viewModelLiveOptionGeoalertingEQUALSTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Pushes the view model and the plain view data into the included bindings and the fast
        // action bar. The bar data comes from the 0x1840 block, which runs whenever any 0x1800 bit
        // is set, so it is current here.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.expensesSummaryCard.setViewData(viewModelExpensesSummaryCardViewData);
            this.optionsContent.setViewModel(viewModel);
            this.cardSumUp.setViewData(viewModelCardSumUpViewData);
            this.sectionTitle.setViewData(viewModelMainTitleViewData);
            this.redirectionContent.setViewModel(viewModel);
            this.fastActionBar.setViewData(viewModelFastActionBarLayoutViewData);
        }
        // Listeners are attached only on a full rebind, because they never change after the
        // constructor.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.geoalertingText.setOnClickListener(this.geoalertingCallback);
            this.geoblockingText.setOnClickListener(this.geoblockingCallback);
            this.internetBlockingText.setOnClickListener(this.internetBlockingCallback);
        }
        // Each visibility or text is applied under the same mask that computed it, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.geoalertingText.setVisibility(viewModelGeoalertingTextVISIBLEJavaLangObjectNullViewGONE1);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.geoblockingText.setVisibility(viewModelGeoblockingTextVISIBLEJavaLangObjectNullViewGONE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.internetBlockingText, viewModelInfoInternetBlockingTextGetD);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.internetBlockingText.setVisibility(viewModelInternetBlockingTextVISIBLEJavaLangObjectNullViewGONE);
        }
        // The lifecycle owner stored through variable id 7 goes to the three views that hold
        // LiveData themselves; 0x1400 means a full rebind or a new owner.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.optionsContent.setLifecycle(lifecycleOwner);
            this.redirectionContent.setLifecycle(lifecycleOwner);
            this.fastActionBar.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.fastActionBar.setVisibility(viewModelFastActionBarVISIBLEJavaLangObjectNullViewGONE);
        }
        // The included layouts run their pending bindings last, after receiving their new view
        // model and view data above.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(cardSumUp);
        executeBindingsOn(expensesSummaryCard);
        executeBindingsOn(optionsContent);
        executeBindingsOn(redirectionContent);
    }
    /* flag mapping
        flag 0 (0x1L): sectionTitle
        flag 1 (0x2L): viewModel.liveOptionInternetBlocking
        flag 2 (0x4L): optionsContent
        flag 3 (0x8L): redirectionContent
        flag 4 (0x10L): expensesSummaryCard
        flag 5 (0x20L): cardSumUp
        flag 6 (0x40L): viewModel.fastActionBarLayoutViewData.Items
        flag 7 (0x80L): viewModel.liveOptionGeoblocking
        flag 8 (0x100L): viewModel.infoInternetBlockingText
        flag 9 (0x200L): viewModel.liveOptionGeoalerting
        flag 10 (0x400L): lifecycleOwner
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): full rebind, set by invalidateAll
        flag 13 (0x2000L): viewModel.liveOptionGeoalerting.getValue() != null ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.liveOptionGeoalerting.getValue() != null ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.fastActionBarLayoutViewData.Items.getValue().EMPTY ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.fastActionBarLayoutViewData.Items.getValue().EMPTY ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): viewModel.liveOptionGeoblocking.getValue() != null ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.liveOptionGeoblocking.getValue() != null ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.liveOptionInternetBlocking.getValue() != null ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.liveOptionInternetBlocking.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
