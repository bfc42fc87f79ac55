/*
 * Declares the binding for the ds_alert_dialog_custom layout, holding the header and body text
 * views, the root constraint layout and the button row. It also holds two included button bindings
 * (a secondary and a primary) and the bindable view data. Its static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and a
 * subclass supplies setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData;

public abstract class DsAlertDialogCustomBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView alertDialogBody;
    /**
     * Included bindings rather than views; call getRoot on them to reach the button views.
     */
    @NonNull
    public final DsButtonSecondaryBinding alertDialogFirstAction;
    @NonNull
    public final AppCompatTextView alertDialogHeader;
    @NonNull
    public final ConstraintLayout alertDialogLayout;
    @NonNull
    public final DsButtonPrimaryBinding alertDialogSecondAction;
    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Current view data; written by the subclass's setViewData and read back by getViewData.
     */
    @Bindable
    public AlertDialogCustomViewData mViewData;

    public DsAlertDialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatTextView alertDialogBody, DsButtonSecondaryBinding alertDialogFirstAction,
                                         AppCompatTextView alertDialogHeader, ConstraintLayout alertDialogLayout,
                                         DsButtonPrimaryBinding alertDialogSecondAction, LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertDialogBody = alertDialogBody;
        this.alertDialogFirstAction = alertDialogFirstAction;
        this.alertDialogHeader = alertDialogHeader;
        this.alertDialogLayout = alertDialogLayout;
        this.alertDialogSecondAction = alertDialogSecondAction;
        this.buttonLayout = buttonLayout;
    }

    public abstract void setViewData(@Nullable AlertDialogCustomViewData viewData);

    public AlertDialogCustomViewData getViewData() {
        return mViewData;
    }

    /**
     * Goes through the deprecated component overload with a null component, so the tree is
     * inflated with no parent and not attached anywhere.
     */
    @NonNull
    public static DsAlertDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Attaches the inflated tree to root only when attachToRoot is true; with a null root nothing
     * is attached.
     */
    @NonNull
    public static DsAlertDialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DsAlertDialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for that layout
        // id, typed by the declared return.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.ds_alert_dialog_custom,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    @Deprecated
    public static DsAlertDialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.ds_alert_dialog_custom,
                null,
                false,
                component
        );
    }

    /**
     * Binds an already inflated view of this layout using no binding component.
     */
    public static DsAlertDialogCustomBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsAlertDialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from ds_alert_dialog_custom; bind looks the
        // binding class up by that layout id.
        return (DsAlertDialogCustomBinding) ViewDataBinding.bind(
                component,
                view,
                R.layout.ds_alert_dialog_custom
        );
    }
}
