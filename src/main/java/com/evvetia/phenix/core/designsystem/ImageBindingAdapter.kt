/*
 * Data binding adapters that load images into image views, either through the context's Coil image
 * loader for URLs, bitmaps and resource ids, or from ImageViewData holders whose LiveData is
 * resolved to a Drawable. For ImageViewData, each adapter first shows the current value and then,
 * when the view's binding has a lifecycle owner, observes drawableResId and drawable for later
 * changes. boundImages records the latest data per view, so callbacks from earlier bindings are
 * dropped. The accessibility adapter follows the same pattern, rebuilding the content description,
 * possibly as a URLSpan link, whenever the description or its URL changes. Resource ids are
 * resolved through the Koin-injected ResourceProvider.
 */
package com.evvetia.phenix.core.designsystem

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import coil.imageLoader
import coil.request.ImageRequest
import java.util.WeakHashMap
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Singleton holding the static binding adapters; as a KoinComponent it gets its ResourceProvider
 * from Koin rather than from a view.
 */
object ImageBindingAdapter : KoinComponent {

    /**
     * Resolved lazily on first access, so Koin must be started before any adapter that turns a
     * resource id into a drawable runs.
     */
    private val resources : ResourceProvider by inject()

    // The image data most recently bound to each view; observers of earlier data are ignored.
    private val boundImages = WeakHashMap<View, ImageViewData?>()

    @JvmStatic
    @BindingAdapter("urlGifImage")
    fun urlGifImage(view: ImageView, url: String?) {
        // A null url enqueues nothing, so the view keeps whatever it showed before.
        url?.let {
            view.context.imageLoader.enqueue(
                ImageRequest.Builder(view.context)
                    .data(it)
                    .target(view)
                    .build()
            )
        }
    }

    @JvmStatic
    @BindingAdapter("urlToImage")
    fun urlToImage(view: AppCompatImageView, url: String?) {
        // Same request as urlGifImage, but this attribute accepts only AppCompatImageView; a null
        // url likewise leaves the view unchanged.
        if (url == null) return
        view.context.imageLoader.enqueue(
            ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .build()
        )
    }

    @JvmStatic
    @BindingAdapter("bitmapToImage")
    fun bitmapToImage(view: AppCompatImageView, bitmap: Bitmap?) {
        // A null bitmap leaves the current image in place; otherwise the bitmap itself is the
        // request data.
        if (bitmap == null) return
        view.context.imageLoader.enqueue(
            ImageRequest.Builder(view.context)
                .data(bitmap)
                .target(view)
                .build()
        )
    }

    @JvmStatic
    @BindingAdapter("pngToImage")
    fun pngToImage(view: AppCompatImageView,  @DrawableRes resId: Int?) {

        // The raw resource id is passed as request data, so Coil loads the drawable resource
        // directly, without ResourceProvider.
        if (resId != null) {
            view.context.imageLoader.enqueue(
                ImageRequest.Builder(view.context)
                    .data(resId)
                    .target(view)
                    .build()
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setDrawableForAppCompatImageButton")
    fun setDrawableForAppCompatImageButton(
        view: AppCompatImageButton,
        data: ImageViewData?
    ) {
        // Recorded before the null check, so binding null also replaces the entry and silences
        // observers attached for the previous data. Example: bind A, then B; A's LiveData still
        // fires, but boundImages[view] is now B, so A's callback is ignored.
        boundImages[view] = data
        data?.let {
            // Shows the current value at once; the observer below only covers later changes.
            view.setImageDrawable(it.getImageToUse())
            // getBinding returns a binding only for a layout root view, so live updates happen
            // only when this view is that root and its binding has a lifecycle owner; otherwise
            // the image stays as first set.
            DataBindingUtil.getBinding<ViewDataBinding>(view)?.lifecycleOwner?.let { owner ->
                it.observeImageToUse(owner) { drawable -> if (boundImages[view] === it) view.setImageDrawable(drawable) }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setDrawableForAppCompatImageView")
    fun setDrawableForAppCompatImageView(
        view: AppCompatImageView,
        data: ImageViewData?
    ) {
        boundImages[view] = data
        data?.let {
            // Same flow as the button adapter above, applied to an AppCompatImageView.
            view.setImageDrawable(it.getImageToUse())
            DataBindingUtil.getBinding<ViewDataBinding>(view)?.lifecycleOwner?.let { owner ->
                it.observeImageToUse(owner) { drawable -> if (boundImages[view] === it) view.setImageDrawable(drawable) }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setDrawableOrHideOnImageView")
    fun setDrawableOrHideOnImageView(
        imageView: ImageView,
        data: ImageViewData?
    ) {
        boundImages[imageView] = data
        data?.let {
            it.getImageToUse().also { drawable ->
                imageView.apply {
                    // A null drawable hides the view with GONE, so it takes no layout space, and a
                    // non-null one makes it visible again.
                    visibility = if (drawable == null) View.GONE else View.VISIBLE
                    setImageDrawable(drawable)
                }
            }
            DataBindingUtil.getBinding<ViewDataBinding>(imageView)?.lifecycleOwner?.let { owner ->
                it.observeImageToUse(owner) { drawable ->
                    if (boundImages[imageView] === it) imageView.apply {
                        // Drawable updates never arrive here as null, because
                        // notifyDrawableObserver drops them, so after binding only a cleared
                        // drawableResId can hide the view.
                        visibility = if (drawable == null) View.GONE else View.VISIBLE
                        setImageDrawable(drawable)
                    }
                }
            }
        }
    }

    /**
     * DataBinding Adapter associated to the custom tag xml "tintColor". It sets the image tint of the view
     * from a color value, for example `tintColor="@{@color/colorPrimaryDark}"`
     */
    @JvmStatic
    @BindingAdapter("tintColor")
    fun setTintColorOnImageView(imageView: ImageView, color: Int?) {
        if (color != null) {
            // A null color leaves the current tint; ColorStateList.valueOf applies the same color
            // in every view state.
            imageView.imageTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * DataBinding Adapter associated to the custom tag xml "setAccessibilityContentDescription". It sets dynamically the content
     * description, with IMPORTANT_FOR_ACCESSIBILITY_YES when a description is set, otherwise with the given importance
     * (IMPORTANT_FOR_ACCESSIBILITY_AUTO by default)
     */
    @JvmStatic
    @BindingAdapter("setAccessibilityContentDescription")
    fun <T: ImageViewData?>AppCompatImageView.setAccessibilityContentDescription(imageViewData: T?) {
        // Null data leaves the existing description and importance untouched.
        if (imageViewData == null) return
        contentDescription = imageViewData.formatContentDescription()
        importantForAccessibility = imageViewData.formatImportantForAccessibility()
        // If the view is a binding root, get the binding object for it
        DataBindingUtil.getBinding<ViewDataBinding>(this)?.let { binding->
            // Check to see if there is a lifecycle owner set
            binding.lifecycleOwner?.also { owner ->
                imageViewData.drawableContentDescription.observe(owner) {description ->
                    applyContentDescription(this,  imageViewData, description)
                }
                // A URL change only rebuilds the text; importance depends on the description
                // alone, so it is left as is.
                imageViewData.drawableContentDescriptionUrl.observe(owner) {url ->
                    applyContentDescriptionUpdate(this, imageViewData, url)
                }
            }
        }
    }

    /**
     * With a URL present, the whole description becomes one URLSpan link, e.g. the description
     * "Terms" gets a span over 0..5; with a URL but no description the result is empty. Without a
     * URL the plain description, or an empty one, is used.
     */
    private fun ImageViewData.formatContentDescription(): CharSequence {
        var contentDescription:CharSequence = ""
        if(this.drawableContentDescriptionUrl.value != null) {
            this.drawableContentDescription.value?.let {
                val spannableString = SpannableString(it)
                spannableString.setSpan(
                    URLSpan(this.drawableContentDescriptionUrl.value as String),
                    0,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                contentDescription = spannableString
            }
        } else {
            contentDescription = this.drawableContentDescription.value ?: ""
        }
        return contentDescription
    }

    private fun ImageViewData.formatImportantForAccessibility(): Int {
        // A non-null description forces IMPORTANT_FOR_ACCESSIBILITY_YES whatever
        // importantForAccessibility holds; only without a description does that value, or AUTO,
        // apply.
        return if (this.drawableContentDescription.value != null) View.IMPORTANT_FOR_ACCESSIBILITY_YES
        else this.importantForAccessibility.value ?: View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    private fun applyContentDescription(view : AppCompatImageView, data: ImageViewData, description: String?) {
        // Recomputes from the current LiveData values rather than the observed argument, so
        // description and URL are always read together.
        view.contentDescription = data.formatContentDescription()
        view.importantForAccessibility = data.formatImportantForAccessibility()
    }

    private fun applyContentDescriptionUpdate(view : AppCompatImageView, data: ImageViewData, description: String?) {
        view.contentDescription = data.formatContentDescription()
    }


    /**
     * Registers two observers on the same owner; whichever LiveData changed last decides what the
     * callback shows. Like any LiveData observer, both are removed when the owner is destroyed.
     */
    fun ImageViewData.observeImageToUse(
        owner: LifecycleOwner,
        observer: (Drawable?) -> Unit
    ) {
        this.drawableResId.observe(owner) { resource ->
            notifyResourceObserver(this, observer, resource)
        }
        this.drawable.observe(owner) { drawable ->
            notifyDrawableObserver(observer, drawable)
        }
    }

    /**
     * The image of [data], null without data; the form the Kotlin callers use.
     */
    @JvmName("getImageToUseOf")
    fun getImageToUse(data: ImageViewData?): Drawable? = data?.getImageToUse()

    /**
     * Both wrappers need explicit JVM names because a member taking ImageViewData and the
     * extension of the same name compile to the same signature on this object.
     */
    @JvmName("observeImageToUseOf")
    fun observeImageToUse(data: ImageViewData?, owner: LifecycleOwner, observer: (Drawable?) -> Unit) {
        data?.observeImageToUse(owner, observer)
    }

    /**
     * Reads the current LiveData values, so before anything is set it returns null.
     */
    fun ImageViewData.getImageToUse(): Drawable? =
        getImageToUse(drawableResId.value, drawable.value)

    /**
     * A resource id wins over a drawable: with both set, the resolved resource is returned; the
     * drawable is used only when the id is null or resolves to null.
     */
    fun getImageToUse(
        drawableResId: Int?,
        drawable: Drawable?
    ): Drawable? =
        drawableResId?.let { resources.fetchDrawableAttribute(it) } ?: drawable


    private fun notifyResourceObserver(
        data: ImageViewData,
        observer: (Drawable?) -> Unit,
        resource: Int?
    ) {
        // A null id is forwarded as null, so clearing drawableResId clears the image even if
        // drawable still holds a value.
        if (resource != null) {
            observer(resources.fetchDrawableAttribute(resource))
        } else {
            observer(null)
        }
    }

    private fun notifyDrawableObserver(
        observer: (Drawable?) -> Unit,
        drawable: Drawable?
    ) {
        // Null drawables are dropped, so setting drawable to null does not clear what is shown.
        drawable?.let(observer)
    }


}
