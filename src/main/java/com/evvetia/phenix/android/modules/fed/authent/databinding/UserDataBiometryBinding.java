/*
 * Declares typed references to a biometric sign-in screen's views, along with the lifecycle owner
 * and biometric view model that the subclass binds. The views are a root layout, three texts, an
 * image action button and an accessibility overlay. setLifecycle and setModel are abstract, and
 * getModel returns the stored model.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel;

public abstract class UserDataBiometryBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageButton actionButton;
    public final AppCompatTextView statusText;
    public final AccessibilityOverlay accessibilityOverlay;

    /**
     * The subclass writes this field from setLifecycle and from setVariable with id 7, and neither
     * write triggers a rebind.
     */
    public LifecycleOwner mLifecycleOwner;
    public BiometricAuthViewModel mModel;

    public UserDataBiometryBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView primaryText, AppCompatTextView descriptionText, AppCompatImageButton actionButton, AppCompatTextView statusText, AccessibilityOverlay accessibilityOverlay) {
        // Reserves one observable local field; the subclass uses slot 0 to observe the model's
        // selected-profile LiveData.
        super(bindingComponent, view, 1);
        this.rootLayout = constraintLayout;
        this.primaryText = primaryText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.accessibilityOverlay = accessibilityOverlay;
    }

    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);

    public abstract void setModel(BiometricAuthViewModel biometricAuthViewModel);

    public BiometricAuthViewModel getModel() {
        return mModel;
    }
}
