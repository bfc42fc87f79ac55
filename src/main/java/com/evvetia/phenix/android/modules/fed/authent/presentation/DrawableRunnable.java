/*
 * Defers one image update. Each call to run passes the stored view and drawable to
 * ImageViewUtils.setDrawable. The constructor takes the view before the drawable.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvetia.phenix.core.utils.ImageViewUtils;

public final class DrawableRunnable implements Runnable {
    public final Drawable drawable;
    public final AppCompatImageView view;

    public DrawableRunnable(AppCompatImageView view, Drawable drawable) {
        this.drawable = drawable;
        this.view = view;
    }

    @Override
    public final void run() {
        ImageViewUtils.setDrawable(this.view, this.drawable);
    }
}
