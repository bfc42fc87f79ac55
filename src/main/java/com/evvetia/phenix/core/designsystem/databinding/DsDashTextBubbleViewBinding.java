/*
 * Declares the binding type for the dash text bubble layout: public references to its views, its
 * nested dash text binding, and two bindable variables. Setting those variables is left to an
 * implementation subclass. The static inflate and bind methods create or attach an instance for
 * the ds_dash_text_bubble_view layout resource. The shorter overloads pass null for the missing
 * root or component.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bubble.BubbleLayout;
import com.evvetia.phenix.core.designsystem.pfm.dashtextbubble.DashTextBubbleViewData;

public abstract class DsDashTextBubbleViewBinding extends ViewDataBinding {

  @NonNull
  public final BubbleLayout dashTextBubble;

  /**
   * Binding for the dash text layout nested inside the bubble, typed as the DsDashTextBinding
   * whose implementation appears above.
   */
  @NonNull
  public final DsDashTextBinding dashTextBubbleDashText;

  @NonNull
  public final FrameLayout dashTextBubbleIconLeft;

  @NonNull
  public final AppCompatImageView dashTextBubbleIconLeftIcon;

  @NonNull
  public final FrameLayout dashTextBubbleIconRight;

  @NonNull
  public final AppCompatImageView dashTextBubbleIconRightIcon;

  @NonNull
  public final ConstraintLayout dashTextBubbleRoot;

  /**
   * Read by getViewData; only the subclass's setViewData assigns it.
   */
  @Bindable
  public DashTextBubbleViewData mViewData;

  @Bindable
  public LifecycleOwner mLifecycle;

  /**
   * _localFieldCount is the number of LiveData observer slots that the implementation uses.
   */
  public DsDashTextBubbleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLayout dashTextBubble, DsDashTextBinding dashTextBubbleDashText,
      FrameLayout dashTextBubbleIconLeft, AppCompatImageView dashTextBubbleIconLeftIcon,
      FrameLayout dashTextBubbleIconRight, AppCompatImageView dashTextBubbleIconRightIcon,
      ConstraintLayout dashTextBubbleRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashTextBubble = dashTextBubble;
    this.dashTextBubbleDashText = dashTextBubbleDashText;
    this.dashTextBubbleIconLeft = dashTextBubbleIconLeft;
    this.dashTextBubbleIconLeftIcon = dashTextBubbleIconLeftIcon;
    this.dashTextBubbleIconRight = dashTextBubbleIconRight;
    this.dashTextBubbleIconRightIcon = dashTextBubbleIconRightIcon;
    this.dashTextBubbleRoot = dashTextBubbleRoot;
  }

  public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

  @Nullable
  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewData(@Nullable DashTextBubbleViewData viewData);

  @Nullable
  public DashTextBubbleViewData getViewData() {
    return mViewData;
  }

  /**
   * Delegates with a null component, which inflates with no parent and no attaching.
   */
  @NonNull
  public static DsDashTextBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static DsDashTextBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DsDashTextBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it.
    return ViewDataBinding.<DsDashTextBubbleViewBinding>inflateInternal(inflater, R.layout.ds_dash_text_bubble_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsDashTextBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsDashTextBubbleViewBinding>inflateInternal(inflater, R.layout.ds_dash_text_bubble_view, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view of this layout, with no binding component.
   */
  public static DsDashTextBubbleViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DsDashTextBubbleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsDashTextBubbleViewBinding)bind(component, view, R.layout.ds_dash_text_bubble_view);
  }
}
