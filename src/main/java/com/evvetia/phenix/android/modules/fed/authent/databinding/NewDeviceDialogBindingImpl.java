/*
 * Binds a new-device dialog, filling three text views and two included button layouts from a
 * shared model. Setters and child-change callbacks OR bits into mDirtyFlags and request a rebind.
 * Bit 1 means the primary button changed, 2 the secondary button, 4 a new shared model, and 32 a
 * full invalidation. executeBindings later snapshots and clears the mask, pushes model data into
 * the views only when bit 4 or 32 is pending, and then runs the pending bindings of both included
 * buttons. The setters, callbacks and executeBindings read and write the mask under synchronized
 * (this), so a setter racing a bind pass does not lose a bit.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogSharedModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public final class NewDeviceDialogBindingImpl extends NewDeviceDialogBinding {

    /**
     * Describes the layouts included under the view at binding index 0. It is filled once in the
     * static block and shared by every instance.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Zero means nothing is left to rebind in this binding itself, which is exactly what
     * hasPendingBindings tests first.
     */
    public long mDirtyFlags;

    static {
        // Six slots, matching indexes 0 to 5 of the array mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                6);
        // Under the root (index 0), ds_button_secondary goes to slot 4 and ds_button_primary to
        // slot 5, which are the indexes the private constructor casts to the two button binding
        // types.
        sIncludes.setIncludes(
                0,
                new String[]{"ds_button_secondary", "ds_button_primary"},
                new int[]{4, 5},
                new int[]{R.layout.ds_button_secondary, R.layout.ds_button_primary});
    }

    public NewDeviceDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks root and fills a 6-element array using the include table. Null is
        // passed because no views need to be found by id.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        null));
    }

    private NewDeviceDialogBindingImpl(final DataBindingComponent bindingComponent,
                                       final View root,
                                       final Object[] bindings) {
        // Slot mapping: 3 title, 2 message, 1 hint, 5 primary button, 4 secondary button, 0 root
        // layout. If the layout and these indexes disagree, the casts throw ClassCastException.
        super(
                bindingComponent,
                root,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (DsButtonPrimaryBinding) bindings[5],
                (DsButtonSecondaryBinding) bindings[4],
                (ConstraintLayout) bindings[0]);
        // All bits start set, but invalidateAll below overwrites the mask with 32.
        this.mDirtyFlags = -1;
        // The layout tags that mapBindings used to locate these views are no longer needed once
        // the references are held, so they are cleared.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.hintText.setTag(null);
        // Registers each included button binding as a child of this one, so its changes and rebind
        // requests route through this binding.
        setContainedBinding(
                this.primaryButton);
        setContainedBinding(
                this.secondaryButton);
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

    /**
     * Replaces the mask with the full-rebind bit 32 rather than ORing into it. It then invalidates
     * both included buttons so every level redraws. requestRebind schedules executeBindings
     * instead of running it here.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        this.secondaryButton.invalidateAll();
        this.primaryButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any bit set or if either included button still has
     * work. The lock covers only the read of the binding's own flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (this.primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 13 is the shared model, 4 the fragment manager and 7 the
     * lifecycle owner. Unknown ids return false so the caller can tell the variable does not
     * belong to this layout. A value of the wrong type for its id throws at the cast.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setSharedModel(
                    (NewDeviceDialogSharedModel) variable);
        } else if (4 == variableId) {
            setFragmentManager(
                    (androidx.fragment.app.FragmentManager) variable);
        } else if (7 == variableId) {
            setLifecycle(
                    (LifecycleOwner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFragmentManager(final androidx.fragment.app.FragmentManager fragmentManager) {
    }

    /**
     * Stores the owner without setting a dirty bit, so no rebind follows.
     */
    @Override
    public final void setLifecycle(final LifecycleOwner lifecycle) {
        this.mLifecycleOwner = lifecycle;
    }

    /**
     * Sets bit 4, announces property 13 to observers and schedules a rebind, which will refill all
     * three texts and both buttons.
     */
    @Override
    public final void setSharedModel(final NewDeviceDialogSharedModel sharedModel) {
        this.mSharedModel = sharedModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Local field 0 is the primary button binding and 1 the secondary; any other id is ignored.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
            case 1:
                return onChangeSecondaryButton((DsButtonSecondaryBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner down so the included buttons observe lifecycle-aware data with the same
     * owner.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondaryButton.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0, meaning the whole child binding changed, marks bit 1, and returning true
     * tells the base class a rebind is needed. Bit 1 alone does not refill this layout's views,
     * because executeBindings masks with 36 (1 & 36 = 0).
     */
    private boolean onChangePrimaryButton(final DsButtonPrimaryBinding primaryButton,
                                          final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as onChangePrimaryButton, but marks bit 2.
     */
    private boolean onChangeSecondaryButton(final DsButtonSecondaryBinding secondaryButton,
                                            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after only setSharedModel the snapshot is 4, and 4 & 36 = 4, so the model's five
     * values are read and pushed into the views. After only a primary-button change the snapshot
     * is 1, and 1 & 36 = 0, so only the child bindings run.
     */
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // The mask is snapshotted and cleared under the lock, so a bit set during this pass is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewDeviceDialogSharedModel sharedModel = this.mSharedModel;
        TextViewData.Implementation data = null;
        TextViewData.Implementation description = null;
        ButtonViewData.Basic refuseButton = null;
        TextViewData.Implementation confirmation = null;
        ButtonViewData.Basic authorizeButton = null;
        // With a null model the five locals stay null, and null is still passed to every view
        // below.
        if ((dirtyFlags & 36) != 0 && sharedModel != null) {
            data = sharedModel.getData();
            refuseButton = sharedModel.getRefuseButton();
            authorizeButton = sharedModel.getAuthorizeButton();
            description = sharedModel.getDescription();
            confirmation = sharedModel.getConfirmation();
        }
        if ((dirtyFlags & 36) != 0) {
            // Mapping: the title gets confirmation, the message gets data and the hint gets
            // description. The authorize data feeds the primary button and the refuse data feeds
            // the secondary.
            TextBindingAdapter.setTextViewDataText(this.titleText, confirmation);
            TextBindingAdapter.setTextViewDataText(this.messageText, data);
            TextBindingAdapter.setTextViewDataText(this.hintText, description);
            this.primaryButton.setViewData(authorizeButton);
            this.secondaryButton.setViewData(refuseButton);
        }
        // Runs the included buttons' own pending bindings after their view data was set above, so
        // they draw the new values in this same pass.
        executeBindingsOn(this.secondaryButton);
        executeBindingsOn(this.primaryButton);
    }

}
