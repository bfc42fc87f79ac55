/*
 * Declares the typed binding for the ds_information_list_card_cell layout. The layout holds a
 * label and a value text view inside a ConstraintLayout holder. The binding has four plain
 * variables: the label and value text, and a description string for each. Static factories inflate
 * that layout or bind an existing view. The non-deprecated ones read the default
 * DataBindingComponent and then hand off with a null component to the deprecated ones, which pass
 * R.layout.ds_information_list_card_cell to inflateInternal or bind. The setters are abstract, and
 * the getters return the stored fields.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;

public abstract class DsInformationListCardCellBinding extends ViewDataBinding {
  public final AppCompatTextView informationLabel;

  public final ConstraintLayout informationListCardCellHolder;

  public final AppCompatTextView informationValue;

  /**
   * Label text as last set; being a CharSequence, it can carry styled text.
   */
  public CharSequence mLabel;

  /**
   * Description string for the label view, null until set.
   */
  public String mLabelAccessibility;

  /**
   * Value text as last set, null until set.
   */
  public CharSequence mValue;

  /**
   * Description string for the value view, null until set.
   */
  public String mValueAccessibility;

  /**
   * Stores the three views resolved by a subclass; _localFieldCount sizes the base class's
   * observer slots.
   */
  public DsInformationListCardCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView informationLabel,
      ConstraintLayout informationListCardCellHolder, AppCompatTextView informationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationLabel = informationLabel;
    this.informationListCardCellHolder = informationListCardCellHolder;
    this.informationValue = informationValue;
  }

  public abstract void setLabel(CharSequence label);

  public CharSequence getLabel() {
    return mLabel;
  }

  public abstract void setValue(CharSequence value);

  public CharSequence getValue() {
    return mValue;
  }

  public abstract void setValueAccessibility(String valueAccessibility);

  public String getValueAccessibility() {
    return mValueAccessibility;
  }

  public abstract void setLabelAccessibility(String labelAccessibility);

  public String getLabelAccessibility() {
    return mLabelAccessibility;
  }

  public static DsInformationListCardCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsInformationListCardCellBinding inflate(LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; no parent is used, so the root is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsInformationListCardCellBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root itself.
    return ViewDataBinding.<DsInformationListCardCellBinding>inflateInternal(inflater, R.layout.ds_information_list_card_cell, null, false, component);
  }

  @Deprecated
  public static DsInformationListCardCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the cell is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DsInformationListCardCellBinding>inflateInternal(inflater, R.layout.ds_information_list_card_cell, root, attachToRoot, component);
  }

  public static DsInformationListCardCellBinding bind(View view) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // For views already inflated from this layout; passes a null component.
    return bind(view, null);
  }

  @Deprecated
  public static DsInformationListCardCellBinding bind(View view,
      Object component) {
    // The cast requires view to be the root of a ds_information_list_card_cell layout.
    return (DsInformationListCardCellBinding)bind(component, view, R.layout.ds_information_list_card_cell);
  }
}
