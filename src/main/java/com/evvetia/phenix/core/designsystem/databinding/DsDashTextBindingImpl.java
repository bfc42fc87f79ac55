/*
 * Binds the dash text layout's two image views, two text views and root container to a
 * DashTextViewData and keeps them in step with its LiveData values. Setting the view data or
 * calling invalidateAll raises bits in mDirtyFlags and requests a rebind. Each observed LiveData
 * has an observer slot from 0 to 8, and a change in one raises the bit of the same number through
 * onFieldChange. executeBindings then takes and clears the bits under the lock. It re-reads only
 * the values whose bits are set, re-registers their observers, and writes only the matching view
 * properties. The flag mapping comment at the end of the class lists every bit.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.pfm.dashtext.DashTextViewData;

/**
 * Concrete binding for DsDashTextBinding; the superclass holds the view fields and the mViewData
 * and mLifecycle variables that this class writes.
 */
public class DsDashTextBindingImpl extends DsDashTextBinding {

    /**
     * A null value means the layout has no included layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array: the holder goes to slot 5 and the
     * guideline to slot 6. These views are found by id and have no bound expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dash_text_holder, 5);
        sViewsWithIds.put(R.id.dash_text_guideline, 6);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x800 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a seven-slot array. Slots 0 to 4 come
     * from binding tags and slots 5 and 6 come from the id table above.
     */
    public DsDashTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of LiveData observer slots, 0 to 8, used by
     * updateLiveDataRegistration and onFieldChange. The casts must match the view order that the
     * superclass constructor expects.
     */
    private DsDashTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views, so those views carry no
        // leftover tag values.
        this.dashTextFirstDrawable.setTag(null);
        this.dashTextFirstText.setTag(null);
        this.dashTextRoot.setTag(null);
        this.dashTextSecondDrawable.setTag(null);
        this.dashTextSecondText.setTag(null);
        // Ties this binding to the root view so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // runs a late binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 11 (0x800) is part of every mask in
                // executeBindings, so this bit alone makes the next pass re-read every value and
                // rewrite every view.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one for a single LiveData change, counts as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR variable id. It returns false for ids this layout does not declare, so
     * callers can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((DashTextViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycle(@Nullable LifecycleOwner LifecycleOwner) {
        this.mLifecycle = LifecycleOwner;
    }
    @Override
    public void setViewData(@Nullable DashTextViewData ViewData) {
        // Bit 9 (0x200) is part of every mask in executeBindings. Replacing the view data
        // therefore re-reads all nine LiveData values and both drawables, and it moves every
        // observer slot to the new LiveData objects.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Lets anything observing this binding's bindable properties learn that viewData changed.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, so slot n raises bit n.
     * An unknown slot returns false, and no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataFirstDrawableDrawableContentDescription((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewDataFirstTextTextAccessibilityDefaultToText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewDataSecondDrawableDrawableContentDescription((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewDataFirstTextText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataSecondTextTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataFirstTextTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewDataSecondTextTextAccessibilityDefaultToText((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewDataSecondTextText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all. In that case the handler raises its slot's
     * bit and returns true so that a rebind is scheduled; any other fieldId is ignored. The eight
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewDataFirstDrawableDrawableContentDescription(MutableLiveData<String> ViewDataFirstDrawableDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstTextTextAccessibilityDefaultToText(LiveData<String> ViewDataFirstTextTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondDrawableDrawableContentDescription(MutableLiveData<String> ViewDataSecondDrawableDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstTextText(MutableLiveData<java.lang.CharSequence> ViewDataFirstTextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondTextTextAppearance(MutableLiveData<Integer> ViewDataSecondTextTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstTextTextAppearance(MutableLiveData<Integer> ViewDataFirstTextTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondTextTextAccessibilityDefaultToText(LiveData<String> ViewDataSecondTextTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondTextText(MutableLiveData<java.lang.CharSequence> ViewDataSecondTextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it reads values from the view data under bit masks, then writes to the
     * views under the same masks. This keeps each view update limited to the properties that
     * changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it in one locked step, so changes that arrive during this
        // pass raise new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewDataSecondTextText = null;
        java.lang.CharSequence viewDataSecondTextTextJavaLangString = null;
        int viewDataSecondTextTextAppearanceJavaLangIntegerNull = 0;
        java.lang.Integer viewDataSecondTextTextAppearanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataSecondTextTextAccessibilityDefaultToText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDataSecondDrawableDrawableContentDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDataFirstDrawableDrawableContentDescription = null;
        java.lang.String viewDataSecondTextTextAccessibilityDefaultToTextJavaLangString = null;
        java.lang.String viewDataFirstTextTextAccessibilityDefaultToTextJavaLangString = null;
        com.evvetia.phenix.core.designsystem.pfm.dashtext.DashTextViewData viewData = mViewData;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataSecondText = null;
        int viewDataVisibilityIntJavaLangIntegerNull = 0;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        java.lang.String viewDataSecondDrawableDrawableContentDescriptionJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewDataFirstTextText = null;
        java.lang.String viewDataFirstDrawableDrawableContentDescriptionJavaLangString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        com.evvetia.phenix.core.designsystem.ImageViewData viewDataFirstDrawable = null;
        java.lang.CharSequence viewDataFirstTextTextJavaLangString = null;
        int viewDataFirstTextTextAppearanceJavaLangIntegerNull = 0;
        java.lang.Integer viewDataFirstTextTextAppearanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataFirstTextTextAccessibilityDefaultToText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataSecondTextTextAppearance = null;
        com.evvetia.phenix.core.designsystem.ImageViewData viewDataSecondDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataFirstTextTextAppearance = null;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataFirstText = null;

        // 0xbff covers bits 0 to 9 plus bit 11, which includes every bit that any handler or
        // setter raises.
        if ((dirtyFlags & 0xbffL) != 0) {


            // 0xba0 is bits 5, 7, 8, 9 and 11, the bits that need secondText: its appearance, its
            // accessibility text and its text, plus the view-data and invalidate bits.
            if ((dirtyFlags & 0xba0L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = (viewData) != (null);
                // If viewData is null, secondText stays null. Every value that depends on it then
                // stays null or 0, and each observer registration below receives null.
                if (viewDataJavaLangObjectNull) {




                    // read viewData.getSecondText()
                    viewDataSecondText = viewData.getSecondText();
                }


                // 0xa20 is bit 5 together with bits 9 and 11.
                if ((dirtyFlags & 0xa20L) != 0) {


                    if (viewDataSecondText != null) {
                        // read (viewData.getSecondText()).getTextAppearance()
                        viewDataSecondTextTextAppearance = viewDataSecondText.getTextAppearance();
                    }

                    // Registers the observer in slot 5 for the current LiveData. A null argument
                    // removes the earlier observer, so a replaced or missing LiveData no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(5, viewDataSecondTextTextAppearance);


                    // If the LiveData or its value is null, safeUnbox below yields 0, and 0 is the
                    // text appearance passed to the view.
                    if (viewDataSecondTextTextAppearance != null) {
                        // read (viewData.getSecondText()).getTextAppearance().getValue()
                        viewDataSecondTextTextAppearanceGetValue = viewDataSecondTextTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox((viewData.getSecondText()).getTextAppearance().getValue())
                    viewDataSecondTextTextAppearanceJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondTextTextAppearanceGetValue);
                }
                // 0xa80 is bit 7, the second text's accessibility string, together with bits 9 and
                // 11.
                if ((dirtyFlags & 0xa80L) != 0) {


                    if (viewDataSecondText != null) {
                        // read (viewData.getSecondText()).getTextAccessibilityDefaultToText()
                        viewDataSecondTextTextAccessibilityDefaultToText = viewDataSecondText.getTextAccessibilityDefaultToText();
                    }

                    updateLiveDataRegistration(7, viewDataSecondTextTextAccessibilityDefaultToText);


                    if (viewDataSecondTextTextAccessibilityDefaultToText != null) {
                        // read (viewData.getSecondText()).getTextAccessibilityDefaultToText().getValue()
                        viewDataSecondTextTextAccessibilityDefaultToTextJavaLangString = viewDataSecondTextTextAccessibilityDefaultToText.getValue();
                    }
                }
                // 0xb00 is bit 8, the second text's text, together with bits 9 and 11.
                if ((dirtyFlags & 0xb00L) != 0) {


                    if (viewDataSecondText != null) {
                        // read (viewData.getSecondText()).getText()
                        viewDataSecondTextText = viewDataSecondText.getText();
                    }

                    updateLiveDataRegistration(8, viewDataSecondTextText);


                    if (viewDataSecondTextText != null) {
                        // read (viewData.getSecondText()).getText().getValue()
                        viewDataSecondTextTextJavaLangString = viewDataSecondTextText.getValue();
                    }
                }
            }
            // 0xa01 is bit 0, the first drawable's content description, together with bits 9 and
            // 11.
            if ((dirtyFlags & 0xa01L) != 0) {



                if (viewData != null) {
                    // read viewData.getFirstDrawable()
                    viewDataFirstDrawable = viewData.getFirstDrawable();
                }


                if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewDataFirstDrawable != null) {
                        // read viewData.getFirstDrawable().getDrawableContentDescription()
                        viewDataFirstDrawableDrawableContentDescription = viewDataFirstDrawable.getDrawableContentDescription();
                    }

                    updateLiveDataRegistration(0, viewDataFirstDrawableDrawableContentDescription);


                    if (viewDataFirstDrawableDrawableContentDescription != null) {
                        // read viewData.getFirstDrawable().getDrawableContentDescription().getValue()
                        viewDataFirstDrawableDrawableContentDescriptionJavaLangString = viewDataFirstDrawableDrawableContentDescription.getValue();
                    }
                }
            }
            // 0xa4a is bits 1, 3 and 6 together with bits 9 and 11. Example: when only the first
            // text's text LiveData posts a value, slot 3 raises 0x8. That bit passes this mask and
            // the 0xa08 check, but it fails 0xba0, 0xa01, 0xa02 and 0xa40, so only the first
            // text's setText runs later.
            if ((dirtyFlags & 0xa4aL) != 0) {




                if (viewData != null) {
                    // read viewData.getFirstText()
                    viewDataFirstText = viewData.getFirstText();
                }


                if ((dirtyFlags & 0xa02L) != 0) {


                    if (viewDataFirstText != null) {
                        // read viewData.getFirstText().getTextAccessibilityDefaultToText()
                        viewDataFirstTextTextAccessibilityDefaultToText = viewDataFirstText.getTextAccessibilityDefaultToText();
                    }

                    updateLiveDataRegistration(1, viewDataFirstTextTextAccessibilityDefaultToText);


                    if (viewDataFirstTextTextAccessibilityDefaultToText != null) {
                        // read viewData.getFirstText().getTextAccessibilityDefaultToText().getValue()
                        viewDataFirstTextTextAccessibilityDefaultToTextJavaLangString = viewDataFirstTextTextAccessibilityDefaultToText.getValue();
                    }
                }
                if ((dirtyFlags & 0xa08L) != 0) {


                    if (viewDataFirstText != null) {
                        // read viewData.getFirstText().getText()
                        viewDataFirstTextText = viewDataFirstText.getText();
                    }

                    updateLiveDataRegistration(3, viewDataFirstTextText);


                    if (viewDataFirstTextText != null) {
                        // read viewData.getFirstText().getText().getValue()
                        viewDataFirstTextTextJavaLangString = viewDataFirstTextText.getValue();
                    }
                }
                if ((dirtyFlags & 0xa40L) != 0) {


                    if (viewDataFirstText != null) {
                        // read viewData.getFirstText().getTextAppearance()
                        viewDataFirstTextTextAppearance = viewDataFirstText.getTextAppearance();
                    }

                    updateLiveDataRegistration(6, viewDataFirstTextTextAppearance);


                    if (viewDataFirstTextTextAppearance != null) {
                        // read viewData.getFirstText().getTextAppearance().getValue()
                        viewDataFirstTextTextAppearanceGetValue = viewDataFirstTextTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.getFirstText().getTextAppearance().getValue())
                    viewDataFirstTextTextAppearanceJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(viewDataFirstTextTextAppearanceGetValue);
                }
            }
            // 0xa10 is bit 4, the visibility LiveData, together with bits 9 and 11.
            if ((dirtyFlags & 0xa10L) != 0) {



                if (viewData != null) {
                    // read viewData.getVisibilityInt()
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }

                updateLiveDataRegistration(4, viewDataVisibilityInt);


                // A null LiveData or null value unboxes to 0, which is View.VISIBLE, so the root
                // is shown by default.
                if ((dirtyFlags & 0xa10L) != 0) {

                    if (viewDataVisibilityInt != null) {
                        // read viewData.getVisibilityInt().getValue()
                        viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.getVisibilityInt().getValue())
                    viewDataVisibilityIntJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
                }
            }
            // 0xa04 is bit 2, the second drawable's content description, together with bits 9 and
            // 11.
            if ((dirtyFlags & 0xa04L) != 0) {



                if (viewData != null) {
                    // read viewData.getSecondDrawable()
                    viewDataSecondDrawable = viewData.getSecondDrawable();
                }


                if ((dirtyFlags & 0xa04L) != 0) {


                    if (viewDataSecondDrawable != null) {
                        // read viewData.getSecondDrawable().getDrawableContentDescription()
                        viewDataSecondDrawableDrawableContentDescription = viewDataSecondDrawable.getDrawableContentDescription();
                    }

                    updateLiveDataRegistration(2, viewDataSecondDrawableDrawableContentDescription);


                    if (viewDataSecondDrawableDrawableContentDescription != null) {
                        // read viewData.getSecondDrawable().getDrawableContentDescription().getValue()
                        viewDataSecondDrawableDrawableContentDescriptionJavaLangString = viewDataSecondDrawableDrawableContentDescription.getValue();
                    }
                }
            }
        }
        // From here on, views are written using the values read above. A value whose bit was not
        // set keeps its null or 0 default, but its write is skipped under the same mask.
        if ((dirtyFlags & 0xa01L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.dashTextFirstDrawable.setContentDescription(viewDataFirstDrawableDrawableContentDescriptionJavaLangString);
            }
        }
        // The drawables are reassigned only when viewData is replaced or invalidateAll runs. A
        // content-description change reaches the image view only through its own bit.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.dashTextFirstDrawable, viewDataFirstDrawable);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.dashTextSecondDrawable, viewDataSecondDrawable);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.dashTextFirstText.setContentDescription(viewDataFirstTextTextAccessibilityDefaultToTextJavaLangString);
            }
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashTextFirstText, viewDataFirstTextTextJavaLangString);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            // The one-argument setTextAppearance exists only from API 23. On older devices the
            // appearance value is read but never applied.
            if (getBuildSdkInt() >= 23) {
                this.dashTextFirstText.setTextAppearance(viewDataFirstTextTextAppearanceJavaLangIntegerNull);
            }
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // Writes the unboxed value straight to the root FrameLayout, so it must be a View
            // visibility constant.
            this.dashTextRoot.setVisibility(viewDataVisibilityIntJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.dashTextSecondDrawable.setContentDescription(viewDataSecondDrawableDrawableContentDescriptionJavaLangString);
            }
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.dashTextSecondText.setContentDescription(viewDataSecondTextTextAccessibilityDefaultToTextJavaLangString);
            }
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            // Receives null when viewData, secondText or the LiveData value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashTextSecondText, viewDataSecondTextTextJavaLangString);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            if (getBuildSdkInt() >= 23) {
                this.dashTextSecondText.setTextAppearance(viewDataSecondTextTextAppearanceJavaLangIntegerNull);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.firstDrawable.drawableContentDescription
        flag 1 (0x2L): viewData.firstText.textAccessibilityDefaultToText
        flag 2 (0x4L): viewData.secondDrawable.drawableContentDescription
        flag 3 (0x8L): viewData.firstText.text
        flag 4 (0x10L): viewData.visibilityInt
        flag 5 (0x20L): viewData.secondText.textAppearance
        flag 6 (0x40L): viewData.firstText.textAppearance
        flag 7 (0x80L): viewData.secondText.textAccessibilityDefaultToText
        flag 8 (0x100L): viewData.secondText.text
        flag 9 (0x200L): viewData
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
