/*
 * Detects external-bank deep links and rebuilds their target address. Instances match an Intent's
 * data Uri against a pattern loaded from string resources at construction, while the static
 * convertUrltoRwd works from the Intent's extras instead.
 */
package com.evvetia.commons.android.anrlib.dsp2

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.evvetia.commons.android.anrlib.R

class ExternalBankManager(
    context: Context,
    private val fragmentManager: FragmentManager
) {

    private val instance: ExternalBankManager = this
    private val context: Context = context

    private val pattern_link_external_bank: String =
        context.getString(R.string.pattern_link_external_bank)

    companion object {
        const val EXTERNAL_BANK_LINK_FLAG = "externalBankLinkFlag"
        const val EXTERNAL_BANK_LINK_URI = "externalBankLinkUri"
        const val PATH_DOMI_PARAMETRAGE = "parametrage/index.html#/"
        const val PARAMETRAGE = "/parametrage/"

        fun convertUrltoRwd(it: Intent): String? {

            val url =
                it.extras?.get(EXTERNAL_BANK_LINK_URI)?.toString()?.let {
                    it.substring(
                        it.indexOf(
                            PARAMETRAGE
                        ).let { idx -> if (idx == -1) 0 else idx + PARAMETRAGE.length },
                        it.length
                    )
                }

            val cleaned = url?.let { "$it$PATH_DOMI_PARAMETRAGE" }

            return cleaned
        }
    }

    /**
     * Returns false for a null intent, null data or null path; otherwise it tests the full Uri
     * string, not only the path.
     */
    fun isExternaBankDeeplink(intent: Intent?): Boolean {
        if (intent != null) {
            return intent.data?.run {
                path != null && toString().contains(pattern_link_external_bank)
            } ?: false
        } else {
            return false
        }
    }
}
