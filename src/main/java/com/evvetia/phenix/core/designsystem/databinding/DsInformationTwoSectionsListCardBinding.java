/*
 * Declares the typed binding for the two-section information list card layout. It holds the four
 * views found in ds_information_two_sections_list_card and two bound variables: a lifecycle owner
 * and an InformationTwoSectionsListCardViewData. Every inflate and bind factory ends in
 * ViewDataBinding with that layout id. DsInformationTwoSectionsListCardBindingImpl supplies the
 * abstract setters, which write mLifecycle and mViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationTwoSectionsListCardViewData;

public abstract class DsInformationTwoSectionsListCardBinding extends ViewDataBinding {
  /**
   * The Impl uses this container in two ways: its visibility follows viewData.visibilityInt, and
   * it is passed to the cell adapters as the parent for both sections' rows.
   */
  @NonNull
  public final LinearLayoutCompat informationTwoSectionsListCard;

  @NonNull
  public final AppCompatTextView primaryTitle;

  @NonNull
  public final AppCompatTextView secondaryTitle;

  /**
   * Divider between the two sections; the Impl shows it only when a secondary title and a non-null
   * secondary cell list are both present.
   */
  @NonNull
  public final View separator;

  /**
   * Written by setLifecycle in the Impl; nothing in its binding pass reads it.
   */
  public LifecycleOwner mLifecycle;

  /**
   * Current view data; null is accepted and leaves every bound value at its null, false or 0
   * default.
   */
  public InformationTwoSectionsListCardViewData mViewData;

  /**
   * Receives views that the subclass has already located; _localFieldCount sizes the base class's
   * table of observed LiveData slots.
   */
  public DsInformationTwoSectionsListCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat informationTwoSectionsListCard,
      AppCompatTextView primaryTitle, AppCompatTextView secondaryTitle, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationTwoSectionsListCard = informationTwoSectionsListCard;
    this.primaryTitle = primaryTitle;
    this.secondaryTitle = secondaryTitle;
    this.separator = separator;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  public abstract void setViewData(@Nullable InformationTwoSectionsListCardViewData viewData);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  @Nullable
  public InformationTwoSectionsListCardViewData getViewData() {
    return mViewData;
  }

  /**
   * Passes no component; with attachToRoot false the card takes root's layout params but is not
   * added to it.
   */
  @NonNull
  public static DsInformationTwoSectionsListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsInformationTwoSectionsListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsInformationTwoSectionsListCardBinding>inflateInternal(inflater, R.layout.ds_information_two_sections_list_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static DsInformationTwoSectionsListCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsInformationTwoSectionsListCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DsInformationTwoSectionsListCardBinding>inflateInternal(inflater, R.layout.ds_information_two_sections_list_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DsInformationTwoSectionsListCardBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DsInformationTwoSectionsListCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DsInformationTwoSectionsListCardBinding)bind(component, view, R.layout.ds_information_two_sections_list_card);
  }
}
