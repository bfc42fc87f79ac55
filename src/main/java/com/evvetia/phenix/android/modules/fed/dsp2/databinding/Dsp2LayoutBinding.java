/*
 * Abstract binding for a layout whose root is a ConstraintLayout, with a public lifecycle owner
 * field that the concrete subclass sets from setVariable.
 */
package com.evvetia.phenix.android.modules.fed.dsp2.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public abstract class Dsp2LayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public LifecycleOwner mLifecycleOwner;

    public Dsp2LayoutBinding(Object _bindingComponent, View _root,
                             ConstraintLayout rootLayout
    ) {
        // A count of 0 local fields means nothing in this layout is observed for changes.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
