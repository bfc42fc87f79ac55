/*
 * Declares the typed binding for the ds_amount_notification_card layout. It holds final references
 * to the card's root ConstraintLayout, two AmountView fields, a BubbleLayout and an
 * OptionSelectorView, plus two bindable variables: the card's view data and a LifecycleOwner. Both
 * variables are read through plain getters and written through abstract setters that the concrete
 * subclass implements. The static inflate and bind methods go through the data binding library
 * with R.layout.ds_amount_notification_card and return that subclass.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bubble.BubbleLayout;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.notification.AmountNotificationCardViewData;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;

public abstract class DsAmountNotificationCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout amountNotificationCard;

  @NonNull
  public final AmountView balanceAmount;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final AmountView dayAmount;

  @NonNull
  public final OptionSelectorView notificationOption;

  /**
   * Assign through setViewData, since a direct write to this field bypasses the subclass setter.
   */
  @Bindable
  public AmountNotificationCardViewData mViewData;

  /**
   * A separate bindable variable; assign it through setLifecycle, because writing the field alone
   * runs no setter logic.
   */
  @Bindable
  public LifecycleOwner mLifecycle;

  /**
   * The subclass passes views found in the inflated layout; _localFieldCount is the number of
   * observed slots it tracks.
   */
  public DsAmountNotificationCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout amountNotificationCard, AmountView balanceAmount,
      BubbleLayout bubbleLayout, AmountView dayAmount, OptionSelectorView notificationOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountNotificationCard = amountNotificationCard;
    this.balanceAmount = balanceAmount;
    this.bubbleLayout = bubbleLayout;
    this.dayAmount = dayAmount;
    this.notificationOption = notificationOption;
  }

  public abstract void setViewData(@Nullable AmountNotificationCardViewData viewData);

  @Nullable
  public AmountNotificationCardViewData getViewData() {
    return mViewData;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root at once; the default binding
   * component is used.
   */
  @NonNull
  public static DsAmountNotificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static DsAmountNotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsAmountNotificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsAmountNotificationCardBinding>inflateInternal(inflater, R.layout.ds_amount_notification_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsAmountNotificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsAmountNotificationCardBinding>inflateInternal(inflater, R.layout.ds_amount_notification_card, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default binding component.
   */
  public static DsAmountNotificationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from ds_amount_notification_card.
   */
  @Deprecated
  public static DsAmountNotificationCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DsAmountNotificationCardBinding)bind(component, view, R.layout.ds_amount_notification_card);
  }
}
