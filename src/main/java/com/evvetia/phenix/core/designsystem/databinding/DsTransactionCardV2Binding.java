/*
 * Declares the typed view holder for the ds_transaction_card_v2 card layout. Each final field
 * holds one view of that layout and is set once in the constructor, while two nullable fields hold
 * the lifecycle owner and the TransactionCardViewData the layout binds to. The static inflate and
 * bind factories create instances from the layout resource and return them typed as this class.
 * The abstract setters leave storing the variables and rebinding to a concrete subclass.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData;

/**
 * Abstract because pushing the variables into the views happens in a subclass; callers reach every
 * card element directly through the public view fields.
 */
public abstract class DsTransactionCardV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardTransaction;

  @NonNull
  public final AppCompatTextView categoriesLabel;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final AppCompatImageView chevronActionButton;

  @NonNull
  public final AppCompatImageView flagMark;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconBackground;

  @NonNull
  public final Barrier labelHorizontalBarrier;

  @NonNull
  public final AppCompatTextView spreadableOperation;

  @NonNull
  public final AppCompatTextView transactionAmount;

  @NonNull
  public final ConstraintLayout transactionCardHolder;

  @NonNull
  public final AppCompatTextView transactionDate;

  @NonNull
  public final AppCompatTextView transactionLabel;

  @NonNull
  public final AppCompatTextView transactionLongLabel;

  public DsTransactionCardV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardTransaction, AppCompatTextView categoriesLabel,
      AppCompatImageView checkMark, AppCompatImageView chevronActionButton,
      AppCompatImageView flagMark, AppCompatImageView icon, AppCompatImageView iconBackground,
      Barrier labelHorizontalBarrier, AppCompatTextView spreadableOperation,
      AppCompatTextView transactionAmount, ConstraintLayout transactionCardHolder,
      AppCompatTextView transactionDate, AppCompatTextView transactionLabel,
      AppCompatTextView transactionLongLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTransaction = cardTransaction;
    this.categoriesLabel = categoriesLabel;
    this.checkMark = checkMark;
    this.chevronActionButton = chevronActionButton;
    this.flagMark = flagMark;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.labelHorizontalBarrier = labelHorizontalBarrier;
    this.spreadableOperation = spreadableOperation;
    this.transactionAmount = transactionAmount;
    this.transactionCardHolder = transactionCardHolder;
    this.transactionDate = transactionDate;
    this.transactionLabel = transactionLabel;
    this.transactionLongLabel = transactionLongLabel;
  }

  /**
   * getLifecycle below returns the mLifecycle field, not any owner kept by the base class, so it
   * reflects only what an implementation of this setter stores there.
   */
  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  /**
   * getViewData only returns mViewData, so it stays null until an implementation of this setter
   * assigns the field.
   */
  public abstract void setViewData(@Nullable TransactionCardViewData viewData);

  @Nullable
  public TransactionCardViewData getViewData() {
    return mViewData;
  }

  /**
   * Public and mutable; writing these fields directly does not call the abstract setters, so no
   * rebind is requested that way.
   */
  @Nullable
  public LifecycleOwner mLifecycle;

  @Nullable
  public TransactionCardViewData mViewData;

  /**
   * Delegates to the four-argument overload with no binding component; the component fetched on
   * the line above is not passed along.
   */
  @NonNull
  public static DsTransactionCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout_* attributes are not
   * resolved against a parent; use the three-argument form when the card goes into a known
   * container.
   */
  @NonNull
  public static DsTransactionCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DsTransactionCardV2Binding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates R.layout.ds_transaction_card_v2 and returns its binding; with attachToRoot true the
   * card is also added to root.
   */
  @NonNull
  @Deprecated
  public static DsTransactionCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsTransactionCardV2Binding>inflateInternal(inflater, R.layout.ds_transaction_card_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsTransactionCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsTransactionCardV2Binding>inflateInternal(inflater, R.layout.ds_transaction_card_v2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the cast assumes the view
   * came from ds_transaction_card_v2.
   */
  @NonNull
  @Deprecated
  public static DsTransactionCardV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DsTransactionCardV2Binding)bind(component, view, R.layout.ds_transaction_card_v2);
  }
}
