/*
 * Models the information card's data as a closed hierarchy. Basic is a plain card, and Clickable,
 * itself sealed, splits into Link and Arrow. The base class forwards visibility, text and image
 * members to private delegates, so every variant shares that state, while Clickable adds a click
 * delegate and its own link style. The binding adapter checks the concrete type to decide
 * clickability and whether the end icon shows. Callers pick the card's behaviour by choosing the
 * subclass.
 */
package com.evvetia.phenix.core.designsystem.card.informationCard

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.LinkSpannableStyle
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.utils.Alignment
import kotlin.reflect.KClass

/**
 * The private constructor of a sealed class lets only the nested types declared here extend it.
 */
sealed class InformationCardViewData private constructor() :
    VisibilityViewData, TextViewData, ImageViewData {

    private val visibilityDelegate = VisibilityViewData.Implementation()
    private val textDelegate = TextViewData.Implementation()
    private val imageDelegate = ImageViewData.Implementation()

    /**
     * A separate image object for the leading icon, distinct from imageDelegate, which backs this
     * class's own ImageViewData members. It starts from a theme attribute id posted to the main
     * thread. Being an open var, it can be replaced whole or overridden.
     */
    open var startImageViewData: ImageViewData.Implementation = ImageViewData.Implementation().apply {
        drawableResId.postValue(R.attr.uiInformationCard_icon)
    }

    override val invertedVisibilityInt: LiveData<Int>
        get() = visibilityDelegate.invertedVisibilityInt
    override val visibilityInt: LiveData<Int>
        get() = visibilityDelegate.visibilityInt
    override val isVisible: MutableLiveData<Boolean>
        get() = visibilityDelegate.isVisible

    /**
     * TextViewData
     */
    override val textForAccessibility: String?
        get() = textDelegate.textForAccessibility
    override val text: MutableLiveData<CharSequence?>
        get() = textDelegate.text
    override val url: MutableLiveData<String?>
        get() = textDelegate.url
    override val urlResId: MutableLiveData<Int?>
        get() = textDelegate.urlResId
    override val linkSpannableStyle: MutableLiveData<KClass<out LinkSpannableStyle>?>
        get() = textDelegate.linkSpannableStyle
    override val gravity: MutableLiveData<Alignment?>
        get() = textDelegate.gravity
    override val hint: MutableLiveData<CharSequence?>
        get() = textDelegate.hint
    override val textAppearance: MutableLiveData<Int?>
        get() = textDelegate.textAppearance
    override val matchString: MutableLiveData<String?>
        get() = textDelegate.matchString
    override val textAccessibility: MutableLiveData<String?>
        get() = textDelegate.textAccessibility
    override val textAccessibilityDefaultToText: LiveData<String?>
        get() = textDelegate.textAccessibilityDefaultToText

    /**
     * ImageViewData
     */
    override val drawable: MutableLiveData<Drawable?>
        get() = imageDelegate.drawable
    override val importantForAccessibility: MutableLiveData<Int?>
        get() = imageDelegate.importantForAccessibility
    override val drawableContentDescription: MutableLiveData<String?>
        get() = imageDelegate.drawableContentDescription
    override val drawableContentDescriptionUrl: MutableLiveData<String?>
        get() = imageDelegate.drawableContentDescriptionUrl
    override val drawableResId: MutableLiveData<Int?>
        get() = imageDelegate.drawableResId
    override val drawableTint: MutableLiveData<Int?>
        get() = imageDelegate.drawableTint

    /**
     * Open so callers can subclass it. The binding adapter treats it as non-clickable with no end
     * icon.
     */
    open class Basic : InformationCardViewData()

    /**
     * Being sealed limits its direct subclasses to Link and Arrow. That is what lets the adapter
     * tell the two click variants apart by type.
     */
    sealed class Clickable : InformationCardViewData(), ClickableViewData {
        private val clickableDelegate = ClickableViewData.Implementation()

        override val clickable: MutableLiveData<Boolean>
            get() = clickableDelegate.clickable
        override val actionDescription: MutableLiveData<String?>
            get() = clickableDelegate.actionDescription
        override val actionDescriptionResId: MutableLiveData<Int?>
            get() = clickableDelegate.actionDescriptionResId
        override val enabled: MutableLiveData<Boolean>
            get() = clickableDelegate.enabled
        override var onClick: ((View) -> Unit)?
            get() = clickableDelegate.onClick
            set(value) {
                clickableDelegate.onClick = value
            }

        /**
         * Returns Unit unconditionally after passing the click to the delegate.
         */
        override fun performClick(view: View): Unit? {
            clickableDelegate.performClick(view)
            return Unit
        }

        /**
         * Clickable cards override linkSpannableStyle with their own LiveData, preset to
         * LinkSpannableStyleInfoCard. For them, the text delegate's style is not what this object
         * exposes, while Basic cards keep the delegate's value.
         */
        private val linkSpannableStyleData = MutableLiveData<KClass<out LinkSpannableStyle>?>(
            LinkSpannableStyleInfoCard::class
        )
        override val linkSpannableStyle: MutableLiveData<KClass<out LinkSpannableStyle>?>
            get() = linkSpannableStyleData

        open class Link : Clickable() {
            /**
             * Starts false and exists only on Link cards.
             */
            val useMatchString = MutableLiveData(false)
        }

        /**
         * The only variant for which the binding adapter shows the end icon.
         */
        open class Arrow : Clickable()
    }
}
