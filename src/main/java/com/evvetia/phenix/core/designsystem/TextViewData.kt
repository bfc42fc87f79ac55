/*
 * Describes a text view's state as observable fields: text, hint, appearance, gravity, an
 * accessibility label and link settings. Implementation gives each field its own MutableLiveData
 * with a default value. When no explicit accessibility label is set, the label falls back to the
 * lowercased text. That fallback is available two ways: computed on demand by
 * textForAccessibility, or as a LiveData built lazily from text and textAccessibility.
 */
package com.evvetia.phenix.core.designsystem

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.utils.CombinedLiveData
import com.evvetia.phenix.core.utils.Alignment
import java.util.Locale
import kotlin.reflect.KClass

interface TextViewData {
    val text: MutableLiveData<CharSequence?>
    val hint: MutableLiveData<CharSequence?>
    val textAppearance: MutableLiveData<Int?>
    /**
     * Plain value, not observable, so callers must read it again after text or textAccessibility
     * change.
     */
    val textForAccessibility: String?

    /**
     * textAccessibility pour l'acceesibility
     */
    val textAccessibility: MutableLiveData<String?>

    /**
     * Return textAccessibility si non null ou vide, sinon text en minuscules
     */
    val textAccessibilityDefaultToText: LiveData<String?>

    /**
     * gravity pour le text
     * null = gravity par défaut
     */
    val gravity: MutableLiveData<Alignment?>
    val matchString: MutableLiveData<String?>
    val url: MutableLiveData<String?>
    val urlResId: MutableLiveData<Int?>
    /**
     * Holds a class, not an instance, of the link span style; Implementation defaults it to the
     * base LinkSpannableStyle.
     */
    val linkSpannableStyle: MutableLiveData<KClass<out LinkSpannableStyle>?>

    open class Implementation : TextViewData {
        @SuppressLint("RestrictedApi")
        override val text: MutableLiveData<CharSequence?> = MutableLiveData(null)

        @SuppressLint("RestrictedApi")
        override val hint: MutableLiveData<CharSequence?> = MutableLiveData(null)

        @SuppressLint("RestrictedApi")
        override val textAccessibility: MutableLiveData<String?> = MutableLiveData(EMPTY)

        @SuppressLint("RestrictedApi")
        override val textAppearance: MutableLiveData<Int?> = MutableLiveData(0)

        // Recomputed from the current values at each read. For example, textAccessibility " " with
        // text "Valider" gives "valider", and a null text gives EMPTY.
        override val textForAccessibility: String? get() =
            if (textAccessibility.value.isNullOrBlank()) {
                text.value?.toString()?.lowercase() ?: EMPTY
            } else {
                textAccessibility.value
            }

        // Built on first access, so the combined LiveData is created only once per instance; it is
        // exposed here as MutableLiveData although the interface declares LiveData. A null or
        // blank textAccessibility falls back to the lowercased text, and null on both sides yields
        // EMPTY.
        override val textAccessibilityDefaultToText: MutableLiveData<String?> by lazy {
            CombinedLiveData(
                text,
                textAccessibility
            ) { textValue, textAccessibilityValue ->
                (if (textAccessibilityValue.isNullOrBlank()) {
                    textValue?.toString()?.lowercase(Locale.ROOT)
                } else {
                    textAccessibilityValue
                }) ?: EMPTY
            }
        }

        @SuppressLint("RestrictedApi")
        override val gravity: MutableLiveData<Alignment?> = MutableLiveData(null)

        @SuppressLint("RestrictedApi")
        override val matchString: MutableLiveData<String?> = MutableLiveData()
        override val url: MutableLiveData<String?> = MutableLiveData()

        @SuppressLint("RestrictedApi")
        override val urlResId: MutableLiveData<Int?> = MutableLiveData()

        @SuppressLint("RestrictedApi")
        override val linkSpannableStyle: MutableLiveData<KClass<out LinkSpannableStyle>?> =
            MutableLiveData(
                LinkSpannableStyle::class
            )

        companion object {
            const val EMPTY = ""
        }
    }
}
