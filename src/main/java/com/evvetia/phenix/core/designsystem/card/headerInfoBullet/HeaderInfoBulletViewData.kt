/*
 * Combines text, image and visibility state for one header bullet by forwarding each interface
 * member to its own private delegate. Every getter reads the matching delegate, so writing through
 * this object and observing it work on the delegate's LiveData. It has no click members, unlike
 * the other card view data. All state lives in the three delegates, so the object can be built
 * first and filled in any order.
 */
package com.evvetia.phenix.core.designsystem.card.headerInfoBullet

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.LinkSpannableStyle
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.utils.Alignment
import kotlin.reflect.KClass

class HeaderInfoBulletViewData : TextViewData, ImageViewData, VisibilityViewData {

    private val textDelegate: TextViewData.Implementation = TextViewData.Implementation()
    private val imageDelegate = ImageViewData.Implementation()
    private val visibilityDelegate = VisibilityViewData.Implementation()

    /**
     * Unlike the LiveData members, this is a plain value, so callers cannot observe changes to it.
     * Each access asks the text delegate again.
     */
    override val textForAccessibility: String? get() = textDelegate.textForAccessibility
    override val text: MutableLiveData<CharSequence?> get() = textDelegate.text
    override val url: MutableLiveData<String?> get() = textDelegate.url
    override val urlResId: MutableLiveData<Int?> get() = textDelegate.urlResId
    override val linkSpannableStyle: MutableLiveData<KClass<out LinkSpannableStyle>?> get() = textDelegate.linkSpannableStyle
    override val gravity: MutableLiveData<Alignment?> get() = textDelegate.gravity
    override val hint: MutableLiveData<CharSequence?> get() = textDelegate.hint
    override val textAppearance: MutableLiveData<Int?> get() = textDelegate.textAppearance
    override val matchString: MutableLiveData<String?> get() = textDelegate.matchString
    override val textAccessibility: MutableLiveData<String?> get() = textDelegate.textAccessibility
    /**
     * Exposed as read-only LiveData, so callers cannot set it through this object.
     */
    override val textAccessibilityDefaultToText: LiveData<String?> get() = textDelegate.textAccessibilityDefaultToText

    override val drawable: MutableLiveData<Drawable?> get() = imageDelegate.drawable
    override val importantForAccessibility: MutableLiveData<Int?> get() = imageDelegate.importantForAccessibility
    override val drawableContentDescription: MutableLiveData<String?> get() = imageDelegate.drawableContentDescription
    override val drawableContentDescriptionUrl: MutableLiveData<String?> get() = imageDelegate.drawableContentDescriptionUrl
    override val drawableResId: MutableLiveData<Int?> get() = imageDelegate.drawableResId
    override val drawableTint: MutableLiveData<Int?> get() = imageDelegate.drawableTint

    /**
     * The two visibility-int members are read-only. Of the three visibility members, isVisible is
     * the only writable one, so callers toggle visibility through it.
     */
    override val invertedVisibilityInt: LiveData<Int> get() = visibilityDelegate.invertedVisibilityInt
    override val visibilityInt: LiveData<Int> get() = visibilityDelegate.visibilityInt
    override val isVisible: MutableLiveData<Boolean> get() = visibilityDelegate.isVisible
}
