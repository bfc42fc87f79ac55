/*
 * Declares the binding contract for the tab selector item layout: a badge text view, an icon, a
 * constraint-layout holder and a size-aware text label, plus a TabSelectorItemViewData slot.
 * Static inflate and bind methods create or attach the concrete binding for
 * R.layout.ds_tab_selector_item through ViewDataBinding. setViewData is left to the subclass,
 * which turns it into view updates.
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

import com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeAwareTextView;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorItemViewData;

public abstract class DsTabSelectorItemBinding extends ViewDataBinding {

    /**
     * Public field written by the subclass's setViewData and read by getViewData and by the
     * subclass's click callback.
     */
    public TabSelectorItemViewData mViewData;

    public final AppCompatTextView tabSelectorBadge;
    public final AppCompatImageView tabSelectorIcon;
    public final ConstraintLayout tabSelectorItemHolder;
    public final SizeAwareTextView tabSelectorText;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the view references
     * stay fixed for the binding's lifetime.
     */
    public DsTabSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tabSelectorBadge, AppCompatImageView tabSelectorIcon, ConstraintLayout tabSelectorItemHolder, SizeAwareTextView tabSelectorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabSelectorBadge = tabSelectorBadge;
        this.tabSelectorIcon = tabSelectorIcon;
        this.tabSelectorItemHolder = tabSelectorItemHolder;
        this.tabSelectorText = tabSelectorText;
    }

    /**
     * Passes a null component, so the default binding component applies; attachToRoot has
     * LayoutInflater's usual meaning.
     */
    public static DsTabSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, leaving layout params unresolved until the caller adds the root
     * to a container.
     */
    public static DsTabSelectorItemBinding inflate(LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsTabSelectorItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_selector_item, null, false, component);
    }

    @Deprecated
    public static DsTabSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_tab_selector_item, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static DsTabSelectorItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DsTabSelectorItemBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from ds_tab_selector_item.
        return (DsTabSelectorItemBinding)bind(component, view, R.layout.ds_tab_selector_item);
    }

    public TabSelectorItemViewData getViewData() {
        return mViewData;
    }

    public abstract void setViewData(TabSelectorItemViewData viewData);
}
