/*
 * Pushes the LiveData values of a TextIconCardSeparatedViewData onto the card, icon and text view,
 * and redoes only the groups whose dirty bits are set. Bits 1, 2, 4, 8 and 16 track the five
 * LiveData in local field slots 0 to 4, bit 32 marks new view data and bit 64 a full invalidation.
 * onFieldChange only sets a bit. The base class then runs executeBindings, which snapshots the
 * flags, re-reads and re-registers the dirty LiveData, and writes the views. Icon clicks come back
 * through _internalCallbackOnClick to the view data's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.card.TextIconCardSeparatedViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.google.android.material.textview.MaterialTextView;

public class DsTextIconCardSeparatedBindingImpl extends DsTextIconCardSeparatedBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings locates views by their binding tags only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * A single listener with source id 1, built once and reused; every click on the icon lands in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    /**
     * Read and written only inside synchronized(this); starts with every bit set until the
     * constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;

    public DsTextIconCardSeparatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views to collect into the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private DsTextIconCardSeparatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves one observation slot per LiveData; bindings[0] is the card, [1] the text view
        // and [2] the icon.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[0], (AppCompatImageButton) bindings[2], (MaterialTextView) bindings[1]);

        // Clears the tags that mapBindings used to find these views.
        this.card.setTag(null);
        this.icon.setTag(null);
        this.textView.setTag(null);
        // Lets this binding be found again from the root view.
        setRootTag(root);

        this.mCallback1 = new OnClickListener(this, 1);

        // Runs last, so the first executeBindings sees every view and mCallback1 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 64 is part of every mask in executeBindings, so
            // the next pass rewrites every view.
            mDirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each id matches the slot given to updateLiveDataRegistration in executeBindings; an
        // unknown id returns false and schedules nothing.
        if (localFieldId == 0) {
            return onChangeViewDataTextAccessibilityDefaultToText((LiveData<String>) observable, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewDataClickable((MutableLiveData<Boolean>) observable, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewDataVisibilityInt((LiveData<Integer>) observable, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewDataDrawableContentDescription((MutableLiveData<String>) observable, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeViewDataText((MutableLiveData<CharSequence>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> viewDataClickable, int fieldId) {
        // Only a BR._all notification marks the clickable group dirty; returning true lets the
        // base class request a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewDataText(MutableLiveData<CharSequence> viewDataText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> viewDataVisibilityInt, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 4 selects the visibility group, mask 100.
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewDataTextAccessibilityDefaultToText(LiveData<String> viewDataTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewDataDrawableContentDescription(MutableLiveData<String> viewDataDrawableContentDescription, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void setViewData(@Nullable TextIconCardSeparatedViewData viewData) {
        // Bit 32 is in every group mask, so replacing the data re-reads all five LiveData and
        // moves each observer to the new instances.
        this.mViewData = viewData;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewData);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewData is the only variable; any other id returns false so the caller knows nothing
        // was set.
        if (BR.viewData == variableId) {
            setViewData((TextIconCardSeparatedViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; a change that arrives during the pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence textValue = null;
        int visibilityValue = 0;
        boolean clickableValue = false;
        String drawableContentDescription = null;
        String contentTextAccessibilityDefaultToText = null;
        TextIconCardSeparatedViewData viewData = this.mViewData;
        LiveData<Boolean> clickable = null;
        LiveData<String> textAccessibilityDefaultToText = null;
        LiveData<Integer> visibilityInt = null;
        LiveData<CharSequence> text = null;
        LiveData<String> drawableContentDescriptionData = null;

        if ((dirtyFlags & 127L) != 0L) {
            // 97 is 64|32|1. A change to the accessibility text sets bit 1; 1&97 is nonzero, so
            // this group runs, while 1&98 is zero, so the clickable group is skipped.
            if ((dirtyFlags & 97L) != 0L) {
                if (viewData != null) {
                    textAccessibilityDefaultToText = viewData.getTextAccessibilityDefaultToText();
                }
                // Called even when the LiveData is null, which releases whatever slot 0 observed
                // before.
                updateLiveDataRegistration(0, textAccessibilityDefaultToText);
                if (textAccessibilityDefaultToText != null) {
                    contentTextAccessibilityDefaultToText = textAccessibilityDefaultToText.getValue();
                }
            }
            if ((dirtyFlags & 98L) != 0L) {
                if (viewData != null) {
                    clickable = viewData.getClickable();
                }
                updateLiveDataRegistration(1, clickable);
                // A null LiveData or a null value unboxes to false.
                clickableValue = ViewDataBinding.safeUnbox(clickable != null ? clickable.getValue() : null);
            }
            if ((dirtyFlags & 100L) != 0L) {
                if (viewData != null) {
                    visibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(2, visibilityInt);
                // A null value unboxes to 0, which is View.VISIBLE.
                visibilityValue = ViewDataBinding.safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
            }
            if ((dirtyFlags & 104L) != 0L) {
                if (viewData != null) {
                    drawableContentDescriptionData = viewData.getDrawableContentDescription();
                }
                updateLiveDataRegistration(3, drawableContentDescriptionData);
                if (drawableContentDescriptionData != null) {
                    drawableContentDescription = drawableContentDescriptionData.getValue();
                }
            }
            if ((dirtyFlags & 112L) != 0L) {
                if (viewData != null) {
                    text = viewData.getText();
                }
                updateLiveDataRegistration(4, text);
                if (text != null) {
                    textValue = text.getValue();
                }
            }
        }
        if ((dirtyFlags & 100L) != 0L) {
            this.card.setVisibility(visibilityValue);
        }
        if ((dirtyFlags & 104L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(drawableContentDescription);
            }
        }
        if ((dirtyFlags & 98L) != 0L) {

            // Focusability follows clickableValue, so an icon that is not clickable is not a focus
            // stop, and the same flag goes to setOnClick together with mCallback1.
            this.icon.setFocusable(clickableValue);
            ViewBindingAdapter.setOnClick(this.icon, this.mCallback1, clickableValue);
        }
        if ((dirtyFlags & 96L) != 0L) {

            // Mask 96 is 64|32, so the drawable is refreshed only on a full invalidation or new
            // view data, never on a LiveData change; the adapter receives the view data itself,
            // which may be null.
            ImageBindingAdapter.setDrawableForAppCompatImageButton(this.icon, viewData);
        }
        if ((dirtyFlags & 97L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(contentTextAccessibilityDefaultToText);
            }
        }
        if ((dirtyFlags & 112L) != 0L) {
            // Runs for bit 16 from the text LiveData; a null value is handed to the adapter as is.
            TextViewBindingAdapter.setText(this.textView, textValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TextIconCardSeparatedViewData viewData = this.mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        // mViewData is read once into a local; with no view data the click is dropped, and
        // sourceId is not checked since mCallback1 is the only callback.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {



            viewData.performClick(callbackArg_0);
        }
    }
}
