/*
 * Base binding for layouts that expose only a ConstraintLayout root; the zero passed to super
 * means no fields are observed.
 */
package com.evvetia.phenix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public ConstraintRootBinding(Object _bindingComponent, View _root, ConstraintLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }

}
