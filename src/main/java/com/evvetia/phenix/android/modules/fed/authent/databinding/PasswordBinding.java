/*
 * Declares typed references to a password screen's views, along with the lifecycle owner and model
 * that a concrete subclass binds. The views include a password input, an included primary button
 * binding and an accessibility overlay. setModel and setLifecycle are abstract so the subclass
 * decides how each one marks its bindings dirty. getModel returns the stored model.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordView;

public abstract class PasswordBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleText;

  public final PasswordView passwordView;

  public final DsButtonPrimaryBinding submitButton;

  public final AppCompatTextView statusText;

  public final AccessibilityOverlay accessibilityOverlay;

  public LifecycleOwner mLifecycleOwner;

  public EnrolledMcodeViewModel mModel;

  public PasswordBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatTextView titleText, PasswordView passwordView,
      DsButtonPrimaryBinding submitButton, AppCompatTextView statusText,
      AccessibilityOverlay accessibilityOverlay) {
    // Reserves 2 observable local fields for the base binding's change tracking.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.passwordView = passwordView;
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.accessibilityOverlay = accessibilityOverlay;
  }

  public abstract void setModel(EnrolledMcodeViewModel model);

  public EnrolledMcodeViewModel getModel() {
    return mModel;
  }

  public abstract void setLifecycle(LifecycleOwner lifecycle);
}
