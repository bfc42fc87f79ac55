/*
 * Gives typed access to the views of the ds_active_number_card layout and the
 * ActiveNumberCardViewData bound to them, leaving setViewData to a concrete subclass. The static
 * inflate and bind overloads all pass through ViewDataBinding.inflateInternal or bind with that
 * layout id and cast the result; the overloads without a component argument pass null.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.activenumber.ActiveNumberCardViewData;

public abstract class DsActiveNumberCardBinding extends ViewDataBinding {
  public final ConstraintLayout activeNumberCard;

  public final ConstraintLayout activeNumberCardLayoutLine1;

  public final AppCompatTextView amountRemaining;

  public final AppCompatImageView chevronActionButton;

  public final AppCompatTextView expirationDate;

  public final AppCompatTextView name;

  public final AppCompatTextView numberDate;

  public final AppCompatTextView remainAmountLabel;

  /**
   * Read back by getViewData; it stays null until a subclass stores a value through setViewData.
   */
  @Bindable
  public ActiveNumberCardViewData mViewData;

  public DsActiveNumberCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activeNumberCard, ConstraintLayout activeNumberCardLayoutLine1,
      AppCompatTextView amountRemaining, AppCompatImageView chevronActionButton,
      AppCompatTextView expirationDate, AppCompatTextView name, AppCompatTextView numberDate,
      AppCompatTextView remainAmountLabel) {
    // The local field count is handed to the base class, which sizes the slots it uses for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeNumberCard = activeNumberCard;
    this.activeNumberCardLayoutLine1 = activeNumberCardLayoutLine1;
    this.amountRemaining = amountRemaining;
    this.chevronActionButton = chevronActionButton;
    this.expirationDate = expirationDate;
    this.name = name;
    this.numberDate = numberDate;
    this.remainAmountLabel = remainAmountLabel;
  }

  /**
   * Each concrete binding supplies this, and getViewData returns whatever it last stored in
   * mViewData.
   */
  public abstract void setViewData(ActiveNumberCardViewData viewData);

  public ActiveNumberCardViewData getViewData() {
    return mViewData;
  }

  /**
   * With attachToRoot true the inflated card is added to root; with false, root only supplies
   * layout parameters.
   */
  public static DsActiveNumberCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DsActiveNumberCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsActiveNumberCardBinding>inflateInternal(inflater, R.layout.ds_active_number_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned card is detached and uses default layout parameters.
   */
  public static DsActiveNumberCardBinding inflate(LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsActiveNumberCardBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DsActiveNumberCardBinding>inflateInternal(inflater, R.layout.ds_active_number_card, null, false, component);
  }

  /**
   * Binds a view that was already inflated from ds_active_number_card instead of inflating a new
   * one.
   */
  public static DsActiveNumberCardBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsActiveNumberCardBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so it is cast to this
    // type.
    return (DsActiveNumberCardBinding)bind(component, view, R.layout.ds_active_number_card);
  }
}
