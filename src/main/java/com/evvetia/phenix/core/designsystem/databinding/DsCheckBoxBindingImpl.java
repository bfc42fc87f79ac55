/*
 * Binds a CheckboxViewData to a checkbox, its holder layout and an error-message text view, and
 * re-applies only the parts that changed. The setter and the LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-registers
 * observers on the current LiveData, reads their values and pushes them to the views through
 * adapter helpers. User check changes flow the other way, through mCallback40 to the view data's
 * onCheckChange. Bit 7 marks a replaced view data object and bit 8 a full invalidation, so either
 * one makes every section run.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.checkbox.CheckBoxAdapter;
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnCheckedChangeListener;

/**
 * mCallback40 is built with this object as its listener and source id 1, so user toggles come back
 * into _internalCallbackOnCheckedChanged below.
 */
public class DsCheckBoxBindingImpl extends DsCheckBoxBinding implements OnCheckedChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both null, mapBindings resolves views only by their binding tags, into the three
        // slots requested in the constructor.
        sViewsWithIds = null;
    }
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback40;

    public DsCheckBoxBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot 0 becomes the holder, slot 1 the checkbox and slot 2 the error message, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DsCheckBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 sizes the observer slots and must match the local field ids 0 to 6 used
        // in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (AppCompatCheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.checkbox.setTag(null);
        this.checkboxHolder.setTag(null);
        this.errorMessage.setTag(null);
        // Attaches this binding to the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback40 = new OnCheckedChangeListener(this, 1);
        // Queues a first pass with only bit 8 set, which runs every section and attaches the
        // checked listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, but nothing is lost because 0x100 is
                // part of every section mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock every writer of mDirtyFlags uses, so a half-updated value is
        // never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewData variable belongs to this layout; any other id leaves state alone and
        // returns false.
        if (BR.viewData == variableId) {
            setViewData((CheckboxViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@androidx.annotation.Nullable CheckboxViewData ViewData) {
        // The field is stored before the flag is raised. Bit 0x80 is in every section mask, so all
        // LiveData are re-read and re-registered from the new object, even when it is null.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each id n maps to bit 1
        // << n. Unknown ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataVisibilityInt((LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataIsValid((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDataButtonStyle((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataErrorMessageTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataIsVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData value changes arrive with BR._all. Setting the bit and returning true lets the
     * caller schedule a rebind of just the visibility section; other field ids are ignored.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern: checked sets 0x2, isValid 0x4, buttonStyle 0x8, the error text appearance
     * 0x10, the text appearance 0x20 and isVisible 0x40.
     */
    private boolean onChangeViewDataChecked(MutableLiveData<java.lang.Boolean> ViewDataChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsValid(MutableLiveData<java.lang.Boolean> ViewDataIsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataButtonStyle(MutableLiveData<java.lang.Integer> ViewDataButtonStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataErrorMessageTextAppearance(MutableLiveData<java.lang.Integer> ViewDataErrorMessageTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsVisible(MutableLiveData<java.lang.Boolean> ViewDataIsVisible, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever viewData, a LiveData or its value is null.
        // safeUnbox turns a null Integer into 0 and a null Boolean into false.
        int androidxDatabindingViewDataBindingSafeUnboxViewDataButtonStyleGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityIntGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataErrorMessageTextAppearanceGetValue = 0;
        CheckboxViewData viewData = mViewData;
        java.lang.Integer viewDataButtonStyleGetValue = null;
        LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        LiveData<java.lang.Boolean> viewDataChecked = null;
        LiveData<java.lang.Boolean> viewDataIsValid = null;
        LiveData<java.lang.Integer> viewDataButtonStyle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataTextAppearanceGetValue = 0;
        LiveData<java.lang.Integer> viewDataErrorMessageTextAppearance = null;
        java.lang.Integer viewDataTextAppearanceGetValue = null;
        LiveData<java.lang.Integer> viewDataTextAppearance = null;
        java.lang.Boolean viewDataIsVisibleGetValue = null;
        LiveData<java.lang.Boolean> viewDataIsVisible = null;
        java.lang.Boolean viewDataCheckedGetValue = null;
        java.lang.Integer viewDataErrorMessageTextAppearanceGetValue = null;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        java.lang.Boolean viewDataIsValidGetValue = null;
        TextViewData.Implementation viewDataErrorMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataIsValid = false;
        boolean viewDataIsValid1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataChecked = false;

        // 0x1ff covers all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's own bit plus 0x180. For example, checked uses 0x182: a
            // checked change alone (0x2) re-reads only that field, while 0x80 or 0x100 re-reads
            // every field.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewData != null) {
                        // read ViewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    // Registering with null drops the observer that id 0 held on any earlier
                    // LiveData, so a replaced view data stops driving these views.
                    updateLiveDataRegistration(0, viewDataVisibilityInt);


                    if (viewDataVisibilityInt != null) {
                        // read ViewData.visibilityInt.getValue()
                        viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.visibilityInt.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityIntGetValue = ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
            }
            // A null checked value unboxes to false, so the box is shown unchecked.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewData != null) {
                        // read ViewData.checked
                        viewDataChecked = viewData.getChecked();
                    }
                    updateLiveDataRegistration(1, viewDataChecked);


                    if (viewDataChecked != null) {
                        // read ViewData.checked.getValue()
                        viewDataCheckedGetValue = viewDataChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.checked.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataChecked = ViewDataBinding.safeUnbox(viewDataCheckedGetValue);
            }
            // The stored result is the negation of isValid. A false or null isValid therefore
            // yields true, and the error message is made visible in the final step.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewData != null) {
                        // read ViewData.isValid
                        viewDataIsValid = viewData.isValid();
                    }
                    updateLiveDataRegistration(2, viewDataIsValid);


                    if (viewDataIsValid != null) {
                        // read ViewData.isValid.getValue()
                        viewDataIsValidGetValue = viewDataIsValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.isValid.getValue())
                    viewDataIsValid1 = ViewDataBinding.safeUnbox(viewDataIsValidGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewData.isValid.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataIsValid = !viewDataIsValid1;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewData != null) {
                        // read ViewData.buttonStyle
                        viewDataButtonStyle = viewData.getButtonStyle();
                    }
                    updateLiveDataRegistration(3, viewDataButtonStyle);


                    if (viewDataButtonStyle != null) {
                        // read ViewData.buttonStyle.getValue()
                        viewDataButtonStyleGetValue = viewDataButtonStyle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.buttonStyle.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataButtonStyleGetValue = ViewDataBinding.safeUnbox(viewDataButtonStyleGetValue);
            }
            // The text appearance sits one level deeper, under errorMessage. If either is null, id
            // 4 is unregistered and appearance 0 is applied. This section also fills
            // viewDataErrorMessage, which the text step below needs.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewData != null) {
                        // read ViewData.errorMessage
                        viewDataErrorMessage = viewData.getErrorMessage();
                    }


                    if (viewDataErrorMessage != null) {
                        // read ViewData.errorMessage.textAppearance
                        viewDataErrorMessageTextAppearance = viewDataErrorMessage.getTextAppearance();
                    }
                    updateLiveDataRegistration(4, viewDataErrorMessageTextAppearance);


                    if (viewDataErrorMessageTextAppearance != null) {
                        // read ViewData.errorMessage.textAppearance.getValue()
                        viewDataErrorMessageTextAppearanceGetValue = viewDataErrorMessageTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.errorMessage.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataErrorMessageTextAppearanceGetValue = ViewDataBinding.safeUnbox(viewDataErrorMessageTextAppearanceGetValue);
            }
            // Only the checkbox's own text appearance comes from this value; the error view uses
            // the 0x10 section.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewData != null) {
                        // read ViewData.textAppearance
                        viewDataTextAppearance = viewData.getTextAppearance();
                    }
                    updateLiveDataRegistration(5, viewDataTextAppearance);


                    if (viewDataTextAppearance != null) {
                        // read ViewData.textAppearance.getValue()
                        viewDataTextAppearanceGetValue = viewDataTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewData.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataTextAppearanceGetValue = ViewDataBinding.safeUnbox(viewDataTextAppearanceGetValue);
            }
            // isVisible is kept as a Boolean, without unboxing, so a null value reaches
            // VisibilityViewDataBinding.setVisibility as it is.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewData != null) {
                        // read ViewData.isVisible
                        viewDataIsVisible = viewData.isVisible();
                    }
                    updateLiveDataRegistration(6, viewDataIsVisible);


                    if (viewDataIsVisible != null) {
                        // read ViewData.isVisible.getValue()
                        viewDataIsVisibleGetValue = viewDataIsVisible.getValue();
                    }
            }
        }
        // Text is reapplied only when the view data is replaced or everything is invalidated.
        // viewDataErrorMessage is filled here because 0x180 also matches the 0x190 mask above. The
        // whole viewData supplies the checkbox text.
        if ((dirtyFlags & 0x180L) != 0) {

            TextBindingAdapter.setTextViewDataText(this.checkbox, viewData);
            TextBindingAdapter.setTextViewDataText(this.errorMessage, viewDataErrorMessage);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxViewDataTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The style id comes unboxed, so a null buttonStyle reaches CheckBoxAdapter as 0.
            CheckBoxAdapter.setCheckboxStyle(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxViewDataButtonStyleGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The raw int is passed straight to setVisibility. A null visibilityInt unboxes to 0,
            // which is View.VISIBLE.
            this.checkbox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityIntGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // On the first pass this runs before the listener is attached, so the initial value
            // does not call onCheckChange. On later passes, a LiveData change that flips the state
            // does fire mCallback40.
            this.checkbox.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewDataChecked);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full invalidation, because the same mCallback40 instance serves
            // every rebind.
            this.checkbox.setOnCheckedChangeListener(mCallback40);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Holder visibility follows isVisible, independently of visibilityInt, which applies
            // only to the checkbox.
            VisibilityViewDataBinding.setVisibility(this.checkboxHolder, viewDataIsVisibleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Uses the unboxed error appearance, which is 0 when errorMessage or its LiveData is
            // missing.
            TextBindingAdapter.setTextAppearanceOnTextView(this.errorMessage, androidxDatabindingViewDataBindingSafeUnboxViewDataErrorMessageTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The negated isValid is passed, so the error text is visible when the input is not
            // valid.
            VisibilityViewDataBinding.setVisibility(this.errorMessage, androidxDatabindingViewDataBindingSafeUnboxViewDataIsValid);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewData
        CheckboxViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        // mViewData is read once into a local, so a concurrent setViewData cannot null it between
        // the check and the call.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {




            // Forwards the toggled view and its new state. With no view data set, the checkbox
            // still toggles but no model receives the change.
            viewData.onCheckChange(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.visibilityInt
        flag 1 (0x2L): viewData.checked
        flag 2 (0x4L): viewData.isValid
        flag 3 (0x8L): viewData.buttonStyle
        flag 4 (0x10L): viewData.errorMessage.textAppearance
        flag 5 (0x20L): viewData.textAppearance
        flag 6 (0x40L): viewData.isVisible
        flag 7 (0x80L): viewData
        flag 8 (0x100L): null
    flag mapping end*/
}
