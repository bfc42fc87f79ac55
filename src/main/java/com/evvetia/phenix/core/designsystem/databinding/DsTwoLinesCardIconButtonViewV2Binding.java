/*
 * Holds typed references to the four views of the ds_two_lines_card_icon_button_view_v2 layout
 * (two text lines, an image button and the constraint root) plus the
 * TwoLinesCardIconButtonViewData that drives them. Callers get an instance from inflate or bind,
 * each of which goes through ViewDataBinding to build a concrete subclass, and then pass it view
 * data through setViewData. The overloads without a component first read the default component and
 * then call the component overloads with a null component.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.twolinesiconbutton.v2.TwoLinesCardIconButtonViewData;

public abstract class DsTwoLinesCardIconButtonViewV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView twoLineCardIconButtonFirstLine;

  @NonNull
  public final AppCompatImageButton twoLineCardIconButtonIcon;

  @NonNull
  public final AppCompatTextView twoLineCardIconButtonSecondLine;

  @NonNull
  public final ConstraintLayout twoLinesCardIconButtonRoot;

  /**
   * Last view data passed to setViewData; getViewData returns it, and the subclass reads it when
   * binding and when the icon is clicked. It is null until set.
   */
  public TwoLinesCardIconButtonViewData mViewData;

  public DsTwoLinesCardIconButtonViewV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView twoLineCardIconButtonFirstLine,
      AppCompatImageButton twoLineCardIconButtonIcon,
      AppCompatTextView twoLineCardIconButtonSecondLine, ConstraintLayout twoLinesCardIconButtonRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twoLineCardIconButtonFirstLine = twoLineCardIconButtonFirstLine;
    this.twoLineCardIconButtonIcon = twoLineCardIconButtonIcon;
    this.twoLineCardIconButtonSecondLine = twoLineCardIconButtonSecondLine;
    this.twoLinesCardIconButtonRoot = twoLinesCardIconButtonRoot;
  }

  /**
   * Implementations store the data and schedule a rebind; null is allowed and leaves the views
   * bound to default values.
   */
  public abstract void setViewData(@Nullable TwoLinesCardIconButtonViewData viewData);

  @Nullable
  public TwoLinesCardIconButtonViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static DsTwoLinesCardIconButtonViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding utility class is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsTwoLinesCardIconButtonViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id with the given parent and attach flag, and lets
    // ViewDataBinding construct the matching binding.
    return ViewDataBinding.<DsTwoLinesCardIconButtonViewV2Binding>inflateInternal(inflater, R.layout.ds_two_lines_card_icon_button_view_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DsTwoLinesCardIconButtonViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding utility class is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DsTwoLinesCardIconButtonViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<DsTwoLinesCardIconButtonViewV2Binding>inflateInternal(inflater, R.layout.ds_two_lines_card_icon_button_view_v2, null, false, component);
  }

  public static DsTwoLinesCardIconButtonViewV2Binding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding utility class is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DsTwoLinesCardIconButtonViewV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view, looking the binding up by this layout's id and casting the
    // result to this type.
    return (DsTwoLinesCardIconButtonViewV2Binding)bind(component, view, R.layout.ds_two_lines_card_icon_button_view_v2);
  }
}
