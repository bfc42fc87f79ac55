/*
 * Binds the calendar field layout to a CalendarViewData: a header label, a MaterialButton that
 * opens the calendar, an error text and a validation icon inside a holder. setViewData and seven
 * LiveData change callbacks set bits in mDirtyFlags. executeBindings copies and clears those bits
 * and walks viewData into configuration, header and validation state only for the dirty branches.
 * It re-registers observers in slots 0 to 6 and applies the values through calendar, text and
 * validation binding adapters. Button clicks invoke viewData's showCalendar function.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

import kotlin.Unit;

public class DsCalendarBindingImpl extends DsCalendarBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier has an id but no binding expressions, so it is mapped by id into slot 5, after
     * the five tagged views at 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_label_barrier, 5);
    }
    /**
     * Created once with source id 1 and attached only on a full invalidate, under bit 0x100.
     */
    private final android.view.View.OnClickListener mCallback49;

    public DsCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the view array (five tagged views plus the barrier). The 7 passed to
        // super below is the number of LiveData slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The barrier is not cleared because it carries no binding tag.
        this.calendarButton.setTag(null);
        this.calendarError.setTag(null);
        this.calendarHolder.setTag(null);
        this.calendarLabel.setTag(null);
        this.calendarValidateIcon.setTag(null);
        setRootTag(root);
        mCallback49 = new OnClickListener(this, 1);
        // The first pass has bit 0x100 set, so it also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 on its own satisfies every mask below; for example 0x100 & 0x1a0 is
                // nonzero.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewData is the only variable. Any other id returns false.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.calendar.CalendarViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.calendar.CalendarViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // Bit 0x80 is in every mask that reads from viewData. Replacing viewData therefore
            // re-reads all seven LiveData values and moves the observers onto the new object's
            // LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 validationState, 1 header
        // textAppearance, 2 icon drawableTint, 3 visibilityInt, 4 header textAccessibility, 5 hint
        // text, 6 header text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataValidationState((androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData>) object, fieldId);
            case 1 :
                return onChangeViewDataHeaderTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataConfigurationIconDrawableTint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataHeaderTextAccessibility((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewDataConfigurationHintText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewDataHeaderText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataValidationState(androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData> ViewDataValidationState, int fieldId) {
        // Only BR._all marks the slot dirty. Any other field id returns false and requests
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHeaderTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataHeaderTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataConfigurationIconDrawableTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataConfigurationIconDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHeaderTextAccessibility(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataHeaderTextAccessibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataConfigurationHintText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataConfigurationHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHeaderText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataHeaderText, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change during this pass sets new
        // bits for a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.core.designsystem.calendar.CalendarViewData viewData = mViewData;
        androidx.lifecycle.LiveData<java.lang.Integer> headerTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearance = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation header = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = 0;
        com.evvetia.phenix.core.designsystem.calendar.CalendarViewData.Configuration configuration = null;
        java.lang.Integer viewDataConfigurationIconDrawableTint = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData> validationState = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> hintText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> iconDrawableTint = null;
        com.evvetia.phenix.core.designsystem.ImageViewData.Implementation icon = null;
        java.lang.CharSequence androidxDatabindingViewDataBindingSafeUnboxViewDataConfigurationHintText = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation hint = null;
        com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData androidxDatabindingViewDataBindingSafeUnboxViewDataValidationState = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAccessibility = null;
        java.lang.CharSequence androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> visibilityInt = null;
        androidx.lifecycle.LiveData<java.lang.String> headerTextAccessibility = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> headerText = null;

        // 0x1ff covers all nine flags. When it is zero, no reads happen.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // 0x1a4 is 0x100 | 0x80 | 0x20 | 0x04. configuration is fetched only when the hint
                // text or the icon tint may have changed.
                if ((dirtyFlags & 0x1a4L) != 0) {

                    if (viewData != null) {
                        // read viewData.configuration
                        configuration = viewData.getConfiguration();
                    }
                    // A null at any step of viewData.configuration.hint.text leaves hintText null.
                    // Registering null in slot 5 drops the old observer, and the hint value stays
                    // null because it is not unboxed.
                    if ((dirtyFlags & 0x1a0L) != 0) {

                        if (configuration != null) {
                            // read viewData.configuration.hint
                            hint = configuration.getHint();
                        }
                        if (hint != null) {
                            // read viewData.configuration.hint.text
                            hintText = hint.getText();
                        }
                        updateLiveDataRegistration(5, hintText);


                        if (hintText != null) {
                            // read viewData.configuration.hint.text.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewDataConfigurationHintText = hintText.getValue();
                        }
                    }
                    // icon is read only inside this branch. Any pass with 0x80 or 0x100 set also
                    // matches 0x184, so icon is filled in by the time the 0x180 branch sets the
                    // button icon.
                    if ((dirtyFlags & 0x184L) != 0) {

                        if (configuration != null) {
                            // read viewData.configuration.icon
                            icon = configuration.getIcon();
                        }
                        if (icon != null) {
                            // read viewData.configuration.icon.drawableTint
                            iconDrawableTint = icon.getDrawableTint();
                        }
                        updateLiveDataRegistration(2, iconDrawableTint);


                        // The tint stays a nullable Integer and is not unboxed. When the tint
                        // LiveData or its value is missing, null is what reaches
                        // setTintColorOnMaterialButton.
                        if (iconDrawableTint != null) {
                            // read viewData.configuration.icon.drawableTint.getValue()
                            viewDataConfigurationIconDrawableTint = iconDrawableTint.getValue();
                        }
                    }
                }
                // 0x181 covers the validation state slot plus viewData and full invalidation. A
                // missing state stays null.
                if ((dirtyFlags & 0x181L) != 0) {

                    if (viewData != null) {
                        // read viewData.validationState
                        validationState = viewData.getValidationState();
                    }
                    updateLiveDataRegistration(0, validationState);


                    if (validationState != null) {
                        // read viewData.validationState.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewDataValidationState = validationState.getValue();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        visibilityInt = viewData.getVisibilityInt();
                    }
                    // A missing visibilityInt unboxes to 0, which equals View.VISIBLE for the
                    // holder.
                    updateLiveDataRegistration(3, visibilityInt);
                    // read viewData.visibilityInt.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
                }
                // 0x1d2 is 0x100 | 0x80 | 0x40 | 0x10 | 0x02. header is fetched once if any of its
                // three LiveData values may have changed.
                if ((dirtyFlags & 0x1d2L) != 0) {

                    if (viewData != null) {
                        // read viewData.header
                        header = viewData.getHeader();
                    }
                    if ((dirtyFlags & 0x182L) != 0) {

                        if (header != null) {
                            // read viewData.header.textAppearance
                            headerTextAppearance = header.getTextAppearance();
                        }
                        // A null header or value makes the text appearance unbox to 0.
                        updateLiveDataRegistration(1, headerTextAppearance);
                        // read viewData.header.textAppearance.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(headerTextAppearance != null ? headerTextAppearance.getValue() : null);
                    }
                    if ((dirtyFlags & 0x190L) != 0) {

                        if (header != null) {
                            // read viewData.header.textAccessibility
                            headerTextAccessibility = header.getTextAccessibility();
                        }
                        updateLiveDataRegistration(4, headerTextAccessibility);


                        if (headerTextAccessibility != null) {
                            // read viewData.header.textAccessibility.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAccessibility = headerTextAccessibility.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x1c0L) != 0) {

                        if (header != null) {
                            // read viewData.header.text
                            headerText = header.getText();
                        }
                        updateLiveDataRegistration(6, headerText);


                        // Header text and accessibility text stay null when missing, because
                        // neither is unboxed.
                        if (headerText != null) {
                            // read viewData.header.text.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderText = headerText.getValue();
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The hint may be null here, which clears any earlier hint on the button.
            this.calendarButton.setHint(androidxDatabindingViewDataBindingSafeUnboxViewDataConfigurationHintText);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Bit 0x100 is set only by invalidateAll, so the listener is not reattached when
            // viewData changes. This needs no rebinding because the callback reads mViewData at
            // click time.
            this.calendarButton.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // One validation state drives three views: the button stroke, the error message and
            // the validation icon. All three receive null when the state is missing.
            com.evvetia.phenix.core.designsystem.calendar.CalendarBindingAdapter.changeInputStrokeColorByTextValidity(this.calendarButton, androidxDatabindingViewDataBindingSafeUnboxViewDataValidationState);
            com.evvetia.phenix.core.designsystem.validation.ValidationStateBindingAdapter.changeMessageValidity(this.calendarError, androidxDatabindingViewDataBindingSafeUnboxViewDataValidationState);
            com.evvetia.phenix.core.designsystem.validation.ValidationStateBindingAdapter.changeIconsByTextValidity(this.calendarValidateIcon, androidxDatabindingViewDataBindingSafeUnboxViewDataValidationState);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Example: if only the tint changes, dirty is 0x04. icon is still read because 0x184
            // matches, but 0x180 does not match, so the button icon is left untouched and only the
            // tint is reapplied.
            com.evvetia.phenix.core.designsystem.calendar.CalendarBindingAdapter.setIconOnMaterialButton(this.calendarButton, icon);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.evvetia.phenix.core.designsystem.calendar.CalendarBindingAdapter.setTintColorOnMaterialButton(this.calendarButton, viewDataConfigurationIconDrawableTint);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.calendarHolder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.calendarLabel, androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearance);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // setContentDescription is applied only when getBuildSdkInt reports level 4 or higher.
            if (getBuildSdkInt() >= 4) {

                this.calendarLabel.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAccessibility);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The header text is handed to invisibleWhenNoText instead of being set directly. It
            // is null whenever header, its text LiveData or the value is missing.
            com.evvetia.phenix.core.designsystem.calendar.CalendarBindingAdapter.invisibleWhenNoText(this.calendarLabel, androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderText);
        }
    }
    /**
     * Only one listener exists, so sourceId is not checked. mViewData and showCalendar are both
     * read at click time, and a null at either step makes the click do nothing.
     */
    @Override
    @SuppressWarnings({})
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData.showCalendar != null
        boolean viewDataShowCalendarJavaLangObjectNull = false;
        // viewData.showCalendar
        kotlin.jvm.functions.Function0<Unit> viewDataShowCalendar = null;
        // viewData
        com.evvetia.phenix.core.designsystem.calendar.CalendarViewData viewData = mViewData;



        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {




            viewDataShowCalendar = viewData.getShowCalendar();

            viewDataShowCalendarJavaLangObjectNull = (viewDataShowCalendar) != (null);
            if (viewDataShowCalendarJavaLangObjectNull) {



                viewDataShowCalendar.invoke();
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.validationState
        flag 1 (0x2L): viewData.header.textAppearance
        flag 2 (0x4L): viewData.configuration.icon.drawableTint
        flag 3 (0x8L): viewData.visibilityInt
        flag 4 (0x10L): viewData.header.textAccessibility
        flag 5 (0x20L): viewData.configuration.hint.text
        flag 6 (0x40L): viewData.header.text
        flag 7 (0x80L): viewData
        flag 8 (0x100L): null
    flag mapping end*/
}
