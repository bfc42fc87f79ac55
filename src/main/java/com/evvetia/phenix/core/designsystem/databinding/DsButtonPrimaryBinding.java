/*
 * Declares the binding type for the primary button layout. It exposes the button's text view and
 * the three bound variables, and leaves the setters to a subclass that tracks changes. Static bind
 * and inflate methods build it from the layout's resource id.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;

public abstract class DsButtonPrimaryBinding extends ViewDataBinding {

    public final AppCompatTextView buttonPrimary;
    public Integer mAccessibilityTraversalAfter;
    public Integer mAccessibilityTraversalBefore;
    /**
     * The getters read these fields; the subclass setters write them and schedule a rebind.
     */
    public ButtonViewData mViewData;

    public abstract void setAccessibilityTraversalAfter(Integer AccessibilityTraversalAfter);

    public abstract void setAccessibilityTraversalBefore(Integer AccessibilityTraversalBefore);

    public abstract void setViewData(ButtonViewData ViewData);

    public Integer getAccessibilityTraversalAfter() {
        return mAccessibilityTraversalAfter;
    }

    public Integer getAccessibilityTraversalBefore() {
        return mAccessibilityTraversalBefore;
    }

    public ButtonViewData getViewData() {
        return mViewData;
    }

    /**
     * localFieldCount is the number of LiveData observation slots that the subclass registers.
     */
    public DsButtonPrimaryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView buttonPrimary) {
        super(bindingComponent, root, localFieldCount);
        this.buttonPrimary = buttonPrimary;
    }

    @Deprecated
    public static DsButtonPrimaryBinding bind(View view, Object bindingComponent) {
        // The cast holds only when the view was inflated from ds_button_primary.
        return (DsButtonPrimaryBinding) bind(bindingComponent, view, R.layout.ds_button_primary);
    }

    public static DsButtonPrimaryBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Both short forms of bind and inflate pass null as the component argument.
        return bind(view, null);
    }

    @Deprecated
    public static DsButtonPrimaryBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object bindingComponent) {
        return (DsButtonPrimaryBinding) inflateInternal(inflater, R.layout.ds_button_primary, root, attachToRoot, bindingComponent);
    }

    public static DsButtonPrimaryBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsButtonPrimaryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return (DsButtonPrimaryBinding) inflateInternal(inflater, R.layout.ds_button_primary, null, false, bindingComponent);
    }

    public static DsButtonPrimaryBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
