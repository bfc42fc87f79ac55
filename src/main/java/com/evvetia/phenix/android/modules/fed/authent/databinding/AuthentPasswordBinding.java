/*
 * Binds an EnrolledMcodeViewModel and a separately supplied lifecycle owner to a screen with two
 * text views, a password view, an included primary button and an accessibility overlay. Inputs set
 * bits in dirtyFlags: 0x1 button binding, 0x2 profile LiveData, 0x4 model, 0x8 lifecycle owner and
 * 0x10 full invalidation. executeBindings snapshots and clears the bits, re-reads the profile when
 * the model or the profile changed, and writes the user texts through EnrolledUserTextBindings. It
 * gives view data to the password view and the button only when the model changed or everything
 * was invalidated.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel;
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel;
import com.evvetia.phenix.android.modules.fed.authent.presentation.EnrolledUserTextBindings;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordView;
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordViewData;

@SuppressWarnings("unchecked")
public final class AuthentPasswordBinding extends PasswordBinding  {

    /**
     * Describes six slots: the root in slot 0 holds the primary button layout in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds;
    static
    {
        includes.setIncludes(0, new String[]{"ds_button_primary"}, new int[]{4}, new int[]{R.layout.ds_button_primary});
        viewIds = new SparseIntArray();
        // The overlay is found by view id in slot 5, so its tag is not cleared below.
        viewIds.put(com.axabanque.fr.R.id.user_data_mcode_overlay, 5);
    }

    public long dirtyFlags = -1;

    public AuthentPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private AuthentPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots 1 and 2 are text views, slot 3 is the password view, slot 4 the included button
        // and slot 5 the overlay.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2],
                (PasswordView) bindings[3], (DsButtonPrimaryBinding) bindings[4], (AppCompatTextView) bindings[1],
                (AccessibilityOverlay) bindings[5]);
        rootLayout.setTag(null);
        titleText.setTag(null);
        passwordView.setTag(null);
        setContainedBinding(submitButton);
        statusText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Sets the model and requests a rebind.
     *
     * @param enrolledMcodeViewModel the model
     */
    @Override
    public void setModel(EnrolledMcodeViewModel enrolledMcodeViewModel) {
        // The id 13 matches the model id in setVariable.
        this.mModel = enrolledMcodeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final EnrolledMcodeViewModel model = this.mModel;
        final LifecycleOwner lifecycleOwner = this.mLifecycleOwner;

        // 0x16 covers a full invalidation, a model change or a profile change. For example, a
        // profile emission alone (0x2) passes this mask but fails the 0x14 and 0x18 masks, so only
        // the two texts are rewritten and the password view and button keep their data.
        final long dirtyFlagsForUserModel = (dirtyFlags & 0x16L);
        UserModel userModel = null;
        ButtonViewData.Basic modelButtonViewData = null;
        PasswordViewData modelPasswordViewData = null;

        if (dirtyFlagsForUserModel != 0) {

            final UserModel model_userModel;{
                final LiveData<UserModel> model_userModelLiveData = model != null ? model.getProfileLiveData() : null;
                // Points slot 1's observer at the current profile LiveData, or drops it when the
                // model is null, so later emissions reach onChangeModelProfileLiveData.
                updateLiveDataRegistration(1, model_userModelLiveData);
                model_userModel = model_userModelLiveData != null ? model_userModelLiveData.getValue() : null;
            }

            // read model.getProfileLiveData()
            userModel = model_userModel;

            final long userModelDirtyFlags = dirtyFlags & 0x14L;
            // Button and password data are read only on a model change or a full invalidation.
            if (userModelDirtyFlags != 0) {

                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelButtonViewData = model.getConnectButton();
                    modelPasswordViewData = model.getPasswordViewData();
                }
            }
        }

        final long dirtyFlagsForLifecycle = (dirtyFlags & 0x18L);
        if (dirtyFlagsForUserModel != 0) {

            // Both texts receive the same user, which is null when the model or the LiveData's
            // current value is null.
            EnrolledUserTextBindings.setMaskedText(this.titleText, userModel);
            EnrolledUserTextBindings.setFullName(this.statusText, userModel);
        }
        // The owner passed to setLifecycle reaches the password view here, on a lifecycle bit or a
        // full invalidation.
        if (dirtyFlagsForLifecycle != 0) {

                this.passwordView.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0x14L) != 0) {


                this.passwordView.setViewData(modelPasswordViewData);
                submitButton.setViewData(modelButtonViewData);
        }
        // The included button runs on every pass, after any new data has been set on it.
        executeBindingsOn(submitButton);
    }

    /**
     * Check if pending bindings.
     * @return true if pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which every mask in executeBindings includes.
                dirtyFlags = 0x10L;
        }
        submitButton.invalidateAll();
        requestRebind();
    }

    /**
     * Invalidate variable listener.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 1 is the profile LiveData registered in executeBindings; slot 0 stands for the
        // included button.
        switch (localFieldId) {
            case 0 :
                return onChangeSubmitButton((DsButtonPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeModelProfileLiveData((androidx.lifecycle.LiveData<UserModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubmitButton(DsButtonPrimaryBinding SubmitButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProfileLiveData(androidx.lifecycle.LiveData<UserModel> ModelProfileLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycle(LifecycleOwner lifecycleOwner) {
        // Unlike setLifecycleOwner, this owner is stored for the password view, and bit 0x8 makes
        // the next pass hand it over.
        this.mLifecycleOwner = lifecycleOwner;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Set life cycle owner.
     * @param lifecycleOwner lifecycleOwner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This is the library-level owner for LiveData observation and is also given to the
        // included button. It does not reach passwordView, which takes the setLifecycle owner
        // instead.
        super.setLifecycleOwner(lifecycleOwner);
        submitButton.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Set variable.
     *
     * @param variableId The BR id.
     * @param variable   The variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 13 sets the model and id 7 the password view's lifecycle owner; any other id returns
        // false.
        switch(variableId) {
            case 13 :
                setModel((EnrolledMcodeViewModel) variable);
                return true;
            case 7 :
                setLifecycle((LifecycleOwner) variable);
                return true;
        }
        return false;
    }

}
