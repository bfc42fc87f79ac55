/*
 * Shows a button that opens a date picker dialog and keeps the button's text, hint, accessibility
 * description and validation error in step with a CalendarViewData. Setting viewData points its
 * showCalendar and requestFocus callbacks at this view. Once both a lifecycle owner and view data
 * are present, the view observes the data's date and visibility LiveData. A date picked in the
 * dialog goes through onDateSelected into the view data's date. Each observed date change then
 * clears or restores the hint, calls onDateChanged and refreshes the button's texts.
 */
package com.evvetia.phenix.core.designsystem.calendar

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.axolotl.android.ui_common.setAccessibilityDescription
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsCalendarBinding
import com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Gère l'affichage d'un calendrier.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsCalendarBinding>(context, attrs, defStyleAttr, defStyleRes) {
    override fun getLayoutId(): Int =
        R.layout.ds_calendar

    /**
     * This handles view data set before the lifecycle owner, and the viewData setter handles the
     * other order, so observers are registered whichever of the two arrives second.
     */
    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        if (lifecycle != null && viewData != null) {
            onLifecycleViewDataSet(lifecycle!!, viewData!!)
        }
    }

    var viewData: CalendarViewData?
        get() = binding.viewData
        set(viewData) {
            binding.viewData = viewData
            if (viewData != null) {
                // The callbacks are replaced on every set, so only the latest view data opens this
                // view's dialog and moves its focus.
                setListeners(viewData)
            }
            if (lifecycle != null && viewData != null) {
                onLifecycleViewDataSet(lifecycle!!, viewData)
            }
        }

    private fun calendarRequestFocus(viewData: CalendarViewData) {
        // Show the current validation error on the button and move the accessibility focus to it
        var hasError = false
        val binding = binding.calendarButton
        val validationStateViewData = viewData.validationState.value
        if (validationStateViewData is ValidationStateViewData.Error) {
            hasError = true
            // A null error message becomes an empty string, used for both the accessibility
            // description and the error text.
            val finalErrorMessage = validationStateViewData.message ?: ""
            binding.setAccessibilityDescription(finalErrorMessage)
            val uiViewData = this.viewData
            val configuration = uiViewData?.configuration
            val iconViewData = configuration?.icon
            // The icon comes from the view's current view data rather than the parameter. With no
            // view data set, the error shows without an icon.
            val finalIcon: Drawable? = if (uiViewData != null && configuration != null && iconViewData != null) {
                ImageBindingAdapter.getImageToUse(iconViewData)
            } else null
            binding.setError(finalErrorMessage, finalIcon)
        }
        binding.requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
        if (hasError) {
            // Hide the error again after a short delay
            binding.postDelayed({ binding.error = null }, ERROR_VISIBILITY_DURATION)
        }
    }

    private fun setListeners(viewData: CalendarViewData) {
        viewData.showCalendar = { showCalendar() }
        viewData.requestFocus = { calendarRequestFocus(viewData) }
    }

    private fun showCalendar() {
        // The dialog starts at the current date and moves to startDate only when that LiveData
        // holds a value. DatePickerDialog takes the zero-based month that Calendar returns.
        val calendar = Calendar.getInstance()
        viewData?.configuration?.startDate?.value?.also {
            calendar.time = it
        }
        val pickDateDialog: DatePickerDialog = DatePickerDialog(
                context,
                ThemeAttributeResolver.resolveAttribute(context, R.attr.uiCalendarView_calendarDialogView_style),
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    onDateSelected(year, month, dayOfMonth)
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
        ).apply {
            this@CalendarView.viewData?.configuration?.apply {
                // Both bounds are epoch milliseconds and are applied only when non-null; otherwise
                // the picker keeps its own limits.
                maxDate.value?.also {
                    datePicker.maxDate = it
                }
                minDate.value?.also {
                    datePicker.minDate = it
                }
            }
        }
        pickDateDialog.show()
    }

    private fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        val calendar: Calendar = Calendar.getInstance()
        // This calls Calendar.set(year, month, day) and keeps the current time of day, so picking
        // day 5 in the third month gives month 2, day 5.
        calendar[year, month] = dayOfMonth
        val dateSelected = calendar.time
        viewData?.onUiUpdateDate(dateSelected)
        // This updates the button text and description right away instead of waiting for the date
        // observer.
        viewData?.let { uiViewData ->
            // update Texts observed by the Ui
            onDateTextTransformers(uiViewData, dateSelected)
        }
    }

    /**
     * With the default transformers, a null date yields empty strings, which clears both the
     * button text and its description.
     */
    private fun onDateTextTransformers(uiViewData: CalendarViewData, date: Date?) {
        val calendarText = uiViewData.calendarTextTransformer.invoke(date)
        binding.calendarButton.text = calendarText
        val calendarAccessibilityText : String = uiViewData.calendarAccessibilityTextTransformer.invoke(date)
        binding.calendarButton.setAccessibilityDescription(calendarAccessibilityText)
    }

    private fun hasValue(date: Date?): Boolean {
        return date != null
    }

    private fun clearHintToCorrectAccessibilityVocalization() {
        binding.calendarButton.hint = null
    }

    /**
     * Removes the date observer that onLifecycleViewDataSet last registered, so that a lifecycle
     * owner or view data set again leaves one observer, and each date reaches onDateChanged once.
     */
    private var removeDateObserver: () -> Unit = {}

    private fun onLifecycleViewDataSet(lifecycle: LifecycleOwner, viewData: CalendarViewData) {
        removeDateObserver()
        val dateObserver = Observer<Date?> { date: Date? ->
            // a date is set: the hint is no longer needed
            if (hasValue(date)) clearHintToCorrectAccessibilityVocalization()
            // date has been removed, reset the state and hint to the default configured ones
            else resetUiToDefaultState(viewData)
            viewData.onDateChanged(date)
            onDateTextTransformers(viewData, date)
        }
        // observe delivers the current date once the owner is active, so a date set beforehand
        // still fills the button text.
        viewData.date.observe(lifecycle, dateObserver)
        removeDateObserver = { viewData.date.removeObserver(dateObserver) }
        viewData.isVisible.observe(lifecycle) {
            // GONE rather than INVISIBLE, so a hidden calendar takes no layout space.
            visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun resetUiToDefaultState(viewData: CalendarViewData) = with(viewData) {
        binding.calendarButton.hint = configuration.hint.text.value
        // Setting the state to Neutral drops any earlier validation error once the date is
        // cleared.
        validationState.value = ValidationStateViewData.Neutral()
    }

    companion object {
        /**
         * The number of milliseconds the validation error stays on the button before
         * calendarRequestFocus clears it.
         */
        private const val ERROR_VISIBILITY_DURATION: Long = 3000
    }
}
