/*
 * Picks a virtual card background from the current theme according to the card type. It then hands
 * that drawable to Coil, which loads it into the image view asynchronously.
 */
package com.evvetia.phenix.core.designsystem.virtualCard

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.resolveDrawable

/**
 * Virtual Card [BindingAdapter]s.
 */
object VirtualCardBindingAdapter {

    @JvmStatic
    fun setVirtualCardBackground(imageView: ImageView, type: CardType?) {
        // A null or unmatched type uses the default background attribute.
        val backgroundImage = when (type) {
            CardType.MASTERCARD -> imageView.context.resolveDrawable(R.attr.uiVirtualCard_image_mastercard)
            CardType.VISA -> imageView.context.resolveDrawable(R.attr.uiVirtualCard_image_visa)
            else -> imageView.context.resolveDrawable(R.attr.uiVirtualCard_image_default)
        }
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(backgroundImage)
            .target(imageView)
            .build()
        // enqueue returns at once, and Coil sets the image on the target view later.
        imageLoader.enqueue(request)
    }
}
