/*
 * Declares the typed binding for the ds_alert_dialog_error layout. It holds final references to
 * the header and body text views, their holder, an image view and an included primary-button
 * binding, plus one bindable variable of alert-dialog error view data. Every static inflate and
 * bind method ends in the data binding library's inflateInternal or bind with
 * R.layout.ds_alert_dialog_error, which returns the concrete subclass that fills these fields.
 * View data is applied through the abstract setViewData, and the subclass schedules the rebind.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogErrorViewData;

public abstract class DsAlertDialogErrorBinding extends ViewDataBinding {
  /**
   * The included button layout's own binding, so the button is driven through its setViewData
   * rather than as a bare view.
   */
  @NonNull
  public final DsButtonPrimaryBinding alertDialogFirstAction;

  @NonNull
  public final AppCompatTextView errorAlertDialogBody;

  @NonNull
  public final ConstraintLayout errorAlertDialogBodyHolder;

  @NonNull
  public final AppCompatTextView errorAlertDialogHeader;

  @NonNull
  public final AppCompatImageView errorAlertImgCristalNumber;

  /**
   * Read by the subclass when bindings run. Assign it through setViewData, because a direct write
   * to this field only stores the value and schedules no rebind.
   */
  @Bindable
  public AlertDialogErrorViewData mViewData;

  /**
   * The subclass passes views already looked up in the inflated layout; _localFieldCount is the
   * number of observable slots it tracks.
   */
  public DsAlertDialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DsButtonPrimaryBinding alertDialogFirstAction, AppCompatTextView errorAlertDialogBody,
      ConstraintLayout errorAlertDialogBodyHolder, AppCompatTextView errorAlertDialogHeader,
      AppCompatImageView errorAlertImgCristalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDialogFirstAction = alertDialogFirstAction;
    this.errorAlertDialogBody = errorAlertDialogBody;
    this.errorAlertDialogBodyHolder = errorAlertDialogBodyHolder;
    this.errorAlertDialogHeader = errorAlertDialogHeader;
    this.errorAlertImgCristalNumber = errorAlertImgCristalNumber;
  }

  public abstract void setViewData(@Nullable AlertDialogErrorViewData viewData);

  @Nullable
  public AlertDialogErrorViewData getViewData() {
    return mViewData;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root at once.
   */
  @NonNull
  public static DsAlertDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root view.
   */
  @NonNull
  public static DsAlertDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsAlertDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsAlertDialogErrorBinding>inflateInternal(inflater, R.layout.ds_alert_dialog_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsAlertDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsAlertDialogErrorBinding>inflateInternal(inflater, R.layout.ds_alert_dialog_error, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast in the two-argument form assumes the view came
   * from ds_alert_dialog_error.
   */
  public static DsAlertDialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsAlertDialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsAlertDialogErrorBinding)bind(component, view, R.layout.ds_alert_dialog_error);
  }
}
