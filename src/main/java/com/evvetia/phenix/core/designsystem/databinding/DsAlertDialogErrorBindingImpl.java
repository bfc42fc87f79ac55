/*
 * Binds AlertDialogErrorViewData onto the error dialog's views with a dirty-bit scheme. Setters,
 * LiveData change callbacks and invalidateAll set bits in mDirtyFlags under the instance lock and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * tied to them. The header text appearance, body text appearance and image content description are
 * LiveData observed through slots 0 to 2, and slot 3 belongs to the included primary button
 * binding. That binding also receives this binding's invalidation, lifecycle owner and
 * pending-state checks. Clicks on the image go through one listener that looks up the current view
 * data when the click happens.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogErrorViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

public class DsAlertDialogErrorBindingImpl extends DsAlertDialogErrorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five bound views. The root at index 0 includes ds_button_primary, and its
        // binding lands at index 4, the index that is cast to DsButtonPrimaryBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"ds_button_primary"}, new int[]{4}, new int[]{R.layout.ds_button_primary});
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows this to the
     * invalidate-all bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public DsAlertDialogErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DsAlertDialogErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 0 to 4 follow the include table above; the count 4 reserves the observed slots
        // handled in onFieldChange.
        super(bindingComponent, root, 4
                , (DsButtonPrimaryBinding) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        // Links the included button binding to this one, so its changes and pending work are
        // tracked from here.
        setContainedBinding(this.alertDialogFirstAction);
        // Clears the layout tags on the bound views once they have been captured.
        this.errorAlertDialogBody.setTag(null);
        this.errorAlertDialogBodyHolder.setTag(null);
        this.errorAlertDialogHeader.setTag(null);
        this.errorAlertImgCristalNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Forces the first executeBindings pass to run every branch, including the one that
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings contains 0x20, so this
            // bit alone reruns every branch.
            mDirtyFlags = 0x20L;
        }
        // The included button is invalidated as well, so its views refresh together with this
        // layout.
        alertDialogFirstAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button counts as pending for this binding.
        if (alertDialogFirstAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewData variable is accepted; any other id returns false so the caller knows
        // it was not set here.
        if (BR.viewData == variableId) {
            setViewData((AlertDialogErrorViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable AlertDialogErrorViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            // Bit 0x10 rereads the header, body, image and button from the new object. Null is
            // allowed and clears them on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 is the image description, 1
        // the header appearance, 2 the body appearance, 3 the included button. Unknown slots
        // return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0: {
                return onChangeViewDataImageDrawableContentDescription((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewDataHeaderTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeViewDataBodyTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeAlertDialogFirstAction((DsButtonPrimaryBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewDataImageDrawableContentDescription(MutableLiveData<String> ViewDataImageDrawableContentDescription, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataHeaderTextAppearance(MutableLiveData<Integer> ViewDataHeaderTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataBodyTextAppearance(MutableLiveData<Integer> ViewDataBodyTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertDialogFirstAction(DsButtonPrimaryBinding alertDialogFirstAction, int fieldId) {
        // Bit 0x8 lies outside the 0x37 mask, so it reruns none of this layout's own view updates.
        // The button's views are refreshed by executeBindingsOn at the end of executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included button gets the same owner, so its LiveData values are observed over the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        alertDialogFirstAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlertDialogErrorViewData viewData = mViewData;
        String viewDataImageDrawableContentDescriptionGet = null;
        int viewDataHeaderTextAppearanceGet = 0;
        ButtonViewData.Basic viewDataButton = null;
        TextViewData.Implementation viewDataBody = null;
        TextViewData.Implementation viewDataHeader = null;
        int viewDataBodyTextAppearanceGet = 0;
        ImageViewData.ClickableImplementation viewDataImage = null;

        // 0x37 covers every bit except 0x8, which is the included button's own change.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x30L) != 0 && viewData != null) {
                viewDataButton = viewData.getButton();
            }
            // Example: a header text appearance change alone gives flags 0x2. Because 0x2 & 0x32
            // is non-zero, this block and the header appearance update below run. Because 0x2 &
            // 0x30 is zero, the texts are not set again.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewData != null) {
                    viewDataHeader = viewData.getHeader();
                }
                LiveData<Integer> viewDataHeaderTextAppearance = null;
                if (viewDataHeader != null) {
                    viewDataHeaderTextAppearance = viewDataHeader.getTextAppearance();
                }
                // Registering slot 1 with the current LiveData replaces any earlier registration,
                // so a LiveData from a previous header stops triggering rebinds. Registering null
                // leaves the slot unobserved.
                updateLiveDataRegistration(1, viewDataHeaderTextAppearance);
                // safeUnbox turns a missing LiveData or an unset value into 0.
                viewDataHeaderTextAppearanceGet = ViewDataBinding.safeUnbox(viewDataHeaderTextAppearance != null ? viewDataHeaderTextAppearance.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewData != null) {
                    viewDataBody = viewData.getBody();
                }
                LiveData<Integer> viewDataBodyTextAppearance = null;
                if (viewDataBody != null) {
                    viewDataBodyTextAppearance = viewDataBody.getTextAppearance();
                }
                updateLiveDataRegistration(2, viewDataBodyTextAppearance);
                viewDataBodyTextAppearanceGet = ViewDataBinding.safeUnbox(viewDataBodyTextAppearance != null ? viewDataBodyTextAppearance.getValue() : null);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewData != null) {
                    viewDataImage = viewData.getImage();
                }
                LiveData<String> viewDataImageDrawableContentDescription = null;
                if (viewDataImage != null) {
                    viewDataImageDrawableContentDescription = viewDataImage.getDrawableContentDescription();
                }
                updateLiveDataRegistration(0, viewDataImageDrawableContentDescription);
                viewDataImageDrawableContentDescriptionGet = viewDataImageDrawableContentDescription != null ? viewDataImageDrawableContentDescription.getValue() : null;
            }
        }
        // Every bit in 0x30 also lies in 0x32, 0x34 and 0x31, so whenever this branch runs, those
        // blocks have already loaded viewDataHeader, viewDataBody and viewDataImage instead of
        // leaving their null defaults.
        if ((dirtyFlags & 0x30L) != 0) {
            alertDialogFirstAction.setViewData(viewDataButton);
            TextBindingAdapter.setTextViewDataText(this.errorAlertDialogBody, viewDataBody);
            TextBindingAdapter.setTextViewDataText(this.errorAlertDialogHeader, viewDataHeader);
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.errorAlertImgCristalNumber, viewDataImage);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.errorAlertDialogBody, viewDataBodyTextAppearanceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.errorAlertDialogHeader, viewDataHeaderTextAppearanceGet);
        }
        if ((dirtyFlags & 0x31L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.errorAlertImgCristalNumber.setContentDescription(viewDataImageDrawableContentDescriptionGet);
        }
        // The listener never changes, so it is attached only on invalidate-all passes; what a
        // click does depends on mViewData at the time of the click.
        if ((dirtyFlags & 0x20L) != 0) {
            this.errorAlertImgCristalNumber.setOnClickListener(mCallback38);
        }
        // Runs the included button's pending bindings in the same pass, after its view data was
        // set above.
        executeBindingsOn(alertDialogFirstAction);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only one callback (id 1) exists, so sourceId is not checked. If the view data or its
        // image is null, the click is ignored.
        AlertDialogErrorViewData viewData = mViewData;
        if (viewData != null) {
            ImageViewData.ClickableImplementation viewDataImage = viewData.getImage();
            if (viewDataImage != null) {
                viewDataImage.performClick(callbackArg_0);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.image.drawableContentDescription
        flag 1 (0x2L): viewData.header.textAppearance
        flag 2 (0x4L): viewData.body.textAppearance
        flag 3 (0x8L): alertDialogFirstAction
        flag 4 (0x10L): viewData
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
