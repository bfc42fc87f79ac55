/*
 * Keeps one process-wide record of the consent request in progress. initWithUri fills it from the
 * deep-link URI, and callers set processType and providerAuthorizationKey directly.
 */
package com.evvetia.commons.android.anrlib.dsp2

import android.net.Uri
import com.evvetia.commons.android.anrlib.dsp2.queries.ConsentApiQueries
import com.evvetia.commons.android.anrlib.dsp2.utils.Constants

class ConsentStorage private constructor(){

  /**
   * Reading this before initWithUri throws UninitializedPropertyAccessException.
   */
  lateinit var originalUri: Uri
  var clientId : String = ""
  var scope : String = ""
  var redirectUri : String = ""
  var responseType : String = ""
  var state : String? = ""

  var processType : Constants.ProcessType = Constants.ProcessType.NONE
  var providerAuthorizationKey: String = ""

  companion object {
    val instance = ConsentStorage()
  }


  /**
   * Only the four request fields are reset, while originalUri, state, processType and
   * providerAuthorizationKey keep their values.
   */
  fun clear() {
    clientId = ""
    scope = ""
    redirectUri = ""
    responseType = ""
  }

  fun initWithUri(data:Uri) {
    originalUri = data
    clientId = data.getQueryParameter(ConsentApiQueries.CLIENT_ID).toString()
    scope = data.getQueryParameter(ConsentApiQueries.SCOPE).toString()
    redirectUri = data.getQueryParameter(ConsentApiQueries.REDIRECT_URI).toString()
    responseType = data.getQueryParameter(ConsentApiQueries.RESPONSE_TYPE).toString()
    // Unlike the other fields, state stays nullable and is stored exactly as the URI gives it.
    state = data.getQueryParameter(ConsentApiQueries.STATE)
  }

}
