/*
 * Abstract binding for the ds_text_progress_view layout, whose root is the TextProgressView
 * exposed as textProgress, together with the nullable view data it displays. The static inflate
 * and bind variants all pass the fixed layout resource to ViewDataBinding, the shorter ones adding
 * DataBindingUtil's default component, and a subclass implements setViewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.progress.TextProgressView;
import com.evvetia.phenix.core.designsystem.progress.TextProgressViewData;

public abstract class DsTextProgressViewBinding extends ViewDataBinding {

    @NonNull
    public final TextProgressView textProgress;

    /**
     * Stays null until setViewData stores a value; getViewData returns it as is.
     */
    @Nullable
    public TextProgressViewData mViewData;

    /**
     * _localFieldCount is the number of observation slots the subclass will register.
     */
    public DsTextProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextProgressView textProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textProgress = textProgress;
    }

    /**
     * Implementations store the data, mark it dirty and request a rebind.
     */
    public abstract void setViewData(@Nullable TextProgressViewData viewData);

    @Nullable
    public TextProgressViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static DsTextProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DsTextProgressViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DsTextProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return DsTextProgressViewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DsTextProgressViewBinding bind(@NonNull View view) {
        return DsTextProgressViewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DsTextProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_text_progress_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DsTextProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ds_text_progress_view, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DsTextProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of ds_text_progress_view.
        return (DsTextProgressViewBinding) bind(component, view, R.layout.ds_text_progress_view);
    }
}
