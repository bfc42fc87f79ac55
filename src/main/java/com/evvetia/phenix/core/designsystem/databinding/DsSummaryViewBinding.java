/*
 * Abstract binding for the ds_summary_view layout. It holds final references to the layout's
 * views, two bindable variables (a SummaryViewData and a LifecycleOwner), and static factories
 * that inflate or bind the layout. Factories without a component argument pass DataBindingUtil's
 * default component to a deprecated overload. That overload asks ViewDataBinding for a binding of
 * R.layout.ds_summary_view and casts the result. The two setters are abstract and left to a
 * concrete subclass.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData;

public abstract class DsSummaryViewBinding extends ViewDataBinding {

    /**
     * Public so the concrete subclass can write it; read back through getViewData.
     */
    public SummaryViewData mViewData;
    /**
     * A plain field read by getLifecycle, separate from the lifecycle owner ViewDataBinding keeps
     * through setLifecycleOwner.
     */
    public LifecycleOwner mLifecycle;
    public final AccessibilityOverlay overlay;
    public final androidx.constraintlayout.widget.ConstraintLayout summary;
    public final androidx.appcompat.widget.AppCompatTextView summaryActionText;
    public final androidx.constraintlayout.widget.Barrier summaryBarrier;
    public final android.view.View summaryBottomLine;
    public final androidx.appcompat.widget.LinearLayoutCompat summaryDescription;
    public final androidx.appcompat.widget.AppCompatImageView summaryIcon;
    public final android.view.View summaryLeftLine;
    public final androidx.appcompat.widget.AppCompatTextView summarySubtitle;
    public final androidx.appcompat.widget.AppCompatTextView summaryTitle;
    public final androidx.constraintlayout.widget.Barrier summaryTitleBarrier;

    /**
     * Passes _localFieldCount to the base class as the number of observable local fields; the view
     * references are assigned once here and never change.
     */
    public DsSummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay overlay, androidx.constraintlayout.widget.ConstraintLayout summary, androidx.appcompat.widget.AppCompatTextView summaryActionText, androidx.constraintlayout.widget.Barrier summaryBarrier, android.view.View summaryBottomLine, androidx.appcompat.widget.LinearLayoutCompat summaryDescription, androidx.appcompat.widget.AppCompatImageView summaryIcon, android.view.View summaryLeftLine, androidx.appcompat.widget.AppCompatTextView summarySubtitle, androidx.appcompat.widget.AppCompatTextView summaryTitle, androidx.constraintlayout.widget.Barrier summaryTitleBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.summary = summary;
        this.summaryActionText = summaryActionText;
        this.summaryBarrier = summaryBarrier;
        this.summaryBottomLine = summaryBottomLine;
        this.summaryDescription = summaryDescription;
        this.summaryIcon = summaryIcon;
        this.summaryLeftLine = summaryLeftLine;
        this.summarySubtitle = summarySubtitle;
        this.summaryTitle = summaryTitle;
        this.summaryTitleBarrier = summaryTitleBarrier;
    }

    public static DsSummaryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        // Uses the default component; with attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DsSummaryViewBinding inflate(LayoutInflater inflater) {

        // Inflates with no parent and without attaching, so no container supplies layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DsSummaryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        return (DsSummaryViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_summary_view, root, attachToRoot, component);
    }

    @Deprecated
    public static DsSummaryViewBinding inflate(LayoutInflater inflater, Object component) {

        return (DsSummaryViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ds_summary_view, null, false, component);
    }

    public static DsSummaryViewBinding bind(View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DsSummaryViewBinding bind(View view, Object component) {

        // Builds a binding for a view already inflated from ds_summary_view; the cast assumes the
        // binding returned is this layout's.
        return (DsSummaryViewBinding) ViewDataBinding.bind(component, view, R.layout.ds_summary_view);
    }

    public LifecycleOwner getLifecycle() {

        return mLifecycle;
    }

    /**
     * Left to the concrete subclass; getLifecycle returns whatever ends up in mLifecycle.
     */
    public abstract void setLifecycle(LifecycleOwner Lifecycle);

    public SummaryViewData getViewData() {

        return mViewData;
    }

    public abstract void setViewData(SummaryViewData ViewData);
}
