/*
 * Declares the binding for the carousel layout. It exposes the ViewPager2 pager, the tab container
 * and the left and right arrow images, plus the bound CarouselImageViewData and a LifecycleOwner
 * variable. Static factories inflate the ds_carousel layout or attach to a view already inflated
 * from it, returning this type.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.carousel.CarouselImageViewData;

public abstract class DsCarouselBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 carrouselPager;

  @NonNull
  public final ConstraintLayout fragmentPagerTab;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final AppCompatImageView rightArrow;
  // variables
  public CarouselImageViewData mViewData;

  /**
   * Held as an ordinary layout variable, written through setLifecycle and read back by
   * getLifecycle.
   */
  public androidx.lifecycle.LifecycleOwner mLifecycle;

  /**
   * The four views are supplied by a subclass in the order listed; _localFieldCount is how many
   * LiveData observation slots that subclass uses.
   */
  public DsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  androidx.viewpager2.widget.ViewPager2 carrouselPager
      ,  androidx.constraintlayout.widget.ConstraintLayout fragmentPagerTab
      ,  androidx.appcompat.widget.AppCompatImageView leftArrow
      ,  androidx.appcompat.widget.AppCompatImageView rightArrow
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrouselPager = carrouselPager;
    this.fragmentPagerTab = fragmentPagerTab;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  public abstract void setViewData(@Nullable CarouselImageViewData ViewData);
  @Nullable
  public CarouselImageViewData getViewData() {
    return mViewData;
  }
  /**
   * Setting both variables is left to a subclass, which decides whether a change schedules a
   * rebind.
   */
  public abstract void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle);
  @Nullable
  public androidx.lifecycle.LifecycleOwner getLifecycle() {
    return mLifecycle;
  }
  // inflate
  @NonNull
  public static DsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  public static DsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload with a null binding component, so the carousel is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }
  @Deprecated
  @NonNull
  public static DsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DsCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ds_carousel, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static DsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (DsCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ds_carousel, null, false, bindingComponent);
  }
  // bind
  public static DsCarouselBinding bind(@NonNull View view) {
    return bind(view, null);
  }
  @Deprecated
  public static DsCarouselBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses an existing view hierarchy instead of inflating a new one.
    return (DsCarouselBinding)bind(bindingComponent, view, R.layout.ds_carousel);
  }
}
