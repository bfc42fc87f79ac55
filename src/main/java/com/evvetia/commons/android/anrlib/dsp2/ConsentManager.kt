/*
 * Recognises open-banking consent deep links and checks the requesting client through
 * ConsentService. The two link patterns are built from string resources when the object is
 * constructed, so the context must already be able to resolve resources then. A caller typically
 * tests an intent with isConsentDeeplink, then passes its URI to verifyClientId, which shows an
 * error dialog on failure, and can fetch provider details with getTppInformations. The companion
 * holds intent-extra keys and lists of functionality codes.
 */
package com.evvetia.commons.android.anrlib.dsp2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.dsp2.queries.ConsentApiQueries
import com.evvetia.commons.android.anrlib.dsp2.queries.requests.ConsentAuthorizeRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.ConsentAuthorizeResponse
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.EnrolledTppInformationResponse
import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService
import com.evvetia.commons.android.anrlib.dsp2.service.impl.ConsentService
import com.evvetia.commons.android.anrlib.dsp2.utils.isLaunchFromHistory
import com.evvetia.commons.android.anrlib.utils.DialogHelper
import org.jdeferred.Deferred

class ConsentManager(
  private val context: Context,
  private val fragmentManager: FragmentManager
) {

  /**
   * The first pattern is the path prefix plus the consent path. The second is "/authorize"
   * followed by the openbanking site path. Each is matched as a substring of the full URI string.
   */
  private val patternLinkConsentAuthorize = "${context.getString(R.string.url_openbanking_path_prefix)}${context.getString(R.string.url_site_openbanking_consent)}"
  private val patternLinkConsentAuthorizeV1 = "${"/authorize"}${context.getString(R.string.url_site_openbanking)}"

  companion object {
    const val CONSENT_LINK_FLAG = "consentLinkFlag"
    const val CONSENT_LINK_URI  = "consentLinkUri"

    /**
     * These lists overlap: BALANC appears in AISP and PRODUCT, FUNDSC in PRODUCT and CBPII, and
     * OLDTRA in PRODUCT and EXTENDED.
     */
    val FUNCTIONALITIES_AISP: List<String> = listOf(
      "AISPSD",
      "BALANC",
      "TRANSA",
      "BENEFI",
      "PERSON"
    )

    val FUNCTIONALITIES_PRODUCT: List<String> = listOf(
      "BALANC",
      "TRANSA",
      "FUNDSC",
      "OLDTRA"
    )

    val FUNCTIONALITIES_EXTENDED: List<String> = listOf(
      "OLDTRA"
    )

    val FUNCTIONALITIES_CBPII: List<String> = listOf(
      "FUNDSC"
    )
  }

  fun isConsentDeeplink(intent: Intent) : Boolean {
    // An intent with no data, with a null path, or relaunched from history returns false.
    // Otherwise the URI must contain either pattern, and the comparison is case-sensitive.
    intent.data?.let { uri ->
      if(!intent.isLaunchFromHistory() && uri.path != null &&
        (uri.toString().contains(patternLinkConsentAuthorize,false) || uri.toString().contains(patternLinkConsentAuthorizeV1,false)) )
      {
        return true
      }
    }

    return false
  }

  /**
   * Any of the four query parameters may be null when missing from the URI, and it is passed to
   * the request unchanged.
   */
  fun verifyClientId(data: Uri): Deferred<ConsentAuthorizeResponse, IConsentService.ConsentApiError.Reason, Void> {
    val consentAuthorizeRequest = ConsentAuthorizeRequest(
      clientId = data.getQueryParameter(ConsentApiQueries.CLIENT_ID),
      redirectUri = data.getQueryParameter(ConsentApiQueries.REDIRECT_URI),
      scope = data.getQueryParameter(ConsentApiQueries.SCOPE),
      responseType = data.getQueryParameter(ConsentApiQueries.RESPONSE_TYPE)
    )
    val consentService = ConsentService()
    val promise = consentService.verifyClientId(consentAuthorizeRequest)

    // This handler is attached before the promise is returned, so the caller's own fail handlers
    // receive the same reason after the dialog is shown. TPP_NOT_FOUND gets its own message, and
    // every other reason, including null, shows the technical error.
    promise.fail { reason: IConsentService.ConsentApiError.Reason? ->
      when (reason) {

        IConsentService.ConsentApiError.Reason.TPP_NOT_FOUND -> {
          DialogHelper.showError(
            fragmentManager,
            context.getString(R.string.error_title),
            context.getString(R.string.consent_tpp_not_found_text),
            null
          )
        }

        else -> {
          DialogHelper.showError(
            fragmentManager,
            context.getString(R.string.error_title),
            context.getString(R.string.error_technical),
            null
          )
        }

      }
    }
    return promise
  }

  /**
   * Unlike verifyClientId, this attaches no dialog, so failures are left to the caller.
   */
  fun getTppInformations(clientId: String, efs: String) : Deferred<EnrolledTppInformationResponse, IConsentService.ConsentApiError.Reason, Void> {
    return  ConsentService().getTppInformations(clientId,efs)
  }

}
