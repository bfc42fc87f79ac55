/*
 * Binds a CeilingInfoWithOptionalIconViewData to four views: a holder, a title text, an
 * information text and an action icon. It keeps those views in step with the view data's LiveData
 * fields. Each observed field, the view data itself and a catch-all each own one bit in
 * mDirtyFlags. Change callbacks, setViewData and invalidateAll set bits and request a rebind;
 * executeBindings then takes and clears the bits under a lock, re-reads only the affected
 * LiveData, re-registers observers and pushes the values to the views. Clicks on the action icon
 * reach _internalCallbackOnClick through one shared listener, which forwards them to the view
 * data's icon.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoWithOptionalIconViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

/**
 * Acts as its own click listener target, so the OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick.
 */
public class DsCeilingInfoWithOptionalIconBindingImpl extends DsCeilingInfoWithOptionalIconBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all four views are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * One listener instance is kept for the binding's lifetime and handed to setOnClick on each
     * pass where the clickable bit is dirty.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Starts with every bit set, so hasPendingBindings is true during construction; invalidateAll
     * at the end of the constructor narrows it to 0x800.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DsCeilingInfoWithOptionalIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array of views that mapBindings fills from the layout's tags; the
        // private constructor indexes into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsCeilingInfoWithOptionalIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData slots observed, matching local field ids 0 to 9 in
        // onFieldChange. Slot 0 is the holder, 1 the title, 2 the information text and 3 the
        // action icon.
        super(bindingComponent, root, 10
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // The tags were used only to locate these views, so they are cleared here, and setRootTag
        // stores this binding on the root.
        this.sectionCeilingInformation.setTag(null);
        this.sectionCeilingInformationAction.setTag(null);
        this.sectionCeilingTitle.setTag(null);
        this.sectionTitleHolder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // This must run after the listener exists, because the first executeBindings passes
        // mCallback20 to setOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the catch-all bit. Every mask tested in executeBindings contains it, so
                // this bit alone makes the next pass refresh every view and every LiveData
                // registration.
                mDirtyFlags = 0x800L;
        }
        // Only schedules executeBindings; views are not touched until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the change callbacks use, because they can set bits from
        // another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewData is accepted; any other id returns false so the caller knows this layout has
     * no such variable. A null value is passed through to setViewData.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoWithOptionalIconViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x400 marks every mask in executeBindings, so a new view data, or null, redraws
     * every view and re-registers all ten LiveData slots.
     */
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoWithOptionalIconViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies anything observing this binding's viewData property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and case n sets bit
     * 1<<n. For example, slot 4 (information text) sets 0x10. A true return means a bit was set
     * and a rebind follows; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataTitleText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewDataActionIconVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataTitleTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataActionIconDrawableTint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataInformationText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataActionIconClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewDataInformationTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewDataActionIconEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewDataActionIconDrawableContentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the title text bit only for BR._all; any other fieldId returns false, so no rebind is
     * requested. The other nine handlers follow the same pattern with their own bits.
     */
    private boolean onChangeViewDataTitleText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActionIconVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataActionIconVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitleTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActionIconDrawableTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataActionIconDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataInformationText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataInformationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the only one that drives the holder's visibility.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActionIconClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataActionIconClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataInformationTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataInformationTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActionIconEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataActionIconEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActionIconDrawableContentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataActionIconDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextViewData.Implementation viewDataTitle = null;
        java.lang.String valueOfViewDataActionIconDrawableContentDescription = null;
        boolean valueOfViewDataActionIconEnabled = false;
        int valueOfViewDataVisibilityInt = 0;
        int valueOfViewDataInformationTextAppearance = 0;
        int valueOfViewDataActionIconVisibilityInt = 0;
        TextViewData.Implementation viewDataInformation = null;
        java.lang.Integer valueOfViewDataActionIconDrawableTint = null;
        CeilingInfoWithOptionalIconViewData viewData = mViewData;
        LiveData<java.lang.Integer> ViewDataVisibilityInt = null;
        boolean valueOfViewDataActionIconClickable = false;
        MutableLiveData<java.lang.Integer> ViewDataTitleTextAppearance = null;
        LiveData<java.lang.Integer> ViewDataActionIconVisibilityInt = null;
        CeilingInfoWithOptionalIconViewData.Icon viewDataActionIcon = null;
        MutableLiveData<java.lang.Boolean> ViewDataActionIconEnabled = null;
        MutableLiveData<java.lang.Integer> ViewDataInformationTextAppearance = null;
        MutableLiveData<java.lang.CharSequence> ViewDataTitleText = null;
        MutableLiveData<java.lang.Boolean> ViewDataActionIconClickable = null;
        int valueOfViewDataTitleTextAppearance = 0;
        MutableLiveData<java.lang.String> ViewDataActionIconDrawableContentDescription = null;
        MutableLiveData<java.lang.Integer> ViewDataActionIconDrawableTint = null;
        MutableLiveData<java.lang.CharSequence> ViewDataInformationText = null;
        java.lang.CharSequence valueOfViewDataInformationText = null;
        java.lang.CharSequence valueOfViewDataTitleText = null;

        // 0xfff covers all twelve bits; when none are set, every local stays null, 0 or false and
        // no view step below matches either.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc90 is information.textAppearance (0x80) plus information.text (0x10) plus
            // viewData and the catch-all, so getInformation is read once for both children. A null
            // viewData leaves everything under it null.
            if ((dirtyFlags & 0xc90L) != 0) {
                    // read viewData.information
                    viewDataInformation = viewData != null ? viewData.getInformation() : null;


                    if ((dirtyFlags & 0xc10L) != 0) {
                            // read viewData.information.text
                            ViewDataInformationText = viewDataInformation != null ? viewDataInformation.getText() : null;
                            // Replaces whatever LiveData was observed in slot 4 with this one, so
                            // later changes come back through onFieldChange case 4.
                            updateLiveDataRegistration(4, ViewDataInformationText);
                            // read viewData.information.text.getValue()
                            valueOfViewDataInformationText = ViewDataInformationText != null ? ViewDataInformationText.getValue() : null;
                    }
                    // safeUnbox turns a missing LiveData or a null value into 0.
                    if ((dirtyFlags & 0xc80L) != 0) {
                            // read viewData.information.textAppearance
                            ViewDataInformationTextAppearance = viewDataInformation != null ? viewDataInformation.getTextAppearance() : null;
                            updateLiveDataRegistration(7, ViewDataInformationTextAppearance);
                            // read viewData.information.textAppearance.getValue()
                            valueOfViewDataInformationTextAppearance = safeUnbox(ViewDataInformationTextAppearance != null ? ViewDataInformationTextAppearance.getValue() : null);
                    }
            }
            // With no viewData or no value, safeUnbox gives 0, which equals View.VISIBLE, so the
            // holder stays shown.
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read viewData.visibilityInt
                    ViewDataVisibilityInt = viewData != null ? viewData.getVisibilityInt() : null;
                    updateLiveDataRegistration(5, ViewDataVisibilityInt);
                    // read viewData.visibilityInt.getValue()
                    valueOfViewDataVisibilityInt = safeUnbox(ViewDataVisibilityInt != null ? ViewDataVisibilityInt.getValue() : null);
            }
            // 0xf4a is 0x800, 0x400, 0x200, 0x100, 0x40, 0x8 and 0x2, that is every actionIcon
            // bit, so getActionIcon is read once whenever any icon field changed.
            if ((dirtyFlags & 0xf4aL) != 0) {
                    // read viewData.actionIcon
                    viewDataActionIcon = viewData != null ? viewData.getActionIcon() : null;


                    // A null clickable LiveData or value unboxes to false.
                    if ((dirtyFlags & 0xc40L) != 0) {
                            // read viewData.actionIcon.clickable
                            ViewDataActionIconClickable = viewDataActionIcon != null ? viewDataActionIcon.getClickable() : null;
                            updateLiveDataRegistration(6, ViewDataActionIconClickable);
                            // read viewData.actionIcon.clickable.getValue()
                            valueOfViewDataActionIconClickable = safeUnbox(ViewDataActionIconClickable != null ? ViewDataActionIconClickable.getValue() : null);
                    }
                    // 0xd00 combines enabled (0x100) with viewData and the catch-all; null unboxes
                    // to false.
                    if ((dirtyFlags & 0xd00L) != 0) {
                            // read viewData.actionIcon.enabled
                            ViewDataActionIconEnabled = viewDataActionIcon != null ? viewDataActionIcon.getEnabled() : null;
                            updateLiveDataRegistration(8, ViewDataActionIconEnabled);
                            // read viewData.actionIcon.enabled.getValue()
                            valueOfViewDataActionIconEnabled = safeUnbox(ViewDataActionIconEnabled != null ? ViewDataActionIconEnabled.getValue() : null);
                    }
                    // The tint stays an Integer and is not unboxed, so null reaches
                    // setTintColorOnImageView as null rather than 0.
                    if ((dirtyFlags & 0xc08L) != 0) {
                            // read viewData.actionIcon.drawableTint
                            ViewDataActionIconDrawableTint = viewDataActionIcon != null ? viewDataActionIcon.getDrawableTint() : null;
                            updateLiveDataRegistration(3, ViewDataActionIconDrawableTint);
                            // read viewData.actionIcon.drawableTint.getValue()
                            valueOfViewDataActionIconDrawableTint = ViewDataActionIconDrawableTint != null ? ViewDataActionIconDrawableTint.getValue() : null;
                    }
                    // Null unboxes to 0, View.VISIBLE, so an icon with no visibility value is
                    // shown.
                    if ((dirtyFlags & 0xc02L) != 0) {
                            // read viewData.actionIcon.visibilityInt
                            ViewDataActionIconVisibilityInt = viewDataActionIcon != null ? viewDataActionIcon.getVisibilityInt() : null;
                            updateLiveDataRegistration(1, ViewDataActionIconVisibilityInt);
                            // read viewData.actionIcon.visibilityInt.getValue()
                            valueOfViewDataActionIconVisibilityInt = safeUnbox(ViewDataActionIconVisibilityInt != null ? ViewDataActionIconVisibilityInt.getValue() : null);
                    }
                    // Like the tint, the description stays nullable and is passed on as read.
                    if ((dirtyFlags & 0xe00L) != 0) {
                            // read viewData.actionIcon.drawableContentDescription
                            ViewDataActionIconDrawableContentDescription = viewDataActionIcon != null ? viewDataActionIcon.getDrawableContentDescription() : null;
                            updateLiveDataRegistration(9, ViewDataActionIconDrawableContentDescription);
                            // read viewData.actionIcon.drawableContentDescription.getValue()
                            valueOfViewDataActionIconDrawableContentDescription = ViewDataActionIconDrawableContentDescription != null ? ViewDataActionIconDrawableContentDescription.getValue() : null;
                    }
            }
            // 0xc05 joins title.textAppearance (0x4) and title.text (0x1) so getTitle is read once
            // for both.
            if ((dirtyFlags & 0xc05L) != 0) {
                    // read viewData.title
                    viewDataTitle = viewData != null ? viewData.getTitle() : null;


                    if ((dirtyFlags & 0xc04L) != 0) {
                            // read viewData.title.textAppearance
                            ViewDataTitleTextAppearance = viewDataTitle != null ? viewDataTitle.getTextAppearance() : null;
                            updateLiveDataRegistration(2, ViewDataTitleTextAppearance);
                            // read viewData.title.textAppearance.getValue()
                            valueOfViewDataTitleTextAppearance = safeUnbox(ViewDataTitleTextAppearance != null ? ViewDataTitleTextAppearance.getValue() : null);
                    }
                    // The title text stays a CharSequence; null is passed on to
                    // setVisibilityByText unchanged.
                    if ((dirtyFlags & 0xc01L) != 0) {
                            // read viewData.title.text
                            ViewDataTitleText = viewDataTitle != null ? viewDataTitle.getText() : null;
                            updateLiveDataRegistration(0, ViewDataTitleText);
                            // read viewData.title.text.getValue()
                            valueOfViewDataTitleText = ViewDataTitleText != null ? ViewDataTitleText.getValue() : null;
                    }
            }
        }
        // Same mask as the read above, so the value used here was always freshly read in this
        // pass.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.sectionTitleHolder.setVisibility(valueOfViewDataVisibilityInt);
        }
        // 0xc00 only matches when the view data was replaced or everything was invalidated; a
        // change to one inner LiveData does not re-run these adapters that take the whole
        // TextViewData or Icon object.
        if ((dirtyFlags & 0xc00L) != 0) {

            TextBindingAdapter.setTextViewDataText(this.sectionCeilingInformation, viewDataInformation);
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.sectionCeilingInformationAction, viewDataActionIcon);
            TextBindingAdapter.setTextViewDataText(this.sectionCeilingTitle, viewDataTitle);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Runs after setTextViewDataText in the same pass, so the text-driven visibility step
            // follows the text adapter.
            TextBindingAdapter.setVisibilityByText(this.sectionCeilingTitle, valueOfViewDataTitleText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.sectionCeilingInformation, valueOfViewDataInformationTextAppearance);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextBindingAdapter.setVisibilityByText(this.sectionCeilingInformation, valueOfViewDataInformationText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            ImageBindingAdapter.setTintColorOnImageView(this.sectionCeilingInformationAction, valueOfViewDataActionIconDrawableTint);
        }
        // Runs on both description changes and full refreshes, but only when getBuildSdkInt
        // reports at least 4.
        if ((dirtyFlags & 0xe00L) != 0 && getBuildSdkInt() >= 4) {

            this.sectionCeilingInformationAction.setContentDescription(valueOfViewDataActionIconDrawableContentDescription);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Enabled and visibility are written straight to the ImageView, independently of the
            // clickable state set below.
            this.sectionCeilingInformationAction.setEnabled(valueOfViewDataActionIconEnabled);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.sectionCeilingInformationAction.setVisibility(valueOfViewDataActionIconVisibilityInt);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The same mCallback20 is passed every time together with the clickable value, so
            // toggling clickable does not create a new listener.
            ViewBindingAdapter.setOnClick(this.sectionCeilingInformationAction, mCallback20, valueOfViewDataActionIconClickable);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The title's text appearance is applied last, after its text and visibility steps
            // when those are dirty in the same pass.
            TextBindingAdapter.setTextAppearanceOnTextView(this.sectionCeilingTitle, valueOfViewDataTitleTextAppearance);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoWithOptionalIconViewData viewData = mViewData;
        // viewData != null
        boolean javaLangObjectNullViewData = false;
        // viewData.actionIcon
        com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoWithOptionalIconViewData.Icon viewDataActionIcon = null;
        // viewData.actionIcon != null
        boolean javaLangObjectNullViewDataActionIcon = false;

        // mViewData was copied into a local once, so a concurrent setViewData cannot swap it
        // between the null check and the use. A click while viewData or its actionIcon is null
        // does nothing.
        javaLangObjectNullViewData = (viewData) != (null);
        if (javaLangObjectNullViewData) {

            viewDataActionIcon = viewData.getActionIcon();

            javaLangObjectNullViewDataActionIcon = (viewDataActionIcon) != (null);
            if (javaLangObjectNullViewDataActionIcon) {

                // The clicked view is forwarded as is; sourceId is not consulted because this
                // binding has only one callback.
                viewDataActionIcon.performClick(callbackArg_0);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.title.text
        flag 1 (0x2L): viewData.actionIcon.visibilityInt
        flag 2 (0x4L): viewData.title.textAppearance
        flag 3 (0x8L): viewData.actionIcon.drawableTint
        flag 4 (0x10L): viewData.information.text
        flag 5 (0x20L): viewData.visibilityInt
        flag 6 (0x40L): viewData.actionIcon.clickable
        flag 7 (0x80L): viewData.information.textAppearance
        flag 8 (0x100L): viewData.actionIcon.enabled
        flag 9 (0x200L): viewData.actionIcon.drawableContentDescription
        flag 10 (0x400L): viewData
        flag 11 (0x800L): null
    flag mapping end*/
}
