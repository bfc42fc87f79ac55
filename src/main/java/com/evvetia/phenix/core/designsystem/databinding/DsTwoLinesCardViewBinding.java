/*
 * Holds typed references to the five views of the ds_two_lines_card_view layout (two text lines,
 * an image, a chevron image and the constraint root) plus the TwoLinesCardViewData bound to them.
 * Instances come from inflate or bind, which go through ViewDataBinding to a concrete subclass
 * that implements setViewData. The overloads without a component read the default component first
 * and then delegate with a null component.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData;

public abstract class DsTwoLinesCardViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView twoLineCardChevron;

  @NonNull
  public final AppCompatTextView twoLineCardFirstLine;

  @NonNull
  public final AppCompatImageView twoLineCardImg;

  @NonNull
  public final ConstraintLayout twoLineCardRoot;

  @NonNull
  public final AppCompatTextView twoLineCardSecondLine;

  /**
   * Current view data, null until setViewData stores it; getViewData returns it as is.
   */
  public TwoLinesCardViewData mViewData;

  public DsTwoLinesCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView twoLineCardChevron, AppCompatTextView twoLineCardFirstLine,
      AppCompatImageView twoLineCardImg, ConstraintLayout twoLineCardRoot,
      AppCompatTextView twoLineCardSecondLine) {
    // Only assigns the view fields; all binding work is left to the subclass and the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.twoLineCardChevron = twoLineCardChevron;
    this.twoLineCardFirstLine = twoLineCardFirstLine;
    this.twoLineCardImg = twoLineCardImg;
    this.twoLineCardRoot = twoLineCardRoot;
    this.twoLineCardSecondLine = twoLineCardSecondLine;
  }

  /**
   * The subclass stores the data and schedules a rebind; the annotation allows null.
   */
  public abstract void setViewData(@Nullable TwoLinesCardViewData viewData);

  @Nullable
  public TwoLinesCardViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsTwoLinesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding utility class is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsTwoLinesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id with the caller's parent and attach flag, and ViewDataBinding builds
    // the matching binding.
    return ViewDataBinding.<DsTwoLinesCardViewBinding>inflateInternal(inflater, R.layout.ds_two_lines_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static DsTwoLinesCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding utility class is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsTwoLinesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<DsTwoLinesCardViewBinding>inflateInternal(inflater, R.layout.ds_two_lines_card_view, null, false, component);
  }

  public static DsTwoLinesCardViewBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding utility class is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsTwoLinesCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout's id and casts it to this
    // type.
    return (DsTwoLinesCardViewBinding)bind(component, view, R.layout.ds_two_lines_card_view);
  }
}
