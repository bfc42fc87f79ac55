/*
 * Binds a biometric sign-in screen to a BiometricAuthViewModel and routes the action button's
 * clicks to the model's biometric prompt. The selected-profile LiveData is observed through local
 * field 0, so a profile change marks bit 1 and rebinds only the masked-text and full-name views.
 * Setting the model marks bit 2 and refreshes those texts plus the description and button image. A
 * full invalidation (bit 8) also attaches the click listener. executeBindings snapshots and clears
 * the mask, then updates each group of views whose mask matches.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel;
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel;
import com.evvetia.phenix.android.modules.fed.authent.generated.callback.OnClickCallback;
import com.evvetia.phenix.android.modules.fed.authent.presentation.EnrolledUserTextBindings;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.axabanque.fr.R;

public final class UserDataBiometryBindingImpl extends UserDataBiometryBinding implements OnClickCallback.Listener {

    /**
     * Finds the accessibility overlay by its id and places it in slot 5; this layout has no
     * included layouts.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * A single callback object whose listener is this binding; full rebinds attach it to the
     * action button.
     */
    public final OnClickCallback onClickCallback;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                R.id.user_data_biometry_overlay,
                5);
    }

    public UserDataBiometryBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        6,
                        null,
                        sViewsWithIds));
    }

    private UserDataBiometryBindingImpl(final DataBindingComponent bindingComponent,
                                        final View root,
                                        final Object[] bindings) {
        // Slot mapping: 0 root, 2 primary text, 3 description, 4 action button, 1 status text, 5
        // overlay.
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatImageButton) bindings[4],
                (AppCompatTextView) bindings[1],
                (AccessibilityOverlay) bindings[5]);
        // All bits start set, but invalidateAll below replaces the mask with 8.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Built with this binding as its Listener, so button clicks arrive in
        // _internalCallbackOnClick.
        this.onClickCallback = new OnClickCallback(this);
        invalidateAll();
    }

    /**
     * There are no child bindings here, so only the binding's own mask is reset to bit 8 before a
     * pass is scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 13 goes through setModel. Id 7 is written straight into mLifecycleOwner without a dirty
     * bit, exactly like setLifecycle. Any other id returns false.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setModel(
                    (BiometricAuthViewModel) variable);
        } else if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycle(final LifecycleOwner lifecycle) {
        this.mLifecycleOwner = lifecycle;
    }

    /**
     * Sets bit 2 and notifies property 13. Because 2 & 11 and 2 & 10 are nonzero, the next pass
     * re-reads the LiveData and the model's image and text. Because 2 & 8 = 0, the click listener
     * is left alone.
     */
    @Override
    public final void setModel(final BiometricAuthViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only local field 0, the selected-profile LiveData, is observed.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedProfile((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A new LiveData value arrives with fieldId 0 and sets bit 1; returning true asks the base
     * class to rebind.
     */
    private boolean onChangeSelectedProfile(final androidx.lifecycle.LiveData selectedProfile,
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
     * Both sourceId and the clicked view are ignored, and with no model set the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
		final BiometricAuthViewModel model = mModel;
		if (model != null) {
			model.showBiometricPrompt();
		}
	}

    /**
     * Example: a selected-profile emission leaves mask 1. Since 1 & 11 is nonzero, the profile is
     * re-read and the two profile texts refresh. Since 1 & 10 = 0 and 1 & 8 = 0, the description,
     * image and listener are skipped.
     */
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BiometricAuthViewModel model = mModel;
        LiveData selectedProfile = null;
        UserModel safeUnboxSelectedProfile = null;
        ImageViewData.Implementation imageViewData = null;
        TextViewData.Implementation textViewData = null;
        if ((dirtyFlags & 11) != 0) {
            if (model != null) {
                selectedProfile = model.getSelectedProfile();
            }
            // Re-registers local field 0 on the current LiveData, replacing any earlier
            // registration; a null model passes null, which drops the observation. The observation
            // follows the owner given to setLifecycleOwner.
            updateLiveDataRegistration(
                    0,
                    selectedProfile);
            if (selectedProfile != null) {
                // The cast expects the LiveData to hold a UserModel. A null value, like a missing
                // LiveData, leaves null for the text adapters.
                safeUnboxSelectedProfile = (UserModel) selectedProfile.getValue();
            }
            // Mask 10 is a subset of 11, so the image and text are fetched only when the model
            // changed or everything was invalidated.
            if ((dirtyFlags & 10) != 0) {
                if (model != null) {
                    imageViewData = model.getImageViewData();
                    textViewData = model.getTextViewData();
                }
            }
        }
        if ((dirtyFlags & 11) != 0) {
            EnrolledUserTextBindings.setMaskedText(
                    this.primaryText,
                    safeUnboxSelectedProfile);
            EnrolledUserTextBindings.setFullName(
                    this.statusText,
                    safeUnboxSelectedProfile);
        }
        if ((dirtyFlags & 10) != 0) {
            TextBindingAdapter.setTextViewDataText(this.descriptionText, textViewData);
            ImageBindingAdapter.setDrawableForAppCompatImageButton(this.actionButton, imageViewData);
        }
        // The listener is attached only on full rebinds; the callback object itself never changes.
        if ((dirtyFlags & 8) != 0) {
            this.actionButton.setOnClickListener(onClickCallback);
        }
    }

}
