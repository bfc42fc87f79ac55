package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.dialog.copyVirtualCardNumber.AlertDialogCopyVirtualCardViewData;

/**
 * The type Ds alert dialog copy virtual card binding.
 *
 */
public abstract class DsAlertDialogCopyVirtualCardBinding extends ViewDataBinding {
  // views
  public final DsButtonPrimaryBinding dsAction;
  public final androidx.appcompat.widget.AppCompatTextView dsAlertVirtualisCardNumber;
  public final androidx.appcompat.widget.AppCompatTextView dsBodyCopyVirtualCard;
  public final androidx.appcompat.widget.AppCompatTextView dsCopyCardHeaderDialog;
  public final androidx.constraintlayout.widget.ConstraintLayout dsCopyVirtualCardNumberDialogBodyHolder;
  // variables
  public LifecycleOwner mLifecycle;
  /**
   * Written by the subclass in setViewData. getViewData returns null until that is called.
   */
  public AlertDialogCopyVirtualCardViewData mViewData;

  /**
   * Instantiates a new ds alert dialog copy virtual card binding.
   *
   * @param root the root
   * @param dsActionParam the ds action param
   * @param dsAlertVirtualisCardNumberParam the ds alert virtualis card number param
   * @param dsBodyCopyVirtualCardParam the ds body copy virtual card param
   * @param dsCopyCardHeaderParam the ds copy card header param
   * @param dsCopyVirtualCardNumberDialogBodyHolderParam the ds copy virtual card number dialog body holder param
   */
    public DsAlertDialogCopyVirtualCardBinding(Object param, View root, int localFieldCount
        , com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding dsActionParam
        , androidx.appcompat.widget.AppCompatTextView dsAlertVirtualisCardNumberParam
        , androidx.appcompat.widget.AppCompatTextView dsBodyCopyVirtualCardParam
        , androidx.appcompat.widget.AppCompatTextView dsCopyCardHeaderParam
        , androidx.constraintlayout.widget.ConstraintLayout dsCopyVirtualCardNumberDialogBodyHolderParam
    ) {
        // localFieldCount sizes the base class's table of observed fields, and the subclass passes
        // its own count.
        super(param, root, localFieldCount);
        this.dsAction = dsActionParam;
        this.dsAlertVirtualisCardNumber = dsAlertVirtualisCardNumberParam;
        this.dsBodyCopyVirtualCard = dsBodyCopyVirtualCardParam;
        this.dsCopyCardHeaderDialog = dsCopyCardHeaderParam;
        this.dsCopyVirtualCardNumberDialogBodyHolder = dsCopyVirtualCardNumberDialogBodyHolderParam;
    }
    
    /**
     * Gets view data.
     *
     * @return the view data
     */
    public AlertDialogCopyVirtualCardViewData getViewData() {
        return mViewData;
    }
    /**
     * Sets view data.
     *
     * @param viewData the view data
     */
    public abstract void setViewData(AlertDialogCopyVirtualCardViewData viewData);

    /**
     * Gets lifecycle.
     *
     * @return the lifecycle
     */
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }
    /**
     * Sets lifecycle.
     *
     * @param lifecycle the lifecycle
     */
    public abstract void setLifecycle(LifecycleOwner lifecycle);

  /**
   * Inflate ds alert dialog copy virtual card binding.
   *
   * @param inflater the inflater
   * @return the ds alert dialog copy virtual card binding
   */
  public static DsAlertDialogCopyVirtualCardBinding inflate(android.view.LayoutInflater inflater) {
        // Resolves to the two-argument overload with a null component, so the view is inflated
        // without a parent and not attached.
        return inflate(inflater, null);
    }

  /**
   * Bind ds alert dialog copy virtual card binding.
   *
   * @param view the view
   * @return the ds alert dialog copy virtual card binding
   */
  public static DsAlertDialogCopyVirtualCardBinding bind(android.view.View view) {
        // A null bindingComponent passes the default component through to the base class.
        return bind(view, null);
      }

  /**
   * Inflate ds alert dialog copy virtual card binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @return the ds alert dialog copy virtual card binding
   */
    public static DsAlertDialogCopyVirtualCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With a root, the layout gets that parent's layout params. It is attached only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

  /**
   * Bind ds alert dialog copy virtual card binding.
   *
   * @param view the view
   * @param bindingComponent the binding component
   * @return the ds alert dialog copy virtual card binding
   */
  @Deprecated
    public static DsAlertDialogCopyVirtualCardBinding bind(android.view.View view, Object bindingComponent) {
        // Binds the view against ds_alert_dialog_copy_virtual_card. The cast assumes the view was
        // inflated from that layout.
        return (DsAlertDialogCopyVirtualCardBinding)bind(bindingComponent, view, com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_copy_virtual_card);
    }
  /**
   * Inflate ds alert dialog copy virtual card binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param bindingComponent the binding component
   * @param attachToRoot the attach to root
   * @return the ds alert dialog copy virtual card binding
   */
  @Deprecated
    public static DsAlertDialogCopyVirtualCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DsAlertDialogCopyVirtualCardBinding)inflateInternal(inflater, com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_copy_virtual_card, root, attachToRoot, bindingComponent);
    }
  /**
   * Inflate ds alert dialog copy virtual card binding.
   *
   * @param inflater the inflater
   * @param bindingComponent the binding component
   * @return the ds alert dialog copy virtual card binding
   */
  @Deprecated
    public static DsAlertDialogCopyVirtualCardBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view, as in the one-argument
        // inflate.
        return (DsAlertDialogCopyVirtualCardBinding)inflateInternal(inflater, com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_copy_virtual_card, null, false, bindingComponent);
    }
}
