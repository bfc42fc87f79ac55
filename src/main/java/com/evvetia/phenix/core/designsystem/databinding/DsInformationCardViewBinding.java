/*
 * Declares the typed binding for the ds_information_card_view layout. It holds the layout's four
 * views and one InformationCardViewData variable, and its static factories either inflate the
 * layout or bind a view that already exists. The non-deprecated inflate and bind overloads read
 * the default DataBindingComponent and then hand off to the deprecated overloads with a null
 * component. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.ds_information_card_view. setViewData is abstract, so a subclass decides how a new
 * value reaches the views.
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
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;

public abstract class DsInformationCardViewBinding extends ViewDataBinding {
  public final ConstraintLayout informationCard;

  public final AppCompatImageView informationEndIcon;

  public final AppCompatTextView informationMessage;

  public final AppCompatImageView informationStartIcon;

  /**
   * Holds the last value given to setViewData and is returned unchanged by getViewData; it is null
   * until a value is set.
   */
  public InformationCardViewData mViewData;

  /**
   * Stores the views resolved by a subclass; _localFieldCount tells the base class how many
   * observer slots to reserve for LiveData or observable inputs.
   */
  public DsInformationCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout informationCard, AppCompatImageView informationEndIcon,
      AppCompatTextView informationMessage, AppCompatImageView informationStartIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationCard = informationCard;
    this.informationEndIcon = informationEndIcon;
    this.informationMessage = informationMessage;
    this.informationStartIcon = informationStartIcon;
  }

  public abstract void setViewData(InformationCardViewData viewData);

  public InformationCardViewData getViewData() {
    return mViewData;
  }

  public static DsInformationCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DsInformationCardViewBinding inflate(LayoutInflater inflater) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; that overload inflates with no parent, so the returned root
    // is not attached anywhere.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DsInformationCardViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<DsInformationCardViewBinding>inflateInternal(inflater, R.layout.ds_information_card_view, null, false, component);
  }

  @Deprecated
  public static DsInformationCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the new views are added to root; when it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<DsInformationCardViewBinding>inflateInternal(inflater, R.layout.ds_information_card_view, root, attachToRoot, component);
  }

  public static DsInformationCardViewBinding bind(View view) {
    // reading the shared mapper makes sure its holder class is initialised
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // For views already inflated from this layout; passes a null component on to the deprecated
    // overload.
    return bind(view, null);
  }

  @Deprecated
  public static DsInformationCardViewBinding bind(View view, Object component) {
    // The result of the base bind is cast to this type, so view must be the root of a
    // ds_information_card_view layout.
    return (DsInformationCardViewBinding)bind(component, view, R.layout.ds_information_card_view);
  }
}
