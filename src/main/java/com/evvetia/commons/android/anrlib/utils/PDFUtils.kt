/*
 * Opens the biometry terms PDF by sending an ACTION_VIEW intent for a URL read from string
 * resources. When no activity is given, it logs an error and opens nothing.
 */
package com.evvetia.commons.android.anrlib.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evvetia.commons.android.anrlib.R
import timber.log.Timber

/**
 * This class contains all utils methods to manage PDF files
 */
object PDFUtils {

    fun openBiometryCguPdf(activity: Activity?) {
        activity?.let {
            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.getString(R.string.anrlib_biometry_cgu_pdf_url))))
        } ?: run {
            Timber.e("openBiometryCguPdf failed - context is null")
        }

    }

}
