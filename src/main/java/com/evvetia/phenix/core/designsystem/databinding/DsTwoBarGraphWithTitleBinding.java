/*
 * Declares the typed view holder for the ds_two_bar_graph_with_title layout: a title, two text
 * lines, an icon, a chevron and a TwoBarGraphView, plus two plain views and a barrier used for
 * alignment. The constructor stores each view once in a final field, and one nullable field holds
 * the TwoBarGraphWithTitleViewData the layout binds to. The static inflate and bind factories
 * build instances from the layout resource, while setting the view data is left to a concrete
 * subclass.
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

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.pfm.two_bar_graph.TwoBarGraphView;
import com.evvetia.phenix.core.designsystem.pfm.twobargraphwithtitle.TwoBarGraphWithTitleViewData;

/**
 * Abstract because updating the views from the view data happens in a subclass; the public view
 * fields let callers reach the graph and labels without looking them up.
 */
public abstract class DsTwoBarGraphWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView twoBarGraphWithTitleChevron;

  @NonNull
  public final AppCompatTextView twoBarGraphWithTitleFirstText;

  @NonNull
  public final TwoBarGraphView twoBarGraphWithTitleGraph;

  /**
   * Typed only as View, so callers get no widget-specific methods on these two references.
   */
  @NonNull
  public final View twoBarGraphWithTitleGraphAlignmentBottom;

  @NonNull
  public final View twoBarGraphWithTitleGraphAlignmentTop;

  @NonNull
  public final AppCompatImageView twoBarGraphWithTitleIcon;

  @NonNull
  public final ConstraintLayout twoBarGraphWithTitleRoot;

  @NonNull
  public final AppCompatTextView twoBarGraphWithTitleSecondText;

  @NonNull
  public final Barrier twoBarGraphWithTitleTextBarrier;

  @NonNull
  public final AppCompatTextView twoBarGraphWithTitleTitle;

  /**
   * Every view argument is stored as given, with twoBarGraphWithTitleRoot passed in the middle of
   * the list rather than first, so subclasses must follow this exact parameter order when casting
   * the views they collected.
   */
  public DsTwoBarGraphWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView twoBarGraphWithTitleChevron,
      AppCompatTextView twoBarGraphWithTitleFirstText, TwoBarGraphView twoBarGraphWithTitleGraph,
      View twoBarGraphWithTitleGraphAlignmentBottom, View twoBarGraphWithTitleGraphAlignmentTop,
      AppCompatImageView twoBarGraphWithTitleIcon, ConstraintLayout twoBarGraphWithTitleRoot,
      AppCompatTextView twoBarGraphWithTitleSecondText, Barrier twoBarGraphWithTitleTextBarrier,
      AppCompatTextView twoBarGraphWithTitleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twoBarGraphWithTitleChevron = twoBarGraphWithTitleChevron;
    this.twoBarGraphWithTitleFirstText = twoBarGraphWithTitleFirstText;
    this.twoBarGraphWithTitleGraph = twoBarGraphWithTitleGraph;
    this.twoBarGraphWithTitleGraphAlignmentBottom = twoBarGraphWithTitleGraphAlignmentBottom;
    this.twoBarGraphWithTitleGraphAlignmentTop = twoBarGraphWithTitleGraphAlignmentTop;
    this.twoBarGraphWithTitleIcon = twoBarGraphWithTitleIcon;
    this.twoBarGraphWithTitleRoot = twoBarGraphWithTitleRoot;
    this.twoBarGraphWithTitleSecondText = twoBarGraphWithTitleSecondText;
    this.twoBarGraphWithTitleTextBarrier = twoBarGraphWithTitleTextBarrier;
    this.twoBarGraphWithTitleTitle = twoBarGraphWithTitleTitle;
  }

  /**
   * Unlike the transaction card, this class declares no lifecycle field, so only the view data is
   * held here.
   */
  public abstract void setViewData(@Nullable TwoBarGraphWithTitleViewData viewData);

  @Nullable
  public TwoBarGraphWithTitleViewData getViewData() {
    return mViewData;
  }

  /**
   * Public and mutable; assigning it directly does not go through setViewData, so no rebind is
   * requested.
   */
  @Nullable
  public TwoBarGraphWithTitleViewData mViewData;

  /**
   * Delegates to the four-argument overload with no binding component; the component fetched on
   * the line above is not passed along.
   */
  @NonNull
  public static DsTwoBarGraphWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Uses a null parent and no attaching, so the root's layout_* attributes are not resolved
   * against any container.
   */
  @NonNull
  public static DsTwoBarGraphWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DsTwoBarGraphWithTitleBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates R.layout.ds_two_bar_graph_with_title and returns its binding, adding it to root only
   * when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static DsTwoBarGraphWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsTwoBarGraphWithTitleBinding>inflateInternal(inflater, R.layout.ds_two_bar_graph_with_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DsTwoBarGraphWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsTwoBarGraphWithTitleBinding>inflateInternal(inflater, R.layout.ds_two_bar_graph_with_title, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * ds_two_bar_graph_with_title.
   */
  @NonNull
  @Deprecated
  public static DsTwoBarGraphWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsTwoBarGraphWithTitleBinding)bind(component, view, R.layout.ds_two_bar_graph_with_title);
  }
}
