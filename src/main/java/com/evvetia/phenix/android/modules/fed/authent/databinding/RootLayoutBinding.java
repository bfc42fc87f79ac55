/*
 * Holds a root ConstraintLayout handle with no tracked local fields and leaves updateBindings to
 * subclasses.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public RootLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Zero means this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public abstract void updateBindings();
}
