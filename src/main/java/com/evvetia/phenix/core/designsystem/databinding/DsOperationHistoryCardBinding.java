/*
 * Holds typed references to the nine views of the operation history card layout and offers static
 * factories that return them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.ds_operation_history_card. Each bind overload ends in ViewDataBinding.bind with that
 * same layout. setViewData is left to subclasses, while getViewData simply returns whatever is in
 * mViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evvetia.phenix.core.designsystem.R;

public abstract class DsOperationHistoryCardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until assigned; getViewData only reads it and never fills it.
     */
    public com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData mViewData;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dsHashtag;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView dsIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dsIconBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dsOperationAmount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dsOperationChevronActionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dsOperationDate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dsOperationFirstLine;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dsOperationHistory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dsOperationName;

    public DsOperationHistoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView dsHashtag
        , com.google.android.material.imageview.ShapeableImageView dsIcon
        , androidx.appcompat.widget.AppCompatImageView dsIconBackground
        , androidx.appcompat.widget.AppCompatTextView dsOperationAmount
        , androidx.appcompat.widget.AppCompatImageView dsOperationChevronActionButton
        , androidx.appcompat.widget.AppCompatTextView dsOperationDate
        , androidx.constraintlayout.widget.ConstraintLayout dsOperationFirstLine
        , androidx.constraintlayout.widget.ConstraintLayout dsOperationHistory
        , androidx.appcompat.widget.AppCompatTextView dsOperationName
    ) {
        // _localFieldCount is passed unchanged to ViewDataBinding, and each view is stored exactly
        // as received.
        super(_bindingComponent, _root, _localFieldCount);
        this.dsHashtag = dsHashtag;
        this.dsIcon = dsIcon;
        this.dsIconBackground = dsIconBackground;
        this.dsOperationAmount = dsOperationAmount;
        this.dsOperationChevronActionButton = dsOperationChevronActionButton;
        this.dsOperationDate = dsOperationDate;
        this.dsOperationFirstLine = dsOperationFirstLine;
        this.dsOperationHistory = dsOperationHistory;
        this.dsOperationName = dsOperationName;
    }

    public abstract void setViewData(@Nullable com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData ViewData);

    @Nullable
    public com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static DsOperationHistoryCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; the layout is inflated under root and attached to it
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    public static DsOperationHistoryCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the card is not attached and no parent layout params are
        // applied.
        return inflate(inflater, null);
    }


    @Deprecated
    @NonNull
    public static DsOperationHistoryCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the card layout and creates its binding, and the result is cast
        // to this type.
        return (DsOperationHistoryCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ds_operation_history_card, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static DsOperationHistoryCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same path as the four-argument overload, with a null parent and attachToRoot false.
        return ViewDataBinding.<DsOperationHistoryCardBinding>inflateInternal(inflater, R.layout.ds_operation_history_card, null, false, component);
    }


    public static DsOperationHistoryCardBinding bind(@NonNull android.view.View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds a view that is already inflated, using a null component.
        return bind(view, null);
    }


    @Deprecated
    public static DsOperationHistoryCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build for a view that already
        // holds this card layout.
        return (DsOperationHistoryCardBinding)ViewDataBinding.bind(component, view, R.layout.ds_operation_history_card);
    }

}
