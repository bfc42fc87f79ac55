/*
 * Keeps the views of an operation history card in step with an OperationHistoryViewData and the
 * LiveData values it exposes. Setting the view data, calling invalidateAll, or any change in an
 * observed LiveData sets bits in mDirtyFlags and leads to a rebind. executeBindings then takes
 * those bits, re-reads only the LiveData they cover, re-registers observers on the values it
 * reads, and pushes text, appearance, tint, visibility and click state to the views through the
 * binding adapters. Clicks on the root layout are forwarded to the view data's performClick.
 * mDirtyFlags is the only state shared between callers and is read and written under
 * synchronized(this).
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the card's nine views and observes sixteen LiveData slots. Each slot's local field id n
 * matches dirty bit 1 << n and the case n in onFieldChange.
 */
public class DsOperationHistoryCardBindingImpl extends DsOperationHistoryCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id instead of by binding tag, mapped to their slot in the bindings array;
     * only the first-line container is looked up this way.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single click listener created once in the constructor and reused on every rebind, so
     * setOnClick never has to allocate a new one.
     */
    private final View.OnClickListener mCallback21;
    /**
     * Starts at -1 (all bits set) so nothing reads as clean before the constructor's invalidateAll
     * replaces it with the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ds_operation_first_line, 8);
    }

    public DsOperationHistoryCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Collects the nine views of the inflated layout into an array indexed by binding slot,
        // then hands it to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private DsOperationHistoryCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout (dsOperationHistory) and slot 8 the id-mapped
        // first-line container; the other slots are the card's text and image views. The 16 passed
        // up is the number of observable local fields.
        super(bindingComponent, view, 16, (AppCompatTextView) bindings[6], (ShapeableImageView) bindings[2],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[5]);
        // Clears the binding tags from the views once they are mapped, so the tags are not
        // mistaken for data later.
        this.dsHashtag.setTag(null);
        this.dsIcon.setTag(null);
        this.dsIconBackground.setTag(null);
        this.dsOperationAmount.setTag(null);
        this.dsOperationChevronActionButton.setTag(null);
        this.dsOperationDate.setTag(null);
        this.dsOperationHistory.setTag(null);
        this.dsOperationName.setTag(null);
        // Lets the root view be traced back to this binding.
        setRootTag(view);
        // Passes this binding as the Listener with source id 1, so a click comes back through
        // _internalCallbackOnClick.
        this.mCallback21 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, so a fresh binding fills
        // all views even before any LiveData changes.
        invalidateAll();
    }

    /**
     * Marks dirty bit 7 (amount text) when the observed LiveData reports a change. Any fieldId
     * other than BR._all is ignored and returns false, meaning nothing was invalidated. The other
     * onChange handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewDataAmountText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewDataAmountTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewDataDateText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewDataDateTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewDataEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewDataHashtagText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeViewDataHashtagTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewDataLeftIconDrawable(MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeViewDataLeftIconDrawableResId(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewDataLeftIconDrawableTint(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewDataRightIconDrawableTint(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewDataRightIconIsVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewDataTraderNameText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewDataTraderNameTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Takes a read-only LiveData, unlike the other handlers, because getVisibilityInt returns
     * LiveData rather than MutableLiveData. It marks bit 4.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field once into a local so a concurrent setViewData cannot turn it null
        // between the check and the call. With no view data the click is dropped.
        OperationHistoryViewData operationHistoryViewData = this.mViewData;
        if (operationHistoryViewData != null) {
            operationHistoryViewData.performClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive while
        // this pass runs set fresh bits and cause another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OperationHistoryViewData operationHistoryViewData = this.mViewData;
        int traderNameTextAppearance;
        int visibility;
        CharSequence hashtagText;
        CharSequence dateText;
        boolean hasLeftIconTint;
        TextViewData.Implementation traderName;
        TextViewData.Implementation hashtag;
        boolean enabled;
        TextViewData.Implementation amount;
        int dateTextAppearance;
        CharSequence traderNameText;
        TextViewData.Implementation date;
        boolean clickable;
        int hashtagTextAppearance;
        CharSequence amountText;
        Integer rightIconTint;
        OperationHistoryViewData.Icon rightIcon;
        OperationHistoryViewData.Icon leftIcon;
        Integer leftIconTint;
        int amountTextAppearance;
        // Bits 0-15 track the observed LiveData fields, bit 16 the view data, bit 17 a full invalidation;
        // higher bits are derived conditions computed below.
        if ((dirtyFlags & 0x3ffffL) != 0L) {
            // Every mask below includes 0x30000 (view data or full invalidation), so a new view
            // data or invalidateAll re-reads every value. A single LiveData change only re-reads
            // the values whose bit it carries.
            if ((dirtyFlags & 0x30002L) != 0L) {
                rightIcon = operationHistoryViewData != null ? operationHistoryViewData.getRightIcon() : null;
                LiveData rightIconTintData = rightIcon != null ? rightIcon.getDrawableTint() : null;
                // Registering under id 1 swaps the observer to the current tint LiveData. If the
                // icon or view data is null, the old observer is dropped.
                updateLiveDataRegistration(1, rightIconTintData);
                rightIconTint = rightIconTintData != null ? (Integer) rightIconTintData.getValue() : null;
            } else {
                rightIcon = null;
                rightIconTint = null;
            }
            // Left tint is recomputed when the drawable (bit 14), tint (bit 11) or drawable res id
            // (bit 8) changes, because the icon background's visibility depends on all three.
            long leftIconTintFlags = dirtyFlags & 0x34900L;
            if (leftIconTintFlags != 0L) {
                leftIcon = operationHistoryViewData != null ? operationHistoryViewData.getLeftIcon() : null;
                LiveData leftIconTintData = leftIcon != null ? leftIcon.getDrawableTint() : null;
                updateLiveDataRegistration(11, leftIconTintData);
                leftIconTint = leftIconTintData != null ? (Integer) leftIconTintData.getValue() : null;
                hasLeftIconTint = leftIconTint != null;
                if (leftIconTintFlags != 0L) {
                    // Adds a derived bit: 0x800000 when a tint is present, 0x400000 when it is
                    // absent. Only the "absent" bit later triggers a read of the left drawable,
                    // since a tint alone already makes the background visible.
                    dirtyFlags |= hasLeftIconTint ? 0x800000L : 0x400000L;
                }
            } else {
                leftIconTint = null;
                leftIcon = null;
                hasLeftIconTint = false;
            }
            // Clickable feeds the root's click handling (bit 3), the chevron visibility and the
            // left icon visibility, so changes to the right icon visibility (bit 13), left
            // drawable (bit 14) or res id (bit 8) also force a re-read. A null LiveData or value
            // unboxes to false.
            if ((dirtyFlags & 0x36108L) != 0L) {
                LiveData clickableData = operationHistoryViewData != null ? operationHistoryViewData.getClickable() : null;
                updateLiveDataRegistration(3, clickableData);
                clickable = ViewDataBinding.safeUnbox(clickableData != null ? (Boolean) clickableData.getValue() : null);
                // Derived bits for the chevron: 0x80000 when clickable, 0x40000 when not. Only the
                // clickable branch reads the right icon's visibility LiveData further down.
                if ((dirtyFlags & 0x32008L) != 0L) {
                    dirtyFlags |= clickable ? 0x80000L : 0x40000L;
                }
                // Derived bits for the left icon: 0x2000000 when clickable, 0x1000000 when not.
                // The clickable bit leads to reading the left drawable.
                if ((dirtyFlags & 0x34108L) != 0L) {
                    dirtyFlags |= clickable ? 0x2000000L : 0x1000000L;
                }
            } else {
                clickable = false;
            }
            // The trader name object is fetched when either its text (bit 9) or its appearance
            // (bit 12) changed, and only the changed part is re-read. The date, hashtag and amount
            // blocks below follow the same split.
            if ((dirtyFlags & 0x31200L) != 0L) {
                traderName = operationHistoryViewData != null ? operationHistoryViewData.getTraderName() : null;
                if ((dirtyFlags & 0x30200L) != 0L) {
                    LiveData traderNameTextData = traderName != null ? traderName.getText() : null;
                    updateLiveDataRegistration(9, traderNameTextData);
                    traderNameText = traderNameTextData != null ? (CharSequence) traderNameTextData.getValue() : null;
                } else {
                    traderNameText = null;
                }
                if ((dirtyFlags & 0x31000L) != 0L) {
                    LiveData traderNameAppearanceData = traderName != null ? traderName.getTextAppearance() : null;
                    updateLiveDataRegistration(12, traderNameAppearanceData);
                    traderNameTextAppearance = ViewDataBinding.safeUnbox(traderNameAppearanceData != null ? (Integer) traderNameAppearanceData.getValue() : null);
                } else {
                    traderNameTextAppearance = 0;
                }
            } else {
                traderNameText = null;
                traderName = null;
                traderNameTextAppearance = 0;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData<Integer> visibilityData = operationHistoryViewData != null ? operationHistoryViewData.getVisibilityInt() : null;
                updateLiveDataRegistration(4, visibilityData);
                // A null LiveData or value unboxes to 0, which is View.VISIBLE, so the root is
                // shown by default.
                visibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData enabledData = operationHistoryViewData != null ? operationHistoryViewData.getEnabled() : null;
                updateLiveDataRegistration(10, enabledData);
                enabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0x38004L) != 0L) {
                hashtag = operationHistoryViewData != null ? operationHistoryViewData.getHashtag() : null;
                if ((dirtyFlags & 0x30004L) != 0L) {
                    LiveData hashtagAppearanceData = hashtag != null ? hashtag.getTextAppearance() : null;
                    updateLiveDataRegistration(2, hashtagAppearanceData);
                    hashtagTextAppearance = ViewDataBinding.safeUnbox(hashtagAppearanceData != null ? (Integer) hashtagAppearanceData.getValue() : null);
                } else {
                    hashtagTextAppearance = 0;
                }
                if ((dirtyFlags & 0x38000L) != 0L) {
                    LiveData hashtagTextData = hashtag != null ? hashtag.getText() : null;
                    updateLiveDataRegistration(15, hashtagTextData);
                    hashtagText = hashtagTextData != null ? (CharSequence) hashtagTextData.getValue() : null;
                } else {
                    hashtagText = null;
                }
            } else {
                hashtagText = null;
                hashtag = null;
                hashtagTextAppearance = 0;
            }
            if ((dirtyFlags & 0x30021L) != 0L) {
                date = operationHistoryViewData != null ? operationHistoryViewData.getDate() : null;
                if ((dirtyFlags & 0x30001L) != 0L) {
                    LiveData dateAppearanceData = date != null ? date.getTextAppearance() : null;
                    updateLiveDataRegistration(0, dateAppearanceData);
                    dateTextAppearance = ViewDataBinding.safeUnbox(dateAppearanceData != null ? (Integer) dateAppearanceData.getValue() : null);
                } else {
                    dateTextAppearance = 0;
                }
                if ((dirtyFlags & 0x30020L) != 0L) {
                    LiveData dateTextData = date != null ? date.getText() : null;
                    updateLiveDataRegistration(5, dateTextData);
                    dateText = dateTextData != null ? (CharSequence) dateTextData.getValue() : null;
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
                date = null;
                dateTextAppearance = 0;
            }
            if ((dirtyFlags & 0x300c0L) != 0L) {
                amount = operationHistoryViewData != null ? operationHistoryViewData.getAmount() : null;
                if ((dirtyFlags & 0x30040L) != 0L) {
                    LiveData amountAppearanceData = amount != null ? amount.getTextAppearance() : null;
                    updateLiveDataRegistration(6, amountAppearanceData);
                    amountTextAppearance = ViewDataBinding.safeUnbox(amountAppearanceData != null ? (Integer) amountAppearanceData.getValue() : null);
                } else {
                    amountTextAppearance = 0;
                }
                if ((dirtyFlags & 0x30080L) != 0L) {
                    LiveData amountTextData = amount != null ? amount.getText() : null;
                    updateLiveDataRegistration(7, amountTextData);
                    amountText = amountTextData != null ? (CharSequence) amountTextData.getValue() : null;
                } else {
                    amountText = null;
                }
            } else {
                amountText = null;
                amount = null;
                amountTextAppearance = 0;
            }
        } else {
            // Nothing in bits 0-17 is dirty here, so every value is left at a default and none of
            // the view writes below run for these fields.
            amountText = null;
            hashtagText = null;
            amount = null;
            date = null;
            hashtag = null;
            rightIconTint = null;
            leftIconTint = null;
            traderName = null;
            rightIcon = null;
            traderNameText = null;
            leftIcon = null;
            dateText = null;
            amountTextAppearance = 0;
            hashtagTextAppearance = 0;
            hasLeftIconTint = false;
            clickable = false;
            enabled = false;
            dateTextAppearance = 0;
            traderNameTextAppearance = 0;
            visibility = 0;
        }
        boolean hasLeftIconDrawable;
        boolean rightIconVisible;
        // Second pass, driven by derived bits: chevron clickable (0x80000), left tint absent
        // (0x400000) or left icon clickable (0x2000000).
        if ((dirtyFlags & 0x2480000L) != 0L) {
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (operationHistoryViewData != null) {
                    // The right icon is fetched again because the first pass only read it when bit
                    // 1 or 0x30000 was set. A change to bit 13 alone would otherwise leave it null
                    // here.
                    rightIcon = operationHistoryViewData.getRightIcon();
                }
                LiveData rightIconVisibleData = rightIcon != null ? rightIcon.isVisible() : null;
                updateLiveDataRegistration(13, rightIconVisibleData);
                rightIconVisible = ViewDataBinding.safeUnbox(rightIconVisibleData != null ? (Boolean) rightIconVisibleData.getValue() : null);
            } else {
                rightIconVisible = false;
            }
            // For example, clickable true with no tint sets both 0x2000000 and 0x400000. The left
            // drawable is then read and registered under id 14. As above, leftIcon is re-fetched
            // when the first pass skipped it.
            long leftIconDrawableFlags = dirtyFlags & 0x2400000L;
            if (leftIconDrawableFlags != 0L) {
                if (operationHistoryViewData != null) {
                    leftIcon = operationHistoryViewData.getLeftIcon();
                }
                LiveData leftIconDrawableData = leftIcon != null ? leftIcon.getDrawable() : null;
                updateLiveDataRegistration(14, leftIconDrawableData);
                hasLeftIconDrawable = (leftIconDrawableData != null ? (Drawable) leftIconDrawableData.getValue() : null) != null;
                if (leftIconDrawableFlags != 0L) {
                    // 0x200000 marks a drawable present; 0x100000 marks it absent, and only in
                    // that case is the drawable res id read next.
                    dirtyFlags |= hasLeftIconDrawable ? 0x200000L : 0x100000L;
                }
            } else {
                hasLeftIconDrawable = false;
            }
        } else {
            hasLeftIconDrawable = false;
            rightIconVisible = false;
        }
        long chevronVisibilityFlags = dirtyFlags & 0x32008L;
        // The chevron is visible only when the card is clickable and the right icon's visible
        // LiveData is true; every other case forces false.
        if (chevronVisibilityFlags == 0L || !clickable) {
            rightIconVisible = false;
        }
        boolean hasLeftIconImage;
        // Falls back to the res id only when no drawable was found, so hasLeftIconImage means
        // drawable or res id is non-null.
        if ((dirtyFlags & 0x100000L) != 0L) {
            LiveData drawableResIdData = leftIcon != null ? leftIcon.getDrawableResId() : null;
            updateLiveDataRegistration(8, drawableResIdData);
            hasLeftIconImage = (drawableResIdData != null ? (Integer) drawableResIdData.getValue() : null) != null;
        } else {
            hasLeftIconImage = false;
        }
        // Without either second-pass trigger (for example, a tint present and the card not
        // clickable) the image state was not evaluated, so it is treated as absent.
        if ((dirtyFlags & 0x2400000L) != 0L) {
            if (hasLeftIconDrawable) {
                hasLeftIconImage = true;
            }
        } else {
            hasLeftIconImage = false;
        }
        long iconBackgroundVisibilityFlags = dirtyFlags & 0x34900L;
        // The background is shown when a tint is present or an image exists. With a tint present
        // and the card not clickable, the drawable is never read but the background is still
        // visible.
        boolean iconBackgroundVisible = iconBackgroundVisibilityFlags != 0L ? (hasLeftIconTint ? true : hasLeftIconImage) : false;
        long iconVisibilityFlags = dirtyFlags & 0x34108L;
        // The icon itself is shown only when the card is clickable and has a drawable or res id.
        // For example, not clickable, no tint, with a drawable: the background is visible but the
        // icon is hidden.
        if (iconVisibilityFlags == 0L || !clickable) {
            hasLeftIconImage = false;
        }
        // Only a new view data or a full invalidation rebinds the text and icon objects
        // themselves. Changes inside them are handled by the narrower blocks that follow.
        if ((dirtyFlags & 0x30000L) != 0L) {
            TextBindingAdapter.setTextViewDataText(this.dsHashtag, hashtag);
            // Both adapters receive the same left icon; visibility is set again a few lines below
            // from hasLeftIconImage.
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.dsIcon, leftIcon);
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.dsIcon, leftIcon);
            TextBindingAdapter.setTextViewDataText(this.dsOperationAmount, amount);
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.dsOperationChevronActionButton, rightIcon);
            TextBindingAdapter.setTextViewDataText(this.dsOperationDate, date);
            TextBindingAdapter.setTextViewDataText(this.dsOperationName, traderName);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.dsHashtag, hashtagTextAppearance);
        }
        if ((dirtyFlags & 0x38000L) != 0L) {
            TextBindingAdapter.setVisibilityByText(this.dsHashtag, hashtagText);
        }
        // Runs whenever the left icon inputs or clickable changed, so the icon is hidden again as
        // soon as the card stops being clickable.
        if (iconVisibilityFlags != 0L) {
            VisibilityViewDataBinding.setVisibility(this.dsIcon, hasLeftIconImage);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            ImageBindingAdapter.setTintColorOnImageView(this.dsIconBackground, leftIconTint);
        }
        if (iconBackgroundVisibilityFlags != 0L) {
            VisibilityViewDataBinding.setVisibility(this.dsIconBackground, iconBackgroundVisible);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.dsOperationAmount, amountTextAppearance);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            TextBindingAdapter.setVisibilityByText(this.dsOperationAmount, amountText);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            ImageBindingAdapter.setTintColorOnImageView(this.dsOperationChevronActionButton, rightIconTint);
        }
        // Writes the chevron visibility computed above whenever clickable, right icon visibility
        // or the view data changed.
        if (chevronVisibilityFlags != 0L) {
            VisibilityViewDataBinding.setVisibility(this.dsOperationChevronActionButton, rightIconVisible);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.dsOperationDate, dateTextAppearance);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            TextBindingAdapter.setVisibilityByText(this.dsOperationDate, dateText);
        }
        // The accessibility role and click listener follow clickable together. Passing clickable
        // to setOnClick attaches the shared listener only when it is true.
        if ((dirtyFlags & 0x30008L) != 0L) {
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.dsOperationHistory, clickable);
            ViewBindingAdapter.setOnClick(this.dsOperationHistory, this.mCallback21, clickable);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            this.dsOperationHistory.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            this.dsOperationHistory.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.dsOperationName, traderNameTextAppearance);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            TextBindingAdapter.setVisibilityByText(this.dsOperationName, traderNameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, including from a LiveData change or setViewData
        // that has not yet been bound.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with bit 17, which every mask in executeBindings includes,
            // so the next pass rewrites every view.
            this.mDirtyFlags = 131072;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change to the handler for its local field id; the ids match those
        // given to updateLiveDataRegistration in executeBindings. Unknown ids return false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataDateTextAppearance((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewDataRightIconDrawableTint((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewDataHashtagTextAppearance((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewDataClickable((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewDataVisibilityInt((LiveData) object, fieldId);
            case 5:
                return onChangeViewDataDateText((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewDataAmountTextAppearance((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewDataAmountText((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewDataLeftIconDrawableResId((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewDataTraderNameText((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewDataEnabled((MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewDataLeftIconDrawableTint((MutableLiveData) object, fieldId);
            case 12:
                return onChangeViewDataTraderNameTextAppearance((MutableLiveData) object, fieldId);
            case 13:
                return onChangeViewDataRightIconIsVisible((MutableLiveData) object, fieldId);
            case 14:
                return onChangeViewDataLeftIconDrawable((MutableLiveData) object, fieldId);
            case 15:
                return onChangeViewDataHashtagText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewData variable is accepted. Any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewData != variableId) {
            return false;
        }
        setViewData((OperationHistoryViewData) variable);
        return true;
    }

    @Override
    public void setViewData(OperationHistoryViewData operationHistoryViewData) {
        // The field is assigned outside the lock, and bit 16 is then set under it. Bit 16 is part
        // of every mask in executeBindings, so the next pass re-reads every value from the new
        // view data, even when it is null.
        this.mViewData = operationHistoryViewData;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        // Notifies observers of this binding that viewData changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
}
