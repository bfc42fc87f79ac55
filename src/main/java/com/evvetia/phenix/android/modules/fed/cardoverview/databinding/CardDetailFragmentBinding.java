/*
 * Binds a card detail screen to a CardDetailFragmentViewModel: eight included design-system
 * bindings receive view data, and a subtitle and a geoalerting view are shown or hidden from
 * LiveData flags. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind,
 * while LiveData changes reach onFieldChange, which sets one bit per observed source.
 * executeBindings takes and clears the bits, recomputes only the values whose masks they hit,
 * applies them and then runs each included binding so its views update in the same pass. Lifecycle
 * owner and invalidation are passed down to the included bindings.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsRedirectCardBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.redirectcard.RedirectCardViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class CardDetailFragmentBinding extends AbstractCardDetailBinding {
    /**
     * Tells mapBindings which binding slots are filled by included layouts, so it creates child
     * bindings for them instead of plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // Group 0 places the five redirect cards and the clickable card in slots 4, 5, 6, 8, 9 and
        // 10; groups 1 and 2 each place one section title, in slots 3 and 7. These slot numbers
        // must match the casts in the private constructor.
        String[] includeLayouts = {"ds_redirect_card", "ds_redirect_card", "ds_redirect_card", "ds_redirect_card", "ds_redirect_card", "ds_clickable_card_view"};
        int[] includeIds = {4, 5, 6, 8, 9, 10};
        int[] includeLayoutIds = {R.layout.ds_redirect_card, R.layout.ds_redirect_card, R.layout.ds_redirect_card, R.layout.ds_redirect_card, R.layout.ds_redirect_card, R.layout.ds_clickable_card_view};
        // 11 is the total number of binding slots, the same count passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, includeLayouts, includeIds, includeLayoutIds);
        String[] titleLayouts = {"ds_section_title"};
        int[] titleIds = {3};
        int[] titleLayoutIds = {R.layout.ds_section_title};
        sIncludes.setIncludes(1, titleLayouts, titleIds, titleLayoutIds);
        String[] subTitleLayouts = {"ds_section_title"};
        int[] subTitleIds = {7};
        int[] subTitleLayoutIds = {R.layout.ds_section_title};
        sIncludes.setIncludes(2, subTitleLayouts, subTitleIds, subTitleLayoutIds);
    }

    /**
     * Takes several root views: roots[0] becomes this binding's root and all of them are tagged by
     * setRootTag. The -1 written first is replaced by invalidateAll at the end, which leaves only
     * bit 0x4000, a bit contained in every mask executeBindings tests, so the first pass computes
     * everything.
     */
    public CardDetailFragmentBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, null));
        this.mDirtyFlags = -1L;
        // Included bindings are attached as children of this binding, while the plain views only
        // get their tags reset to null once mapped.
        setContainedBinding(this.sectionTitle);
        this.contactlessPayment.setTag(null);
        this.geoalerting.setTag(null);
        setContainedBinding(this.geoblocking);
        this.subTitle.setTag(null);
        setContainedBinding(this.cardRedirectOne);
        setContainedBinding(this.cardRedirectTwo);
        setContainedBinding(this.cardRedirectThree);
        setContainedBinding(this.cardRedirectFour);
        setContainedBinding(this.clickableCard);
        setContainedBinding(this.cardRedirectFive);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Casts each mapped slot to its type; the indexes must agree with sIncludes: 3 and 7 are
     * section titles, 4, 5, 6, 8 and 9 redirect cards, 10 the clickable card, and 0 to 2 plain
     * layouts.
     */
    private CardDetailFragmentBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0],
                (DsSectionTitleBinding) bindings[3],
                (FrameLayout) bindings[1],
                (LinearLayoutCompat) bindings[0],
                (DsSectionTitleBinding) bindings[7],
                (FrameLayout) bindings[2],
                (DsRedirectCardBinding) bindings[6],
                (DsRedirectCardBinding) bindings[4],
                (DsRedirectCardBinding) bindings[5],
                (DsRedirectCardBinding) bindings[9],
                (DsClickableCardViewBinding) bindings[10],
                (DsRedirectCardBinding) bindings[8]
        );
    }

    /**
     * Bit 0x2000 lies in the masks 0x640b, 0x6409, 0x6000 and 0x6002, so a new view model
     * recomputes every value in executeBindings.
     */
    @Override
    public final void setViewModel(CardDetailFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8192L;
        }
        // 14 is the id of the view model variable
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Works on a local copy of the flags: the field is cleared under the lock, so a change
     * arriving during this pass sets the field again and causes another pass. Bits added to the
     * local copy below only steer later branches of this same pass.
     */
    @Override
    public final void executeBindings() {
        CardDetailFragmentViewModel vm = this.viewModel;
        SectionTitleViewData paymentLinkTitle = null;
        int geoalertingVisibility = 0;
        int subTitleVisibility = 0;
        RedirectCardViewData virtualisRedirectCard = null;
        ClickableCardViewData.Arrow rangeCardRedirectCard = null;
        SectionTitleViewData helpLinkTitle = null;
        RedirectCardViewData guaranteeHelpRedirectCard = null;
        RedirectCardViewData ogoonRedirectCard = null;
        RedirectCardViewData paylibRedirectCard = null;
        RedirectCardViewData generalFeatureRedirectCard = null;

        boolean isNotCardBlocked = false;
        boolean isCardPersonal = false;
        boolean isNotBemix = false;
        boolean isDetailRedirectionVisible = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // 0x640b joins every source read in this block: bemix (0x1), detail redirection (0x2),
        // card blocked (0x8), card personal (0x400), setViewModel (0x2000) and invalidateAll
        // (0x4000).
        if ((dirtyFlags & 0x640bL) != 0L) {
            // Bemix is re-read whenever the blocked or personal state changes too, because the
            // subtitle rule combines all three.
            if ((dirtyFlags & 0x6409L) != 0L) {
                LiveData<Boolean> bemix = vm != null ? vm.getCardBemix() : null;
                // Registering under local id 0 makes later changes of this LiveData arrive in
                // onFieldChange case 0, which sets bit 0x1.
                updateLiveDataRegistration(0, bemix);
                // A missing view model, LiveData or value counts as not bemix.
                isNotBemix = !(bemix != null && Boolean.TRUE.equals(bemix.getValue()));
                if (isNotBemix) {
                    // Bit 0x100000 makes the blocked state be read below; bemix cards skip that
                    // read.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // The static view data is fetched only for a new view model or a full invalidation;
            // LiveData changes alone leave the included cards' data as it is.
            if ((dirtyFlags & 0x6000L) != 0L) {
                paymentLinkTitle = (vm != null) ? vm.getPaymentLinkTitleViewData() : null;
                virtualisRedirectCard = (vm != null) ? vm.getVirtualisRedirectCardViewData() : null;
                rangeCardRedirectCard = (vm != null) ? vm.getRangeCardRedirectCardViewData() : null;
                helpLinkTitle = (vm != null) ? vm.getHelpLinkTitleViewData() : null;
                guaranteeHelpRedirectCard = (vm != null) ? vm.getGuaranteeHelpRedirectCardViewData() : null;
                ogoonRedirectCard = (vm != null) ? vm.getOgoonRedirectCardViewData() : null;
                paylibRedirectCard = (vm != null) ? vm.getPaylibRedirectCardViewData() : null;
                generalFeatureRedirectCard = (vm != null) ? vm.getGeneralFeatureRedirectCardViewData() : null;

            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData<Boolean> isDetailRedirectionVisibleLiveData = vm != null ? vm.isDetailRedirectionVisible() : null;
                // Local id 1 routes changes to case 1 and bit 0x2, which is in 0x6002 but not
                // 0x6409, so only the geoalerting visibility is recomputed.
                updateLiveDataRegistration(1, isDetailRedirectionVisibleLiveData);
                isDetailRedirectionVisible = isDetailRedirectionVisibleLiveData != null && Boolean.TRUE.equals(isDetailRedirectionVisibleLiveData.getValue());
                if (isDetailRedirectionVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                // With no view model or no value, geoalerting is gone.
                geoalertingVisibility = isDetailRedirectionVisible ? View.VISIBLE : View.GONE;
            }
        }
        // The blocked state is only read when the card is not bemix
        if ((dirtyFlags & 0x100000L) != 0L) {
            // Local id 3 routes changes to onFieldChange case 3 and bit 0x8.
            LiveData<Boolean> cardBlockedStatus = vm != null ? vm.getCardBlocked() : null;
            updateLiveDataRegistration(3, cardBlockedStatus);
            // As with bemix, a missing value counts as not blocked.
            isNotCardBlocked = !(cardBlockedStatus != null && Boolean.TRUE.equals(cardBlockedStatus.getValue()));
        }

        if ((dirtyFlags & 0x6409L) != 0L) {
            // Example: bemix false and blocked false give true; with bemix true the blocked read
            // was skipped, so isNotCardBlocked kept its false start and stays false.
            isNotCardBlocked = isNotCardBlocked && isNotBemix;

            if (isNotCardBlocked) {
                // Bit 0x10000 lets the personal state be read only for a card that is neither
                // bemix nor blocked.
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        } else {
            // Without a subtitle-related change the flag stays false, so 0x10000 is not set and
            // the personal state is not read.
            isNotCardBlocked = false;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData<Boolean> cardPersonal = vm != null ? vm.getCardPersonal() : null;
            // Local id 10 routes changes to onFieldChange case 10, whose handler sets bit 0x400
            // inside the subtitle mask.
            updateLiveDataRegistration(10, cardPersonal);
            isCardPersonal = cardPersonal != null && Boolean.TRUE.equals(cardPersonal.getValue());
        }

        // subTitle is shown only for a personal card that is neither bemix nor blocked
        if ((dirtyFlags & 0x6409L) != 0L) {
            // Trace: with bemix true both reads are skipped, so isNotCardBlocked and
            // isCardPersonal are false and the subtitle is GONE even for a personal card.
            isCardPersonal = isCardPersonal && isNotCardBlocked;

            if (isCardPersonal) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            subTitleVisibility = isCardPersonal ? View.VISIBLE : View.GONE;
        }

        // Views are written only under the same masks that computed their values, so the null and
        // 0 defaults above are never applied.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.sectionTitle.setViewData(helpLinkTitle);
            this.geoblocking.setViewData(paymentLinkTitle);
            this.cardRedirectOne.setViewData(generalFeatureRedirectCard);
            this.cardRedirectTwo.setViewData(guaranteeHelpRedirectCard);
            this.cardRedirectThree.setViewData(ogoonRedirectCard);
            this.cardRedirectFour.setViewData(paylibRedirectCard);
            this.clickableCard.setViewData(rangeCardRedirectCard);
            this.cardRedirectFive.setViewData(virtualisRedirectCard);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.geoalerting.setVisibility(geoalertingVisibility);
        }
        if ((dirtyFlags & 0x6409L) != 0L) {
            this.subTitle.setVisibility(subTitleVisibility);
        }
        // Each included binding runs after its view data was set, so the new data shows in this
        // pass rather than waiting for its own rebind.
        executeBindingsOn(this.sectionTitle);
        executeBindingsOn(this.cardRedirectTwo);
        executeBindingsOn(this.cardRedirectThree);
        executeBindingsOn(this.cardRedirectOne);
        executeBindingsOn(this.geoblocking);
        executeBindingsOn(this.cardRedirectFive);
        executeBindingsOn(this.cardRedirectFour);
        executeBindingsOn(this.clickableCard);
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the eight included bindings
     * does, stopping at the first one found.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (this.cardRedirectTwo.hasPendingBindings()) {
            return true;
        }
        if (this.cardRedirectThree.hasPendingBindings()) {
            return true;
        }
        if (this.cardRedirectOne.hasPendingBindings()) {
            return true;
        }
        if (this.geoblocking.hasPendingBindings()) {
            return true;
        }
        if (this.cardRedirectFive.hasPendingBindings()) {
            return true;
        }
        if (this.cardRedirectFour.hasPendingBindings()) {
            return true;
        }
        if (this.clickableCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x4000 instead of adding it, since that bit falls in every mask executeBindings
     * tests; the included bindings are invalidated too before the rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        this.sectionTitle.invalidateAll();
        this.cardRedirectTwo.invalidateAll();
        this.cardRedirectThree.invalidateAll();
        this.cardRedirectOne.invalidateAll();
        this.geoblocking.invalidateAll();
        this.cardRedirectFive.invalidateAll();
        this.cardRedirectFour.invalidateAll();
        this.clickableCard.invalidateAll();
        requestRebind();
    }

    /**
     * Receives the local id a source was registered under; executeBindings registers LiveData
     * under ids 0, 1, 3 and 10. Unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeCardBemix((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeHideDetailRedirectionVideLiveData((MutableLiveData) object, fieldId);
            }
            // The handlers for ids 2, 4 to 9 and 11 set bits that no mask in executeBindings
            // contains, so such a change only leads to the included bindings being executed again.
            case 2: {
                return onChangeClickableCardRedirection((DsClickableCardViewBinding) object, fieldId);
            }
            case 3: {
                return onChangeCardBlockedLivedata((MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeCardRedirectOne((DsRedirectCardBinding) object, fieldId);
            }
            case 5: {
                return onChangeCardRedirectTwo((DsRedirectCardBinding) object, fieldId);
            }
            case 6: {
                return onChangeCardRedirectFour((DsRedirectCardBinding) object, fieldId);
            }
            case 7: {
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
            }
            case 8: {
                return onChangeCardRedirectTsix((DsRedirectCardBinding) object, fieldId);
            }
            case 9: {
                return onChangeCardRedirectThree((DsRedirectCardBinding) object, fieldId);
            }
            case 10: {
                return onChangeCardContactlessPayment((MutableLiveData) object, fieldId);
            }
            case 11: {
                return onChangeGeoblocking((DsSectionTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the flags and returns true; any other fieldId returns false and changes
     * nothing.
     */
    private boolean onChangeCardBemix(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHideDetailRedirectionVideLiveData(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClickableCardRedirection(DsClickableCardViewBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies in 0x6409, so a blocked-state change re-reads bemix and personal too and
     * recomputes the subtitle.
     */
    private boolean onChangeCardBlockedLivedata(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardRedirectOne(DsRedirectCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardRedirectTwo(DsRedirectCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardRedirectFour(DsRedirectCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSectionTitle(DsSectionTitleBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardRedirectTsix(DsRedirectCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardRedirectThree(DsRedirectCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local id 10, under which the getCardPersonal LiveData is registered; bit 0x400 lies
     * in the subtitle mask 0x6409.
     */
    private boolean onChangeCardContactlessPayment(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGeoblocking(DsSectionTitleBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is passed to each included binding so all eight observe with the same lifecycle as
     * this one.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
        this.cardRedirectTwo.setLifecycleOwner(lifecycleOwner);
        this.cardRedirectThree.setLifecycleOwner(lifecycleOwner);
        this.cardRedirectOne.setLifecycleOwner(lifecycleOwner);
        this.geoblocking.setLifecycleOwner(lifecycleOwner);
        this.cardRedirectFive.setLifecycleOwner(lifecycleOwner);
        this.cardRedirectFour.setLifecycleOwner(lifecycleOwner);
        this.clickableCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than 7 or 14. An owner given through id 7 is only stored in
     * the field, not passed to setLifecycleOwner.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the id of the lifecycle owner variable, 14 the one of the view model
        if (7 == variableId) {
            this.lifecycleOwner = (LifecycleOwner) variable;
        } else if (14 == variableId) {
            setViewModel((CardDetailFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the owner; neither the base class nor the included bindings receive it.
     */
    @Override
    public final void setLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
