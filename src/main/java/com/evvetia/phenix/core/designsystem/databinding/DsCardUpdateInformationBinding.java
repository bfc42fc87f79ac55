/*
 * Declares the binding for the update-information card layout. It holds that layout's title
 * container and text view, plus the current UpdateInformationCardViewData. Its static factories
 * either inflate the layout or attach to a view already inflated from it, each returning this
 * type.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.updateInformationCard.UpdateInformationCardViewData;

public abstract class DsCardUpdateInformationBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout sectionTitleHolder;

  @NonNull
  public final AppCompatTextView updateInformationText;
  // variables
  public UpdateInformationCardViewData mViewData;

  /**
   * Stores the two views found by the subclass; _localFieldCount is the number of LiveData
   * observation slots that subclass uses.
   */
  public DsCardUpdateInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  androidx.constraintlayout.widget.ConstraintLayout sectionTitleHolder
      ,  androidx.appcompat.widget.AppCompatTextView updateInformationText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitleHolder = sectionTitleHolder;
    this.updateInformationText = updateInformationText;
  }

  /**
   * The shown implementation stores the data at once but updates the views only on a later rebind.
   */
  public abstract void setViewData(@Nullable UpdateInformationCardViewData ViewData);
  @Nullable
  public UpdateInformationCardViewData getViewData() {
    return mViewData;
  }
  // inflate
  @NonNull
  public static DsCardUpdateInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  public static DsCardUpdateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, so the layout is inflated without a parent and is not
    // attached.
    return inflate(inflater, null);
  }
  @Deprecated
  @NonNull
  public static DsCardUpdateInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate paths end here or in the next overload, always with the
    // ds_card_update_information layout id.
    return (DsCardUpdateInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ds_card_update_information, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static DsCardUpdateInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (DsCardUpdateInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ds_card_update_information, null, false, bindingComponent);
  }
  // bind
  public static DsCardUpdateInformationBinding bind(@NonNull View view) {
    return bind(view, null);
  }
  @Deprecated
  public static DsCardUpdateInformationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up a binding for a view already inflated from ds_card_update_information instead of
    // inflating a new one.
    return (DsCardUpdateInformationBinding)bind(bindingComponent, view, R.layout.ds_card_update_information);
  }
}
