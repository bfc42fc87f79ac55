/*
 * Shows a consent summary screen that loads third-party provider (TPP) details for the stored
 * client id, renders an HTML authorization text with the provider's commercial name and wires the
 * authorize and cancel buttons. On authorize, the stored scope becomes consent entries and is sent
 * to initialize a sensitive operation. The allowed authentication types in the reply then pick
 * between launching EnrollmentAndValidationActivity and validating directly in none mode. Both
 * success paths open the returned location with the stored state in a browser and finish the
 * task's activities. Every failure path navigates to the consent error fragment. The
 * ConsentStorage singleton supplies the client id, scope, state and provider key throughout.
 */
package com.evvetia.commons.android.anrlib.dsp2.consent

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
import androidx.navigation.Navigation
import com.evvetia.anrlib.core.AnrLib
import com.evvetia.anrlib.core.model.response.Response
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import com.evvetia.anrlib.core.services.operation.impl.OperationsService
import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import com.evvetia.commons.android.anrlib.dsp2.ConsentManager
import com.evvetia.commons.android.anrlib.dsp2.ConsentStorage
import com.evvetia.commons.android.anrlib.dsp2.queries.requests.ConsentAddRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.EnrolledTppInformationResponse
import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService
import com.evvetia.commons.android.anrlib.dsp2.utils.setActivityBackButtonBehaviour
import com.evvetia.commons.android.anrlib.fragments.ANRFragment
import com.evvetia.commons.android.anrlib.models.SensibleOperation
import com.evvetia.commons.android.anrlib.operation.SensibleOperationManager
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.commons.android.anrlib.utils.DialogHelper
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.security.utils.otp.OtpOperationMode
import com.evvetia.servau.commons.operations.OperationSecurityType
import com.google.gson.Gson
import org.json.JSONArray
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

class ConsentSummaryFragment : ANRFragment() {

    /**
     * Set only by onTppInformationLoaded. Reading it earlier throws, so handleButtons runs only
     * after the load, and redirectToConsentError checks isInitialized first.
     */
    lateinit var tppInformation: EnrolledTppInformationResponse
    /**
     * Used only by the none-mode flow. init shows its own local dialog of the same name instead.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * These getters look the view up on every access. requireView throws if the fragment has no
     * view at that moment.
     */
    private val consentAuthorizationText: TextView get() = requireView().findViewById<TextView>(R.id.consentAuthorizationText)!!
    private val authorizeBtn: View get() = requireView().findViewById<View>(R.id.authorizeBtn)!!
    private val cancelBtn: View get() = requireView().findViewById<View>(R.id.cancelBtn)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_consent_summary, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so back is disabled and the provider details are fetched again each
        // time the fragment comes back to the foreground.
        activity.setActivityBackButtonBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED)
        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.runOnUiThread {
            // This title update passes a null event bus, while init passes the fragment's
            // eventBus.
            updateActionBarTitle()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only ACTIVITY_REQUEST_CODE is handled. VALIDATION_FAILED leads to the error screen,
            // VALIDATION_OK carries a serialized Response in the "result" extra, and
            // VALIDATION_CANCELED is only logged.
            EnrollmentAndValidationActivity.ACTIVITY_REQUEST_CODE -> when (resultCode) {
                EnrollmentAndValidationActivity.VALIDATION_FAILED -> {
                    // Redirect the user to the error page
                    if (this.view != null) {
                        redirectToConsentError()
                    }
                }
                EnrollmentAndValidationActivity.VALIDATION_OK -> {
                    if (this.view != null) {
                        // The "result" extra is JSON read back into a Response with Gson, and its
                        // location header drives the browser redirect.
                        goBackToTpp(Gson().fromJson(data?.getStringExtra("result"), Response::class.java))
                    }
                }
                EnrollmentAndValidationActivity.VALIDATION_CANCELED -> {
                    Timber.d("VALIDATION_CANCELED")
                }
            }
        }
    }

    fun init() {
        ApplicationUtils.setActionBarTitle(activity, eventBus, getString(R.string.consent_page_title), "")
        // This dialog is dismissed in the always callback on the UI thread, after either success
        // or failure.
        val progressDialog = DialogHelper.showLoadingDialog(context)
        // The request is made only when both a context and a fragment manager are present.
        context?.let { ctx ->
            fragmentManager?.let { fm ->
                ConsentManager(ctx, fm)
                    .getTppInformations(ConsentStorage.instance.clientId, getString(R.string.efs))
                    .done { onTppInformationLoaded(it) }
                    .fail { onConsentError(it) }
                    .always { _, _, _ ->
                        activity?.runOnUiThread {
                            dismissDialog(progressDialog)
                        }
                    }
            }
        }
    }

    private fun onTppInformationLoaded(tppInformationResponse: EnrolledTppInformationResponse) {
        // Both buttons and the error redirect read this property, which stays unset until the load
        // succeeds. Before that, the error redirect passes empty values.
        this@ConsentSummaryFragment.tppInformation = tppInformationResponse
        activity?.runOnUiThread {
            showConsentText(tppInformationResponse)
        }
    }

    private fun dismissDialog(progressDialog: ProgressDialog) {
        progressDialog.dismiss()
    }

    fun updateActionBarTitle() {
        ApplicationUtils.setActionBarTitle(activity, null, getString(R.string.consent_page_title), "")
    }

    private fun onConsentError(reason: IConsentService.ConsentApiError.Reason?) {
        redirectToConsentError()
    }

    private fun showConsentText(response: EnrolledTppInformationResponse) {
        // The string resource takes the commercial name as its format argument. Compact mode with
        // the paragraph flag separates paragraph elements with single line breaks.
        consentAuthorizationText.text = HtmlCompat.fromHtml(
            getString(R.string.consent_authorization_text, response.commercialName),
            FROM_HTML_MODE_COMPACT or FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
        // Buttons are wired here rather than in onStart so that the cancel listener can read the
        // already loaded tppInformation.
        handleButtons()
    }

    private fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    private fun showLoadingDialog() {
        progressDialog = DialogHelper.showLoadingDialog(context)
    }

    fun handleButtons() {
        authorizeBtn.setOnClickListener { onAuthorizeClick(it) }
        // Cancel goes to the error fragment with the provider's name and redirect URI, the same
        // destination used for failures.
        cancelBtn.setOnClickListener(Navigation.createNavigateOnClickListener(ConsentSummaryFragmentDirections.actionConsentSummaryFragmentToConsentErrorFragment(tppInformation.commercialName,tppInformation.redirectUri)))
    }

    private fun onAuthorizeClick(view:View) {
        authorizeAccess()
    }

    private fun authorizeAccess() {
        prepareRequest()
    }

    private fun prepareRequest() {
        // This full URL is the target of the SensibleOperation. The initialization call below uses
        // its own relative path.
        val requestUrl = AnrLib.getSecurityContext().apigeeBaseUrl + "/consentapi/consents-collections/authorizationcode"

        val functionalities = getFunctionaries()
        // Functionalities in FUNCTIONALITIES_PRODUCT use the two-argument Consent constructor, and
        // all others pass an explicit null third argument.
        val consentFunctionaries = functionalities.map { consent ->
            if (ConsentManager.FUNCTIONALITIES_PRODUCT.contains(consent)) {
                ConsentAddRequest.Consent(ConsentStorage.instance.clientId, consent)
            } else {
                ConsentAddRequest.Consent(ConsentStorage.instance.clientId, consent, null)
            }
        }.toTypedArray()

        // The JSON string is built once and is used both as the operation's JSONArray payload and
        // as the body of the initialization request.
        val consentAddPayload = Gson().toJson(consentFunctionaries)

        // The same JSONObject instance is later handed to onSensitiveOperationInitialized, which
        // adds the operation id to it.
        val headers = JSONObject().apply {
            put("providerAuthorizationKey", ConsentStorage.instance.providerAuthorizationKey)
        }

        val sensibleOperation = SensibleOperation(requestUrl, QueryBuilder.HttpMethod.POST).apply {
            payload = JSONArray(consentAddPayload)
            this.headers = headers
            body = getString(R.string.consent_operation_body_text, tppInformation.commercialName)
            responseType = Response.Type.ALL
        }


        // On success the companion handler picks the authentication path. On failure the reason is
        // logged and the error screen shown.
        OperationsService.getInstance(context)
            .getSensitiveData("/consentapi/api/v1/consents-collections", consentAddPayload, null)
            .done { onSensitiveOperationInitialized(headers, sensibleOperation, this, it) }
            .fail { onAuthenticationFailed(it) }
        }

    private fun redirectToConsentError() {
        // When the error happens before the provider details load, the error fragment receives
        // empty strings for the name and redirect URI.
        val tpp = if (::tppInformation.isInitialized) tppInformation else null
        view?.let { Navigation.findNavController(it).navigate(ConsentSummaryFragmentDirections.actionConsentSummaryFragmentToConsentErrorFragment(tpp?.commercialName ?: "", tpp?.redirectUri ?: "")) }
    }

    /**
     * Opens the response's location, with the stored state, as on both validation paths.
     */
    private fun goBackToTpp(response: Response) {
        val uriBuilder = StringBuilder()
        uriBuilder.append(response.getHeader("location"))

        // The state is appended with "&", which joins it onto a query the location already
        // carries; for example "cb?code=abc" with state "xyz" gives "cb?code=abc&state=xyz". If
        // the state is null or empty, the location is opened unchanged.
        if (!ConsentStorage.instance.state.isNullOrEmpty()) {
            uriBuilder.append("&state=")
            uriBuilder.append(ConsentStorage.instance.state)
        }

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriBuilder.toString()))
        startActivity(browserIntent)
        // Closes this activity and the activities below it in the task that share its affinity,
        // leaving the browser in front.
        activity?.finishAffinity()
    }

    private fun authorizeAccessNoneMode(sensibleOperation: SensibleOperation) {
        activity?.runOnUiThread {
            // The dialog is stored in the field so the always callback can dismiss it on the UI
            // thread.
            showLoadingDialog()
        }

        // Throws if the fragment is detached and has no context. A success result is cast to
        // Response and drives the browser redirect.
        SensibleOperationManager.validateSensibleOperationNoneMode(sensibleOperation,context!!)
            .done { goBackToTpp(it as Response) }
            .fail { onNoneModeAuthorizeFailed(it) }
            .always { _, _, _ ->
                activity?.runOnUiThread {
                    dismissProgressDialog()
                }
            }
    }

    private fun onNoneModeAuthorizeFailed(response: Response?) {
        Timber.e("[DSP2-Consent] A problem occur when try to authorize consent without SCA")
        redirectToConsentError()
    }

    private fun getFunctionaries(): ArrayList<String> {
        val functionalities = ArrayList<String>()
        // Add functions according to the scopes.
        ConsentStorage.instance.scope.split(',').forEach { scope ->
            when (scope.lowercase(Locale.getDefault())) {
                "aisp extended_transaction_history" -> {
                    // This combined scope adds the AISP functionalities followed by the extended
                    // ones.
                    functionalities.addAll(
                        ConsentManager.FUNCTIONALITIES_AISP
                    )
                    functionalities.addAll(
                        ConsentManager.FUNCTIONALITIES_EXTENDED
                    )
                }
                "aisp" -> functionalities.addAll(
                    ConsentManager.FUNCTIONALITIES_AISP
                )
                "cbpii" -> functionalities.addAll(
                    ConsentManager.FUNCTIONALITIES_CBPII
                )
            }
        }
        return functionalities
    }

    private fun onAuthenticationFailed(authenticationError: IAuthenticationService.AuthenticationError) {
        Timber.w(authenticationError.reason.name)
        redirectToConsentError()
    }

    companion object {
        /**
         * Takes the fragment as an argument, so it can call the fragment's private members from
         * the companion.
         */
        @JvmStatic
        fun onSensitiveOperationInitialized(
            headers: JSONObject,
            sensibleOperation: SensibleOperation,
            fragment: ConsentSummaryFragment,
            response: InitSensitiveOperationJsonResponse
        ) {
            // The operation id goes into the shared headers and onto the operation itself before
            // either validation path uses them.
            headers.put("X-Evvetia-OperationId", response.operationId)
            sensibleOperation.operationId = response.operationId
            // Branches are checked in order, so strong biometry wins over MCode, and MCode wins
            // over none mode. For allowed types [NONE, OATH_S] the MCode path is taken, and its
            // result returns through onActivityResult.
            when {
                response.allowedAuthentication.contains(OperationSecurityType.OATH_B) -> {
                    sensibleOperation.otpOperationMode = OtpOperationMode.StrongBiometry
                    EnrollmentAndValidationActivity.start(fragment,sensibleOperation)
                }
                response.allowedAuthentication.contains(OperationSecurityType.OATH_S) -> {
                    sensibleOperation.otpOperationMode = OtpOperationMode.MCode
                    EnrollmentAndValidationActivity.start(fragment,sensibleOperation)
                }
                response.allowedAuthentication.contains(OperationSecurityType.NONE) -> fragment.authorizeAccessNoneMode(sensibleOperation)
                else -> {
                    Timber.d("[DSP2-Consent] Allowed authentication mode unknown")
                    // Any set containing none of the three known types ends on the error screen.
                    fragment.redirectToConsentError()
                }
            }
        }
    }
}
