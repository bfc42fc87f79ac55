package com.evvetia.phenix.core.designsystem

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter.getImageToUse
import com.evvetia.phenix.core.utils.Alignment
import kotlin.reflect.KClass

/**
 * Data-binding adapters that show a TextViewData in a text view: its text (with the link that
 * matchString marks), hint, gravity, text appearance and accessibility text. Once the binding has
 * a lifecycle owner, later changes of the view data's LiveData are shown too.
 */
object TextBindingAdapter {

    private val visibilityWatched: MutableSet<TextView> =
        Collections.newSetFromMap(WeakHashMap<TextView, Boolean>())

    @JvmStatic
    @BindingAdapter("textViewData")
    fun setTextViewDataText(view: TextView, data: TextViewData?) {
        // A null view data leaves the view as it is.
        data ?: return
        applyTextViewData(view, data)
        observeOnce(view, data) { owner ->
            data.text.observe(owner) { text -> if (isBound(view, data)) bindCharSequence(view, data, text) }
            data.hint.observe(owner) { hint -> if (isBound(view, data)) view.hint = hint }
            data.matchString.observe(owner) { match -> if (isBound(view, data)) bindText(view, data, match) }
            data.url.observe(owner) { url -> if (isBound(view, data)) bindTextValue(view, data, url) }
            data.urlResId.observe(owner) { urlResId -> if (isBound(view, data)) bindTextResource(view, data, urlResId) }
            data.linkSpannableStyle.observe(owner) { style -> if (isBound(view, data)) applyTextType(view, data, style) }
            data.gravity.observe(owner) { gravity -> if (isBound(view, data)) setGravityText(view, gravity) }
            data.textAccessibilityDefaultToText.observe(owner) { description ->
                if (isBound(view, data)) bindTextAccessibility(view, data, description)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("textViewDataContentDescription")
    fun setTextViewDataContentDescription(view: View, data: TextViewData?) {
        data ?: return
        view.contentDescription = data.textForAccessibility
        observeOnce(view, data) { owner ->
            data.textAccessibilityDefaultToText.observe(owner) { description ->
                if (isBound(view, data)) applyText(view, data, description)
            }
        }
    }

    /**
     * Applies a style resource as text appearance. 0 means no appearance and changes nothing.
     */
    @JvmStatic
    @BindingAdapter("textAppearance")
    fun setTextAppearanceOnTextView(view: TextView, textAppearance: Int) {
        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(view, textAppearance)
        }
    }

    @JvmStatic
    @BindingAdapter("visibilityByText")
    fun setVisibilityByText(view: View, text: CharSequence?) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("visibilityByTextAndContentDescription")
    fun setVisibilityByTextAndContentDescription(view: TextView, data: TextViewData?) {
        setVisibilityByText(view, data?.text?.value)
        view.contentDescription = data?.textForAccessibility
        // The text often comes later (once the data loads): the view shows or hides with it.
        if (visibilityWatched.add(view)) {
            view.doAfterTextChanged { text -> setVisibilityByText(view, text) }
        }
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    @JvmStatic
    @BindingAdapter("textOrHide")
    fun setTextOrHideOnTextView(view: TextView, text: CharSequence?) {
        view.text = text
        setVisibilityByText(view, text)
    }

    @JvmStatic
    @BindingAdapter("textHtml")
    fun setTextHtml(view: TextView, html: CharSequence?) {
        view.text = html?.let { HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /**
     * A null alignment leaves the gravity the layout gave.
     */
    @JvmStatic
    @BindingAdapter("gravityText")
    fun setGravityText(view: TextView, alignment: Alignment?) {
        alignment?.let { view.gravity = it.gravity }
    }

    @JvmStatic
    @BindingAdapter("drawableStart")
    fun textViewSetDrawableStart(view: TextView, data: ImageViewData?) {
        val drawables = TextViewCompat.getCompoundDrawablesRelative(view)
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view, data?.getImageToUse(), drawables[1], drawables[2], drawables[3]
        )
    }

    @JvmStatic
    @BindingAdapter("drawableEnd")
    fun textViewSetDrawableEnd(view: TextView, data: ImageViewData?) {
        val drawables = TextViewCompat.getCompoundDrawablesRelative(view)
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view, drawables[0], drawables[1], data?.getImageToUse(), drawables[3]
        )
    }

    /**
     * Tints the compound drawables with a colour int; null removes the tint.
     */
    @JvmStatic
    @BindingAdapter("drawableTintColor")
    fun setDrawableTintColorOnTextView(view: TextView, color: Int?) {
        TextViewCompat.setCompoundDrawableTintList(view, color?.let { ColorStateList.valueOf(it) })
    }

    @JvmStatic
    fun bindCharSequence(view: TextView, data: TextViewData, text: CharSequence?) {
        applyText(view, data)
    }

    @JvmStatic
    fun bindText(view: TextView, data: TextViewData, matchString: String?) {
        applyText(view, data)
    }

    @JvmStatic
    fun bindTextValue(view: TextView, data: TextViewData, url: String?) {
        applyText(view, data)
    }

    @JvmStatic
    fun bindTextResource(view: TextView, data: TextViewData, urlResId: Int?) {
        applyText(view, data)
    }

    @JvmStatic
    fun onTextChanged(view: TextView, data: TextViewData, text: String?) {
        applyText(view, data)
    }

    @JvmStatic
    fun applyTextType(view: TextView, data: TextViewData, linkStyle: KClass<*>?) {
        applyText(view, data)
    }

    @JvmStatic
    fun onIntegerValueChanged(view: View, data: TextViewData, textAppearance: Int?) {
        if (view is TextView) setTextAppearanceOnTextView(view, textAppearance ?: 0)
    }

    @JvmStatic
    fun bindTextAccessibility(view: TextView, data: TextViewData, description: String?) {
        view.contentDescription = data.textForAccessibility
    }

    @JvmStatic
    fun bindViewText(view: View, data: TextViewData, description: String?) {
        view.contentDescription = data.textForAccessibility
    }

    @JvmStatic
    fun bindViewAccessibility(view: View, data: TextViewData, description: String?) {
        view.contentDescription = data.textForAccessibility
    }

    @JvmStatic
    fun applyText(view: View, data: TextViewData, description: String?) {
        view.contentDescription = data.textForAccessibility
    }

    private fun applyTextViewData(view: TextView, data: TextViewData) {
        applyText(view, data)
        view.hint = data.hint.value
        setGravityText(view, data.gravity.value)
        view.contentDescription = data.textForAccessibility
    }

    /**
     * Sets the text. When matchString occurs in it and a link style is set, that part becomes a
     * link of that style to url (or to the urlResId page).
     */
    private fun applyText(view: TextView, data: TextViewData) {
        val text = data.text.value
        val match = data.matchString.value
        val style = data.linkSpannableStyle.value
        val start = if (text == null || match.isNullOrEmpty()) -1 else text.indexOf(match)
        if (text == null || match == null || style == null || start < 0) {
            view.text = text
            return
        }
        val span = style.java
            .getConstructor(Int::class.javaObjectType, String::class.java)
            .newInstance(data.urlResId.value, data.url.value)
        view.text = SpannableString(text).apply {
            setSpan(span, start, start + match.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Registers the observers once per view and view data, with the lifecycle owner of the
     * binding that holds the view. Without an owner, only the current values are shown.
     */
    private fun observeOnce(view: View, data: Any, register: (LifecycleOwner) -> Unit) {
        if (isBound(view, data)) return
        val owner = DataBindingUtil.findBinding<ViewDataBinding>(view)?.lifecycleOwner ?: return
        view.setTag(R.id.ds_text_view_data_observed, data)
        register(owner)
    }

    private fun isBound(view: View, data: Any): Boolean =
        view.getTag(R.id.ds_text_view_data_observed) === data
}
