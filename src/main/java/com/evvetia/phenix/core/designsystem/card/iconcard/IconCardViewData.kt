/*
 * Holds the full state of an icon card: an image, a text, click handling and visibility, each kept
 * in a separate private delegate. Every interface member is a one-line getter that forwards to the
 * matching delegate, so observers bound to this object and code writing to it share the delegate's
 * LiveData. onClick is the one var. Its setter writes straight into the click delegate, so
 * performClick and anything reading onClick see the same handler. No member adds logic of its own
 * beyond performClick's Unit return.
 */
package com.evvetia.phenix.core.designsystem.card.iconcard

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.LinkSpannableStyle
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.utils.Alignment
import kotlin.reflect.KClass

class IconCardViewData : ImageViewData, ClickableViewData, TextViewData, VisibilityViewData {

    /**
     * Each interface has its own delegate, and no member reads from two delegates. Image, text,
     * click and visibility state therefore change independently.
     */
    private val imageDelegate = ImageViewData.Implementation()
    private val clickableDelegate = ClickableViewData.Implementation()
    private val textDelegate: TextViewData.Implementation = TextViewData.Implementation()
    private val visibilityDelegate = VisibilityViewData.Implementation()

    override val drawable: MutableLiveData<Drawable?> get() = imageDelegate.drawable
    override val importantForAccessibility: MutableLiveData<Int?> get() = imageDelegate.importantForAccessibility
    override val drawableContentDescription: MutableLiveData<String?> get() = imageDelegate.drawableContentDescription
    override val drawableContentDescriptionUrl: MutableLiveData<String?> get() = imageDelegate.drawableContentDescriptionUrl
    override val drawableResId: MutableLiveData<Int?> get() = imageDelegate.drawableResId
    override val drawableTint: MutableLiveData<Int?> get() = imageDelegate.drawableTint

    /**
     * Stored only in the click delegate, so setting it here and setting it on the delegate are the
     * same operation.
     */
    override var onClick: ((View) -> Unit)?
        get() = clickableDelegate.onClick
        set(value) {
            clickableDelegate.onClick = value
        }

    override val clickable: MutableLiveData<Boolean> get() = clickableDelegate.clickable
    override val actionDescription: MutableLiveData<String?> get() = clickableDelegate.actionDescription
    override val actionDescriptionResId: MutableLiveData<Int?> get() = clickableDelegate.actionDescriptionResId
    override val enabled: MutableLiveData<Boolean> get() = clickableDelegate.enabled

    override val text: MutableLiveData<CharSequence?> get() = textDelegate.text
    /**
     * A plain value rather than LiveData, so observers are not told when it changes.
     */
    override val textForAccessibility: String? get() = textDelegate.textForAccessibility
    override val url: MutableLiveData<String?> get() = textDelegate.url
    override val urlResId: MutableLiveData<Int?> get() = textDelegate.urlResId
    override val linkSpannableStyle: MutableLiveData<KClass<out LinkSpannableStyle>?> get() = textDelegate.linkSpannableStyle
    override val gravity: MutableLiveData<Alignment?> get() = textDelegate.gravity
    override val hint: MutableLiveData<CharSequence?> get() = textDelegate.hint
    override val textAppearance: MutableLiveData<Int?> get() = textDelegate.textAppearance
    override val matchString: MutableLiveData<String?> get() = textDelegate.matchString
    override val textAccessibility: MutableLiveData<String?> get() = textDelegate.textAccessibility
    override val textAccessibilityDefaultToText: LiveData<String?> get() = textDelegate.textAccessibilityDefaultToText

    override val invertedVisibilityInt: LiveData<Int> get() = visibilityDelegate.invertedVisibilityInt
    override val visibilityInt: LiveData<Int> get() = visibilityDelegate.visibilityInt
    override val isVisible: MutableLiveData<Boolean> get() = visibilityDelegate.isVisible

    /**
     * Delegates the click and then returns Unit unconditionally, so a caller checking for null
     * always gets a result, whatever the delegate does with the view.
     */
    override fun performClick(view: View): Unit? {
        clickableDelegate.performClick(view)
        return Unit
    }
}
