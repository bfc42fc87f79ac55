/*
 * Binds a card summary layout to a CardSumUpViewData by observing each LiveData the view data
 * exposes under a numbered local field id. A change to one of them sets the matching bit in
 * mDirtyFlags, and executeBindings later takes a snapshot of those bits and recomputes only the
 * view properties whose masks contain them. setViewData and invalidateAll set bits 37 and 38,
 * which appear in nearly every mask, so they rebuild the whole card. Many visibilities hinge on
 * the card's clickable flag: a clickable card shows its balance and in-progress text rows that
 * have content, while a non-clickable card shows the in-progress and balance sub-card buttons
 * instead. Three included sub-card bindings share the lifecycle owner, are invalidated together
 * and are executed at the end of every pass, and two click callbacks route taps back through
 * _internalCallbackOnClick to the view data.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.accountsumup.AmountBindingAdapter;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData;

import java.math.BigDecimal;

/**
 * Implements OnClickListener.Listener so the two click callbacks built in the constructor can
 * report taps back, tagged with their source id, into _internalCallbackOnClick.
 */
public class DsCardSumUpBindingImpl extends DsCardSumUpBinding implements OnClickListener.Listener {

    /**
     * Describes which slots of the bindings array hold included layouts: slot 0 includes two
     * ds_sub_card layouts bound into slots 18 and 19, and slot 10 includes one more into slot 20.
     * The size 23 must match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag: top_barrier goes to slot 21 and
     * dotted_line to slot 22, which the constructor then casts to Barrier and AppCompatImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 2; executeBindings attaches it to activateCard, and
     * _internalCallbackOnClick forwards its taps to the button view data's performClick.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Click listener with source id 1; executeBindings attaches it to the whole card view
     * creditCardSumUp, and its taps go to the view data's performClick.
     */
    private final View.OnClickListener mCallback3;
    /**
     * Pending-change bits guarded by synchronized(this). Local field id n sets bit n for n from 0
     * to 35, bit 36 marks the lifecycle variable, bit 37 the view data and bit 38 a full
     * invalidation. executeBindings copies and clears it, then uses bits 39 to 63 of its local
     * copy only to record which branch each visibility rule took.
     */
    private long mDirtyFlags;
    /**
     * Second flag word; outside executeBindings it is only ever set to all ones or cleared, while
     * executeBindings uses its local copy as scratch bits that record clickable-dependent branch
     * results.
     */
    private long mDirtyFlags_1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 0 is the root view; its two ds_sub_card includes are bound as DsSubCardBinding
        // objects in slots 18 and 19.
        sIncludes.setIncludes(0, new String[]{"ds_sub_card", "ds_sub_card"}, new int[]{18, 19}, new int[]{R.layout.ds_sub_card, R.layout.ds_sub_card});
        sIncludes.setIncludes(10, new String[]{"ds_sub_card"}, new int[]{20}, new int[]{R.layout.ds_sub_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_barrier, 21);
        sViewsWithIds.put(R.id.dotted_line, 22);
    }

    /**
     * Public entry point: mapBindings walks the root view and fills a 23-slot array with the views
     * it finds by tag or by the ids in sViewsWithIds, plus the bindings for included layouts, then
     * hands that array to the private constructor.
     */
    public DsCardSumUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DsCardSumUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 36 passed up is the number of local field ids, 0 to 35, shared by
        // updateLiveDataRegistration and onFieldChange. Each array slot is cast to the view type
        // the layout places there, so these slot numbers must stay in step with sIncludes and
        // sViewsWithIds or the casts fail.
        super(bindingComponent, root, 36, (AppCompatTextView) bindings[1], (AppCompatButton) bindings[13], (ConstraintLayout) bindings[10], (AppCompatTextView) bindings[12], (DsSubCardBinding) bindings[20], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[14], (AppCompatImageView) bindings[15], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[22], (Group) bindings[16], (FastActionBarLayout) bindings[17], (AppCompatTextView) bindings[7], (DsSubCardBinding) bindings[18], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (DsSubCardBinding) bindings[19], (AppCompatTextView) bindings[8], (Barrier) bindings[21]);
        // Both words start fully set, but invalidateAll at the end of this constructor replaces
        // them with bit 38 alone and zero before any pass runs.
        this.mDirtyFlags = -1;
        this.mDirtyFlags_1 = -1;
        // Clears the tag that mapBindings used to find each bound view; the three sub-card
        // includes are not tagged views here and are instead registered through
        // setContainedBinding.
        this.accountName.setTag(null);
        this.activateCard.setTag(null);
        this.amountLayout.setTag(null);
        this.balanceAmount.setTag(null);
        // Makes this binding the container of the included sub-card binding; the same call is made
        // for all three includes.
        setContainedBinding(this.balanceAmountButton);
        this.balanceLabel.setTag(null);
        this.cardIdentifier.setTag(null);
        this.cardImage.setTag(null);
        this.cardLabel.setTag(null);
        this.cardStatus.setTag(null);
        this.chevronAction.setTag(null);
        this.clientName.setTag(null);
        this.creditCardSumUp.setTag(null);
        this.fastActionBarGroup.setTag(null);
        this.fastActionBarLayout.setTag(null);
        this.firstInProgressAmount.setTag(null);
        setContainedBinding(this.firstInProgressButton);
        this.firstInProgressLabel.setTag(null);
        this.secondInProgressAmount.setTag(null);
        setContainedBinding(this.secondInProgressButton);
        this.secondInProgressLabel.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // The callbacks exist before invalidateAll requests the first pass, which attaches them to
        // activateCard and creditCardSumUp.
        this.mCallback4 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules a rebind, so the first pass binds every view of the
        // card and of the three included sub-cards.
        invalidateAll();
    }

    /**
     * Reports pending work when either local flag word is non-zero or any of the three included
     * bindings has its own pending work. The lock is held only while the two words are read; the
     * child checks run outside it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0 || this.mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (this.firstInProgressButton.hasPendingBindings()) {
            return true;
        }
        if (this.secondInProgressButton.hasPendingBindings()) {
            return true;
        }
        if (this.balanceAmountButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 274877906944 is 1L << 38, the full-invalidation bit. Every mask that executeBindings
            // tests against persisted bits contains bit 38, so the next pass re-reads every
            // LiveData and re-applies every view property. The second word is cleared because it
            // holds only scratch bits.
            this.mDirtyFlags = 274877906944L;
            this.mDirtyFlags_1 = 0;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately;
        // executeBindings later runs them through executeBindingsOn.
        this.firstInProgressButton.invalidateAll();
        this.secondInProgressButton.invalidateAll();
        this.balanceAmountButton.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches by variable id: the lifecycle and viewData ids are cast and stored, returning
     * true, and any other id returns false so the caller knows this layout has no such variable. A
     * value of the wrong type fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
            variableSet = true;
        } else if (BR.viewData != variableId) {
            variableSet = false;
        } else {
            setViewData((CardSumUpViewData) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Stores the lifecycle variable that is handed to the fast action bar. Bit 36 (68719476736) is
     * left out of executeBindings' outer mask and is tested only by the
     * fastActionBarLayout.setLifecycle step, so setting it recomputes nothing else on the card.
     */
    public void setLifecycle(LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized (this) {
            this.mDirtyFlags |= 68719476736L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    /**
     * Replaces the whole view data. Bit 37 (137438953472) is in every main section mask, so the
     * next pass fetches each LiveData from the new object and re-registers it under the same ids.
     * A null view data is accepted: every getter step then yields null, and the unboxed values
     * become 0 or false.
     */
    public void setViewData(CardSumUpViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            this.mDirtyFlags |= 137438953472L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Differs from setLifecycle: this is the owner under which LiveData observation runs, and it
     * is passed on to the three included sub-card bindings so their LiveData values update the
     * sub-cards too.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstInProgressButton.setLifecycleOwner(lifecycleOwner);
        this.secondInProgressButton.setLifecycleOwner(lifecycleOwner);
        this.balanceAmountButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed object to its handler by local field id. These ids match
     * the ones passed to updateLiveDataRegistration in executeBindings; for example id 2 is the
     * second in-progress amount's text appearance, read at the section with mask 0x6000000004.
     * Each handler sets bit n for id n. Ids 1, 3 and 30 are cast to DsSubCardBinding. Unknown ids
     * return false, meaning nothing was marked.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewDataClickable((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSecondInProgressButton((DsSubCardBinding) object, fieldId);
            case 2:
                return onChangeViewDataSecondInProgressAmountTextAppearance((MutableLiveData) object, fieldId);
            case 3:
                return onChangeBalanceAmountButton((DsSubCardBinding) object, fieldId);
            case 4:
                return onChangeViewDataBalanceAmountSubCard((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewDataErrorStatusTextAppearance((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewDataSecondInProgressLabelText((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewDataButtonEnabled((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewDataCardLabelText((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewDataCardIdentifierTextAppearance((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewDataClientNameTextAppearance((MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewDataFirstInProgressAmountText((MutableLiveData) object, fieldId);
            case 12:
                return onChangeViewDataButtonText((MutableLiveData) object, fieldId);
            case 13:
                return onChangeViewDataButtonClickable((MutableLiveData) object, fieldId);
            case 14:
                return onChangeViewDataFirstInProgressSubCard((MutableLiveData) object, fieldId);
            case 15:
                return onChangeViewDataCardImageUrl((MutableLiveData) object, fieldId);
            case 16:
                return onChangeViewDataFirstInProgressAmountTextAppearance((MutableLiveData) object, fieldId);
            case 17:
                return onChangeViewDataFirstInProgressLabelTextAppearance((MutableLiveData) object, fieldId);
            case 18:
                return onChangeViewDataVisibilityInt((LiveData) object, fieldId);
            case 19:
                return onChangeViewDataSecondInProgressSubCard((MutableLiveData) object, fieldId);
            case 20:
                return onChangeViewDataErrorStatusText((MutableLiveData) object, fieldId);
            case 21:
                return onChangeViewDataButtonTextAccessibilityDefaultToText((LiveData) object, fieldId);
            case 22:
                return onChangeViewDataClientNameText((MutableLiveData) object, fieldId);
            case 23:
                return onChangeViewDataCardIdentifierText((MutableLiveData) object, fieldId);
            case 24:
                return onChangeViewDataSecondInProgressLabelTextAppearance((MutableLiveData) object, fieldId);
            case 25:
                return onChangeViewDataAccountNameTextAppearance((MutableLiveData) object, fieldId);
            case 26:
                return onChangeViewDataSecondInProgressSubCardText((MutableLiveData) object, fieldId);
            case 27:
                return onChangeViewDataBalanceLabel((MutableLiveData) object, fieldId);
            case 28:
                return onChangeViewDataSecondInProgressAmountText((MutableLiveData) object, fieldId);
            case 29:
                return onChangeViewDataEnabled((MutableLiveData) object, fieldId);
            case 30:
                return onChangeFirstInProgressButton((DsSubCardBinding) object, fieldId);
            case 31:
                return onChangeViewDataCardLabelTextAppearance((MutableLiveData) object, fieldId);
            case 32:
                return onChangeViewDataFirstInProgressSubCardText((MutableLiveData) object, fieldId);
            case 33:
                return onChangeViewDataFirstInProgressLabelText((MutableLiveData) object, fieldId);
            case 34:
                return onChangeViewDataActionBar((MutableLiveData) object, fieldId);
            case 35:
                return onChangeViewDataBalanceAmount((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Any field id other than BR._all is ignored and returns false; otherwise bit 0 is set and
     * true is returned. Clickability feeds the chevron, the card's click and accessibility role
     * and many visibility rules, so this one bit reopens all of them.
     */
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 1 is outside executeBindings' outer mask 0x6fbffffff5, so this change skips all of this
     * binding's reads and leaves the work to the executeBindingsOn call for the included
     * sub-cards.
     */
    private boolean onChangeSecondInProgressButton(DsSubCardBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 2 reruns only the section with mask 0x6000000004, which re-reads the appearance and
     * reapplies it to secondInProgressAmount.
     */
    private boolean onChangeViewDataSecondInProgressAmountTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 3, like bit 1, is outside the outer mask and only leads to a pass that runs the included
     * bindings.
     */
    private boolean onChangeBalanceAmountButton(DsSubCardBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 4 reopens the section with mask 0x6000000011, which re-reads the balance sub-card value,
     * re-decides its button's visibility and passes the value to the included binding through
     * setViewData.
     */
    private boolean onChangeViewDataBalanceAmountSubCard(MutableLiveData<SubCardViewData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 5 reapplies the error status text appearance on cardStatus; it does not touch cardStatus
     * visibility, which follows bit 20.
     */
    private boolean onChangeViewDataErrorStatusTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 6 is in the clickable mask 0x6314084841, because the second in-progress label is visible
     * only on a clickable card; a change to its text therefore also makes the pass re-read
     * clickable.
     */
    private boolean onChangeViewDataSecondInProgressLabelText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 7 reapplies only the enabled state of activateCard.
     */
    private boolean onChangeViewDataButtonEnabled(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 8 re-decides cardLabel visibility from whether the label text is null; the text itself
     * is not reapplied by this bit.
     */
    private boolean onChangeViewDataCardLabelText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewDataCardIdentifierTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewDataClientNameTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 11 is in the clickable mask as well, since the first in-progress amount shows only when
     * the card is clickable and its text is non-null.
     */
    private boolean onChangeViewDataFirstInProgressAmountText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 12 re-reads the button text, which sets both the text of activateCard and its
     * visibility, hidden when the text is null.
     */
    private boolean onChangeViewDataButtonText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 13 re-reads the button's clickable value and re-runs setOnClick on activateCard with it.
     */
    private boolean onChangeViewDataButtonClickable(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Bit 14 feeds two steps: the included first sub-card gets the new value, and the clickable
     * mask reopens, since that sub-card's button shows only on a non-clickable card.
     */
    private boolean onChangeViewDataFirstInProgressSubCard(MutableLiveData<SubCardViewData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Bit 15 re-reads the image URL and passes it, null or not, to ImageBindingAdapter.urlGifImage
     * for cardImage.
     */
    private boolean onChangeViewDataCardImageUrl(MutableLiveData<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeViewDataFirstInProgressAmountTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onChangeViewDataFirstInProgressLabelTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Bit 18 reapplies visibility to the whole card view creditCardSumUp; a null value unboxes to
     * 0.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    private boolean onChangeViewDataSecondInProgressSubCard(MutableLiveData<SubCardViewData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        return true;
    }

    private boolean onChangeViewDataErrorStatusText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        return true;
    }

    /**
     * Bit 21 re-reads the button's accessibility text and sets it as the content description of
     * activateCard.
     */
    private boolean onChangeViewDataButtonTextAccessibilityDefaultToText(LiveData<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        return true;
    }

    private boolean onChangeViewDataClientNameText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        return true;
    }

    private boolean onChangeViewDataCardIdentifierText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        return true;
    }

    private boolean onChangeViewDataSecondInProgressLabelTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        return true;
    }

    private boolean onChangeViewDataAccountNameTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        return true;
    }

    private boolean onChangeViewDataSecondInProgressSubCardText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
        }
        return true;
    }

    /**
     * Bit 27 re-reads the balance label; its visibility still needs clickable, which is read later
     * only when the label is non-null.
     */
    private boolean onChangeViewDataBalanceLabel(MutableLiveData<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 134217728;
        }
        return true;
    }

    private boolean onChangeViewDataSecondInProgressAmountText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 268435456;
        }
        return true;
    }

    private boolean onChangeViewDataEnabled(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 536870912;
        }
        return true;
    }

    /**
     * Bit 30 is outside the outer mask, like bits 1 and 3, so it only leads to a pass that runs
     * the included bindings.
     */
    private boolean onChangeFirstInProgressButton(DsSubCardBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1073741824;
        }
        return true;
    }

    private boolean onChangeViewDataCardLabelTextAppearance(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2147483648L;
        }
        return true;
    }

    private boolean onChangeViewDataFirstInProgressSubCardText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4294967296L;
        }
        return true;
    }

    private boolean onChangeViewDataFirstInProgressLabelText(MutableLiveData<CharSequence> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8589934592L;
        }
        return true;
    }

    /**
     * Bit 34 re-reads the action bar data, which both sets fastActionBarGroup visibility and is
     * passed to fastActionBarLayout.setViewData.
     */
    private boolean onChangeViewDataActionBar(MutableLiveData<FastActionBarLayoutData> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 17179869184L;
        }
        return true;
    }

    /**
     * Bit 35 re-reads the balance amount for two steps: the formatted amount, and the visibility
     * rule that also needs clickable when the amount is non-null.
     */
    private boolean onChangeViewDataBalanceAmount(MutableLiveData<BigDecimal> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 34359738368L;
        }
        return true;
    }

    /**
     * Runs one binding pass in three stages. The first stage reads every LiveData whose section
     * mask matches the snapshot, registers it under its field id and derives visibilities that
     * need one value. The second stage reads, only when scratch bits ask for it, the text of rows
     * whose visibility also depends on clickable. The last stage writes only the properties whose
     * masks match, then executes the included bindings.
     */
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Copying and clearing happen together under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags1 = this.mDirtyFlags_1;
            this.mDirtyFlags_1 = 0L;
        }
        // The two fields are read once into locals, so every step of this pass works from the same
        // view data and lifecycle even if a setter replaces them meanwhile.
        LifecycleOwner lifecycle = this.mLifecycle;
        CardSumUpViewData cardSumUpViewData = this.mViewData;
        TextViewData.Implementation cardLabel;
        LiveData firstInProgressSubCard;
        int balanceLabelNotNull;
        String balanceLabelValue;
        int secondInProgressAmountTextAppearance;
        TextViewData.Implementation cardIdentifier;
        int chevronActionVisibility;
        int firstInProgressLabelTextAppearance;
        String buttonContentDescription;
        int firstInProgressAmountTextAppearance;
        TextViewData.Implementation clientName;
        int secondInProgressLabelTextAppearance;
        int clientNameVisibility;
        SubCardViewData balanceAmountSubCardValue;
        int cardLabelTextAppearance;
        boolean enabledValue;
        TextViewData.Implementation accountName;
        Boolean clickableValue;
        int cardIdentifierTextAppearance;
        int clientNameTextAppearance;
        int cardIdentifierVisibility;
        LiveData secondInProgressSubCard;
        TextViewData.Implementation errorStatus;
        int errorStatusTextAppearance;
        int cardLabelVisibility;
        int visibilityValue;
        String cardImageUrlValue;
        int balanceAmountSubCardNotNull;
        int balanceAmountNotNull;
        int accountNameTextAppearance;
        LiveData clickable;
        int errorStatusVisibility;
        boolean notClickable;
        FastActionBarLayoutData actionBarValue;
        int actionBarVisibility;
        boolean buttonClickable;
        BigDecimal balanceAmountValue;
        boolean isClickable;
        int buttonVisibility;
        TextViewData.Implementation secondInProgressAmount;
        CharSequence buttonText;
        SubCardViewData firstInProgressSubCardValue;
        TextViewData.Implementation firstInProgressLabel;
        boolean buttonEnabled;
        SubCardViewData secondInProgressSubCardValue;
        TextViewData.Implementation firstInProgressAmount;
        TextViewData.Implementation secondInProgressLabel;
        // Outer mask 0x6fbffffff5 holds bits 0, 2, 4 to 29, 31 to 35, 37 and 38: every view-data
        // field plus view-data replacement and full invalidation. It leaves out bits 1, 3 and 30
        // (included bindings) and 36 (lifecycle variable), so those changes skip all reads and
        // take the defaults in the else branch.
        if ((0x6fbffffff5L & dirtyFlags) != 0L) {
            // Mask 0x6314084841 covers clickable (bit 0) and every text whose visibility also
            // depends on it: bits 6, 11, 14, 19, 26, 28, 32 and 33. A change to any of them forces
            // clickable to be read and re-registered, so the rules below use a current value.
            if ((dirtyFlags & 0x6314084841L) != 0L) {
                if (cardSumUpViewData != null) {
                    clickable = cardSumUpViewData.getClickable();
                } else {
                    clickable = null;
                }
                // Registers the observer for id 0 on the clickable LiveData of the current view
                // data, replacing any observer on an earlier one.
                updateLiveDataRegistration(0, clickable);
                if (clickable != null) {
                    clickableValue = (Boolean) clickable.getValue();
                } else {
                    clickableValue = null;
                }
                // A null LiveData or a null value unboxes to false, so a card without clickable
                // data is treated as not clickable.
                isClickable = ViewDataBinding.safeUnbox(clickableValue);
                // Each of these four blocks records, in a scratch bit of dirtyFlags1, that the
                // clickable branch of one text row's visibility was taken; that row's text is read
                // later only when the bit is set. Example: with bit 33 set and isClickable true,
                // dirtyFlags1 gets bit 0, which the (dirtyFlags1 & 1L) step uses to read the first
                // in-progress label text.
                if ((dirtyFlags & 0x6200000001L) != 0L) {
                    if (isClickable) {
                        dirtyFlags1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x6010000001L) != 0L) {
                    if (isClickable) {
                        dirtyFlags1 |= 0x10L;
                    } else {
                        dirtyFlags1 |= 8L;
                    }
                }
                if ((dirtyFlags & 0x6000000041L) != 0L) {
                    if (isClickable) {
                        dirtyFlags1 |= 0x4000L;
                    } else {
                        dirtyFlags1 |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6000000801L) != 0L) {
                    if (isClickable) {
                        dirtyFlags1 |= 0x1000000L;
                    } else {
                        dirtyFlags1 |= 0x800000L;
                    }
                }
                // Mask of bit 0 with bits 37 and 38: the chevron depends on clickable alone, so no
                // text bit takes part.
                long clickableFlags = dirtyFlags & 0x6000000001L;
                if (clickableFlags != 0L) {
                    int clickableInt;
                    if (isClickable) {
                        clickableInt = 1;
                    } else {
                        clickableInt = 0;
                    }
                    if (clickableFlags != 0L) {
                        dirtyFlags1 |= clickableInt != 0 ? 4096L : 2048L;
                    }
                    // The chevron is shown only for a clickable card.
                    if (clickableInt == 0) {
                        chevronActionVisibility = View.GONE;
                    } else {
                        chevronActionVisibility = View.VISIBLE;
                    }
                } else {
                    // Placeholder; the chevron step later tests the same mask 0x6000000001, so
                    // this value is not written to the view.
                    chevronActionVisibility = 0;
                }
                // Mask 0x6104084001 holds the rows shown only on a non-clickable card: bits 14 and
                // 32 (first sub-card and its text) and 19 and 26 (second sub-card and its text).
                // Example: isClickable false makes notClickable true, sets bit 52 of the local
                // dirtyFlags and bit 6 of dirtyFlags1, and those bits later make both sub-card
                // texts be read.
                if ((dirtyFlags & 0x6104084001L) != 0L) {
                    notClickable = !isClickable;
                    if ((dirtyFlags & 0x6100004001L) != 0L) {
                        if (notClickable) {
                            dirtyFlags |= 0x10000000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x6004080001L) != 0L) {
                        if (notClickable) {
                            dirtyFlags1 |= 0x40L;
                        } else {
                            dirtyFlags1 |= 0x20L;
                        }
                    }
                } else {
                    notClickable = false;
                }
            } else {
                // No clickable-dependent bit is set, so defaults stand in; the block after this
                // section still reads clickable when a non-null balance value needs it.
                clickable = null;
                isClickable = false;
                clickableValue = null;
                chevronActionVisibility = 0;
                notClickable = false;
            }
            // Reads the second in-progress amount's TextViewData for its appearance; the same
            // object is also used at the apply stage and, if still null, fetched again before its
            // text is read.
            if ((dirtyFlags & 0x6000000004L) != 0L) {
                if (cardSumUpViewData != null) {
                    secondInProgressAmount = cardSumUpViewData.getSecondInProgressAmount();
                } else {
                    secondInProgressAmount = null;
                }
                LiveData textAppearance;
                if (secondInProgressAmount != null) {
                    textAppearance = secondInProgressAmount.getTextAppearance();
                } else {
                    textAppearance = null;
                }
                updateLiveDataRegistration(2, textAppearance);
                secondInProgressAmountTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
            } else {
                secondInProgressAmountTextAppearance = 0;
                secondInProgressAmount = null;
            }
            // Mask 0x6000000011 joins the sub-card value (bit 4) and clickable (bit 0). A non-null
            // value sets scratch bit 22 of dirtyFlags1, which makes the block after this section
            // read clickable, so the button can be shown only when the value is present and the
            // card is not clickable.
            long balanceAmountSubCardFlags = dirtyFlags & 0x6000000011L;
            if (balanceAmountSubCardFlags != 0L) {
                LiveData balanceAmountSubCard;
                if (cardSumUpViewData != null) {
                    balanceAmountSubCard = cardSumUpViewData.getBalanceAmountSubCard();
                } else {
                    balanceAmountSubCard = null;
                }
                updateLiveDataRegistration(4, balanceAmountSubCard);
                if (balanceAmountSubCard != null) {
                    balanceAmountSubCardValue = (SubCardViewData) balanceAmountSubCard.getValue();
                } else {
                    balanceAmountSubCardValue = null;
                }
                if (balanceAmountSubCardValue != null) {
                    balanceAmountSubCardNotNull = 1;
                } else {
                    balanceAmountSubCardNotNull = 0;
                }
                if (balanceAmountSubCardFlags != 0L) {
                    if (balanceAmountSubCardNotNull != 0) {
                        dirtyFlags1 |= 0x400000L;
                    } else {
                        dirtyFlags1 |= 0x200000L;
                    }
                }
            } else {
                balanceAmountSubCardValue = null;
                balanceAmountSubCardNotNull = 0;
            }
            // Card label section, mask 0x6080000100, joins its text (bit 8) and its appearance
            // (bit 31); each part is re-read only when its own bit or a view-data-wide bit is set.
            if ((dirtyFlags & 0x6080000100L) != 0L) {
                if (cardSumUpViewData != null) {
                    cardLabel = cardSumUpViewData.getCardLabel();
                } else {
                    cardLabel = null;
                }
                long cardLabelTextFlags = dirtyFlags & 0x6000000100L;
                if (cardLabelTextFlags != 0L) {
                    LiveData text;
                    if (cardLabel != null) {
                        text = cardLabel.getText();
                    } else {
                        text = null;
                    }
                    updateLiveDataRegistration(8, text);
                    int textNotNull;
                    if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                        textNotNull = 1;
                    } else {
                        textNotNull = 0;
                    }
                    if (cardLabelTextFlags != 0L) {
                        dirtyFlags1 |= textNotNull != 0 ? 1048576L : 524288L;
                    }
                    // Visibility follows only the nullness of the label text: null gives 8
                    // (View.GONE), any non-null CharSequence gives 0 (View.VISIBLE).
                    if (textNotNull == 0) {
                        cardLabelVisibility = 8;
                    } else {
                        cardLabelVisibility = 0;
                    }
                } else {
                    cardLabelVisibility = 0;
                }
                if ((dirtyFlags & 0x6080000000L) != 0L) {
                    LiveData textAppearance;
                    if (cardLabel != null) {
                        textAppearance = cardLabel.getTextAppearance();
                    } else {
                        textAppearance = null;
                    }
                    updateLiveDataRegistration(31, textAppearance);
                    cardLabelTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
                } else {
                    cardLabelTextAppearance = 0;
                }
            } else {
                cardLabelVisibility = 0;
                cardLabelTextAppearance = 0;
                cardLabel = null;
            }
            // Same pattern as the card label: the appearance is read under bit 9, the text under
            // bit 23, and the text's nullness chooses VISIBLE or GONE for cardIdentifier.
            if ((dirtyFlags & 0x6000800200L) != 0L) {
                if (cardSumUpViewData != null) {
                    cardIdentifier = cardSumUpViewData.getCardIdentifier();
                } else {
                    cardIdentifier = null;
                }
                if ((dirtyFlags & 0x6000000200L) != 0L) {
                    LiveData textAppearance;
                    if (cardIdentifier != null) {
                        textAppearance = cardIdentifier.getTextAppearance();
                    } else {
                        textAppearance = null;
                    }
                    updateLiveDataRegistration(9, textAppearance);
                    cardIdentifierTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
                } else {
                    cardIdentifierTextAppearance = 0;
                }
                long cardIdentifierTextFlags = dirtyFlags & 0x6000800000L;
                if (cardIdentifierTextFlags != 0L) {
                    LiveData text;
                    if (cardIdentifier != null) {
                        text = cardIdentifier.getText();
                    } else {
                        text = null;
                    }
                    updateLiveDataRegistration(23, text);
                    int textNotNull;
                    if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                        textNotNull = 1;
                    } else {
                        textNotNull = 0;
                    }
                    if (cardIdentifierTextFlags != 0L) {
                        dirtyFlags1 |= textNotNull != 0 ? 256L : 128L;
                    }
                    cardIdentifierVisibility = textNotNull != 0 ? View.VISIBLE : View.GONE;
                } else {
                    cardIdentifierVisibility = 0;
                }
            } else {
                cardIdentifierTextAppearance = 0;
                cardIdentifierVisibility = 0;
                cardIdentifier = null;
            }
            // Only the account name's appearance is observed here; its text reaches the view only
            // through the TextViewData passed whole at the apply stage.
            if ((dirtyFlags & 0x6002000000L) != 0L) {
                if (cardSumUpViewData != null) {
                    accountName = cardSumUpViewData.getAccountName();
                } else {
                    accountName = null;
                }
                LiveData textAppearance;
                if (accountName != null) {
                    textAppearance = accountName.getTextAppearance();
                } else {
                    textAppearance = null;
                }
                updateLiveDataRegistration(25, textAppearance);
                accountNameTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
            } else {
                accountNameTextAppearance = 0;
                accountName = null;
            }
            // The first sub-card value is read here for setViewData on the included binding;
            // whether its root view shows is decided later from the value's own text and the
            // clickable state.
            if ((dirtyFlags & 0x6000004000L) != 0L) {
                if (cardSumUpViewData != null) {
                    firstInProgressSubCard = cardSumUpViewData.getFirstInProgressSubCard();
                } else {
                    firstInProgressSubCard = null;
                }
                updateLiveDataRegistration(14, firstInProgressSubCard);
                if (firstInProgressSubCard != null) {
                    firstInProgressSubCardValue = (SubCardViewData) firstInProgressSubCard.getValue();
                } else {
                    firstInProgressSubCardValue = null;
                }
            } else {
                firstInProgressSubCardValue = null;
                firstInProgressSubCard = null;
            }
            // Error status section for cardStatus: appearance under bit 5, and text under bit 20,
            // where a non-null text shows the view and a null one hides it.
            if ((dirtyFlags & 0x6000100020L) != 0L) {
                if (cardSumUpViewData != null) {
                    errorStatus = cardSumUpViewData.getErrorStatus();
                } else {
                    errorStatus = null;
                }
                if ((dirtyFlags & 0x6000000020L) != 0L) {
                    LiveData textAppearance;
                    if (errorStatus != null) {
                        textAppearance = errorStatus.getTextAppearance();
                    } else {
                        textAppearance = null;
                    }
                    updateLiveDataRegistration(5, textAppearance);
                    errorStatusTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
                } else {
                    errorStatusTextAppearance = 0;
                }
                long errorStatusTextFlags = dirtyFlags & 0x6000100000L;
                if (errorStatusTextFlags != 0L) {
                    LiveData text;
                    if (errorStatus != null) {
                        text = errorStatus.getText();
                    } else {
                        text = null;
                    }
                    updateLiveDataRegistration(20, text);
                    int textNotNull;
                    if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                        textNotNull = 1;
                    } else {
                        textNotNull = 0;
                    }
                    if (errorStatusTextFlags != 0L) {
                        dirtyFlags |= textNotNull != 0 ? 288230376151711744L : 144115188075855872L;
                    }
                    errorStatusVisibility = textNotNull != 0 ? View.VISIBLE : View.GONE;
                } else {
                    errorStatusVisibility = 0;
                }
            } else {
                errorStatusTextAppearance = 0;
                errorStatusVisibility = 0;
                errorStatus = null;
            }
            if ((0x6000020000L & dirtyFlags) != 0L) {
                if (cardSumUpViewData != null) {
                    firstInProgressLabel = cardSumUpViewData.getFirstInProgressLabel();
                } else {
                    firstInProgressLabel = null;
                }
                LiveData textAppearance;
                if (firstInProgressLabel != null) {
                    textAppearance = firstInProgressLabel.getTextAppearance();
                } else {
                    textAppearance = null;
                }
                updateLiveDataRegistration(17, textAppearance);
                firstInProgressLabelTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
            } else {
                firstInProgressLabelTextAppearance = 0;
                firstInProgressLabel = null;
            }
            // The URL string, possibly null, is kept as is for ImageBindingAdapter.urlGifImage.
            if ((dirtyFlags & 0x6000008000L) != 0L) {
                LiveData cardImageUrl;
                if (cardSumUpViewData != null) {
                    cardImageUrl = cardSumUpViewData.getCardImageUrl();
                } else {
                    cardImageUrl = null;
                }
                updateLiveDataRegistration(15, cardImageUrl);
                if (cardImageUrl != null) {
                    cardImageUrlValue = (String) cardImageUrl.getValue();
                } else {
                    cardImageUrlValue = null;
                }
            } else {
                cardImageUrlValue = null;
            }
            // visibilityInt is applied straight to the whole card view; a missing value unboxes to
            // 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x6000040000L) != 0L) {
                LiveData<Integer> visibilityInt;
                if (cardSumUpViewData != null) {
                    visibilityInt = cardSumUpViewData.getVisibilityInt();
                } else {
                    visibilityInt = null;
                }
                updateLiveDataRegistration(18, visibilityInt);
                visibilityValue = ViewDataBinding.safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
            } else {
                visibilityValue = 0;
            }
            if ((dirtyFlags & 0x6000080000L) != 0L) {
                if (cardSumUpViewData != null) {
                    secondInProgressSubCard = cardSumUpViewData.getSecondInProgressSubCard();
                } else {
                    secondInProgressSubCard = null;
                }
                updateLiveDataRegistration(19, secondInProgressSubCard);
                if (secondInProgressSubCard != null) {
                    secondInProgressSubCardValue = (SubCardViewData) secondInProgressSubCard.getValue();
                } else {
                    secondInProgressSubCardValue = null;
                }
            } else {
                secondInProgressSubCardValue = null;
                secondInProgressSubCard = null;
            }
            // Button section, mask 0x6000203080, covers enabled (bit 7), text (bit 12), clickable
            // (bit 13) and the accessibility text (bit 21); a null button leaves every value null
            // or false.
            if ((dirtyFlags & 0x6000203080L) != 0L) {
                ButtonViewData button;
                if (cardSumUpViewData != null) {
                    button = cardSumUpViewData.getButton();
                } else {
                    button = null;
                }
                if ((dirtyFlags & 0x6000000080L) != 0L) {
                    LiveData enabled;
                    if (button != null) {
                        enabled = button.getEnabled();
                    } else {
                        enabled = null;
                    }
                    updateLiveDataRegistration(7, enabled);
                    buttonEnabled = ViewDataBinding.safeUnbox(enabled != null ? (Boolean) enabled.getValue() : null);
                } else {
                    buttonEnabled = false;
                }
                long buttonTextFlags = dirtyFlags & 0x6000001000L;
                if (buttonTextFlags != 0L) {
                    LiveData text;
                    if (button != null) {
                        text = button.getText();
                    } else {
                        text = null;
                    }
                    updateLiveDataRegistration(12, text);
                    if (text != null) {
                        buttonText = (CharSequence) text.getValue();
                    } else {
                        buttonText = null;
                    }
                    int textNotNull;
                    if (buttonText != null) {
                        textNotNull = 1;
                    } else {
                        textNotNull = 0;
                    }
                    if (buttonTextFlags != 0L) {
                        dirtyFlags |= textNotNull != 0 ? 4611686018427387904L : 2305843009213693952L;
                    }
                    // The button is hidden (8) when its text is null and shown (0) otherwise, so a
                    // card with no button text shows no activateCard.
                    if (textNotNull == 0) {
                        buttonVisibility = 8;
                    } else {
                        buttonVisibility = 0;
                    }
                } else {
                    buttonText = null;
                    buttonVisibility = 0;
                }
                if ((dirtyFlags & 0x6000002000L) != 0L) {
                    LiveData buttonClickableData;
                    if (button != null) {
                        buttonClickableData = button.getClickable();
                    } else {
                        buttonClickableData = null;
                    }
                    updateLiveDataRegistration(13, buttonClickableData);
                    buttonClickable = ViewDataBinding.safeUnbox(buttonClickableData != null ? (Boolean) buttonClickableData.getValue() : null);
                } else {
                    buttonClickable = false;
                }
                // The accessibility text is later set as the content description of activateCard;
                // it is read only under bit 21 or a view-data-wide bit.
                if ((dirtyFlags & 0x6000200000L) != 0L) {
                    LiveData<String> textAccessibilityDefaultToText;
                    if (button != null) {
                        textAccessibilityDefaultToText = button.getTextAccessibilityDefaultToText();
                    } else {
                        textAccessibilityDefaultToText = null;
                    }
                    updateLiveDataRegistration(21, textAccessibilityDefaultToText);
                    if (textAccessibilityDefaultToText != null) {
                        buttonContentDescription = textAccessibilityDefaultToText.getValue();
                    } else {
                        buttonContentDescription = null;
                    }
                } else {
                    buttonContentDescription = null;
                }
            } else {
                buttonContentDescription = null;
                buttonClickable = false;
                buttonVisibility = 0;
                buttonEnabled = false;
                buttonText = null;
            }
            // Balance label section, mask 0x6008000001. A non-null label sets bit 44 of the local
            // flags, which makes the block after this section read clickable, since the label
            // shows only when present and clickable.
            long balanceLabelFlags = dirtyFlags & 0x6008000001L;
            if (balanceLabelFlags != 0L) {
                LiveData balanceLabel;
                if (cardSumUpViewData != null) {
                    balanceLabel = cardSumUpViewData.getBalanceLabel();
                } else {
                    balanceLabel = null;
                }
                updateLiveDataRegistration(27, balanceLabel);
                if (balanceLabel != null) {
                    balanceLabelValue = (String) balanceLabel.getValue();
                } else {
                    balanceLabelValue = null;
                }
                if (balanceLabelValue != null) {
                    balanceLabelNotNull = 1;
                } else {
                    balanceLabelNotNull = 0;
                }
                if (balanceLabelFlags != 0L) {
                    dirtyFlags |= balanceLabelNotNull != 0 ? 17592186044416L : 8796093022208L;
                }
            } else {
                balanceLabelValue = null;
                balanceLabelNotNull = 0;
            }
            if ((dirtyFlags & 0x6000010000L) != 0L) {
                if (cardSumUpViewData != null) {
                    firstInProgressAmount = cardSumUpViewData.getFirstInProgressAmount();
                } else {
                    firstInProgressAmount = null;
                }
                LiveData textAppearance;
                if (firstInProgressAmount != null) {
                    textAppearance = firstInProgressAmount.getTextAppearance();
                } else {
                    textAppearance = null;
                }
                updateLiveDataRegistration(16, textAppearance);
                firstInProgressAmountTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
            } else {
                firstInProgressAmountTextAppearance = 0;
                firstInProgressAmount = null;
            }
            // The card-wide enabled state, false when missing, is applied to creditCardSumUp.
            if ((dirtyFlags & 0x6020000000L) != 0L) {
                LiveData enabled;
                if (cardSumUpViewData != null) {
                    enabled = cardSumUpViewData.getEnabled();
                } else {
                    enabled = null;
                }
                updateLiveDataRegistration(29, enabled);
                enabledValue = ViewDataBinding.safeUnbox(enabled != null ? (Boolean) enabled.getValue() : null);
            } else {
                enabledValue = false;
            }
            if ((dirtyFlags & 0x6001000000L) != 0L) {
                if (cardSumUpViewData != null) {
                    secondInProgressLabel = cardSumUpViewData.getSecondInProgressLabel();
                } else {
                    secondInProgressLabel = null;
                }
                LiveData textAppearance;
                if (secondInProgressLabel != null) {
                    textAppearance = secondInProgressLabel.getTextAppearance();
                } else {
                    textAppearance = null;
                }
                updateLiveDataRegistration(24, textAppearance);
                secondInProgressLabelTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
            } else {
                secondInProgressLabelTextAppearance = 0;
                secondInProgressLabel = null;
            }
            // Client name section: appearance under bit 10, and text under bit 22, whose nullness
            // chooses VISIBLE or GONE for clientName.
            if ((dirtyFlags & 0x6000400400L) != 0L) {
                if (cardSumUpViewData != null) {
                    clientName = cardSumUpViewData.getClientName();
                } else {
                    clientName = null;
                }
                if ((dirtyFlags & 0x6000000400L) != 0L) {
                    LiveData textAppearance;
                    if (clientName != null) {
                        textAppearance = clientName.getTextAppearance();
                    } else {
                        textAppearance = null;
                    }
                    updateLiveDataRegistration(10, textAppearance);
                    clientNameTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
                } else {
                    clientNameTextAppearance = 0;
                }
                long clientNameTextFlags = dirtyFlags & 0x6000400000L;
                if (clientNameTextFlags != 0L) {
                    LiveData text;
                    if (clientName != null) {
                        text = clientName.getText();
                    } else {
                        text = null;
                    }
                    updateLiveDataRegistration(22, text);
                    int textNotNull;
                    if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                        textNotNull = 1;
                    } else {
                        textNotNull = 0;
                    }
                    if (clientNameTextFlags != 0L) {
                        dirtyFlags |= textNotNull != 0 ? 281474976710656L : 140737488355328L;
                    }
                    clientNameVisibility = textNotNull != 0 ? View.VISIBLE : View.GONE;
                } else {
                    clientNameVisibility = 0;
                }
            } else {
                clientNameTextAppearance = 0;
                clientNameVisibility = 0;
                clientName = null;
            }
            // Null action bar data hides fastActionBarGroup (8); the data, null or not, is still
            // passed to fastActionBarLayout.setViewData.
            long actionBarFlags = dirtyFlags & 0x6400000000L;
            if (actionBarFlags != 0L) {
                LiveData actionBar;
                if (cardSumUpViewData != null) {
                    actionBar = cardSumUpViewData.getActionBar();
                } else {
                    actionBar = null;
                }
                updateLiveDataRegistration(34, actionBar);
                if (actionBar != null) {
                    actionBarValue = (FastActionBarLayoutData) actionBar.getValue();
                } else {
                    actionBarValue = null;
                }
                int actionBarNotNull;
                if (actionBarValue != null) {
                    actionBarNotNull = 1;
                } else {
                    actionBarNotNull = 0;
                }
                if (actionBarFlags != 0L) {
                    dirtyFlags |= actionBarNotNull != 0 ? 1125899906842624L : 562949953421312L;
                }
                if (actionBarNotNull == 0) {
                    actionBarVisibility = 8;
                } else {
                    actionBarVisibility = 0;
                }
            } else {
                actionBarValue = null;
                actionBarVisibility = 0;
            }
            // A non-null amount sets bit 40 of the local flags, so clickable is read in the block
            // after this section; a null amount skips that read and the amount is hidden.
            long balanceAmountFlags = dirtyFlags & 0x6800000001L;
            if (balanceAmountFlags != 0L) {
                LiveData balanceAmount;
                if (cardSumUpViewData != null) {
                    balanceAmount = cardSumUpViewData.getBalanceAmount();
                } else {
                    balanceAmount = null;
                }
                updateLiveDataRegistration(35, balanceAmount);
                if (balanceAmount != null) {
                    balanceAmountValue = (BigDecimal) balanceAmount.getValue();
                } else {
                    balanceAmountValue = null;
                }
                if (balanceAmountValue != null) {
                    balanceAmountNotNull = 1;
                } else {
                    balanceAmountNotNull = 0;
                }
                if (balanceAmountFlags != 0L) {
                    dirtyFlags |= balanceAmountNotNull != 0 ? 1099511627776L : 549755813888L;
                }
            } else {
                balanceAmountNotNull = 0;
                balanceAmountValue = null;
            }
        } else {
            // Only included bindings or the lifecycle variable changed, so every local takes a
            // default; no apply step below writes these defaults, because each apply mask needs a
            // view-data bit.
            buttonClickable = false;
            errorStatus = null;
            accountNameTextAppearance = 0;
            buttonContentDescription = null;
            balanceAmountValue = null;
            buttonText = null;
            buttonEnabled = false;
            cardIdentifier = null;
            cardLabel = null;
            accountName = null;
            buttonVisibility = 0;
            clientName = null;
            firstInProgressSubCardValue = null;
            balanceAmountNotNull = 0;
            actionBarValue = null;
            visibilityValue = 0;
            enabledValue = false;
            clientNameTextAppearance = 0;
            errorStatusVisibility = 0;
            secondInProgressSubCard = null;
            clickable = null;
            errorStatusTextAppearance = 0;
            isClickable = false;
            firstInProgressSubCard = null;
            cardLabelVisibility = 0;
            cardLabelTextAppearance = 0;
            balanceAmountSubCardNotNull = 0;
            cardImageUrlValue = null;
            clickableValue = null;
            secondInProgressSubCardValue = null;
            notClickable = false;
            secondInProgressAmount = null;
            firstInProgressLabel = null;
            cardIdentifierVisibility = 0;
            firstInProgressAmount = null;
            cardIdentifierTextAppearance = 0;
            balanceLabelValue = null;
            balanceLabelNotNull = 0;
            balanceAmountSubCardValue = null;
            secondInProgressLabel = null;
            firstInProgressAmountTextAppearance = 0;
            firstInProgressLabelTextAppearance = 0;
            secondInProgressLabelTextAppearance = 0;
            clientNameVisibility = 0;
            actionBarVisibility = 0;
            secondInProgressAmountTextAppearance = 0;
            chevronActionVisibility = 0;
        }
        int balanceAmountVisibility;
        // Entered when a non-null balance amount (bit 40), a non-null balance label (bit 44) or a
        // non-null balance sub-card (dirtyFlags1 bit 22) needs clickable. Example: only the
        // balance amount changed to a non-null value, so the first clickable block was skipped,
        // bit 40 is set and clickable is read here before the visibility step.
        if ((dirtyFlags & 0x110000000000L) == 0L && (dirtyFlags1 & 0x400000L) == 0L) {
            balanceAmountVisibility = 0;
        } else {
            // A dependent expression needs the clickable state, so evaluate it here as well.
            LiveData clickableData = cardSumUpViewData != null ? cardSumUpViewData.getClickable() : clickable;
            balanceAmountVisibility = 0;
            updateLiveDataRegistration(0, clickableData);
            // When the LiveData is null, the value read in the first clickable block is reused,
            // and that is null, giving false, when that block did not run.
            isClickable = ViewDataBinding.safeUnbox(clickableData != null ? (Boolean) clickableData.getValue() : clickableValue);
            // The scratch bits are set again from the value just read, so the text reads that
            // follow agree with it.
            if ((dirtyFlags & 0x6200000001L) != 0L) {
                if (isClickable) {
                    dirtyFlags1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 0x6010000001L) != 0L) {
                if (isClickable) {
                    dirtyFlags1 |= 0x10L;
                } else {
                    dirtyFlags1 |= 8L;
                }
            }
            if ((dirtyFlags & 0x6000000041L) != 0L) {
                if (isClickable) {
                    dirtyFlags1 |= 0x4000L;
                } else {
                    dirtyFlags1 |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6000000801L) != 0L) {
                if (isClickable) {
                    dirtyFlags1 |= 0x1000000L;
                } else {
                    dirtyFlags1 |= 0x800000L;
                }
            }
            // Only the balance sub-card rule needs notClickable from this block; the two sub-card
            // scratch bits are recorded from it as well.
            if ((dirtyFlags1 & 0x400000L) != 0L) {
                notClickable = !isClickable;
                if ((dirtyFlags & 0x6100004001L) != 0L) {
                    if (notClickable) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x6004080001L) != 0L) {
                    dirtyFlags1 |= notClickable ? 64L : 32L;
                }
            }
        }
        // balanceAmount is visible only when its value is non-null and the card is clickable.
        // Example: a non-null amount on a clickable card gives View.VISIBLE; a null amount gives
        // View.GONE whatever clickable is.
        long balanceAmountVisibilityFlags = dirtyFlags & 0x6800000001L;
        if (balanceAmountVisibilityFlags != 0L) {
            boolean visible;
            if (balanceAmountNotNull != 0) {
                visible = isClickable;
            } else {
                visible = false;
            }
            if (balanceAmountVisibilityFlags != 0L) {
                dirtyFlags1 |= visible ? 4L : 2L;
            }
            balanceAmountVisibility = visible ? View.VISIBLE : View.GONE;
        }
        // Same rule for the balance label: visible only when the label is non-null and the card is
        // clickable.
        long balanceLabelVisibilityFlags = dirtyFlags & 0x6008000001L;
        int balanceLabelVisibility;
        if (balanceLabelVisibilityFlags != 0L) {
            boolean visible;
            if (balanceLabelNotNull != 0) {
                visible = isClickable;
            } else {
                visible = false;
            }
            if (balanceLabelVisibilityFlags != 0L) {
                dirtyFlags |= visible ? 70368744177664L : 35184372088832L;
            }
            balanceLabelVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            balanceLabelVisibility = 0;
        }
        // Opposite rule for the balance sub-card button: visible only when its value is non-null
        // and the card is not clickable.
        long balanceAmountButtonVisibilityFlags = dirtyFlags & 0x6000000011L;
        int balanceAmountButtonVisibility;
        if (balanceAmountButtonVisibilityFlags != 0L) {
            boolean visible;
            if (balanceAmountSubCardNotNull != 0) {
                visible = notClickable;
            } else {
                visible = false;
            }
            if (balanceAmountButtonVisibilityFlags != 0L) {
                dirtyFlags1 |= visible ? 1024L : 512L;
            }
            balanceAmountButtonVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            balanceAmountButtonVisibility = 0;
        }
        int secondInProgressAmountHasText;
        // Scratch bit 4 of dirtyFlags1, set only on the clickable branch, decides whether the
        // second in-progress amount text is read under id 28; otherwise the text counts as absent,
        // since the row is hidden anyway.
        if ((dirtyFlags1 & 0x10L) != 0L) {
            if (cardSumUpViewData != null) {
                // Fetched again because the first stage leaves this null when only the text bit
                // 28, and not the appearance bit 2, was set.
                secondInProgressAmount = cardSumUpViewData.getSecondInProgressAmount();
            }
            LiveData text;
            if (secondInProgressAmount != null) {
                text = secondInProgressAmount.getText();
            } else {
                text = null;
            }
            updateLiveDataRegistration(28, text);
            if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                secondInProgressAmountHasText = 1;
            } else {
                secondInProgressAmountHasText = 0;
            }
        } else {
            secondInProgressAmountHasText = 0;
        }
        int firstInProgressSubCardHasText;
        // Bit 52 of the local dirtyFlags, set on the non-clickable branch, decides whether the
        // first sub-card's text is read under id 32.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            // The fallback is used only when the view data is null, and the LiveData from the
            // first stage is then null as well.
            LiveData firstInProgressSubCardData = cardSumUpViewData != null ? cardSumUpViewData.getFirstInProgressSubCard() : firstInProgressSubCard;
            updateLiveDataRegistration(14, firstInProgressSubCardData);
            if (firstInProgressSubCardData != null) {
                firstInProgressSubCardValue = (SubCardViewData) firstInProgressSubCardData.getValue();
            }
            LiveData text;
            if (firstInProgressSubCardValue != null) {
                text = firstInProgressSubCardValue.getText();
            } else {
                text = null;
            }
            updateLiveDataRegistration(32, text);
            if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                firstInProgressSubCardHasText = 1;
            } else {
                firstInProgressSubCardHasText = 0;
            }
        } else {
            firstInProgressSubCardHasText = 0;
        }
        int firstInProgressLabelHasText;
        // Scratch bit 0 of dirtyFlags1, set on the clickable branch, decides whether the first
        // in-progress label text is read under id 33.
        if ((dirtyFlags1 & 1L) != 0L) {
            if (cardSumUpViewData != null) {
                firstInProgressLabel = cardSumUpViewData.getFirstInProgressLabel();
            }
            LiveData text;
            if (firstInProgressLabel != null) {
                text = firstInProgressLabel.getText();
            } else {
                text = null;
            }
            updateLiveDataRegistration(33, text);
            if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                firstInProgressLabelHasText = 1;
            } else {
                firstInProgressLabelHasText = 0;
            }
        } else {
            firstInProgressLabelHasText = 0;
        }
        int secondInProgressSubCardHasText;
        // Scratch bit 6 of dirtyFlags1, set on the non-clickable branch, decides whether the
        // second sub-card's text is read under id 26.
        if ((dirtyFlags1 & 0x40L) != 0L) {
            LiveData secondInProgressSubCardData = cardSumUpViewData != null ? cardSumUpViewData.getSecondInProgressSubCard() : secondInProgressSubCard;
            updateLiveDataRegistration(19, secondInProgressSubCardData);
            if (secondInProgressSubCardData != null) {
                secondInProgressSubCardValue = (SubCardViewData) secondInProgressSubCardData.getValue();
            }
            LiveData text;
            if (secondInProgressSubCardValue != null) {
                text = secondInProgressSubCardValue.getText();
            } else {
                text = null;
            }
            updateLiveDataRegistration(26, text);
            if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                secondInProgressSubCardHasText = 1;
            } else {
                secondInProgressSubCardHasText = 0;
            }
        } else {
            secondInProgressSubCardHasText = 0;
        }
        int firstInProgressAmountHasText;
        // Scratch bit 24 of dirtyFlags1, set on the clickable branch, decides whether the first
        // in-progress amount text is read under id 11.
        if ((dirtyFlags1 & 0x1000000L) != 0L) {
            if (cardSumUpViewData != null) {
                firstInProgressAmount = cardSumUpViewData.getFirstInProgressAmount();
            }
            LiveData text;
            if (firstInProgressAmount != null) {
                text = firstInProgressAmount.getText();
            } else {
                text = null;
            }
            updateLiveDataRegistration(11, text);
            if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                firstInProgressAmountHasText = 1;
            } else {
                firstInProgressAmountHasText = 0;
            }
        } else {
            firstInProgressAmountHasText = 0;
        }
        int secondInProgressLabelHasText;
        // Scratch bit 14 of dirtyFlags1, set on the clickable branch, decides whether the second
        // in-progress label text is read under id 6.
        if ((dirtyFlags1 & 0x4000L) != 0L) {
            if (cardSumUpViewData != null) {
                secondInProgressLabel = cardSumUpViewData.getSecondInProgressLabel();
            }
            LiveData text;
            if (secondInProgressLabel != null) {
                text = secondInProgressLabel.getText();
            } else {
                text = null;
            }
            updateLiveDataRegistration(6, text);
            if ((text != null ? (CharSequence) text.getValue() : null) != null) {
                secondInProgressLabelHasText = 1;
            } else {
                secondInProgressLabelHasText = 0;
            }
        } else {
            secondInProgressLabelHasText = 0;
        }
        // The first sub-card's text counts only when the card is not clickable. Example: a
        // non-clickable card whose sub-card has text gives 0 (VISIBLE), while a clickable card
        // gives 8 (GONE) even with text.
        long firstInProgressButtonFlags = dirtyFlags & 0x6100004001L;
        int firstInProgressButtonVisibility;
        if (firstInProgressButtonFlags != 0L) {
            if (!notClickable) {
                firstInProgressSubCardHasText = 0;
            }
            if (firstInProgressButtonFlags != 0L) {
                dirtyFlags |= firstInProgressSubCardHasText != 0 ? 72057594037927936L : 36028797018963968L;
            }
            if (firstInProgressSubCardHasText == 0) {
                firstInProgressButtonVisibility = 8;
            } else {
                firstInProgressButtonVisibility = 0;
            }
        } else {
            firstInProgressButtonVisibility = 0;
        }
        // Visible only when the card is clickable and the label text is non-null. Example:
        // clickable with text gives View.VISIBLE, while not clickable gives View.GONE whatever
        // the text.
        int firstInProgressLabelVisibility = (dirtyFlags & 0x6200000001L) != 0L ? (!isClickable ? 0 : firstInProgressLabelHasText) != 0 ? View.VISIBLE : View.GONE : 0;
        // The second in-progress amount follows the same clickable-and-non-null-text rule as the
        // first in-progress label.
        int secondInProgressAmountVisibility = (dirtyFlags & 0x6010000001L) != 0L ? (!isClickable ? 0 : secondInProgressAmountHasText) != 0 ? View.VISIBLE : View.GONE : 0;
        // The second sub-card button shows only when the card is not clickable and the second
        // sub-card's text is non-null.
        long secondInProgressButtonFlags = dirtyFlags & 0x6004080001L;
        int secondInProgressButtonVisibility;
        if (secondInProgressButtonFlags != 0L) {
            if (!notClickable) {
                secondInProgressSubCardHasText = 0;
            }
            if (secondInProgressButtonFlags != 0L) {
                dirtyFlags |= secondInProgressSubCardHasText != 0 ? 1152921504606846976L : 576460752303423488L;
            }
            secondInProgressButtonVisibility = secondInProgressSubCardHasText != 0 ? View.VISIBLE : View.GONE;
        } else {
            secondInProgressButtonVisibility = 0;
        }
        // The second in-progress label shows only when the card is clickable and its text is
        // non-null.
        long secondInProgressLabelFlags = dirtyFlags & 0x6000000041L;
        int secondInProgressLabelVisibility;
        if (secondInProgressLabelFlags != 0L) {
            if (!isClickable) {
                secondInProgressLabelHasText = 0;
            }
            if (secondInProgressLabelFlags != 0L) {
                dirtyFlags |= secondInProgressLabelHasText != 0 ? 4398046511104L : 2199023255552L;
            }
            secondInProgressLabelVisibility = secondInProgressLabelHasText != 0 ? View.VISIBLE : View.GONE;
        } else {
            secondInProgressLabelVisibility = 0;
        }
        // The first in-progress amount shows only when the card is clickable and its text is
        // non-null.
        long firstInProgressAmountFlags = dirtyFlags & 0x6000000801L;
        int firstInProgressAmountVisibility;
        if (firstInProgressAmountFlags != 0L) {
            if (!isClickable) {
                firstInProgressAmountHasText = 0;
            }
            if (firstInProgressAmountFlags != 0L) {
                dirtyFlags |= firstInProgressAmountHasText != 0 ? 18014398509481984L : 9007199254740992L;
            }
            firstInProgressAmountVisibility = firstInProgressAmountHasText != 0 ? View.VISIBLE : View.GONE;
        } else {
            firstInProgressAmountVisibility = 0;
        }
        // The TextViewData objects are handed over whole, only on bits 37 or 38; a change to one
        // of their text LiveData alone does not repeat these calls and only re-decides visibility.
        if ((dirtyFlags & 0x6000000000L) != 0L) {
            TextBindingAdapter.setTextViewDataText(this.accountName, accountName);
            TextBindingAdapter.setTextViewDataText(this.cardIdentifier, cardIdentifier);
            TextBindingAdapter.setTextViewDataText(this.cardLabel, cardLabel);
            TextBindingAdapter.setTextViewDataText(this.cardStatus, errorStatus);
            TextBindingAdapter.setTextViewDataText(this.clientName, clientName);
            TextBindingAdapter.setTextViewDataText(this.firstInProgressAmount, firstInProgressAmount);
            TextBindingAdapter.setTextViewDataText(this.firstInProgressLabel, firstInProgressLabel);
            TextBindingAdapter.setTextViewDataText(this.secondInProgressAmount, secondInProgressAmount);
            TextBindingAdapter.setTextViewDataText(this.secondInProgressLabel, secondInProgressLabel);
        }
        if ((0x6002000000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.accountName, accountNameTextAppearance);
        }
        if ((0x6000200000L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.activateCard.setContentDescription(buttonContentDescription);
        }
        if ((0x6000000080L & dirtyFlags) != 0L) {
            this.activateCard.setEnabled(buttonEnabled);
        }
        if ((0x6000001000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.activateCard, buttonText);
            this.activateCard.setVisibility(buttonVisibility);
        }
        if ((0x6000002000L & dirtyFlags) != 0L) {
            // setOnClick installs mCallback4 and sets the view's clickable state from
            // buttonClickable, so the listener stays attached while a false value stops taps from
            // reaching it.
            ViewBindingAdapter.setOnClick(this.activateCard, this.mCallback4, buttonClickable);
        }
        if ((dirtyFlags & 0x6800000001L) != 0L) {
            this.balanceAmount.setVisibility(balanceAmountVisibility);
        }
        if ((0x6800000000L & dirtyFlags) != 0L) {
            // The amount is formatted by AmountBindingAdapter with its last three arguments null;
            // this runs on bit 35 and view-data-wide bits only, while the visibility step above
            // also reruns on clickable.
            AmountBindingAdapter.setFormattedAmount(this.balanceAmount, balanceAmountValue, null, null, null);
        }
        if ((dirtyFlags & 0x6000000011L) != 0L) {
            // Visibility goes on the included layout's root view, while its content comes from the
            // setViewData step that follows.
            this.balanceAmountButton.getRoot().setVisibility(balanceAmountButtonVisibility);
        }
        if ((0x6000000010L & dirtyFlags) != 0L) {
            this.balanceAmountButton.setViewData(balanceAmountSubCardValue);
        }
        if ((0x6008000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.balanceLabel, balanceLabelValue);
        }
        if ((dirtyFlags & 0x6008000001L) != 0L) {
            this.balanceLabel.setVisibility(balanceLabelVisibility);
        }
        if ((0x6000000200L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.cardIdentifier, cardIdentifierTextAppearance);
        }
        if ((0x6000800000L & dirtyFlags) != 0L) {
            this.cardIdentifier.setVisibility(cardIdentifierVisibility);
        }
        if ((0x6000008000L & dirtyFlags) != 0L) {
            ImageBindingAdapter.urlGifImage(this.cardImage, cardImageUrlValue);
        }
        if ((0x6080000000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.cardLabel, cardLabelTextAppearance);
        }
        if ((0x6000000100L & dirtyFlags) != 0L) {
            this.cardLabel.setVisibility(cardLabelVisibility);
        }
        if ((0x6000000020L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.cardStatus, errorStatusTextAppearance);
        }
        if ((0x6000100000L & dirtyFlags) != 0L) {
            this.cardStatus.setVisibility(errorStatusVisibility);
        }
        if ((0x6000000001L & dirtyFlags) != 0L) {
            this.chevronAction.setVisibility(chevronActionVisibility);
            // Clickable drives three things at once on the card: the chevron, the accessibility
            // button role, and whether the card-wide listener mCallback3 can receive taps.
            AccessibilityBindingAdapter.setAccessibilityButtonType(this.creditCardSumUp, isClickable);
            ViewBindingAdapter.setOnClick(this.creditCardSumUp, this.mCallback3, isClickable);
        }
        if ((0x6000000400L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.clientName, clientNameTextAppearance);
        }
        if ((0x6000400000L & dirtyFlags) != 0L) {
            this.clientName.setVisibility(clientNameVisibility);
        }
        if ((0x6020000000L & dirtyFlags) != 0L) {
            this.creditCardSumUp.setEnabled(enabledValue);
        }
        if ((0x6000040000L & dirtyFlags) != 0L) {
            this.creditCardSumUp.setVisibility(visibilityValue);
        }
        if ((0x6400000000L & dirtyFlags) != 0L) {
            this.fastActionBarGroup.setVisibility(actionBarVisibility);
            this.fastActionBarLayout.setViewData(actionBarValue);
        }
        if ((0x5000000000L & dirtyFlags) != 0L) {
            // Mask 0x5000000000 is bits 36 and 38: a new lifecycle variable or a full invalidation
            // pushes the lifecycle into the action bar layout, while a new view data alone does
            // not.
            this.fastActionBarLayout.setLifecycle(lifecycle);
        }
        if ((0x6000010000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.firstInProgressAmount, firstInProgressAmountTextAppearance);
        }
        if ((dirtyFlags & 0x6000000801L) != 0L) {
            this.firstInProgressAmount.setVisibility(firstInProgressAmountVisibility);
        }
        if ((dirtyFlags & 0x6100004001L) != 0L) {
            this.firstInProgressButton.getRoot().setVisibility(firstInProgressButtonVisibility);
        }
        if ((0x6000004000L & dirtyFlags) != 0L) {
            this.firstInProgressButton.setViewData(firstInProgressSubCardValue);
        }
        if ((0x6000020000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.firstInProgressLabel, firstInProgressLabelTextAppearance);
        }
        if ((dirtyFlags & 0x6200000001L) != 0L) {
            this.firstInProgressLabel.setVisibility(firstInProgressLabelVisibility);
        }
        if ((0x6000000004L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.secondInProgressAmount, secondInProgressAmountTextAppearance);
        }
        if ((dirtyFlags & 0x6010000001L) != 0L) {
            this.secondInProgressAmount.setVisibility(secondInProgressAmountVisibility);
        }
        if ((dirtyFlags & 0x6004080001L) != 0L) {
            this.secondInProgressButton.getRoot().setVisibility(secondInProgressButtonVisibility);
        }
        if ((0x6000080000L & dirtyFlags) != 0L) {
            this.secondInProgressButton.setViewData(secondInProgressSubCardValue);
        }
        if ((0x6001000000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.secondInProgressLabel, secondInProgressLabelTextAppearance);
        }
        if ((dirtyFlags & 0x6000000041L) != 0L) {
            this.secondInProgressLabel.setVisibility(secondInProgressLabelVisibility);
        }
        // The included bindings run last, after their view data and root visibility were set
        // above, so their own pass sees the new values.
        executeBindingsOn(this.firstInProgressButton);
        executeBindingsOn(this.secondInProgressButton);
        executeBindingsOn(this.balanceAmountButton);
    }

    /**
     * Dispatches a tap by the source id given to each OnClickListener: 1 is the card (mCallback3)
     * and 2 is activateCard (mCallback4). Both do nothing when no view data is set, and id 2 also
     * does nothing when the view data has no button; the tapped view is passed along to
     * performClick.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean flatValue = false;
        switch (sourceId) {
            case 1:
                if (this.mViewData != null) {
                    flatValue = true;
                }
                if (flatValue) {
                    this.mViewData.performClick(callbackArg_0);
                }
                return;
            case 2:
                if (this.mViewData != null) {
                    flatValue = true;
                }
                if (flatValue) {
                    ButtonViewData button = this.mViewData.getButton();
                    if (button != null) {
                        button.performClick(callbackArg_0);
                    }
                }
                return;
            default:
                return;
        }
    }
}
