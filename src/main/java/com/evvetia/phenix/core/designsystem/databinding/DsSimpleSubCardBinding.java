/*
 * Declares the typed binding for the ds_simple_sub_card layout. It keeps the separator, card
 * container, action icon and label views, holds the SubCardViewData variable, and provides static
 * factories that inflate or bind that layout. The non-deprecated factories pass a null component
 * to deprecated overloads, which supply the layout id to ViewDataBinding. How a new view data
 * reaches the views is left to the subclass through the abstract setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData;

public abstract class DsSimpleSubCardBinding extends ViewDataBinding {
  public final View separator;

  public final ConstraintLayout simpleSubCard;

  public final AppCompatImageView simpleSubCardActionIcon;

  public final AppCompatTextView simpleSubCardLabel;

  /**
   * Set by the subclass's setViewData and returned as is by getViewData.
   */
  public SubCardViewData mViewData;

  /**
   * The four views are stored in the fields of the same name in the order the subclass passes
   * them; _localFieldCount goes straight to the base class.
   */
  public DsSimpleSubCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View separator, ConstraintLayout simpleSubCard,
      AppCompatImageView simpleSubCardActionIcon,
      AppCompatTextView simpleSubCardLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.simpleSubCard = simpleSubCard;
    this.simpleSubCardActionIcon = simpleSubCardActionIcon;
    this.simpleSubCardLabel = simpleSubCardLabel;
  }

  public abstract void setViewData(SubCardViewData viewData);

  public SubCardViewData getViewData() {
    return mViewData;
  }

  public static DsSimpleSubCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent, so the card is not attached anywhere and takes no layout parameters
   * from a parent.
   */
  public static DsSimpleSubCardBinding inflate(LayoutInflater inflater) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsSimpleSubCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DsSimpleSubCardBinding>inflateInternal(inflater, R.layout.ds_simple_sub_card, root, attachToRoot, component);
  }

  @Deprecated
  public static DsSimpleSubCardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DsSimpleSubCardBinding>inflateInternal(inflater, R.layout.ds_simple_sub_card, null, false, component);
  }

  /**
   * Binds to an existing root view of the ds_simple_sub_card layout instead of inflating a new
   * one.
   */
  public static DsSimpleSubCardBinding bind(View view) {
    // forces the data binding mapper to be initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsSimpleSubCardBinding bind(View view, Object component) {
    return (DsSimpleSubCardBinding)bind(component, view, R.layout.ds_simple_sub_card);
  }
}
