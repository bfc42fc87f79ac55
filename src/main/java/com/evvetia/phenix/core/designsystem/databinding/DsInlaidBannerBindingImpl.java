/*
 * Binds an InlaidBannerViewData to a banner of seven views: a decorative view, an image, a title,
 * a description and two action text views. Pending work is kept as bits in mDirtyFlags. Each
 * observed LiveData sets its own bit through onFieldChange, setViewData sets 0x2000 and
 * invalidateAll sets 0x4000. requestRebind then leads to executeBindings, which takes and clears
 * the bits, reads only the values whose bits are set, re-points the LiveData observers and pushes
 * the values to the views. Clicks on the two action views come back through
 * _internalCallbackOnClick and go to whichever action object the current view data holds.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.banner.InlaidBannerBindingAdapter;
import com.evvetia.phenix.core.designsystem.banner.InlaidBannerViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

/**
 * Concrete binding for the inlaid banner layout; it also receives the click callbacks of its two
 * listener wrappers through OnClickListener.Listener.
 */
public class DsInlaidBannerBindingImpl extends DsInlaidBannerBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id alone, so every one of the seven slots comes from the layout's
     * binding markers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Listener for the primary action view, created with source id 2.
     */
    @NonNull
    private final View.OnClickListener mCallback27;
    /**
     * Listener for the secondary action view, created with source id 1.
     */
    @NonNull
    private final View.OnClickListener mCallback26;

    /**
     * Bit set of pending changes; the bit meanings are listed at the end of the class. It starts
     * with all bits set, and the constructor's invalidateAll then replaces that with 0x4000 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps seven views out of root into an array, then hands that array to the private
     * constructor.
     */
    public DsInlaidBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    /**
     * The 13 passed to super is the number of LiveData observer slots, which matches slots 0 to 12
     * handled in onFieldChange; array indexes 0 to 6 become the seven view fields.
     */
    private DsInlaidBannerBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 13
            , (View) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
        );
        // Drops the binding markers from the views once the fields hold them.
        this.inlaidBannerDecorativeView.setTag(null);
        this.inlaidBannerDescription.setTag(null);
        this.inlaidBannerImage.setTag(null);
        this.inlaidBannerPrimaryAction.setTag(null);
        this.inlaidBannerRoot.setTag(null);
        this.inlaidBannerSecondaryAction.setTag(null);
        this.inlaidBannerTitle.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 1);
        // Schedules the first full bind, so the views are filled before anything else is set.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than adding to them, because the full-rebind bit already selects
     * every block in executeBindings. For example, 0x4000 & 0x6001 = 0x4000, which is not zero, so
     * the background colour is rebound too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        // Called outside the lock, so the scheduling runs without holding this object.
        requestRebind();
    }

    /**
     * True while any change bit is waiting; executeBindings clears the bits to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewData and returns false for any other id, so the caller can tell the
     * variable was not taken. An object of the wrong type under BR.viewData fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((InlaidBannerViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the next executeBindings reads the new object.
     * Bit 0x2000 is part of every read and apply mask except the heading-only check, so a new view
     * data refreshes all values. Passing null leaves every value at its default of null, 0 or
     * false.
     */
    @Override
    public void setViewData(@Nullable InlaidBannerViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that its viewData property changed.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and each slot n marks bit 1L
     * << n. For example, slot 9 is imageUrl and marks 0x200. Returning true reports that a rebind
     * is needed; an unknown slot returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewDataImageBackgroundColor(
                    (MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewDataSecondaryActionEnabled(
                    (MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewDataVisibilityInt(
                    (LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewDataSecondaryActionTextAppearance(
                    (MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewDataDescriptionTextAppearance(
                    (MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewDataPrimaryActionTextAppearance(
                    (MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewDataSecondaryActionVisibilityInt(
                    (LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewDataPrimaryActionVisibilityInt(
                    (LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeViewDataSecondaryActionClickable(
                    (MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewDataImageUrl(
                    (MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeViewDataPrimaryActionEnabled(
                    (MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeViewDataTitleTextAppearance(
                    (MutableLiveData<Integer>) object, fieldId);
            case 12:
                return onChangeViewDataPrimaryActionClickable(
                    (MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-value change (BR._all) marks the bit and asks for a rebind; any other field id
     * is ignored and returns false. The other change handlers below follow the same rule, each
     * with its own bit.
     */
    private boolean onChangeViewDataImageBackgroundColor(MutableLiveData<String> mldViewDataImageBackgroundColor,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSecondaryActionEnabled(MutableLiveData<Boolean> mldViewDataSecondaryActionEnabled,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 carries the banner's own visibility, which is later applied to the root layout.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> mldViewDataVisibilityInt,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSecondaryActionTextAppearance(MutableLiveData<Integer> mldViewDataSecondaryActionTextAppearance,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataDescriptionTextAppearance(MutableLiveData<Integer> mldViewDataDescriptionTextAppearance,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPrimaryActionTextAppearance(MutableLiveData<Integer> mldViewDataPrimaryActionTextAppearance,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSecondaryActionVisibilityInt(LiveData<Integer> mldViewDataSecondaryActionVisibilityInt,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPrimaryActionVisibilityInt(LiveData<Integer> mldViewDataPrimaryActionVisibilityInt,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets 0x200 even though it appears after slot 8's handler, so the bit order follows
     * the slot number and not the order of the methods.
     */
    private boolean onChangeViewDataImageUrl(MutableLiveData<String> mldViewDataImageUrl,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSecondaryActionClickable(MutableLiveData<Boolean> mldViewDataSecondaryActionClickable,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPrimaryActionEnabled(MutableLiveData<Boolean> mldViewDataPrimaryActionEnabled,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> mldViewDataTitleTextAppearance,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPrimaryActionClickable(MutableLiveData<Boolean> mldViewDataPrimaryActionClickable,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change arriving during this bind sets a
     * fresh bit and triggers another pass instead of being lost. All locals start at null, 0 or
     * false, and these defaults are what reach the views when the view data, a sub-object or a
     * LiveData value is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataImageBackgroundColor = null;
        int viewDataSecondaryActionVisibilityInt = 0;
        boolean viewDataSecondaryActionEnabled = false;
        int viewDataPrimaryActionVisibilityInt = 0;
        java.lang.String viewDataImageUrl = null;
        boolean viewDataPrimaryActionClickable = false;
        boolean viewDataSecondaryActionClickable = false;
        int viewDataTitleTextAppearance = 0;
        int viewDataSecondaryActionTextAppearance = 0;
        boolean viewDataPrimaryActionEnabled = false;
        int viewDataPrimaryActionTextAppearance = 0;
        int viewDataVisibilityInt = 0;
        int viewDataDescriptionTextAppearance = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataSecondaryActionVisibilityIntGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataPrimaryActionEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataPrimaryActionVisibilityIntGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataImageUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataPrimaryActionClickableGetValue = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewDataPrimaryAction1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataImageBackgroundColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTitleTextAppearanceGetValue = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataDescription1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataPrimaryActionTextAppearanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataDescriptionTextAppearanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityIntGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataSecondaryActionEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataSecondaryActionTextAppearanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataSecondaryActionClickableGetValue = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewDataSecondaryAction1 = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataTitle1 = null;

        // mViewData is read once, so the whole pass uses one consistent object even if setViewData
        // runs meanwhile.
        InlaidBannerViewData viewData = mViewData;

        // 0x7fff covers all fifteen bits; every mask below is a subset of it, so with no bits set
        // nothing is read or applied.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 is the colour's own bit plus the new-view-data and full-rebind bits; each
            // read block below is built the same way from its field's bit.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewData != null) {
                        // read viewData.imageBackgroundColor
                        viewDataImageBackgroundColorGetValue = viewData.getImageBackgroundColor();
                    }
                    // Re-points observer slot 0 at the current LiveData, or at null when there is
                    // none, so a LiveData from a replaced view data no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewDataImageBackgroundColorGetValue);


                    if (viewDataImageBackgroundColorGetValue != null) {
                        // read viewData.imageBackgroundColor.getValue()
                        viewDataImageBackgroundColor = viewDataImageBackgroundColorGetValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityIntGetValue = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(2, viewDataVisibilityIntGetValue);


                    if (viewDataVisibilityIntGetValue != null) {
                        // read viewData.visibilityInt.getValue()
                        viewDataVisibilityInt = ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue.getValue());
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewData != null) {
                        // read viewData.imageUrl
                        viewDataImageUrlGetValue = viewData.getImageUrl();
                    }
                    updateLiveDataRegistration(9, viewDataImageUrlGetValue);


                    if (viewDataImageUrlGetValue != null) {
                        // read viewData.imageUrl.getValue()
                        viewDataImageUrl = viewDataImageUrlGetValue.getValue();
                    }
            }
            // The description object is fetched only to reach its text appearance. No bit tracks
            // its text, so the text is applied later only on a new view data or a full rebind.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewData != null) {
                        // read viewData.description
                        viewDataDescription1 = viewData.getDescription();
                    }


                    if (viewDataDescription1 != null) {
                        // read viewData.description.textAppearance
                        viewDataDescriptionTextAppearanceGetValue = viewDataDescription1.getTextAppearance();
                    }
                    updateLiveDataRegistration(4, viewDataDescriptionTextAppearanceGetValue);


                    if (viewDataDescriptionTextAppearanceGetValue != null) {
                        // read viewData.description.textAppearance.getValue()
                        viewDataDescriptionTextAppearance = ViewDataBinding.safeUnbox(viewDataDescriptionTextAppearanceGetValue.getValue());
                    }
            }
            // 0x74a0 is the union of the primary action's four bits (0x1000, 0x400, 0x80 and 0x20)
            // plus 0x6000, so the action object is fetched once for any of them; each inner check
            // then narrows to its own bit.
            if ((dirtyFlags & 0x74a0L) != 0) {

                    if (viewData != null) {
                        // read viewData.primaryAction
                        viewDataPrimaryAction1 = viewData.getPrimaryAction();
                    }


                if ((dirtyFlags & 0x6020L) != 0) {

                        if (viewDataPrimaryAction1 != null) {
                            // read viewData.primaryAction.textAppearance
                            viewDataPrimaryActionTextAppearanceGetValue = viewDataPrimaryAction1.getTextAppearance();
                        }
                        updateLiveDataRegistration(5, viewDataPrimaryActionTextAppearanceGetValue);


                        if (viewDataPrimaryActionTextAppearanceGetValue != null) {
                            // read viewData.primaryAction.textAppearance.getValue()
                            viewDataPrimaryActionTextAppearance = ViewDataBinding.safeUnbox(viewDataPrimaryActionTextAppearanceGetValue.getValue());
                        }
                }
                if ((dirtyFlags & 0x6080L) != 0) {

                        if (viewDataPrimaryAction1 != null) {
                            // read viewData.primaryAction.visibilityInt
                            viewDataPrimaryActionVisibilityIntGetValue = viewDataPrimaryAction1.getVisibilityInt();
                        }
                        updateLiveDataRegistration(7, viewDataPrimaryActionVisibilityIntGetValue);


                        if (viewDataPrimaryActionVisibilityIntGetValue != null) {
                            // read viewData.primaryAction.visibilityInt.getValue()
                            viewDataPrimaryActionVisibilityInt = ViewDataBinding.safeUnbox(viewDataPrimaryActionVisibilityIntGetValue.getValue());
                        }
                }
                if ((dirtyFlags & 0x6400L) != 0) {

                        if (viewDataPrimaryAction1 != null) {
                            // read viewData.primaryAction.enabled
                            viewDataPrimaryActionEnabledGetValue = viewDataPrimaryAction1.getEnabled();
                        }
                        updateLiveDataRegistration(10, viewDataPrimaryActionEnabledGetValue);


                        if (viewDataPrimaryActionEnabledGetValue != null) {
                            // read viewData.primaryAction.enabled.getValue()
                            viewDataPrimaryActionEnabled = ViewDataBinding.safeUnbox(viewDataPrimaryActionEnabledGetValue.getValue());
                        }
                }
                // 0x7000 is the clickable bit 0x1000 together with 0x6000.
                if ((dirtyFlags & 0x7000L) != 0) {

                        if (viewDataPrimaryAction1 != null) {
                            // read viewData.primaryAction.clickable
                            viewDataPrimaryActionClickableGetValue = viewDataPrimaryAction1.getClickable();
                        }
                        updateLiveDataRegistration(12, viewDataPrimaryActionClickableGetValue);


                        if (viewDataPrimaryActionClickableGetValue != null) {
                            // read viewData.primaryAction.clickable.getValue()
                            viewDataPrimaryActionClickable = ViewDataBinding.safeUnbox(viewDataPrimaryActionClickableGetValue.getValue());
                        }
                }
            }
            // 0x614a joins the secondary action's bits 0x100, 0x40, 0x8 and 0x2 with 0x6000, in
            // the same way as the primary action's mask.
            if ((dirtyFlags & 0x614aL) != 0) {

                    if (viewData != null) {
                        // read viewData.secondaryAction
                        viewDataSecondaryAction1 = viewData.getSecondaryAction();
                    }


                if ((dirtyFlags & 0x6002L) != 0) {

                        if (viewDataSecondaryAction1 != null) {
                            // read viewData.secondaryAction.enabled
                            viewDataSecondaryActionEnabledGetValue = viewDataSecondaryAction1.getEnabled();
                        }
                        updateLiveDataRegistration(1, viewDataSecondaryActionEnabledGetValue);


                        if (viewDataSecondaryActionEnabledGetValue != null) {
                            // read viewData.secondaryAction.enabled.getValue()
                            viewDataSecondaryActionEnabled = ViewDataBinding.safeUnbox(viewDataSecondaryActionEnabledGetValue.getValue());
                        }
                }
                if ((dirtyFlags & 0x6008L) != 0) {

                        if (viewDataSecondaryAction1 != null) {
                            // read viewData.secondaryAction.textAppearance
                            viewDataSecondaryActionTextAppearanceGetValue = viewDataSecondaryAction1.getTextAppearance();
                        }
                        updateLiveDataRegistration(3, viewDataSecondaryActionTextAppearanceGetValue);


                        if (viewDataSecondaryActionTextAppearanceGetValue != null) {
                            // read viewData.secondaryAction.textAppearance.getValue()
                            viewDataSecondaryActionTextAppearance = ViewDataBinding.safeUnbox(viewDataSecondaryActionTextAppearanceGetValue.getValue());
                        }
                }
                if ((dirtyFlags & 0x6040L) != 0) {

                        if (viewDataSecondaryAction1 != null) {
                            // read viewData.secondaryAction.visibilityInt
                            viewDataSecondaryActionVisibilityIntGetValue = viewDataSecondaryAction1.getVisibilityInt();
                        }
                        updateLiveDataRegistration(6, viewDataSecondaryActionVisibilityIntGetValue);


                        if (viewDataSecondaryActionVisibilityIntGetValue != null) {
                            // read viewData.secondaryAction.visibilityInt.getValue()
                            viewDataSecondaryActionVisibilityInt = ViewDataBinding.safeUnbox(viewDataSecondaryActionVisibilityIntGetValue.getValue());
                        }
                }
                if ((dirtyFlags & 0x6100L) != 0) {

                        if (viewDataSecondaryAction1 != null) {
                            // read viewData.secondaryAction.clickable
                            viewDataSecondaryActionClickableGetValue = viewDataSecondaryAction1.getClickable();
                        }
                        updateLiveDataRegistration(8, viewDataSecondaryActionClickableGetValue);


                        if (viewDataSecondaryActionClickableGetValue != null) {
                            // read viewData.secondaryAction.clickable.getValue()
                            viewDataSecondaryActionClickable = ViewDataBinding.safeUnbox(viewDataSecondaryActionClickableGetValue.getValue());
                        }
                }
            }
            // The title block mirrors the description block, using observer slot 11 and bit 0x800.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewData != null) {
                        // read viewData.title
                        viewDataTitle1 = viewData.getTitle();
                    }


                    if (viewDataTitle1 != null) {
                        // read viewData.title.textAppearance
                        viewDataTitleTextAppearanceGetValue = viewDataTitle1.getTextAppearance();
                    }
                    updateLiveDataRegistration(11, viewDataTitleTextAppearanceGetValue);


                    if (viewDataTitleTextAppearanceGetValue != null) {
                        // read viewData.title.textAppearance.getValue()
                        viewDataTitleTextAppearance = ViewDataBinding.safeUnbox(viewDataTitleTextAppearanceGetValue.getValue());
                    }
            }
        }
        // The apply steps run after all reads, and each step reuses the mask of the read that
        // loaded its value.
        if ((dirtyFlags & 0x6001L) != 0) {

            InlaidBannerBindingAdapter.setbackgroundColor(this.inlaidBannerDecorativeView, viewDataImageBackgroundColor);
        }
        // This needs all four text objects. That holds whenever 0x2000 or 0x4000 is set, because
        // every read mask above includes both bits.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.inlaidBannerDescription, viewDataDescription1);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.inlaidBannerPrimaryAction, viewDataPrimaryAction1);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.inlaidBannerSecondaryAction, viewDataSecondaryAction1);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.inlaidBannerTitle, viewDataTitle1);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.inlaidBannerDescription, viewDataDescriptionTextAppearance);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // Runs only when the image URL, the view data or a full rebind changes; a null URL is
            // passed through as it is.
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.urlGifImage(this.inlaidBannerImage, viewDataImageUrl);
        }
        // The clickable value drives both the accessibility role and the clickable flag given with
        // the click listener. The listener routes to source id 2.
        if ((dirtyFlags & 0x7000L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.inlaidBannerPrimaryAction, viewDataPrimaryActionClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.inlaidBannerPrimaryAction, mCallback27, viewDataPrimaryActionClickable);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.inlaidBannerPrimaryAction, viewDataPrimaryActionTextAppearance);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.inlaidBannerPrimaryAction.setEnabled(viewDataPrimaryActionEnabled);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // The visibility value is an Integer read from LiveData and passed straight to
            // setVisibility, so it must already be one of the View visibility constants.
            this.inlaidBannerPrimaryAction.setVisibility(viewDataPrimaryActionVisibilityInt);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The banner's own visibility is applied to the root layout, which shows or hides the
            // whole banner.
            this.inlaidBannerRoot.setVisibility(viewDataVisibilityInt);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.inlaidBannerSecondaryAction, viewDataSecondaryActionClickable);
            // Mirrors the primary action but uses the listener with source id 1.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.inlaidBannerSecondaryAction, mCallback26, viewDataSecondaryActionClickable);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.inlaidBannerSecondaryAction, viewDataSecondaryActionTextAppearance);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.inlaidBannerSecondaryAction.setEnabled(viewDataSecondaryActionEnabled);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.inlaidBannerSecondaryAction.setVisibility(viewDataSecondaryActionVisibilityInt);
        }
        // Only a full rebind sets the title heading, because the flag is constant and does not
        // depend on the view data.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityHeading(this.inlaidBannerTitle, true);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.inlaidBannerTitle, viewDataTitleTextAppearance);
        }
    }
    /**
     * mViewData is read at click time, so a click always goes to the action of the view data that
     * is current then. A null view data or a null action makes the click do nothing, and any
     * source id other than 1 or 2 is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewData.secondaryAction != null
        boolean viewDataSecondaryActionJavaLangObjectNull = false;
        // viewData.primaryAction != null
        boolean viewDataPrimaryActionJavaLangObjectNull = false;
        // viewData
        InlaidBannerViewData viewData = mViewData;
        // viewData.secondaryAction
        com.evvetia.phenix.core.designsystem.button.ButtonViewData viewDataSecondaryAction = null;
        // viewData.primaryAction
        com.evvetia.phenix.core.designsystem.button.ButtonViewData viewDataPrimaryAction = null;



        switch(sourceId) {
            case 1: {
                viewDataSecondaryActionJavaLangObjectNull = (viewData) != (null);
                if (viewDataSecondaryActionJavaLangObjectNull) {


                    viewDataSecondaryAction = viewData.getSecondaryAction();

                    viewDataSecondaryActionJavaLangObjectNull = (viewDataSecondaryAction) != (null);
                    if (viewDataSecondaryActionJavaLangObjectNull) {




                        viewDataSecondaryAction.performClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                viewDataPrimaryActionJavaLangObjectNull = (viewData) != (null);
                if (viewDataPrimaryActionJavaLangObjectNull) {


                    viewDataPrimaryAction = viewData.getPrimaryAction();

                    viewDataPrimaryActionJavaLangObjectNull = (viewDataPrimaryAction) != (null);
                    if (viewDataPrimaryActionJavaLangObjectNull) {




                        viewDataPrimaryAction.performClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag mapping:
    // 0x1: viewData.imageBackgroundColor
    // 0x2: viewData.secondaryAction.enabled
    // 0x4: viewData.visibilityInt
    // 0x8: viewData.secondaryAction.textAppearance
    // 0x10: viewData.description.textAppearance
    // 0x20: viewData.primaryAction.textAppearance
    // 0x40: viewData.secondaryAction.visibilityInt
    // 0x80: viewData.primaryAction.visibilityInt
    // 0x100: viewData.secondaryAction.clickable
    // 0x200: viewData.imageUrl
    // 0x400: viewData.primaryAction.enabled
    // 0x800: viewData.title.textAppearance
    // 0x1000: viewData.primaryAction.clickable
    // 0x2000: viewData
    // 0x4000: full rebind
}
