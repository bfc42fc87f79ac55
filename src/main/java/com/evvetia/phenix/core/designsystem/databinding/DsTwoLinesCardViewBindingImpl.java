/*
 * Connects a TwoLinesCardViewData to a card layout with a clickable root ConstraintLayout, an
 * image, two text lines and a chevron. Setting the view data, or a change in any of seven observed
 * LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the values whose masks match, and
 * re-registers each LiveData in its numbered slot before pushing results into the views. Clicks on
 * the root come back through _internalCallbackOnClick and are forwarded to the current view data,
 * and bits 7 (view data replaced) and 8 (invalidate all) sit in every mask, so either one
 * refreshes everything.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData;

/**
 * Implements OnClickListener.Listener so the single click callback built in the constructor routes
 * back into _internalCallbackOnClick on this same object.
 */
public class DsTwoLinesCardViewBindingImpl extends DsTwoLinesCardViewBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the chevron needs an id lookup; executeBindings never touches it, and this table places
     * it at array slot 4, which the private constructor passes as the first view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.two_line_card_chevron, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    /**
     * Collects the root's views into an array of 5 entries and hands it to the private
     * constructor.
     */
    public DsTwoLinesCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsTwoLinesCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots this binding can observe, matching localFieldId 0 to 6
        // in onFieldChange; array index 4 is the chevron, 2 the first line, 1 the image, 0 the
        // root and 3 the second line.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The four bound views have their tags reset to null once they are held in fields.
        this.twoLineCardFirstLine.setTag(null);
        this.twoLineCardImg.setTag(null);
        this.twoLineCardRoot.setTag(null);
        this.twoLineCardSecondLine.setTag(null);
        // Ties the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit and
        // schedules the first pass, so the views show data only after that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; bit 8 alone is enough because every mask tested in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags, since there are no included child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewData variable; any other id returns false and changes nothing, and a
     * value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the lock is taken, and bit 7 then makes the next pass re-read
     * every value from the new object, so passing null drops all seven LiveData registrations and
     * leaves every local at its default.
     */
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding learn that viewData changed, separately from the rebind
        // request that follows.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration (0
     * clickable, 1 and 2 first-line appearance and text, 3 visibility, 4 content description, 5
     * and 6 second-line appearance and text); a true result tells the base class to request a
     * rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataFirstLineTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataFirstLineText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataDrawableContentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewDataSecondLineTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataSecondLineText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the slot's bit only when the change is reported as BR._all, the id that LiveData
     * changes arrive with; any other field id returns false and no rebind follows. The next six
     * handlers do the same for bits 1 to 6.
     */
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewData_clickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstLineTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewData_firstLineTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstLineText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewData_firstLineText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * visibilityInt is typed as read-only LiveData, unlike the other slots, but is handled the
     * same way; bit 3 drives only the root's visibility.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewData_visibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDrawableContentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewData_drawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondLineTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewData_secondLineTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondLineText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewData_secondLineText, int fieldId) {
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
        // Flags are copied and cleared in one locked step, so a change arriving while the views
        // are updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0; when a branch is skipped or viewData is null,
        // these defaults are what reach the views.
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataSecondLine = null;
        boolean viewDataSecondLineTextGetValueJavaLangObjectNull = false;
        java.lang.Boolean viewDataClickableGetValue = null;
        java.lang.String viewDataDrawableContentDescriptionGetValue = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataFirstLine = null;
        boolean viewDataFirstLineTextGetValueJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataFirstLineTextAppearance1 = null;
        java.lang.CharSequence viewDataFirstLineTextGetValue = null;
        com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData viewData = mViewData;
        java.lang.Integer viewDataFirstLineTextAppearanceGetValue11 = null;
        java.lang.CharSequence viewDataSecondLineTextGetValue = null;
        int viewDataVisibilityIntGetValueJavaLangObjectNull = 0;
        int viewDataSecondLineVisibility = 0;
        boolean viewDataClickableGetValueJavaLangObjectNull = false;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.String viewDataDrawableContentDescriptionGetValueJavaLangObjectNull = null;
        int viewDataFirstLineVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable1 = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataSecondLineText2 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataSecondLineTextAppearance1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataDrawableContentDescription1 = null;
        int viewDataFirstLineTextAppearanceGetValue = 0;
        java.lang.Integer viewDataSecondLineTextAppearanceGetValue1 = null;
        int viewDataSecondLineTextAppearanceGetValue2 = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataFirstLineText2 = null;

        // 0x1ff covers bits 0 to 8, so a pass with no bit set reads nothing and touches no view.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 means clickable changed, the view data was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewData != null) {
                        // read ViewData.clickable
                        viewDataClickable1 = viewData.getClickable();
                    }
                    // Runs even when the LiveData is null, moving slot 0 to the current object or
                    // dropping it, so a replaced view data stops driving this card.
                    updateLiveDataRegistration(0, viewDataClickable1);


                    if (viewDataClickable1 != null) {
                        // read ViewData.clickable.getValue()
                        viewDataClickableGetValue = viewDataClickable1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.clickable.getValue())
                    viewDataClickableGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickableGetValue);
            }
            // 0x1e0 is the union of the two second-line masks below, so getSecondLine is called
            // once and shared by both.
            if ((dirtyFlags & 0x1e0L) != 0) {

                    if (viewData != null) {
                        // read ViewData.secondLine
                        viewDataSecondLine = viewData.getSecondLine();
                    }


                    // 0x1a0 is bit 5 plus bits 7 and 8; a missing secondLine or a null appearance
                    // unboxes to 0.
                    if ((dirtyFlags & 0x1a0L) != 0) {
                            if (viewDataSecondLine != null) {
                                // read ViewData.secondLine.getTextAppearance()
                                viewDataSecondLineTextAppearance1 = viewDataSecondLine.getTextAppearance();
                            }
                            updateLiveDataRegistration(5, viewDataSecondLineTextAppearance1);


                            if (viewDataSecondLineTextAppearance1 != null) {
                                // read ViewData.secondLine.getTextAppearance().getValue()
                                viewDataSecondLineTextAppearanceGetValue1 = viewDataSecondLineTextAppearance1.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.secondLine.getTextAppearance().getValue())
                            viewDataSecondLineTextAppearanceGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondLineTextAppearanceGetValue1);
                    }
                    // 0x1c0 is bit 6 plus bits 7 and 8, covering the second line's text LiveData.
                    if ((dirtyFlags & 0x1c0L) != 0) {

                        // read ViewData.secondLine.text
                        if (viewDataSecondLine != null) {
                            // read ViewData.secondLine.getText()
                            viewDataSecondLineText2 = viewDataSecondLine.getText();
                        }
                        updateLiveDataRegistration(6, viewDataSecondLineText2);


                        if (viewDataSecondLineText2 != null) {
                            // read ViewData.secondLine.getText().getValue()
                            viewDataSecondLineTextGetValue = viewDataSecondLineText2.getValue();
                        }


                        // Visibility depends on null alone, so an empty CharSequence still shows
                        // the line: "" gives VISIBLE, while a null value or a missing secondLine
                        // gives GONE.
                        viewDataSecondLineTextGetValueJavaLangObjectNull = ((viewDataSecondLineTextGetValue) != (null));

                        // Records the null outcome as bit 10 (present) or bit 9 (absent) in the
                        // local copy only; mDirtyFlags is not changed here.
                        if((dirtyFlags & 0x1c0L) != 0) {
                            if(viewDataSecondLineTextGetValueJavaLangObjectNull) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read ViewData.secondLine.getText().getValue() != null ? View.VISIBLE : View.GONE
                        viewDataSecondLineVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondLineTextGetValueJavaLangObjectNull) ? View.VISIBLE : View.GONE;
                    }
            }
            // 0x188 covers the root visibility; safeUnbox turns a null value into 0, which is
            // View.VISIBLE, so a missing visibilityInt leaves the card shown.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewData != null) {
                        // read ViewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(3, viewDataVisibilityInt);


                    if (viewDataVisibilityInt != null) {
                        // read ViewData.visibilityInt.getValue()
                        viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.visibilityInt.getValue())
                    viewDataVisibilityIntGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
            }
            // 0x186 is the union of the two first-line masks below, so getFirstLine is called
            // once.
            if ((dirtyFlags & 0x186L) != 0) {

                    if (viewData != null) {
                        // read ViewData.firstLine
                        viewDataFirstLine = viewData.getFirstLine();
                    }


                    // 0x182 is bit 1 plus bits 7 and 8; as for the second line, an absent
                    // appearance becomes 0.
                    if ((dirtyFlags & 0x182L) != 0) {
                            if (viewDataFirstLine != null) {
                                // read ViewData.firstLine.getTextAppearance()
                                viewDataFirstLineTextAppearance1 = viewDataFirstLine.getTextAppearance();
                            }
                            updateLiveDataRegistration(1, viewDataFirstLineTextAppearance1);


                            if (viewDataFirstLineTextAppearance1 != null) {
                                // read ViewData.firstLine.getTextAppearance().getValue()
                                viewDataFirstLineTextAppearanceGetValue11 = viewDataFirstLineTextAppearance1.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.firstLine.getTextAppearance().getValue())
                            viewDataFirstLineTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataFirstLineTextAppearanceGetValue11);
                    }
                    // 0x184 is bit 2 plus bits 7 and 8, and uses the same null-only visibility
                    // rule as the second line.
                    if ((dirtyFlags & 0x184L) != 0) {

                        // read ViewData.firstLine.text
                        if (viewDataFirstLine != null) {
                            // read ViewData.firstLine.getText()
                            viewDataFirstLineText2 = viewDataFirstLine.getText();
                        }
                        updateLiveDataRegistration(2, viewDataFirstLineText2);


                        if (viewDataFirstLineText2 != null) {
                            // read ViewData.firstLine.getText().getValue()
                            viewDataFirstLineTextGetValue = viewDataFirstLineText2.getValue();
                        }


                        viewDataFirstLineTextGetValueJavaLangObjectNull = ((viewDataFirstLineTextGetValue) != (null));

                        if((dirtyFlags & 0x184L) != 0) {
                            if(viewDataFirstLineTextGetValueJavaLangObjectNull) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read ViewData.firstLine.getText().getValue() != null ? View.VISIBLE : View.GONE
                        viewDataFirstLineVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewDataFirstLineTextGetValueJavaLangObjectNull) ? View.VISIBLE : View.GONE;
                    }
            }
            // 0x190 covers the image's content description, which is passed on as it stands, null
            // included.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewData != null) {
                        // read ViewData.drawableContentDescription
                        viewDataDrawableContentDescription1 = viewData.getDrawableContentDescription();
                    }
                    updateLiveDataRegistration(4, viewDataDrawableContentDescription1);


                    if (viewDataDrawableContentDescription1 != null) {
                        // read ViewData.drawableContentDescription.getValue()
                        viewDataDrawableContentDescriptionGetValue = viewDataDrawableContentDescription1.getValue();
                    }

                    viewDataDrawableContentDescriptionGetValueJavaLangObjectNull = viewDataDrawableContentDescriptionGetValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Both calls get the same unboxed flag, so a null or missing clickable value becomes
            // false for the accessibility type and for the click setup alike.
            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.twoLineCardRoot, viewDataClickableGetValueJavaLangObjectNull);
            // The listener is always passed in; the clickable flag is passed alongside it rather
            // than swapping the listener.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.twoLineCardRoot, mCallback48, viewDataClickableGetValueJavaLangObjectNull);
        }
        // 0x180 holds only bits 7 and 8, so the text adapters and the image adapter run only when
        // the view data is replaced or everything is invalidated; a change to a line's text
        // LiveData alone (bit 2 or 6) updates only that line's visibility below.
        if ((dirtyFlags & 0x180L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.twoLineCardFirstLine, viewDataFirstLine);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.twoLineCardImg, viewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.twoLineCardSecondLine, viewDataSecondLine);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.twoLineCardRoot.setVisibility(viewDataVisibilityIntGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Receives 0 when the first line has no appearance value.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.twoLineCardFirstLine, viewDataFirstLineTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.twoLineCardFirstLine.setVisibility(viewDataFirstLineVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.twoLineCardImg.setContentDescription(viewDataDrawableContentDescriptionGetValueJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Receives 0 when the second line has no appearance value.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.twoLineCardSecondLine, viewDataSecondLineTextAppearanceGetValue2);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.twoLineCardSecondLine.setVisibility(viewDataSecondLineVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // local copy of the bound data for thread safety
        TwoLinesCardViewData viewData = mViewData;
        // sourceId is not checked because mCallback48, with id 1, is the only callback; a click
        // while viewData is null is dropped.
        if (viewData != null) {
            viewData.performClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.firstLine.textAppearance
        flag 2 (0x4L): viewData.firstLine.text
        flag 3 (0x8L): viewData.visibilityInt
        flag 4 (0x10L): viewData.drawableContentDescription
        flag 5 (0x20L): viewData.secondLine.textAppearance
        flag 6 (0x40L): viewData.secondLine.text
        flag 7 (0x80L): viewData
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewData.secondLine.text == null
        flag 10 (0x400L): viewData.secondLine.text != null
        flag 11 (0x800L): viewData.firstLine.text == null
        flag 12 (0x1000L): viewData.firstLine.text != null
    flag mapping end*/
}
