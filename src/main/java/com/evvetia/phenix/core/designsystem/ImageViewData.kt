/*
 * Describes an image view's state as MutableLiveData: what to show (a resource id or a Drawable),
 * its tint, its content description with an optional link URL, and its accessibility importance.
 * ImageBindingAdapter reads the current values and observes them to keep views in sync.
 * Implementation holds fresh LiveData with no value, while ClickableImplementation forwards every
 * property to one Implementation and one ClickableViewData.Implementation, so a single object can
 * back both an image and click behaviour.
 */
package com.evvetia.phenix.core.designsystem

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData

interface ImageViewData {
    /**
     * Takes precedence over drawable when both are set, as resolved in
     * ImageBindingAdapter.getImageToUse.
     */
    val drawableResId: MutableLiveData<Int?>
    val drawable: MutableLiveData<Drawable?>
    val drawableTint: MutableLiveData<Int?>
    val drawableContentDescription: MutableLiveData<String?>
    /**
     * When set alongside a description, the description is shown as a link to this URL.
     */
    val drawableContentDescriptionUrl: MutableLiveData<String?>

    /**
     * Applies only while drawableContentDescription is null; a description forces
     * IMPORTANT_FOR_ACCESSIBILITY_YES.
     */
    val importantForAccessibility : MutableLiveData<Int?>

    class Implementation: ImageViewData {
        // Each property starts with no value, so reads return null until something is set or
        // posted.
        override val drawable : MutableLiveData<Drawable?> = MutableLiveData()
        override val drawableResId : MutableLiveData<Int?> = MutableLiveData()
        override val drawableTint : MutableLiveData<Int?> = MutableLiveData()
        override val drawableContentDescription : MutableLiveData<String?> = MutableLiveData()
        override val drawableContentDescriptionUrl : MutableLiveData<String?> = MutableLiveData()
        override val importantForAccessibility : MutableLiveData<Int?> = MutableLiveData()
    }

    /**
     * Delegation is by getter, so callers share the delegates' LiveData instances, and assigning
     * onClick writes through to clickableDelegate.
     */
    class ClickableImplementation: ImageViewData, ClickableViewData {
        private val imageViewDataDelegate = Implementation()
        private val clickableDelegate = ClickableViewData.Implementation()
        override val drawable: MutableLiveData<Drawable?>
            get() = imageViewDataDelegate.drawable
        override val drawableTint: MutableLiveData<Int?>
            get() = imageViewDataDelegate.drawableTint
        override val drawableResId: MutableLiveData<Int?>
            get() = imageViewDataDelegate.drawableResId
        override val drawableContentDescription: MutableLiveData<String?>
            get() = imageViewDataDelegate.drawableContentDescription
        override val drawableContentDescriptionUrl: MutableLiveData<String?>
            get() = imageViewDataDelegate.drawableContentDescriptionUrl
        override val importantForAccessibility: MutableLiveData<Int?>
            get() = imageViewDataDelegate.importantForAccessibility

        override val clickable: MutableLiveData<Boolean>
            get() = clickableDelegate.clickable
        override val enabled: MutableLiveData<Boolean>
            get() = clickableDelegate.enabled
        override val actionDescription: MutableLiveData<String?>
            get() = clickableDelegate.actionDescription
        override val actionDescriptionResId: MutableLiveData<Int?>
            get() = clickableDelegate.actionDescriptionResId
        /**
         * Always reports Unit, whatever the delegate's performClick returns.
         */
        override fun performClick(view: View): Unit? {
            clickableDelegate.performClick(view)
            return Unit
        }
        override var onClick: ((View) -> Unit)?
            get() = clickableDelegate.onClick
            set(onClick) {
                clickableDelegate.onClick = onClick
            }
    }
}
