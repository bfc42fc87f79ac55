/*
 * Binds the category title layout to a CategoryTitleViewData: a heading holder with a title view
 * and a body text view, each driven by a TextViewData's text, text appearance and accessibility
 * text, plus a visibility value for the holder. Seven LiveData values are observed under local ids
 * 0 to 6; onFieldChange turns each id into one bit of mDirtyFlags, setViewData sets 0x80 and
 * invalidateAll sets 0x100. executeBindings takes and clears the bits and updates only the
 * properties whose masks contain a set bit, and every mask pairs its own LiveData bit with 0x80
 * and 0x100.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;

public class DsCategoryTitleBindingImpl extends DsCategoryTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DsCategoryTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views: index 0 is the holder, 1 the title and 2 the body text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsCategoryTitleBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 7 is the LiveData slot count and must match the ids 0 to 6 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.categoryTitle.setTag(null);
        this.categoryTitleHolder.setTag(null);
        this.categoryTitleText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x100 set, which every mask in executeBindings contains, so the first
        // pass sets every property, including the heading flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x100 alone already selects every update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a binding pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewData is the only variable in this layout; any other id returns false and changes
        // nothing.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.pfm.category.CategoryTitleViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.pfm.category.CategoryTitleViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // 0x80 is in every mask, so a new viewData rereads all seven LiveData values,
            // re-registers observers on the new object's LiveData and reapplies both TextViewData
            // objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example slot 4, the visibility LiveData, sets 0x10. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataTitleText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewDataTextTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataTextTextAccessibilityDefaultToText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewDataTitleTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataTitleTextAccessibilityDefaultToText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewDataTextText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataTitleText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataTitleText, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTextTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextTextAccessibilityDefaultToText(androidx.lifecycle.LiveData<java.lang.String> ViewDataTextTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitleTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitleTextAccessibilityDefaultToText(androidx.lifecycle.LiveData<java.lang.String> ViewDataTitleTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataTextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int viewDataVisibilityIntGet = 0;
        com.evvetia.phenix.core.designsystem.pfm.category.CategoryTitleViewData viewData = mViewData;
        int viewDataTextTextAppearanceGet = 0;
        int viewDataTitleTextAppearanceGet = 0;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataTitle = null;
        java.lang.String viewDataTextTextAccessibilityDefaultToTextGet = null;
        java.lang.CharSequence viewDataTitleTextValueJavaLangCharSequence = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTitleTextAccessibilityDefaultToText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTextTextAccessibilityDefaultToText = null;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTextTextAppearance = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataTextText = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataTitleText = null;
        java.lang.CharSequence viewDataTextTextValueJavaLangCharSequence = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTitleTextAppearance = null;
        java.lang.String viewDataTitleTextAccessibilityDefaultToTextGet = null;

        // 0x1ff holds every bit, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x190 = 0x100 | 0x80 | 0x10: the holder visibility is reread on full refresh, on a
            // new viewData or on a change to its own LiveData.
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = (viewData != null) ? viewData.getVisibilityInt() : null;
                    updateLiveDataRegistration(4, viewDataVisibilityInt);
                    // read viewData.visibilityInt.value
                    viewDataVisibilityIntGet = (androidx.databinding.ViewDataBinding.safeUnbox(((viewDataVisibilityInt) != null) ? viewDataVisibilityInt.getValue() : null));
            }
            // 0x1c6 joins the three body-text bits (0x2, 0x4, 0x40) with 0x80 and 0x100;
            // viewData.text is fetched once here for the nested reads below.
            if ((dirtyFlags & 0x1c6L) != 0) {


                    // read viewData.text
                    viewDataText = (viewData != null) ? viewData.getText() : null;

                if ((dirtyFlags & 0x182L) != 0) {

                        // read viewData.text.textAppearance
                        viewDataTextTextAppearance = (viewDataText != null) ? viewDataText.getTextAppearance() : null;
                        updateLiveDataRegistration(1, viewDataTextTextAppearance);
                        // read viewData.text.textAppearance.value
                        viewDataTextTextAppearanceGet = (androidx.databinding.ViewDataBinding.safeUnbox(((viewDataTextTextAppearance) != null) ? viewDataTextTextAppearance.getValue() : null));
                }
                // The accessibility text is a String and is not unboxed, so a missing value stays
                // null.
                if ((dirtyFlags & 0x184L) != 0) {

                        // read viewData.text.textAccessibilityDefaultToText
                        viewDataTextTextAccessibilityDefaultToText = (viewDataText != null) ? viewDataText.getTextAccessibilityDefaultToText() : null;
                        updateLiveDataRegistration(2, viewDataTextTextAccessibilityDefaultToText);
                        // read viewData.text.textAccessibilityDefaultToText.value
                        viewDataTextTextAccessibilityDefaultToTextGet = ((viewDataTextTextAccessibilityDefaultToText) != null) ? viewDataTextTextAccessibilityDefaultToText.getValue() : null;
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        // read viewData.text.text
                        viewDataTextText = (viewDataText != null) ? viewDataText.getText() : null;
                        updateLiveDataRegistration(6, viewDataTextText);
                        // read viewData.text.text.value
                        viewDataTextTextValueJavaLangCharSequence = (java.lang.CharSequence) ((viewDataTextText != null) ? viewDataTextText.getValue() : null);
                }
            }
            // 0x1a9 does the same for the title with bits 0x1, 0x8 and 0x20. Because 0x80 and
            // 0x100 lie in both group masks, viewDataTitle and viewDataText are always loaded
            // before the 0x180 block uses them.
            if ((dirtyFlags & 0x1a9L) != 0) {


                    // read viewData.title
                    viewDataTitle = (viewData != null) ? viewData.getTitle() : null;

                if ((dirtyFlags & 0x181L) != 0) {

                        // read viewData.title.text
                        viewDataTitleText = (viewDataTitle != null) ? viewDataTitle.getText() : null;
                        // The registration follows the current title; if the title or viewData is
                        // null, the slot is given null.
                        updateLiveDataRegistration(0, viewDataTitleText);
                        // read viewData.title.text.value
                        viewDataTitleTextValueJavaLangCharSequence = (java.lang.CharSequence) ((viewDataTitleText != null) ? viewDataTitleText.getValue() : null);
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        // read viewData.title.textAppearance
                        viewDataTitleTextAppearance = (viewDataTitle != null) ? viewDataTitle.getTextAppearance() : null;
                        updateLiveDataRegistration(3, viewDataTitleTextAppearance);
                        // read viewData.title.textAppearance.value
                        viewDataTitleTextAppearanceGet = (androidx.databinding.ViewDataBinding.safeUnbox(((viewDataTitleTextAppearance) != null) ? viewDataTitleTextAppearance.getValue() : null));
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read viewData.title.textAccessibilityDefaultToText
                        viewDataTitleTextAccessibilityDefaultToText = (viewDataTitle != null) ? viewDataTitle.getTextAccessibilityDefaultToText() : null;
                        updateLiveDataRegistration(5, viewDataTitleTextAccessibilityDefaultToText);
                        // read viewData.title.textAccessibilityDefaultToText.value
                        viewDataTitleTextAccessibilityDefaultToTextGet = ((viewDataTitleTextAccessibilityDefaultToText) != null) ? viewDataTitleTextAccessibilityDefaultToText.getValue() : null;
                }
            }
        }
        // 0x180 fires only for a new viewData or a full refresh; a single LiveData change such as
        // bit 0x1 alone skips this block and reaches only the 0x181 visibility update.
        if ((dirtyFlags & 0x180L) != 0) {

                com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.categoryTitle, viewDataTitle);
                com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.categoryTitleText, viewDataText);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.categoryTitle, viewDataTitleTextAppearanceGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                // A null CharSequence from any missing link is handed to the adapter unchanged.
                com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.categoryTitle, viewDataTitleTextValueJavaLangCharSequence);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    this.categoryTitle.setContentDescription(viewDataTitleTextAccessibilityDefaultToTextGet);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // The heading flag is applied only when 0x100 is set, so after the first pass it
                // is repeated only on invalidateAll.
                com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityHeading(this.categoryTitleHolder, true);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                // safeUnbox gave 0 for a missing value, so the holder is View.VISIBLE when
                // viewData or its LiveData is absent.
                this.categoryTitleHolder.setVisibility(viewDataVisibilityIntGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                // Body appearance follows its own bit 0x2; a missing value passes 0 to the
                // adapter.
                com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.categoryTitleText, viewDataTextTextAppearanceGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                // Body visibility follows bit 0x40 and the current body text, which may be null.
                com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.categoryTitleText, viewDataTextTextValueJavaLangCharSequence);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    this.categoryTitleText.setContentDescription(viewDataTextTextAccessibilityDefaultToTextGet);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.title.text
        flag 1 (0x2L): viewData.text.textAppearance
        flag 2 (0x4L): viewData.text.textAccessibilityDefaultToText
        flag 3 (0x8L): viewData.title.textAppearance
        flag 4 (0x10L): viewData.visibilityInt
        flag 5 (0x20L): viewData.title.textAccessibilityDefaultToText
        flag 6 (0x40L): viewData.text.text
        flag 7 (0x80L): viewData
        flag 8 (0x100L): null
    flag mapping end*/
}
