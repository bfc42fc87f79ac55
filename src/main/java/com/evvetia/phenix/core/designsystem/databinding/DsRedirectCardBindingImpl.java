/*
 * Keeps the redirect card views in step with a RedirectCardViewData. setViewData and the LiveData
 * change handlers only set bits in mDirtyFlags and request a rebind. Later, executeBindings takes
 * and clears those bits, re-reads just the affected values, and pushes them into the views through
 * the design-system binding adapters. Each LiveData is observed in a numbered local slot from 0 to
 * 7 that matches flags 0 to 7 in the mapping, and onFieldChange turns a slot change back into its
 * flag. Clicks on the card go through one OnClickListener, which forwards them to the view data's
 * performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.redirectcard.RedirectCardViewData;

public class DsRedirectCardBindingImpl extends DsRedirectCardBinding implements OnClickListener.Listener {

    /**
     * Null because this layout declares no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives binding-array indices to views that carry no binding expressions: text_layout is 4,
     * redirect_title_barrier is 5 and redirect_action is 6. Indices 0 to 3 are the bound views,
     * which mapBindings finds through their view tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_layout, 4);
        sViewsWithIds.put(R.id.redirect_title_barrier, 5);
        sViewsWithIds.put(R.id.redirect_action, 6);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewData.body.text
        flag 1 (0x2L): viewData.title.text
        flag 2 (0x4L): viewData.body.textAppearance
        flag 3 (0x8L): viewData.clickable
        flag 4 (0x10L): viewData.title.textAppearance
        flag 5 (0x20L): viewData.visibilityInt
        flag 6 (0x40L): viewData.imageTitle.drawable
        flag 7 (0x80L): viewData.imageTitle.drawableResId
        flag 8 (0x100L): viewData
        flag 9 (0x200L): null
    flag mapping end*/
    private long mDirtyFlags;

    public DsRedirectCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-entry array, with indices 0 to 6 matching the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private DsRedirectCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one for each LiveData slot 0 to 7. The casts use the fixed indices:
        // redirectCard 0, textTitle 1, imageTitle 2, body 3, textLayout 4, barrier 5 and
        // redirectAction 6.
        super(bindingComponent, root, 8
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (Barrier) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Setting every bit makes hasPendingBindings report true right away; invalidateAll below
        // then replaces the value with 512.
        this.mDirtyFlags = -1L;
        // The four bound views had their tags used only to find them during mapBindings, so the
        // tags are cleared once the views are held in fields.
        this.body.setTag(null);
        this.imageTitle.setTag(null);
        this.redirectCard.setTag(null);
        this.textTitle.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // The source id 1 comes back as sourceId in _internalCallbackOnClick; with a single
        // callback it is not checked.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, flag 9. Every mask tested in executeBindings (0x3ff, 0x308, 0x320,
            // 0x305, 0x3c0, 0x312, 0x300 and their sub-masks) includes 0x200, so a full
            // invalidation re-reads and rebinds everything even though it overwrites the other
            // bits.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((RedirectCardViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(RedirectCardViewData ViewData) {
        // The field is assigned before the flag is raised, so the rebind that follows reads the
        // new object. A null value is allowed: executeBindings then binds every view with default
        // values.
        this.mViewData = ViewData;
        synchronized (this) {
            // Flag 8 (0x100), like flag 9, lies in every mask, so swapping the view data re-reads
            // all properties and re-registers every LiveData slot, dropping observers on the old
            // object's LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataBodyText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewDataTitleText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewDataBodyTextAppearance((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewDataClickable((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewDataTitleTextAppearance((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewDataVisibilityInt((LiveData) object, fieldId);
            case 6 :
                return onChangeViewDataImageTitleDrawable((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewDataImageTitleDrawableResId((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData change arrives with fieldId BR._all. Only that case marks the property's own bit,
     * here flag 0, and asks for a rebind.
     */
    private boolean onChangeViewDataBodyText(MutableLiveData ViewDataBodyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleText(MutableLiveData ViewDataTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataBodyTextAppearance(MutableLiveData ViewDataBodyTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataClickable(MutableLiveData ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData ViewDataTitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(LiveData ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags 6 and 7 both fall inside mask 0x3c0, so a change to either the drawable or the
     * resource id recomputes the image's visibility.
     */
    private boolean onChangeViewDataImageTitleDrawable(MutableLiveData ViewDataImageTitleDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataImageTitleDrawableResId(MutableLiveData ViewDataImageTitleDrawableResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving while binding runs
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewData is read once, so the whole pass works on a single object even if setViewData
        // runs meanwhile.
        RedirectCardViewData viewData = mViewData;
        // These locals keep their defaults (null, 0, false) whenever the view data, a nested
        // object or a LiveData is missing, or when their branch is skipped.
        ImageViewData mViewDataImageTitle = null;
        CharSequence mViewDataBodyTextBodyTextGetValue = null;
        TextViewData mViewDataTitle = null;
        int mViewDataBodyTextAppearanceGetValueInt = 0;
        CharSequence mViewDataTitleTextTitleTextGetValue = null;
        boolean mViewDataClickableGetValue = false;
        TextViewData mViewDataBody = null;
        int mViewDataVisibilityIntGetValueInt = 0;
        int mViewDataTitleTextAppearanceGetValueInt = 0;
        boolean mViewDataImageTitleHasDrawable = false;

        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x308 combines flag 3 (clickable) with flags 8 and 9. For example, a change to
            // clickable alone gives dirtyFlags 0x8, and 0x8 & 0x308 is non-zero, so this branch
            // runs.
            if ((dirtyFlags & 0x308L) != 0) {

                    LiveData<Boolean> mViewDataClickable = null;
                    if (viewData != null) {
                        // read mViewData.clickable
                        mViewDataClickable = viewData.getClickable();
                    }
                    // Moves the observer in slot 3 onto this LiveData, or removes it when the
                    // value is null, so later value changes reach onFieldChange case 3.
                    updateLiveDataRegistration(3, mViewDataClickable);

                    // safeUnbox turns a missing or unset Boolean into false, which leaves the card
                    // unfocusable and not clickable.
                    mViewDataClickableGetValue = ViewDataBinding.safeUnbox(
                            mViewDataClickable != null ? mViewDataClickable.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    LiveData<Integer> mViewDataVisibilityInt = null;
                    if (viewData != null) {
                        // read mViewData.visibilityInt
                        mViewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(5, mViewDataVisibilityInt);

                    // A missing value unboxes to 0, which is View.VISIBLE, so the card shows by
                    // default.
                    mViewDataVisibilityIntGetValueInt = ViewDataBinding.safeUnbox(
                            mViewDataVisibilityInt != null ? mViewDataVisibilityInt.getValue() : null);
            }
            // 0x305 covers flags 0 and 2 plus 8 and 9. body is fetched once and shared by the text
            // and text-appearance sub-branches.
            if ((dirtyFlags & 0x305L) != 0) {

                    if (viewData != null) {
                        // read mViewData.body
                        mViewDataBody = viewData.getBody();
                    }

                    if ((dirtyFlags & 0x301L) != 0) {

                            LiveData<CharSequence> mViewDataBodyText = null;
                            if (mViewDataBody != null) {
                                // read mViewData.body.text
                                mViewDataBodyText = mViewDataBody.getText();
                            }
                            updateLiveDataRegistration(0, mViewDataBodyText);

                            if (mViewDataBodyText != null) {
                                mViewDataBodyTextBodyTextGetValue = mViewDataBodyText.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {

                            LiveData<Integer> mViewDataBodyTextAppearance = null;
                            if (mViewDataBody != null) {
                                // read mViewData.body.textAppearance
                                mViewDataBodyTextAppearance = mViewDataBody.getTextAppearance();
                            }
                            updateLiveDataRegistration(2, mViewDataBodyTextAppearance);

                            mViewDataBodyTextAppearanceGetValueInt = ViewDataBinding.safeUnbox(
                                    mViewDataBodyTextAppearance != null ? mViewDataBodyTextAppearance.getValue() : null);
                    }
            }
            // 0x3c0 covers flags 6 and 7 plus 8 and 9.
            if ((dirtyFlags & 0x3c0L) != 0) {

                    if (viewData != null) {
                        // read mViewData.imageTitle
                        mViewDataImageTitle = viewData.getImageTitle();
                    }

                    LiveData<Drawable> mViewDataImageTitleDrawable = null;
                    if (mViewDataImageTitle != null) {
                        // read mViewData.imageTitle.drawable
                        mViewDataImageTitleDrawable = mViewDataImageTitle.getDrawable();
                    }
                    updateLiveDataRegistration(6, mViewDataImageTitleDrawable);

                    // This is true only when the LiveData exists and holds a non-null Drawable.
                    mViewDataImageTitleHasDrawable = (mViewDataImageTitleDrawable != null
                            ? mViewDataImageTitleDrawable.getValue() : null) != null;
                    // the drawable resource id is only read when there is no drawable
                    if (mViewDataImageTitleHasDrawable) {
                        // The 0x400 and 0x800 bits sit above the flag mapping and exist only in
                        // the local copy; 0x400 switches on the resource-id read below. Example: a
                        // null drawable gives 0x400, so slot 7 gets registered.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
            }
            // 0x312 covers flags 1 and 4 plus 8 and 9, with the title fetched once for both
            // sub-branches.
            if ((dirtyFlags & 0x312L) != 0) {

                    if (viewData != null) {
                        // read mViewData.title
                        mViewDataTitle = viewData.getTitle();
                    }

                    if ((dirtyFlags & 0x302L) != 0) {

                            LiveData<CharSequence> mViewDataTitleText = null;
                            if (mViewDataTitle != null) {
                                // read mViewData.title.text
                                mViewDataTitleText = mViewDataTitle.getText();
                            }
                            updateLiveDataRegistration(1, mViewDataTitleText);

                            if (mViewDataTitleText != null) {
                                mViewDataTitleTextTitleTextGetValue = mViewDataTitleText.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x310L) != 0) {

                            LiveData<Integer> mViewDataTitleTextAppearance = null;
                            if (mViewDataTitle != null) {
                                // read mViewData.title.textAppearance
                                mViewDataTitleTextAppearance = mViewDataTitle.getTextAppearance();
                            }
                            updateLiveDataRegistration(4, mViewDataTitleTextAppearance);

                            mViewDataTitleTextAppearanceGetValueInt = ViewDataBinding.safeUnbox(
                                    mViewDataTitleTextAppearance != null ? mViewDataTitleTextAppearance.getValue() : null);
                    }
            }
        }

        // The value stays false when a drawable is present, because the 0x400 bit is then never
        // set.
        boolean mViewDataImageTitleHasDrawableResId = false;
        if ((dirtyFlags & 0x400L) != 0) {

            LiveData<Integer> mViewDataImageTitleDrawableResId = null;
            if (mViewDataImageTitle != null) {
                // read mViewData.imageTitle.drawableResId
                mViewDataImageTitleDrawableResId = mViewDataImageTitle.getDrawableResId();
            }
            updateLiveDataRegistration(7, mViewDataImageTitleDrawableResId);

            mViewDataImageTitleHasDrawableResId = (mViewDataImageTitleDrawableResId != null
                    ? mViewDataImageTitleDrawableResId.getValue() : null) != null;
        }

        boolean mViewDataImageTitleVisible = false;
        if ((dirtyFlags & 0x3c0L) != 0) {
            // Example: no drawable, but the resource-id LiveData holds a value, so the image is
            // visible; with neither, it is hidden.
            mViewDataImageTitleVisible = mViewDataImageTitleHasDrawable ? true : mViewDataImageTitleHasDrawableResId;
        }
        // Only a view-data swap or a full invalidation reaches this block, which hands the whole
        // TextViewData and ImageViewData objects to the adapters. A lone text change such as flag
        // 0 skips it and runs only the matching block below.
        if ((dirtyFlags & 0x300L) != 0) {

            TextBindingAdapter.setTextViewDataText(this.body, mViewDataBody);
            ImageBindingAdapter.setAccessibilityContentDescription(this.imageTitle, mViewDataImageTitle);
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.imageTitle, mViewDataImageTitle);
            TextBindingAdapter.setTextViewDataText(this.textTitle, mViewDataTitle);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.body, mViewDataBodyTextAppearanceGetValueInt);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextBindingAdapter.setVisibilityByText(this.body, mViewDataBodyTextBodyTextGetValue);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {

            VisibilityViewDataBinding.setVisibility(this.imageTitle, mViewDataImageTitleVisible);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Focusability and the click listener follow the same clickable value;
            // ViewBindingAdapter.setOnClick installs the callback and sets the clickable state
            // from that flag.
            this.redirectCard.setFocusable(mViewDataClickableGetValue);
            ViewBindingAdapter.setOnClick(this.redirectCard, callback, mViewDataClickableGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The integer goes straight to setVisibility, so the LiveData must hold one of the
            // View visibility constants.
            this.redirectCard.setVisibility(mViewDataVisibilityIntGetValueInt);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.textTitle, mViewDataTitleTextAppearanceGetValueInt);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextBindingAdapter.setVisibilityByText(this.textTitle, mViewDataTitleTextTitleTextGetValue);
        }
    }

    /**
     * Created once in the constructor and reused across view-data swaps, because the click handler
     * reads mViewData at the time of the click.
     */
    private final View.OnClickListener callback;

    /**
     * mViewData is copied to a local first, so a setViewData(null) between the check and the call
     * cannot cause a null dereference; with no view data the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RedirectCardViewData mViewDataPerformClick = mViewData;
        if (mViewDataPerformClick != null) {
            mViewDataPerformClick.performClick(callbackArg_0);
        }
    }
}
