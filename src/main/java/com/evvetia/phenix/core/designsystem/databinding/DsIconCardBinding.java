/*
 * Abstract binding for the ds_icon_card layout: it holds the single label view and the
 * IconCardViewData variable, whose setter a subclass implements. Every static bind and inflate
 * overload routes to ViewDataBinding with R.layout.ds_icon_card. The overloads without a component
 * pass null, and the inflate overloads without a parent inflate detached from any ViewGroup.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.iconcard.IconCardViewData;

public abstract class DsIconCardBinding extends ViewDataBinding {
    public final AppCompatTextView iconCardLabel;
    /**
     * Public but assigned through setViewData, since writing it directly marks nothing dirty and
     * leaves the views stale.
     */
    public IconCardViewData mViewData;

    public IconCardViewData getViewData() {
        return this.mViewData;
    }

    public abstract void setViewData(IconCardViewData iconCardViewData);

    public DsIconCardBinding(Object component, View view, int localFieldCount, AppCompatTextView iconCardLabel) {
        super(component, view, localFieldCount);
        this.iconCardLabel = iconCardLabel;
    }

    public static DsIconCardBinding bind(View view) {
        return bind(view, null);
    }

    public static DsIconCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static DsIconCardBinding bind(View view, Object component) {
        return (DsIconCardBinding) ViewDataBinding.bind(component, view, R.layout.ds_icon_card);
    }

    @Deprecated
    public static DsIconCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (DsIconCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_icon_card, viewGroup, attachToParent, component);
    }

    public static DsIconCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static DsIconCardBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (DsIconCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ds_icon_card, null, false, component);
    }
}
