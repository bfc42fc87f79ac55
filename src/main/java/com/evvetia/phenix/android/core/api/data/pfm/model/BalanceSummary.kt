/*
 * Pairs a nullable status flag and channels with selected weekdays and a time of day, each decoded
 * from its exact JSON string.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class BalanceSummary(
    @Json(name = "channels") val channels: Channels? = null,
    @Json(name = "daysOfWeek") val daysOfWeek: List<DaysOfWeek>? = null,
    @Json(name = "status") val status: Boolean? = null,
    @Json(name = "timeOfDay") val timeOfDay: TimeOfDay? = null
) {

    /**
     * Moshi matches each constant by its Json name, so a string outside these seven fails parsing;
     * value just repeats the name.
     */
    enum class DaysOfWeek(val value: String) {
        @Json(name = "MONDAY") MONDAY("MONDAY"),
        @Json(name = "TUESDAY") TUESDAY("TUESDAY"),
        @Json(name = "WEDNESDAY") WEDNESDAY("WEDNESDAY"),
        @Json(name = "THURSDAY") THURSDAY("THURSDAY"),
        @Json(name = "FRIDAY") FRIDAY("FRIDAY"),
        @Json(name = "SATURDAY") SATURDAY("SATURDAY"),
        @Json(name = "SUNDAY") SUNDAY("SUNDAY");
    }

    /**
     * Matched the same way as DaysOfWeek, with only three accepted strings.
     */
    enum class TimeOfDay(val value: String) {
        @Json(name = "MORNING") MORNING("MORNING"),
        @Json(name = "MIDDAY") MIDDAY("MIDDAY"),
        @Json(name = "EVENING") EVENING("EVENING");
    }

}
