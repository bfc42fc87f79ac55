/*
 * Exposes the seven views of the ds_notification_preview layout as typed fields and holds the
 * NotificationPreviewViewData and LifecycleOwner they are bound with. Both are stored by abstract
 * setters that a concrete subclass carries out, and the getters return what was last stored. Each
 * static inflate and bind method routes to ViewDataBinding with R.layout.ds_notification_preview.
 * Only the deprecated variants pass a binding component.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.bubble.BubbleLayout;
import com.evvetia.phenix.core.designsystem.notification.NotificationPreviewViewData;

public abstract class DsNotificationPreviewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final View notificationPreviewBackground;

    @NonNull
    public final BubbleLayout notificationPreviewHolder;

    @NonNull
    public final ConstraintLayout notificationPreviewLayout;

    @NonNull
    public final AppCompatTextView previewTitle;

    @NonNull
    public final AppCompatImageView previewTitleIcon;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Owner handed to setLifecycle; null until one is set.
     */
    public LifecycleOwner mLifecycle;

    /**
     * Last value given to setViewData; null until one is set.
     */
    public NotificationPreviewViewData mViewData;

    public DsNotificationPreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView description,
        View notificationPreviewBackground, BubbleLayout notificationPreviewHolder,
        ConstraintLayout notificationPreviewLayout, AppCompatTextView previewTitle,
        AppCompatImageView previewTitleIcon, AppCompatTextView title) {
        // The local field count sizes the superclass's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.notificationPreviewBackground = notificationPreviewBackground;
        this.notificationPreviewHolder = notificationPreviewHolder;
        this.notificationPreviewLayout = notificationPreviewLayout;
        this.previewTitle = previewTitle;
        this.previewTitleIcon = previewTitleIcon;
        this.title = title;
    }

    /**
     * Declared separately from ViewDataBinding.setLifecycleOwner; what the layout does with it
     * depends on the concrete subclass.
     */
    public abstract void setLifecycle(@Nullable LifecycleOwner lifecycle);

    @Nullable
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    /**
     * Accepts null; the concrete subclass decides how the views react.
     */
    public abstract void setViewData(@Nullable NotificationPreviewViewData viewData);

    @Nullable
    public NotificationPreviewViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static DsNotificationPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes no binding component; the new view is attached to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DsNotificationPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DsNotificationPreviewBinding>inflateInternal(inflater, R.layout.ds_notification_preview, root, attachToRoot, component);
    }

    @NonNull
    public static DsNotificationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters come from the layout alone
        // until it is added to a parent.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DsNotificationPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // root is null and attachToRoot is false, so the new view hierarchy is returned detached.
        return ViewDataBinding.<DsNotificationPreviewBinding>inflateInternal(inflater, R.layout.ds_notification_preview, null, false, component);
    }

    public static DsNotificationPreviewBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DsNotificationPreviewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds to an already inflated view, which is expected to be the root of
        // ds_notification_preview.
        return (DsNotificationPreviewBinding)bind(component, view, R.layout.ds_notification_preview);
    }
}
