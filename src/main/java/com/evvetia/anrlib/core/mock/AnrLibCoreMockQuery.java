/*
 * Serves canned HTTP responses during mocking, taken from a JSON asset that is loaded once per
 * instance. response() tests the request URL, and on some routes the HTTP method, against a chain
 * of conditions built from the SecurityContext's base URLs and fixed path fragments, then returns
 * the JSON stored under the matching key as a string. The first branch that matches wins, so their
 * order decides which entry serves a URL that fits several conditions. Unmatched requests, or an
 * asset that failed to load, fall back to the parent MockQuery's response. The enrollment status
 * route shares a static list with AnrLibCoreMockStringResponse, which switches its answer after
 * the first call.
 */
package com.evvetia.anrlib.core.mock;

import android.content.Context;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.utils.UrlUtil;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.mock.MockQuery;
import com.evvetia.mobile.component.http.mock.MockStringResponse;
import com.evvetia.mobile.component.http.utils.JsonUtils;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrLibCoreMockQuery extends MockQuery {

    /**
     * These path fragments are tested with contains, so they match under any host and with any
     * suffix after them.
     */
    private static final String V2_APPAREILS_URL = "/notificationapi/v2/oauth/appareils";
    private static final String V2_APPLICATIONS_INSTALLEES_OAUTH_URL = "/notificationapi/v2/oauth/applications-installees";
    private static final String V2_PARAMETRAGE_FONCTIONNALITES_OAUTH_URL = "/notificationapi/v2/oauth/parametrages-fonctionnalites";

    /**
     * Parsed asset; it stays null if loading fails, and then every call defers to
     * super.response().
     */
    private JSONObject jsonResult;

    public AnrLibCoreMockQuery(Context context, QueryBuilder.QueryImpl queryImpl) {
        super(context, queryImpl);

        try {
            // The asset is read again each time an instance is constructed.
            jsonResult = JsonUtils.loadJSONFromAsset(context, "anrlib_core_mock_responses.json");

        } catch (JSONException e) {
            // The exception is only printed; construction still succeeds, with jsonResult left
            // null.
            e.printStackTrace();
        }
    }

    @Override
    public String response() {
        // The equals branches compare the full request URL with an address rebuilt from the
        // current SecurityContext, so mocked routes follow whatever base URLs are configured at
        // call time.
        final SecurityContext securityContext = AnrLib.getSecurityContext();
        final String url = request.getRequestUrl();
        final QueryBuilder.HttpMethod method = request.getHttpMethod();

        if (jsonResult != null) {
            String response;

            // Both token URLs get the same login entry. optJSONObject returns null for a missing
            // key, so a key absent from the asset makes toString throw a NullPointerException
            // instead of falling back.
            if (url.equals(securityContext.getOauthAccessTokenUrl())) {
                response = jsonResult.optJSONObject("login").toString();

            } else
                if (url.equals(securityContext.getOauthRefreshTokenUrl())) {
                    response = jsonResult.optJSONObject("login").toString();

                } else
                    if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl()))) {
                        response = jsonResult.optJSONObject("serverTime").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "bankCard/infos"))) {
                        response = jsonResult.optJSONObject("creditCardInfos").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "enrollment/validateSeed"))) {
                        response = jsonResult.optJSONObject("validateSeed").toString();

                    }
                    else if (url.contains("oauth-validate-key-secret/token")) {
                        response = jsonResult.optJSONObject("jwtToken").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "checkuser"))) {
                        response = jsonResult.optJSONObject("checkUser").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "operation/generateSeed"))) {
                        response = jsonResult.optJSONObject("generateSeedOperation").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "enrollment/requestSeed"))) {
                        response = jsonResult.optJSONObject("requestEnrollment").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "enrollmentStatus/getEnrollmentStatus"))) {
                        // Add a string (key) in ArrayList if you want that the first request always returns RequestEnrollment.No
                        ArrayList<String> arrayToTestWithReponseYesAndNo = AnrLibCoreMockStringResponse.ANR_CORE_MOCK_RESPONSE_STRING_REQUEST_ENROLLMENT;
                        // The list is static state, so removing the key affects later calls on
                        // every instance: while the key is present the call answers No and removes
                        // it, and each later call answers Yes until the key is added again.
                        if (arrayToTestWithReponseYesAndNo.contains("getEnrollmentStatusRequestNo")) {
                            response = jsonResult.optJSONObject("getEnrollmentStatusRequestNo").toString();
                            arrayToTestWithReponseYesAndNo.remove("getEnrollmentStatusRequestNo");
                        } else {
                            response = jsonResult.optJSONObject("getEnrollmentStatusRequestYes").toString();
                        }
                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "revokeSeedDevice"))) {
                        response = jsonResult.optJSONObject("deleteTrustedDevice").toString();

                    } else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "oath/authenticate"))) {
                        response = jsonResult.optJSONObject("totpBasedAuthentication").toString();

                    } else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "password/checkStrength"))) {
                        // The strength check always gets the excellent entry, whatever password is
                        // sent.
                        response = jsonResult.optJSONObject("checkPasswordStrengthExcellent").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApigeeBaseUrl(), "/otp-authenticated-enrollment/otp/generate"))) {
                        response = jsonResult.optJSONObject("generateOtp").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "getListDevices"))) {
                        response = jsonResult.optJSONObject("getTrustedDevices").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApigeeBaseUrl(), "/otp-authenticated-enrollment/otp/authenticate"))) {
                        response = jsonResult.optJSONObject("validateOtp").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApigeeBaseUrl(), "/otp-authenticated-enrollment/enrollment/validateSeed"))) {
                        // This route returns the same validateSeed entry as the API-base
                        // enrollment route above.
                        response = jsonResult.optJSONObject("validateSeed").toString();

                    }
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains("device/biometry/status")) {
                        response = jsonResult.optJSONObject("biometryStatusInactive").toString();

                    }

                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApigeeBaseUrl(), "oauth-jwt-bearer/token"))) {
                        response = jsonResult.optJSONObject("jwtToken").toString();

                    }

                    else if (method.equals(QueryBuilder.HttpMethod.GET) && url.contains("allowed-enrollments")) {
                        response = jsonResult.optJSONObject("allowedEnrollments").toString();

                    }
                    else if (url.equals("https://api.bank.example/featuremobileapi/api/v1/features")) {
                        response = jsonResult.optJSONArray("featureFlipping").toString();

                    }
                    // APPAREILS
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains(V2_APPAREILS_URL)) {
                        response = jsonResult.optJSONObject("postAppareilsAlreadyExist").toString();

                    }
                    else if (method.equals(QueryBuilder.HttpMethod.GET) && url.contains(V2_APPAREILS_URL)) {
                        response = jsonResult.optJSONObject("getAppareils").toString();

                    }
                    // PARAMETRAGES
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains(V2_PARAMETRAGE_FONCTIONNALITES_OAUTH_URL)) {
                        response = jsonResult.optJSONObject("parametrageFonctionnalitesOauth").toString();

                    }
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains(V2_APPLICATIONS_INSTALLEES_OAUTH_URL)
                            && (url.contains("/modification-acces")
                            || url.contains("/modification-valeur-token")
                            || url.contains("/modification-appareil"))) {
                        response = jsonResult.optJSONObject("modificationAcces").toString();

                    }
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains(V2_APPLICATIONS_INSTALLEES_OAUTH_URL)) {
                        response = jsonResult.optJSONObject("applicationsInstalleesOauth").toString();

                    }
                    // Case token OAUTH
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains("/oauth-password-public/token")) {
                        response = jsonResult.optJSONObject("oauthPasswordPublicToken").toString();

                    }
                    // Case change space
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains("changeSpace")) {
                        // changeSpace is matched anywhere in the URL, so any POST whose URL
                        // contains it gets this entry.
                        response = jsonResult.optJSONObject("changeSpace").toString();

                    }
                    // Case enableBiometry
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains("device/biometry/enabled")) {
                        response = jsonResult.optJSONObject("enableBiometry").toString();

                    }
                    // Case disableBiometry
                    else if (method.equals(QueryBuilder.HttpMethod.POST) && url.contains("device/biometry/disabled")) {
                        response = jsonResult.optJSONObject("disableBiometry").toString();

                    }
                    else if (url.equals(UrlUtil.makeUrl(securityContext.getApiBaseUrl(), "/time"))) {
                        // The time route needs no key in the asset; it returns the parent
                        // library's empty mock string.
                        response = MockStringResponse.EMPTY_MOCK_RESPONSE;

                    }
                    else {
                        // Returning here skips the shared return below and defers to MockQuery's
                        // default for any request that no branch matched.
                        return super.response();
                    }


            return response;
        }
        return super.response();
    }
}
