/*
 * Declares the binding type for the tab bar item layout: public fields for its badge, icon, holder
 * and label views, plus the bound TabbarItemViewData. The static bind and inflate overloads all
 * funnel into ViewDataBinding.bind or ViewDataBinding.inflateInternal with the
 * ds_tab_bar_item_view layout, passing a null binding component unless a caller supplies one.
 * Pushing data into the views is left to a concrete subclass through the abstract setViewData.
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
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarItemViewData;

public abstract class DsTabBarItemViewBinding extends ViewDataBinding {

    public final AppCompatTextView navBarBadge;
    public final AppCompatImageView navBarIcon;
    public final ConstraintLayout navBarItemHolder;
    public final SizeAwareTextView navBarText;
    public TabbarItemViewData mViewData;

    /**
     * Views arrive already located; localFieldCount is passed to ViewDataBinding so it can size
     * the observable fields the subclass watches.
     */
    public DsTabBarItemViewBinding(final Object bindingComponent, final View view
            , final int localFieldCount, final AppCompatTextView navBarBadge
            , final AppCompatImageView navBarIcon, final ConstraintLayout navBarItemHolder
            , final SizeAwareTextView navBarText) {
        super(bindingComponent, view, localFieldCount);
        this.navBarBadge = navBarBadge;
        this.navBarIcon = navBarIcon;
        this.navBarItemHolder = navBarItemHolder;
        this.navBarText = navBarText;
    }

    public static DsTabBarItemViewBinding bind(final
                                               View view) {
        final DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated overload with a null binding component.
        return bind(view, null);
    }

    public static DsTabBarItemViewBinding inflate(final
                                                  LayoutInflater inflater
            , final ViewGroup root, final boolean attachToRoot) {
        final DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DsTabBarItemViewBinding bind(final
                                               View view, final Object bindingComponent) {
        // Binds a view that is already inflated against the tab bar item layout and casts the
        // result to this type.
        return (DsTabBarItemViewBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.ds_tab_bar_item_view);
    }

    @Deprecated
    public static DsTabBarItemViewBinding inflate(final
                                                  LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot, final Object bindingComponent) {
        // Inflates the tab bar item layout, attaching it to root only when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.ds_tab_bar_item_view, root, attachToRoot,
                bindingComponent);
    }

    public static DsTabBarItemViewBinding inflate(final
                                                  LayoutInflater inflater) {
        final DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, through the overload below.
        return inflate(inflater, null);
    }

    @Deprecated
    public static DsTabBarItemViewBinding inflate(final
                                                  LayoutInflater inflater, final Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.ds_tab_bar_item_view, null, false,
                bindingComponent);
    }

    public TabbarItemViewData getViewData() {
        return this.mViewData;
    }

    /**
     * Implemented by the concrete binding, which decides how the new data reaches the four views.
     */
    public abstract void setViewData(
            final TabbarItemViewData tabbarItemViewData);
}
