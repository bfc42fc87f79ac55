/*
 * Maps a promise result in one of two ways chosen by mode. Mode 0 sets SessionHolder.token to the
 * security action's default authentication label and returns TRUE. Any other mode applies the
 * input as an updated token through the target function, using AnrLibAxolotlAuthentUtils.
 */
package com.evvetia.axolotl.android.anrlib.data

import androidx.arch.core.util.Function
import com.evvetia.axolotl.android.anrlib.domain.SessionHolder
import com.evvetia.axolotl.android.anrlib.domain.getDefaultLabel
import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.AnrLibAxolotlAuthentUtils

class ResultMapper(private val target: Any?,private val mode :Int) : Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        when (mode) {
            0 -> {
                val action = target as AnrLibAxolotlSecurityAction?
                val defaultLabel = o as String?
                SessionHolder.token = action!!.authentAction.getDefaultLabel()
                return java.lang.Boolean.TRUE
            }
            else -> return AnrLibAxolotlAuthentUtils.applyUpdatedToken(target as Function<String, Boolean>, o as String)
        }
    }
}
