/*
 * Serves canned JSON bodies for library HTTP calls in place of real responses. The constructor
 * reads one asset file into a JSONObject. response() then compares the inherited request's URL,
 * and in one case its method, against a fixed set of endpoints, and returns the matching top-level
 * object as a string. A request that matches none of them, or any call made after the asset failed
 * to parse, falls back to the parent class's response().
 */
package com.evvetia.commons.android.anrlib.mock;

import android.content.Context;

import com.evvetia.anrlib.core.mock.AnrLibCoreMockQuery;
import com.evvetia.anrlib.core.utils.UrlUtil;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gestion mock pour anrlib
 */
public class AnrLibMockQuery extends AnrLibCoreMockQuery {

    /**
     * Asset read once per instance by the constructor; its top-level keys must be the
     * AnrLibMockStringResponse constants that response() looks up.
     */
    private static final String ANRLIB_MOCK_RESPONSES = "anrlib_mock_responses.json";

    /**
     * Fichier json contenant les résultats mockés.
     */
    private JSONObject jsonResult;

    /**
     * Constructeur
     */
    public AnrLibMockQuery(Context context, QueryBuilder.QueryImpl queryImpl) {
        super(context, queryImpl);

        try {
            // If parsing throws a JSONException, the field stays null, so response() skips every
            // mock and defers to the parent.
            this.jsonResult = JsonUtils.loadJSONFromAsset(context, ANRLIB_MOCK_RESPONSES);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String response() {

        // request is inherited state and has to be set before response() is called.
        String requestUrl = this.request.getRequestUrl();
        QueryBuilder.HttpMethod httpMethod = this.request.getHttpMethod();

        // Récupération d'un contenu json
        if (null != jsonResult) {
            // Each expected URL is rebuilt from the current activity's string resource on every
            // comparison, and equals() is exact, so a request that differs in host, path or
            // trailing text is not mocked.
            if (requestUrl.equals(UrlUtil.makeUrl(ApplicationUtils.getCurrentActivity().getString(R.string.anrlib_domiapi_url), "/oauth/json/modifyPassword"))) {
                return jsonResult.optJSONObject(AnrLibMockStringResponse.ANR_LIB_MOCK_RESPONSE_MODIFY_PASSWORD).toString();
            } else if (requestUrl.equals(UrlUtil.makeUrl(ApplicationUtils.getCurrentActivity().getString(R.string.anrlib_domiapi_url), "/oauth/json/edr/infosPerson"))) {
                return jsonResult.optJSONObject(AnrLibMockStringResponse.ANR_LIB_MOCK_RESPONSE_INFO_PERSON).toString();
            } else if (requestUrl.equals(UrlUtil.makeUrl(ApplicationUtils.getCurrentActivity().getString(R.string.anrlib_domiapi_url), "/oauth/json/edr/infosPersonCoord"))) {
                return jsonResult.optJSONObject(AnrLibMockStringResponse.ANR_LIB_MOCK_RESPONSE_INFOS_PERSON_COORD).toString();
            } else if (requestUrl.equals(UrlUtil.makeUrl(ApplicationUtils.getCurrentActivity().getString(R.string.anrlib_domiapi_url), "/oauth/json/edr/modifierCoord"))) {
                return jsonResult.optJSONObject(AnrLibMockStringResponse.ANR_LIB_MOCK_RESPONSE_MODIFY_COORD).toString();
            } else if (requestUrl.equals(UrlUtil.makeUrl(ApplicationUtils.getCurrentActivity().getString(R.string.anrlib_securityapi_url), "canari/infosPilote"))) {
                return jsonResult.optJSONObject(AnrLibMockStringResponse.ANR_LIB_MOCK_RESPONSE_STRING_CANARI_INFOS_REQUEST).toString();
            } else if (requestUrl.equals(UrlUtil.makeUrl(ApplicationUtils.getCurrentActivity().getString(R.string.anrlib_domiapi_url), "/oauth/json/checkEspace"))) {
                return jsonResult.optJSONObject(AnrLibMockStringResponse.ANR_LIB_MOCK_RESPONSE_STRING_CHECK_ACCESS_PART).toString();
            } else if (requestUrl.equals(UrlUtil.makeUrl(ApplicationUtils.getCurrentActivity().getString(R.string.anrlib_domiapi_url), "/oauth/json/accesAbonnement"))) {
                return jsonResult.optJSONObject(AnrLibMockStringResponse.ANR_LIB_MOCK_RESPONSE_STRING_CHECK_SUBSCRIPTION).toString();
            } else if (httpMethod.equals(QueryBuilder.HttpMethod.POST) && requestUrl.contains("infosAcces")) {
                return jsonResult.optJSONObject(AnrLibMockStringResponse.ANR_LIB_MOCK_RESPONSE_STRING_ACCESS_INFO_REQUEST_NOT_FIRST_ACCESS).toString();
            }
        }
        // Reached when no mock applies.
        return super.response();
    }
}
