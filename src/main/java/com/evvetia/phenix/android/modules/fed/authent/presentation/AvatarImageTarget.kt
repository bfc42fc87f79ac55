/*
 * Coil image target that, on success, posts the drawable onto targetView through DrawableRunnable.
 * On failure it logs the URL and, if loadBackground is set, enqueues one request for the default
 * background URL into imageView.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.axabanque.fr.R

class AvatarImageTarget(
    val url: String,
    val loadBackground: Boolean,
    val imageView: AppCompatImageView,
    val targetView: AppCompatImageView
) : Target {
    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        // View.post queues the update on the view's UI thread instead of applying it inside the
        // callback.
        targetView.post(DrawableRunnable(targetView, result))
    }

    override fun onError(error: Drawable?) {
        QuickMonitorLogging.logE("Error can't reach given url $url")
        if (loadBackground) {
            // Falls back to the default background once, without a further fallback
            val backgroundUrl = imageView.context.getString(R.string.authentication_enrolled_home_background_url)
            with(Coil.imageLoader(imageView.context)) {
                val request = ImageRequest.Builder(imageView.context)
                    .data(backgroundUrl)
                    .target(imageView)
                // This call replaces the imageView target set just above, so the retry reports
                // through a new AvatarImageTarget with loadBackground false.
                request.target(
                    AvatarImageTarget(
                        backgroundUrl,
                        false,
                        imageView,
                        imageView
                    )
                )
                this.enqueue(request.build())
            }
        }
    }
}
