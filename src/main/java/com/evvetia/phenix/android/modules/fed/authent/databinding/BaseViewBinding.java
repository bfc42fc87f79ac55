/*
 * Base for bindings whose only view is a single content view. It declares no observable slots and
 * keeps a lifecycle owner field for subclasses to fill. inflate builds a binding for the enrolled
 * separator layout using the default binding component.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public abstract class BaseViewBinding extends ViewDataBinding {

    public static final int defaultLayoutId;
    public LifecycleOwner mLifecycleOwner;
    public final View contentView;

    static {
        defaultLayoutId = 0;
    }

    public BaseViewBinding(Object _bindingComponent, View _root
        , View contentView
    ) {
        // With zero local slots, no LiveData or observable is tracked through onFieldChange.
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
    }

    /**
     * Inflates {@code authentication_fragment_enrolled_separator} into root, with the default binding component.
     */
    public static BaseViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.axabanque.fr.R.layout.authentication_fragment_enrolled_separator, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
