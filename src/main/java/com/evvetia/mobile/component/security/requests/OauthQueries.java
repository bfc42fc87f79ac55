/*
 * Builds the HTTP queries for the OAuth password grant, the refresh-token grant and token
 * revocation, taking URLs and client credentials from the shared security context. The boolean
 * "APIGEE_URL" in the private "api_apigee_url" preferences decides the route. When it is set,
 * getToken and the revoke methods use the apigee query builder with the apigee base URL and client
 * credentials. When it is not, getToken uses the plain OAuth URL and credentials and the revoke
 * methods return a mock success query without contacting a server. getToken and refreshToken
 * attach onFailure, which reads the error body and replaces the failure event with one carrying an
 * APIException chosen from the HTTP status and the error description code.
 */
package com.evvetia.mobile.component.security.requests;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.QueryBuilder.QueryImpl;
import com.evvetia.mobile.component.http.http.TypedQueryBuilder;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.model.GetTokenResponse;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Collection of Oauth's HTTP queries.
 */
public class OauthQueries {

  /** Relative path to the oauth revoke url : oauth-jwt-bearer. */
  private static final String REVOKE_OAUTH_TOKEN = "/oauth-jwt-bearer/revoke";

  /** Relative path to the oauth revoke url : oauth-password-public. */
  private static final String REVOKE_TOKEN = "/oauth-password-public/revoke";

  /** Error Failure : user not found. */
  public static final String ERROR_USER_NOT_FOUND = "SERVAU_200";

  /** Error Failure : incorrect password. */
  public static final String ERROR_INCORRECT_PASSWORD = "SERVAU_201";

  /** Error Failure : locked. */
  public static final String ERROR_LOCKED = "SERVAU_204";

  /** Error Failure : last try. */
  public static final String ERROR_LAST_TRY = "SERVAU_205";

  /** Error Failure : suspended. */
  public static final String ERROR_SUSPENDED = "SERVAU_221";

  /** Constant for "Bearer" string. */
  private static final String BEARER = "Bearer";

  /** HTTP status code : bad request. */
  private static final int SC_BAD_REQUEST = 400;
  /** Commons string constant. */
  private static final String PASSWORD_ATTR = "password";
  /** Commons string constant. */
  private static final String USERNAME_ATTR = "username";
  /** Commons string constant. */
  private static final String GRANT_TYPE_ATTR = "grant_type";
  /** Commons string constant. */
  private static final String TOKEN_ATTR = "token";
  /** Commons string constant. */
  private static final String REFRESH_TOKEN_ATTR = "refresh_token";
  /** Commons string constant. */
  private static final String CLIENT_ID_ATTR = "client_id";
  /** Commons string constant. */
  private static final String CLIENT_SECRET_ATTR = "client_secret";
  /** Commons string constant. */
  public static final String TOKEN_TYPE_ATTR = "token_type";
  /** Commons string constant. */
  public static final String ACCESS_TOKEN_ATTR = "access_token";
  /** Commons string constant. */
  public static final String DEVICE_MODEL = "deviceModel";
  /** Commons string constant. */
  public static final String DEVICE_SERIAL_NUMBER = "deviceSerialNumber";
  /** Commons string constant. */
  public static final String DEVICE_VENDOR = "deviceVendor";

  /** Commons string constant. */
  private static final String GRANT_TYPE_PASSWORD_VALUE = "password";
  /** Commons string constant. */
  private static final String GRANT_TYPE_REFRESH_TOKEN_VALUE = "refresh_token";

  /**
   * Build a new Query to get a token from the API.
   *
   * @param username : the user login
   * @param password : the user password
   * @return TypedQueryBuilder
   */
  public static TypedQueryBuilder<GetTokenResponse> getToken(
      String username, String password) {

    SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();

    final DeviceInfos deviceInfos = DeviceUtils.getDeviceInfos();
    final String deviceID;
    // A null, empty or whitespace-only serial number is sent as an empty deviceSerialNumber value
    // rather than null.
    if (StringUtils.isNotBlank(deviceInfos.getSerialNumber())) {
      deviceID = deviceInfos.getSerialNumber();
    } else {
      deviceID = "";
    }
    // Apigee mode is stored as a flag in the shared preferences
    SharedPreferences apigeePreferences =
            AndroidSecurityLib.getSecurityContext()
                    .getContext()
                    .getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE);

    // A missing flag reads as false, so the plain OAuth route is the default.
    boolean isApigee = apigeePreferences.getBoolean("APIGEE_URL", false);

    QueryBuilder queryBuilder;
    if (isApigee) {
      // Here the URL is the apigee base URL with the access-token path appended, and the apigee
      // client id and secret are given both to the builder and as client_id / client_secret form
      // params.
      queryBuilder =
              AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(),
                      AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
                              .url(
                                      AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl()
                                              + AndroidSecurityLib.getSecurityContext().getOauthAccessTokenPath())
                              .param(CLIENT_ID_ATTR, securityContext.getApigeeClientId())
                              .param(CLIENT_SECRET_ATTR, securityContext.getApigeeClientSecret());
    } else {
      // Plain route: the full access-token URL from the context, with the OAuth client id and
      // secret as form params.
      queryBuilder =
              AndroidSecurityLib.getSecurityContext()
                      .queryBuilder()
                      .url(AndroidSecurityLib.getSecurityContext().getOauthAccessTokenUrl())
                      .param(CLIENT_ID_ATTR, securityContext.getOauthClientId())
                      .param(CLIENT_SECRET_ATTR, securityContext.getOauthClientSecret());
    }

        // Both routes end the same way: a form POST with the user credentials, grant_type=password
        // and the device model, serial and vendor. Failures go through onFailure, and a successful
        // body is typed as GetTokenResponse.
        return queryBuilder.formPost()
            .param(USERNAME_ATTR, username)
            .param(PASSWORD_ATTR, password)
            .param(GRANT_TYPE_ATTR, GRANT_TYPE_PASSWORD_VALUE)
            .param(DEVICE_MODEL, deviceInfos.getModel())
            .param(DEVICE_SERIAL_NUMBER, deviceID)
            .param(DEVICE_VENDOR, deviceInfos.getVendor())
            .onFailure(OauthQueries::onFailure)
            .responseType(GetTokenResponse.class);
  }

  /**
   * Callback called on failure event.
   *
   * @param _failureEvent : failureEvent to treat
   */
  public static void onFailure(final FailureEvent _failureEvent) {
    // The status is kept unchanged and passed into the replacement event below.
    int code = _failureEvent.getHttpStatus();
    // Stays empty when the body is not a JSON object or has neither key, and then only the status
    // code drives the mapping.
    String description = "";

    // Any exception while parsing, such as a non-JSON body, a JSON array or a non-string value, is
    // logged and leaves description empty instead of stopping the mapping.
    try {
      final JsonObject authenticationError =
          JsonParser.parseString(_failureEvent.getStringResponse()).getAsJsonObject();

      // Keys are tried in order and the first one present wins, so "error_description" takes
      // priority over "Error". For example, {"Error":"SERVAU_205"} gives description SERVAU_205.
      List<String> elemToRead = new ArrayList<>();
      elemToRead.add("error_description");
      elemToRead.add("Error");

      for (String elem : elemToRead) {
        JsonElement jsonElement = authenticationError.get(elem);
        if (jsonElement != null) {
          description = jsonElement.getAsString();
          break;
        }
      }

    } catch (final Exception _e) {
      Timber.e(_e, "while reading description");
    }
    Timber.e(_failureEvent.getMessage() + " - " + description);

    // Worked cases: 400 with an empty description maps to WRONG_INFORMATION, 400 with
    // ERROR_LAST_TRY maps to WRONG_INFORMATION_LAST_CHANCE, 401 with ERROR_INCORRECT_PASSWORD maps
    // to WRONG_INFORMATION, 403 with ERROR_SUSPENDED maps to ACCOUNT_LOCKED, and 500 with an empty
    // description maps to GENERIC_ERROR.
    final APIException apiException;
    // A 400 is treated as wrong credentials unless its description is a last-try, locked or
    // suspended error, which keep their own mapping.
    if ((SC_BAD_REQUEST == code
            && !ERROR_LAST_TRY.equals(description)
            && !ERROR_LOCKED.equals(description)
            && !ERROR_SUSPENDED.equals(description))
        || ERROR_USER_NOT_FOUND.equals(description)
        || ERROR_INCORRECT_PASSWORD.equals(description)) {

      apiException =
          new APIException(
              APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION,
              APIException.APIExceptionCode.WRONG_INFORMATION);
    } else if (ERROR_LAST_TRY.equals(description)) {

      // Reached for ERROR_LAST_TRY with any status, including 400, because the first branch
      // excludes it.
      apiException =
          new APIException(
              APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION,
              APIException.APIExceptionCode.WRONG_INFORMATION_LAST_CHANCE);
    } else if (ERROR_LOCKED.equals(description) || ERROR_SUSPENDED.equals(description)) {
      // Locked and suspended accounts share one exception code.
      apiException =
          new APIException(
              APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION,
              APIException.APIExceptionCode.ACCOUNT_LOCKED);
    } else {
      // Only the generic branch logs the status code again before mapping.
      Timber.e("http %s : %s", code, _failureEvent.getMessage());
      apiException =
          new APIException(
              APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION,
              APIException.APIExceptionCode.GENERIC_ERROR);
    }

    // The original event is replaced by one built for the API exception, keeping the query, the
    // status code and the raw response body.
    _failureEvent.replaceBy(
        FailureEvent.forApiException(
            _failureEvent.getQuery(),
            apiException,
            code,
            _failureEvent.getStringResponse()));
  }

  /**
   * Build a new Query to renew Token.
   *
   * @return QueryBuilder with the refresh token
   */
  public static QueryBuilder refreshToken() {
    // Client id and secret come from the plain OAuth settings; this method never reads the
    // APIGEE_URL flag.
    final SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();

    OauthToken oauthToken = securityContext.getCurrentOauthToken();
    String accessCode = securityContext.getCurrentAccessCode();
    String clientId = securityContext.getOauthClientId();
    String clientSecret = securityContext.getOauthClientSecret();

    // Both checks run before any builder is created, so an IllegalStateException means no query
    // was built. The access code is checked before the token.
    if (accessCode == null) {
      throw new IllegalStateException("accessCode is null");
    }

    if (oauthToken == null) {
      throw new IllegalStateException("oauthToken is null");
    }

    // Refresh grant: a form POST of the stored refresh token to the refresh URL, with the current
    // access code sent as the username param.
    return AndroidSecurityLib.getSecurityContext()
        .queryBuilder()
        .url(AndroidSecurityLib.getSecurityContext().getOauthRefreshTokenUrl())
        .formPost()
        .param(CLIENT_ID_ATTR, clientId)
        .param(CLIENT_SECRET_ATTR, clientSecret)
        .param(GRANT_TYPE_ATTR, GRANT_TYPE_REFRESH_TOKEN_VALUE)
        .param(REFRESH_TOKEN_ATTR, oauthToken.getRefresh())
        .param(USERNAME_ATTR, accessCode)
        .onFailure(OauthQueries::onFailure);
  }

  /**
   * Build a Query to revoke security token.
   *
   * @return QueryBuilder
   */
  public static QueryBuilder revokeOauthToken() {

    // Apigee mode is stored as a flag in the shared preferences
    SharedPreferences apigeePreferences =
            AndroidSecurityLib.getSecurityContext()
                    .getContext()
                    .getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE);

    boolean isApigee = apigeePreferences.getBoolean("APIGEE_URL", false);

    // With the flag off there is nothing to call, and a mock success query stands in for the
    // revoke.
    if (!isApigee) {
      return new QueryBuilder().mockSuccessQuery();
    }

    final SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();
    OauthToken oauthToken = securityContext.getCurrentOauthToken();

    // With no current token there is nothing to revoke, so the mock success query is returned as
    // well.
    if (oauthToken == null) {
      return new QueryBuilder().mockSuccessQuery();
    } else {
      QueryImpl.cancelCall();

      // The token value is sent twice, as a Bearer Authorization header and as the token form
      // param, to the base URL plus the jwt-bearer revoke path.
      return AndroidSecurityLib.getSecurityContext()
              .apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(),
                      AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
              .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + REVOKE_OAUTH_TOKEN)
              .header("Authorization", "Bearer " + oauthToken.getValue())
              .formPost()
              .param(TOKEN_ATTR, oauthToken.getValue());
    }
  }

  /**
   * Build a Query to revoke security token.
   *
   * @return QueryBuilder
   */
  public static QueryBuilder revokeToken() {

    // Apigee mode is stored as a flag in the shared preferences
    SharedPreferences apigeePreferences =
            AndroidSecurityLib.getSecurityContext()
                    .getContext()
                    .getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE);

    boolean isApigee = apigeePreferences.getBoolean("APIGEE_URL", false);

    // Same flag check as revokeOauthToken: no request is made when the flag is off.
    if (!isApigee) {
      return new QueryBuilder().mockSuccessQuery();
    }

    final SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();
    OauthToken oauthToken = securityContext.getCurrentOauthToken();

    if (oauthToken == null) {
      return new QueryBuilder().mockSuccessQuery();
    } else {
      QueryImpl.cancelCall();

      // Same request shape as revokeOauthToken, but it targets the password-public revoke path.
      return AndroidSecurityLib.getSecurityContext()
              .apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(),
                      AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
              .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + REVOKE_TOKEN)
              .header("Authorization", "Bearer " + oauthToken.getValue())
              .formPost()
              .param(TOKEN_ATTR, oauthToken.getValue());
    }
  }
}
