package com.evvetia.phenix.core.designsystem.calendar

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData
import java.util.Date

/**
 * State for a CalendarView. The view fills showCalendar and requestFocus when it receives this
 * object.
 */
class CalendarViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    var header: TextViewData.Implementation =
            TextViewData.Implementation()
    var configuration: Configuration = Configuration()
    // Cette variable est utile pour gérer l'état de validation du champ
    var validationState: MutableLiveData<ValidationStateViewData> = MutableLiveData(ValidationStateViewData.Neutral())


    /**
     * Date Selectionnée lors de l'interaction de l'utilisateur avec le
     *  calendrier.
     *
     * @return date sélectionée
     */
    var date: MutableLiveData<Date> = MutableLiveData()

    /**
     * Sets the LiveData through value, so call from the main thread. The view's observer of date
     * then calls onDateChanged, once.
     */
    fun onUiUpdateDate(date: Date?){
        this.date.value = date
    }

    /* Gestion des dates et d'accessibilité des dates*/
    var calendarTextTransformer: (value: Date?) -> String = { value ->
            value?.time?.let { DateFormatter.formatMillis(it, 7) } ?: ""
    }
    /**
     * Both transformers map a null date to an empty string.
     */
    var calendarAccessibilityTextTransformer : (value: Date?) -> String = { value ->
        value?.time?.let { DateFormatter.formatMillis(it, 1) } ?: ""
    }
    /**
     * Callback appelé pour afficher le calendrier
     */
    var showCalendar: () -> Unit = { }
    var onDateChanged: (date: Date?) -> Unit = { date -> Unit }
    var requestFocus: () -> Unit = { Unit }


    class Configuration {
        /**
         * Date à partir de laquelle le calendrier doit se positionner
         */
        val startDate: MutableLiveData<Date?> = MutableLiveData()
        /**
         * Epoch milliseconds, handed to DatePicker.maxDate and minDate. Null leaves the bound
         * unset.
         */
        val maxDate : MutableLiveData<Long?> = MutableLiveData()
        val minDate : MutableLiveData<Long?> = MutableLiveData()
        val icon : ImageViewData.Implementation = ImageViewData.Implementation()
        val hint : TextViewData.Implementation = TextViewData.Implementation()
    }
}
