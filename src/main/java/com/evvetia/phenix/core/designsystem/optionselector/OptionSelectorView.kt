/*
 * Renders a row of segmented, equal-width radio options and keeps them in sync in both directions
 * with an OptionSelectorViewData. Once both the data and a lifecycle owner are available,
 * onLifecycleViewDataSet attaches observers and fills in the data's focus and announce callbacks.
 * The buttons observer rebuilds the children, the selectedIndex observer checks a child, and the
 * isDisabled observer restyles the title and every button. A tap reaches the RadioGroup listener,
 * which writes selectedIndex; that write comes back through the observer, which restyles the
 * buttons and calls onSelected. Each button's view id equals its list position, so an index and a
 * checked id are interchangeable.
 */
package com.evvetia.phenix.core.designsystem.optionselector

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.PairUtils
import com.evvetia.axolotl.android.ui_common.AcceptAllViewFilter
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.filterChildren
import com.evvetia.axolotl.android.ui_common.helpers.AccessibilityAnnouncer
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsOptionSelectorViewBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class OptionSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsOptionSelectorViewBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int =
        R.layout.ds_option_selector_view

    /**
     * Falls back to 0 when the theme attribute does not resolve, which would give every button
     * zero height.
     */
    private val optionSelectorItemHeight = ThemeAttributeResolver.resolveInt(
        context,
        R.attr.uiOptionSelectorView_item_height
    ) ?: 0
    private val fontBold = ResourcesCompat.getFont(
        context,
        ThemeAttributeResolver.resolveResourceId(context, R.attr.uiFontPrimaryBold)
    )
    private val fontRegular = ResourcesCompat.getFont(
        context,
        ThemeAttributeResolver.resolveResourceId(context, R.attr.uiFontPrimary)
    )
    private val textColorChecked = ThemeAttributeResolver.resolveColor(
        context,
        R.attr.uiOptionSelectorView_item_checked_textColor
    ) ?: 0
    private val textColorUncheck = ThemeAttributeResolver.resolveColor(
        context,
        R.attr.uiOptionSelectorView_item_unchecked_textColor
    ) ?: 0
    private val textColorDisabled = ThemeAttributeResolver.resolveColor(
        context,
        R.attr.uiOptionSelectorView_item_disabled_textColor
    ) ?: 0
    /**
     * Captured at construction, before any disabled colour is applied, so updateDisabledTextColor
     * can restore the original state list.
     */
    private val titleTextColors = binding.optionSelectorTitle.textColors

    init {
        // Clearing the group (from clearCheck or updateButtons) reports -1, which is ignored so
        // the stored selection survives a rebuild; an id equal to the current value is skipped so
        // check() calls from updateSelectedIndex do not write back the same value.
        binding.optionSelectorItemHolder.setOnCheckedChangeListener { _, checkedId ->
            viewData?.apply {
                val isAlreadySelected = selectedIndex.value?.let { value -> value == checkedId } ?: false
                if (!isAlreadySelected && checkedId != -1) {
                    selectedIndex.value = checkedId
                }
            }
        }
    }

    private fun setCheckedTextStyle(holder: RadioGroup, selectedIndex: Int) =
        holder.filterChildren(AcceptAllViewFilter)
            .filterIsInstance<AppCompatRadioButton>()
            .forEach { button ->
                button.setCheckedTextStyle(selectedIndex)
            }

    private fun toRadioButton(index: Int, item: String) =
        AppCompatRadioButton(context, null).apply {
            // Using the list position as the id lets RadioGroup.check(selectedIndex) and checkedId
            // map directly to positions in buttons.
            id = index
            text = item
            isChecked = viewData?.selectedIndex?.value == index
            // Enabled only when isDisabled holds exactly false, so a button built with no viewData
            // starts disabled.
            isEnabled = viewData?.isDisabled?.value == false

            background = ThemeAttributeResolver.resolveDrawable(
                context,
                R.attr.uiOptionSelectorView_item_middle_background
            )

            // A width of 0 with a weight of 1 shares the row equally, so three options each take a
            // third.
            layoutParams = RadioGroup.LayoutParams(0, optionSelectorItemHeight, 1f).apply {
                gravity = Gravity.CENTER
            }
            // Removes the radio circle so only the segment background shows the option.
            buttonDrawable = null

            gravity = Gravity.CENTER
            setCheckedTextStyle(viewData?.selectedIndex?.value)
        }

    private fun AppCompatRadioButton.setCheckedTextStyle(selectedIndex: Int? = null) {
        // Bold only for the button whose id matches selectedIndex while the view is enabled; for
        // example, with selectedIndex 2 and isDisabled false, button 2 is bold and uses the
        // checked colour, but with isDisabled true it is regular and uses the disabled colour.
        val fontType = when {
            selectedIndex != null && id == selectedIndex -> {
                viewData?.isDisabled?.value == false ?: false
            }

            else -> false
        }.let { isBold -> if (isBold) fontBold else fontRegular }

        // Disabled takes precedence over checked, so the selected button looks the same as the
        // others while disabled.
        val textColor = if (viewData?.isDisabled?.value == true) {
            textColorDisabled
        } else {
            if (selectedIndex != null && id == selectedIndex)
                textColorChecked
            else
                textColorUncheck
        }

        typeface = fontType

        setTextColor(textColor)
    }

    // region <DataBinding>
    var viewData: OptionSelectorViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            // Observers are wired here only when toPair yields a pair of the lifecycle and the new
            // data.
            PairUtils.toPair(lifecycle, value)?.apply { onLifecycleViewDataSet(first, second) }
        }

    /**
     * Covers the opposite order, where the data was set before a lifecycle owner existed.
     */
    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        viewData?.apply {
            this@OptionSelectorView.onLifecycleViewDataSet(lifecycleOwner, this)
        }
    }

    private fun onLifecycleViewDataSet(
        lifecycleOwner: LifecycleOwner,
        eventData: OptionSelectorViewData
    ) {
        // Targets the first option, and does nothing while no buttons exist.
        eventData.requestFocus = {
            val holder = binding.optionSelectorItemHolder
            (if (holder.childCount > 0) holder.getChildAt(0) as RadioButton else null)?.let {
                it.requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
            }
        }

        // Announces the current error text if there is one. After delayAfterAnnounce milliseconds
        // (2000 by default), focus moves to the first option; a null delay skips the focus step.
        eventData.announceAccessibilityErrorAndFocus = {
            val errorText = eventData.error.text.value
            if (errorText != null) {
                AccessibilityAnnouncer.announce(context, errorText.toString())
            }

            eventData.delayAfterAnnounce.value?.let {
                postDelayed(
                    {
                        val holder = binding.optionSelectorItemHolder
                        (if (holder.childCount > 0) holder.getChildAt(0) as RadioButton else null)?.let {
                            it.requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
                        }
                    },
                    it
                )
            }
        }

        eventData.buttons.observe(lifecycleOwner) { buttons ->
            updateButtons(buttons)
        }

        eventData.selectedIndex.observe(lifecycleOwner) { selectedIndex ->
            updateSelectedIndex(eventData, selectedIndex)
        }

        // Besides the enabled flag, each button is restyled because its font and colour depend on
        // isDisabled.
        eventData.isDisabled.observe(lifecycleOwner) { isDisabled ->
            updateDisabledTextColor(isDisabled)
            binding.optionSelectorItemHolder.filterChildren(AcceptAllViewFilter)
                .filterIsInstance<AppCompatRadioButton>()
                .forEach { button ->
                    button.isEnabled = !isDisabled
                    button.setCheckedTextStyle(eventData.selectedIndex.value)
                }
        }
    }

    private fun updateDisabledTextColor(isDisabled: Boolean) {
        // Update title from group
        if (isDisabled) {
            binding.optionSelectorTitle.setTextColor(textColorDisabled)
        } else {
            binding.optionSelectorTitle.setTextColor(titleTextColors)
        }
    }

    /**
     * check() fires the group listener, but it sees a value equal to selectedIndex and writes
     * nothing. onSelected runs on every non -1 emission, including the first one when observing
     * starts, and its Boolean result is ignored.
     */
    private fun updateSelectedIndex(eventData: OptionSelectorViewData, selectedIndex: Int) {
        if (selectedIndex != -1) {
            binding.optionSelectorItemHolder.check(selectedIndex)
            setCheckedTextStyle(binding.optionSelectorItemHolder, selectedIndex)
            eventData.onSelected(selectedIndex)
        } else {
            binding.optionSelectorItemHolder.clearCheck()
        }
    }

    private fun updateButtons(buttons: List<String>) {
        binding.optionSelectorItemHolder.also { holder ->

            holder.clearCheck()
            // Old buttons are discarded before rebuilding; the new ones take their checked state
            // from the stored selectedIndex.
            holder.removeAllViews()

            buttons
                .mapIndexed { index, item -> toRadioButton(index, item) }
                .also { buttons ->
                    buttons.takeIf { optionButtons -> optionButtons.size > 1 }?.also {
                        buttons.firstOrNull()?.background =
                            ThemeAttributeResolver.resolveDrawable(
                                holder.context,
                                R.attr.uiOptionSelectorView_item_start_background
                            )
                        buttons.lastOrNull()?.background =
                            ThemeAttributeResolver.resolveDrawable(
                                holder.context,
                                R.attr.uiOptionSelectorView_item_end_background
                            )
                    }
                }
                .forEach { button -> holder.addView(button) }
        }
    }
}
