/*
 * Abstract binding for a layout rooted in a ConstraintLayout; the concrete subclass fills the
 * lifecycle owner slot through setVariable.
 */
package com.evvetia.phenix.android.modules.fed.dsp2.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public abstract class Dsp2BaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public LifecycleOwner mLifecycleOwner;

    public Dsp2BaseBinding(Object _bindingComponent, View _root,
                           ConstraintLayout rootLayout
    ) {
        // Zero local fields, so no observable value of this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
