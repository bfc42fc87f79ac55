/*
 * Drives a simple sub-card from a SubCardViewData. Four LiveData values control whether the card
 * is clickable and shows its action icon, the card's own visibility, its content description and
 * the label's text appearance, while the view data itself supplies the label text. Each LiveData
 * sits in a numbered slot whose change sets one bit in mDirtyFlags; setViewData and invalidateAll
 * set wider bits. executeBindings takes the bits, rereads only the values whose masks match and
 * applies only the matching view updates. A click that reaches _internalCallbackOnClick is passed
 * to the view data's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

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
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData;

public class DsSimpleSubCardBindingImpl extends DsSimpleSubCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the separator is located by id, at index 3; the card, label and icon fill indexes
        // 0, 1 and 2, matching the casts in the constructor below.
        sViewsWithIds.put(R.id.separator, 3);
    }
    /**
     * Created once in the constructor and handed to the card on every pass where the clickable
     * state is applied.
     */
    private final android.view.View.OnClickListener mCallback41;

    public DsSimpleSubCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsSimpleSubCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 covers LiveData slots 0 to 3: clickable, visibilityInt,
        // textAccessibility and textAppearance.
        super(bindingComponent, root, 4
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.simpleSubCard.setTag(null);
        this.simpleSubCardActionIcon.setTag(null);
        this.simpleSubCardLabel.setTag(null);
        setRootTag(root);
        // Built with this binding as its listener and id 1 before invalidateAll, so it exists
        // before any bindings pass applies it; _internalCallbackOnClick ignores the source id it
        // receives.
        mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so after this the next pass
                // rereads and applies all values.
                mDirtyFlags = 0x20L;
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
        if (BR.viewData == variableId) {
            setViewData((SubCardViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(SubCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x10, so a new view data rereads all
            // four LiveData values and reapplies every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings, and each
        // handler marks its own bit: 0x1, 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataTextAccessibility((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewDataTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataClickable(MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        // Only a whole-object change counts; other field ids return false and leave the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAccessibility(MutableLiveData<java.lang.String> ViewDataTextAccessibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass set
            // new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewDataClickableGet = null;
        java.lang.String viewDataTextAccessibility = null;
        int viewDataTextAppearance = 0;
        LiveData<java.lang.String> viewDataTextAccessibility1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataClickableViewVISIBLEViewGONE = 0;
        java.lang.Integer viewDataTextAppearanceGet = null;
        java.lang.Integer viewDataVisibilityIntValue = null;
        LiveData<java.lang.Integer> viewDataTextAppearance1 = null;
        int viewDataVisibilityIntGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataClickable = false;
        LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        LiveData<java.lang.Boolean> viewDataClickable = null;
        // Reading mViewData once keeps the whole pass on one view data even if setViewData runs
        // during it.
        SubCardViewData viewData1 = mViewData;

        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is the clickable bit plus the view data and full-rebind bits, so only these
                // three causes reread clickable.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewData1 != null) {
                            // read viewData.clickable
                            viewDataClickable = viewData1.getClickable();
                        }
                        // Slot 0 is re-registered on each reread, so the observer moves to the
                        // LiveData of a new view data, or is dropped when there is none.
                        updateLiveDataRegistration(0, viewDataClickable);


                        // A null view data, LiveData or value unboxes to false, which hides the
                        // action icon and makes the card neither focusable nor clickable.
                        if (viewDataClickable != null) {
                            // read viewData.clickable.getValue()
                            viewDataClickableGet = viewDataClickable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.clickable.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewDataClickable = ViewDataBinding.safeUnbox(viewDataClickableGet);

                    if((dirtyFlags & 0x31L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewDataClickable) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.clickable.getValue()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewDataClickableViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewDataClickable) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                    if ((dirtyFlags & 0x32L) != 0) {

                            if (viewData1 != null) {
                                // read viewData.visibilityInt
                                viewDataVisibilityInt = viewData1.getVisibilityInt();
                            }
                            updateLiveDataRegistration(1, viewDataVisibilityInt);


                            // A missing visibility value unboxes to 0, View.VISIBLE, so the card
                            // stays shown.
                            if (viewDataVisibilityInt != null) {
                                // read viewData.visibilityInt.getValue()
                                viewDataVisibilityIntValue = viewDataVisibilityInt.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                            viewDataVisibilityIntGet = ViewDataBinding.safeUnbox(viewDataVisibilityIntValue);
                    }
                    // The content description is a String and is used without unboxing, so a null
                    // value is passed through as is.
                    if ((dirtyFlags & 0x34L) != 0) {

                            if (viewData1 != null) {
                                // read viewData.textAccessibility
                                viewDataTextAccessibility1 = viewData1.getTextAccessibility();
                            }
                            updateLiveDataRegistration(2, viewDataTextAccessibility1);


                            if (viewDataTextAccessibility1 != null) {
                                // read viewData.textAccessibility.getValue()
                                viewDataTextAccessibility = viewDataTextAccessibility1.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x38L) != 0) {

                            if (viewData1 != null) {
                                // read viewData.textAppearance
                                viewDataTextAppearance1 = viewData1.getTextAppearance();
                            }
                            updateLiveDataRegistration(3, viewDataTextAppearance1);


                            // A null text appearance unboxes to 0 before it reaches
                            // setTextAppearanceOnTextView.
                            if (viewDataTextAppearance1 != null) {
                                // read viewData.textAppearance.getValue()
                                viewDataTextAppearanceGet = viewDataTextAppearance1.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.textAppearance.getValue())
                            viewDataTextAppearance = ViewDataBinding.safeUnbox(viewDataTextAppearanceGet);
                    }
        }
        // Example: the clickable LiveData emits false and onFieldChange sets 0x1. Then 0x1 & 0x31
        // is nonzero while 0x1 & 0x32, 0x34, 0x38 and 0x30 are all zero, so only the accessibility
        // type, focus, click and icon updates run.
        if ((dirtyFlags & 0x31L) != 0) {

            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.simpleSubCard, androidxDatabindingViewDataBindingSafeUnboxViewDataClickable);
            this.simpleSubCard.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewDataClickable);
            // Passing the clickable state here sets the listener and the card's clickable flag
            // together, so a false value leaves the card not clickable.
            ViewBindingAdapter.setOnClick(this.simpleSubCard, mCallback41, androidxDatabindingViewDataBindingSafeUnboxViewDataClickable);
            this.simpleSubCardActionIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataClickableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // A null text clears the card's content description.
                this.simpleSubCard.setContentDescription(viewDataTextAccessibility);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.simpleSubCard.setVisibility(viewDataVisibilityIntGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The label text comes from the view data object itself, not from a LiveData, so it
            // changes only with a new view data or a full rebind (mask 0x30).
            TextBindingAdapter.setTextViewDataText(this.simpleSubCardLabel, viewData1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.simpleSubCardLabel, viewDataTextAppearance);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view data is read at click time, so a click uses whatever setViewData stored last.
        SubCardViewData viewData = mViewData;
        boolean viewDataJavaLangObjectNull = false;



        viewDataJavaLangObjectNull = (viewData) != (null);
        // A click before any view data is set is ignored.
        if (viewDataJavaLangObjectNull) {




            viewData.performClick(callbackArg_0);
        }
    }
    // dirty flag bits: 0x1 viewData.clickable, 0x2 viewData.visibilityInt, 0x4 viewData.textAccessibility,
    // 0x8 viewData.textAppearance, 0x10 viewData, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
