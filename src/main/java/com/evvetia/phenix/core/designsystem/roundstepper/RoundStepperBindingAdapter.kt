/*
 * Binding adapters that style one round stepper item from its nullable step flags, taking
 * backgrounds, colors and fonts from theme attributes. Null is treated as false throughout. The
 * icon shows only for past steps and the step text only for the others, so each item shows exactly
 * one of the two.
 */
package com.evvetia.phenix.core.designsystem.roundstepper

import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object RoundStepperBindingAdapter {
    @JvmStatic
    @BindingAdapter("roundStepperIconStepVisiblity")
    fun roundStepperIconStepVisibility(view: AppCompatImageView, pastStep: Boolean?) {
        // Null hides the icon; this is the exact inverse of roundStepperTextStepVisiblity.
        view.isVisible = pastStep == true
    }

    @JvmStatic
    @BindingAdapter("roundStepperTextStepbackground")
    fun roundStepperTextStepbackground(view: TextView, selected: Boolean?) {
        val backgroundAttribute =
            when (selected == true) {
                true -> R.attr.uiRoundStepper_text_background_selected
                else -> R.attr.uiRoundStepper_text_background_unselected
            }
        view.background = ThemeAttributeResolver.getDrawable(view.context, backgroundAttribute)
    }

    @JvmStatic
    @BindingAdapter("roundStepperTextStepColor")
    fun roundStepperTextStepColor(view: TextView, selected: Boolean?) {
        val textStepTextColorAttribute =
            when (selected == true) {
                true -> R.attr.uiRoundStepper_text_textColor_selected
                else -> R.attr.uiRoundStepper_text_textColor_unselected
            }
        val textColor = ThemeAttributeResolver.getColor(view.context, textStepTextColorAttribute)
        // If the theme gives no color for the attribute, the text keeps its current color.
        textColor?.let(view::setTextColor)
    }

    @JvmStatic
    @BindingAdapter("roundStepperTextStepVisiblity")
    fun roundStepperTextStepVisiblity(view: TextView, pastStep: Boolean?) {
        // A null pastStep shows the text, so an item with no state yet shows text rather than the
        // icon.
        view.isVisible = pastStep != true
    }

    @JvmStatic
    @BindingAdapter("roundStepperDescriptionStyle")
    fun roundStepperDescriptionStyle(view: TextView, selected: Boolean?, past: Boolean?) {
        val attrDescriptionTextColor =
            when {
                selected == true -> {
                    R.attr.uiRoundStepper_description_textColor_selected
                }
                past == true -> {
                    R.attr.uiRoundStepper_description_textColor_unselected_past
                }
                else -> R.attr.uiRoundStepper_description_textColor_unselected
            }
        val descriptionTextColor = ThemeAttributeResolver.getColor(view.context, attrDescriptionTextColor)
        descriptionTextColor?.let(view::setTextColor)

        val typedValue = TypedValue()
        val attributeTextFont =
            when {
                selected == true -> {
                    R.attr.uiRoundStepper_description_textFont_selected
                }
                past == true -> {
                    R.attr.uiRoundStepper_description_textFont_unselected_past
                }
                else -> R.attr.uiRoundStepper_description_textFont_unselected
            }
        // With resolveRefs set to true, theme references are followed, so resourceId ends up
        // naming the font resource itself.
        view.context.theme.resolveAttribute(
            attributeTextFont,
            typedValue,
            true
        )
        val textFont = typedValue.resourceId

        view.typeface = ResourcesCompat.getFont(view.context, textFont)
    }
}
