/*
 * Keeps rating-prompt state in one private SharedPreferences file: an integer session counter and
 * one boolean key per service name. Callers increment the counter with startCount and compare it
 * to a threshold with isTimeToRate. They mark a service with addService, which
 * isPopupAlreadyShowed then detects by key presence alone, not by its value.
 */
package com.evvetia.commons.android.anrlib.utils.rating

import android.content.Context

class AppRatingUtils {
    companion object {
      const val RATING_PREFS = "RATING_PREFS"
      const val SESSION_COUNT = "SESSION_COUNT"

      fun sessionCount(context: Context) = context.getSharedPreferences(RATING_PREFS, Context.MODE_PRIVATE).getInt(
        SESSION_COUNT, 0)

      fun startCount(context: Context) {
        // apply updates the in-memory preferences at once, so back-to-back calls read 0, 1, 2 and
        // store 1, 2, 3.
        val count = sessionCount(context) + 1
        context.getSharedPreferences(RATING_PREFS, Context.MODE_PRIVATE).edit().putInt(SESSION_COUNT, count).apply()
      }

      fun resetCount(context: Context) {
        context.getSharedPreferences(RATING_PREFS, Context.MODE_PRIVATE).edit().putInt(SESSION_COUNT, 0).apply()
      }

      fun addService(context: Context, service: String) {
        context.getSharedPreferences(RATING_PREFS, Context.MODE_PRIVATE).edit().putBoolean(service, true).apply()
      }

      fun deleteService(context: Context, service: String) {
        context.getSharedPreferences(RATING_PREFS, Context.MODE_PRIVATE).edit().remove(service).apply()
      }

      /**
       * This is exact equality. With count 5 it is true only while the counter is exactly 5 and
       * false once it passes 5, until resetCount.
       */
      fun isTimeToRate(context: Context, count: Int) = sessionCount(context) == count

      fun clear(context: Context) {
        // Removes the counter and every service key, so sessionCount then reads 0 and
        // isPopupAlreadyShowed returns false.
        context.getSharedPreferences(RATING_PREFS, Context.MODE_PRIVATE).edit().clear().apply()
      }

      fun isPopupAlreadyShowed(context: Context, service: String): Boolean =
        context.getSharedPreferences(RATING_PREFS, Context.MODE_PRIVATE).contains(service)
    }
}
