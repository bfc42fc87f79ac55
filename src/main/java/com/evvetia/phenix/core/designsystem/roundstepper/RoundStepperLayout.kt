/*
 * Horizontal container that inflates one equally weighted item per step each time the selected
 * index changes, and draws a connecting line behind the items. Nothing happens until both
 * lifecycle and viewData are set. Setting either one drops the previous observer and registers a
 * single new one. Each rebuild also recomputes the item flags and builds one accessibility
 * description for the whole stepper.
 */
package com.evvetia.phenix.core.designsystem.roundstepper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvetia.axolotl.android.ui_common.filterChildren
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsRoundStepperItemBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

class RoundStepperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val iconSize: Int
    private val lineSize: Int
    private val lineColor: Int?
    private val paint: Paint
    /**
     * Unregisters the current observer, so that replacing viewData or lifecycle never leaves an
     * old observer attached.
     */
    private var removeSelectedObserver: (() -> Unit)? = null

    var lifecycle: LifecycleOwner? = null
        set(value) {
            if (field == value) return
            field = value
            doUpdate()
        }
    var viewData: RoundStepperLayoutViewData? = null
        set(value) {
            if (field == value) return
            field = value
            doUpdate()
        }

    init {
        orientation = HORIZONTAL
        // Needed because a ViewGroup skips onDraw by default, which would hide the connector line.
        setWillNotDraw(false)

        iconSize = ThemeAttributeResolver.getDimension(context, R.attr.uiRoundStepper_icon_size) ?: 0
        lineSize = ThemeAttributeResolver.getDimension(context, R.attr.uiRoundStepper_line_size) ?: 0
        lineColor = ThemeAttributeResolver.getColor(context, R.attr.uiRoundStepper_line_color)

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            lineColor?.let(this::setColor)
            strokeWidth = this@RoundStepperLayout.lineSize.toFloat()
        }
    }

    private fun doUpdate() {
        // The old observer is always detached first, so setting either property to null stops
        // updates even though the early returns below skip re-registering.
        removeSelectedObserver?.invoke()
        removeSelectedObserver = null
        val thisLifecycle = lifecycle ?: return
        val thisViewData = viewData ?: return

        // Runs each time selected emits, including its current value once the owner is active.
        // Each run discards the tagged items and inflates fresh ones.
        val selectedObserver = Observer<Int> { selected ->
            removeOldItems()
            var accessibilityDescription = ""

            val layoutInflater = LayoutInflater.from(context)
            for ((index, item) in thisViewData.items.withIndex()) {
                val itemBinding = DsRoundStepperItemBinding.inflate(
                    layoutInflater,
                    this,
                    false
                )
                // The tag lets removeOldItems remove only inflated items and leave any other
                // children.
                itemBinding.root.tag = ITEM_TAG
                // Zero width with weight 1 splits the width evenly. For example, 3 steps on a 900
                // px layout get 300 px each, which matches the item width onDraw assumes.
                itemBinding.root.layoutParams = LinearLayoutCompat.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                    .apply {
                        weight = ITEM_WEIGHT
                    }
                // The flags must be set before the accessibility text is built, because
                // getAccessibilityDescription reads them.
                itemBinding.viewData = updateAttributes(item, index, selected)

                accessibilityDescription = getAccessibilityDescription(
                    accessibilityDescription,
                    index,
                    thisViewData.items.size,
                    item
                )
                addView(itemBinding.root)
            }

            // The accumulated description is parsed as HTML before being announced
            contentDescription = HtmlCompat.fromHtml(
                accessibilityDescription,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        thisViewData.selected.observe(thisLifecycle, selectedObserver)
        removeSelectedObserver = { thisViewData.selected.removeObserver(selectedObserver) }
    }

    private fun getAccessibilityDescription(
        previousDescription: String,
        position: Int,
        size: Int,
        data: RoundStepperItemViewData
    ): String {
        var resultDescription = previousDescription
        // Past is checked before selected here; updateAttributes never sets both flags at once.
        val stringId = if (data.pastStep.value == true) {
            R.string.accessibility_round_stepper_past_step
        } else if (data.selected.value == true) {
            R.string.accessibility_round_stepper_actual_step
        } else {
            R.string.accessibility_round_stepper_next_step
        }

        // A separator is added only between entries, so the first entry has no leading space.
        resultDescription = if (resultDescription.isNotEmpty()) {
            "$resultDescription${context.getString(R.string.accessibility_space)}"
        } else {
            resultDescription
        }
        // Position is 1-based: the first of 3 items is formatted with 1 and 3.
        return resultDescription +
            context.getString(
                stringId,
                data.description.textForAccessibility,
                position + 1,
                size
            )
    }

    private fun removeOldItems() {
        filterChildren { it.tag == ITEM_TAG }.forEach { removeView(it) }
    }

    private fun updateAttributes(
        item: RoundStepperItemViewData,
        index: Int,
        selectedItem: Int
    ): RoundStepperItemViewData {
        // With selectedItem 2, indices 0 and 1 become past, 2 becomes selected and the rest are
        // neither. An index beyond the end marks every item past, and a negative one marks none.
        item.pastStep.value = index < selectedItem
        item.selected.value = index == selectedItem
        return item
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        viewData?.items?.let {
            // A single step, or none, needs no connector.
            if (it.size < 2) return@let
            canvas?.let { localCanvas ->
                localCanvas.save()
                // The origin moves to the horizontal centre at half the icon height, so the line
                // runs through the icon centres.
                localCanvas.translate(
                    localCanvas.width / 2f,
                    iconSize / 2f
                )
                // The line spans from the first item's centre to the last one's. For example, 4
                // items on 800 px give an itemWidth of 200 and a 600 px line from -300 to 300.
                val itemWidth = localCanvas.width / it.size
                val lineWidth = itemWidth * (it.size - 1)
                localCanvas.drawLine(
                    -lineWidth / 2f,
                    0.0f,
                    lineWidth / 2f,
                    0.0f,
                    paint
                )
                localCanvas.restore()
            }
        }

        // onDraw runs before the children are drawn, so the items paint over the line.
        super.onDraw(canvas)
    }

    companion object {
        private const val ITEM_TAG = "ROUND_STEPPER_LAYOUT_ITEM_TAG"
        private const val ITEM_WEIGHT = 1.0f
    }
}
