package com.evvetia.phenix.core.designsystem

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * Holds the image state for a view as LiveData, so binding adapters can read the current values
 * and observe later changes.
 */
interface ImageViewData {
    fun getDrawableResId(): MutableLiveData<Int>
    fun getDrawable(): MutableLiveData<Drawable>
    fun getDrawableTint(): MutableLiveData<Int>
    fun getDrawableContentDescription(): MutableLiveData<String>
    fun getDrawableContentDescriptionUrl(): MutableLiveData<String>

    fun getImportantForAccessibility() : MutableLiveData<Int>

    class Implementation: ImageViewData {
        // Each LiveData starts with no value, which the adapters read as null: no image, no
        // description and default importance.
        private val drawable : MutableLiveData<Drawable> = MutableLiveData()
        private val drawableResId : MutableLiveData<Int> = MutableLiveData()
        private val drawableTint : MutableLiveData<Int> = MutableLiveData()
        private val drawableContentDescription : MutableLiveData<String> = MutableLiveData()
        private val drawableContentDescriptionUrl : MutableLiveData<String> = MutableLiveData()
        private val importantForAccessibility : MutableLiveData<Int> = MutableLiveData()

        override fun getDrawable(): MutableLiveData<Drawable> =
            drawable
        override fun getDrawableContentDescription(): MutableLiveData<String> =
            drawableContentDescription
        override fun getDrawableContentDescriptionUrl(): MutableLiveData<String> =
            drawableContentDescriptionUrl
        override fun getDrawableResId(): MutableLiveData<Int> =
            drawableResId
        override fun getDrawableTint(): MutableLiveData<Int> =
            drawableTint
        override fun getImportantForAccessibility(): MutableLiveData<Int> =
            importantForAccessibility
    }

    /**
     * Combines image and click state by delegating each part to its own Implementation. Both
     * delegates are owned per instance.
     */
    class ClickableImplementation: ImageViewData, ClickableViewData {
        private val imageViewDataDelegate = Implementation()
        private val clickableDelegate = ClickableViewData.Implementation()
        override fun getDrawable(): MutableLiveData<Drawable> {
            return imageViewDataDelegate.getDrawable()
        }
        override fun getDrawableTint(): MutableLiveData<Int> {
            return imageViewDataDelegate.getDrawableTint()
        }
        override fun getDrawableResId(): MutableLiveData<Int> {
            return imageViewDataDelegate.getDrawableResId()
        }
        override fun getDrawableContentDescription(): MutableLiveData<String> {
            return imageViewDataDelegate.getDrawableContentDescription()
        }
        override fun getDrawableContentDescriptionUrl(): MutableLiveData<String> {
            return imageViewDataDelegate.getDrawableContentDescriptionUrl()
        }
        override fun getImportantForAccessibility(): MutableLiveData<Int> {
            return imageViewDataDelegate.getImportantForAccessibility()
        }

        override fun getClickable(): MutableLiveData<Boolean> {
            return clickableDelegate.getClickable()
        }
        override fun getEnabled(): MutableLiveData<Boolean> {
            return clickableDelegate.getEnabled()
        }
        override fun getActionDescription(): MutableLiveData<String> {
            return clickableDelegate.getActionDescription()
        }
        override fun getActionDescriptionResId(): MutableLiveData<Int> {
            return clickableDelegate.getActionDescriptionResId()
        }
        /**
         * Always returns Unit after delegating, whatever the delegate's performClick returns.
         */
        override fun performClick(view: View): Unit? {
            clickableDelegate.performClick(view)
            return Unit
        }
        override fun getOnClick(): ((View) -> Unit)? {
            return clickableDelegate.getOnClick()
        }
        override fun setOnClick(onClick: ((View) -> Unit)?) {
            clickableDelegate.setOnClick(onClick)
        }
    }
}
