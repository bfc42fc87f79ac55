/*
 * Static factories that build, but never execute, HTTP queries against an API gateway. Each call
 * reads the base URL and client credentials from the security context at that moment. Two
 * credential pairs are used: the default client id and secret for token, change-space and feature
 * calls, and the cardless pair for OTP, seed and device-list calls. validateSeedOTPAuth derives a
 * time-based code through generateSeedDeviceValidationOTP before building its body.
 * contractChangeSpace attaches a success callback that loops back into handleChangeSpaceSuccess,
 * which writes the returned token into the security context.
 */
package com.evvetia.anrlib.core.requests.apigee;

import android.content.Context;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.TypedQueryBuilder;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.model.Device;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.utils.Assert;
import com.evvetia.mobile.component.security.utils.crypto.MCodeUtils;
import com.evvetia.mobile.component.security.utils.otp.OTPUtils;
import com.evvetia.mobile.component.security.utils.user.AccessUtils;
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;
import com.evvetia.servau.securityapi.shared.rest.GetListDevicesJsonResponse;
import com.google.gson.JsonParser;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Apigee queries.
 */
public class ApigeeQueries {

  /**
   * Paths are appended to the gateway base URL. The change-space call instead passes SECURITYAPI +
   * CHANGE_SPACE as a separate second argument to url.
   */
  public static final String APIGEE_TOKEN = "/oauth-validate-key-secret/token";
  private static final String APIGEE_TOKEN_MOBILE = "/oauth-validate-key-secret/tokenmobile";
  private static final String AUTHORIZATION_ATTR = "Authorization";
  public static final String CHANGE_SPACE = "changeSpace";
  public static final String ENROLLMENT_STATUS_NO_AUTH = "enrollment-status-noauth";
  private static final String FEATURE_FLIPPING = "/featuremobileapi/api/v1/features";
  private static final String FEATURE_FLIPPING_NO_JWT = "/featuremobileapi/api/v1/nojwt/features";
  public static final String GENERATE_OTP_SMS = "/otp-authenticated-enrollment/otp/generate";
  public static final String GET_ACCESS_CODE = "/otp-authenticated-enrollment/person/accessCode";
  private static final String GET_LIST_DEVICE = "/otp-authenticated-enrollment/getListDevices";
  private static final String SECURITYAPI = "securityapi/";
  public static final String SEND_NEW_SEED_TO_ALREADY = "/otp-authenticated-enrollment/enrollment/sendNewSeedToAlreadyEnrolledDevice";
  private static final String STRONG_AUTHENT = "/oauth-jwt-bearer/token";
  public static final String VALIDATE_OTP_SMS = "/otp-authenticated-enrollment/otp/authenticate";
  public static final String VALIDATE_SEED = "/otp-authenticated-enrollment/enrollment/validateSeed";

  /**
   * Get apigee token query builder.
   *
   * @param access_token the access token
   * @return the query builder
   */
  public static TypedQueryBuilder<String> apigeeToken(String access_token) {
    // Form-encoded client-credentials grant. The access token goes both in the bearer header and
    // as a form field, and the client id and secret are sent in the form as well as given to the
    // builder. The response is kept as a raw String.
    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
        .header(AUTHORIZATION_ATTR, "Bearer " + access_token)
        .param("access_token", access_token)
        .param("client_secret", AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
        .param("client_id", AndroidSecurityLib.getSecurityContext().getApigeeClientId())
        .param("grant_type", "client_credentials")
        .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + APIGEE_TOKEN)
        .formPost()
        .responseType(String.class);
  }

  /**
   * Get apigee mobile token query builder.
   *
   * @param access_token the access token
   * @param badContractNumber the bad contract number
   * @return the query builder
   */
  public static TypedQueryBuilder<String> apigeeTokenMobile(String access_token, String badContractNumber) {
    // Same request as apigeeToken, but on the mobile token path with an extra badContractNumber
    // form field.
    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
        .header(AUTHORIZATION_ATTR, "Bearer " + access_token)
        .param("access_token", access_token)
        .param("client_secret", AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
        .param("client_id", AndroidSecurityLib.getSecurityContext().getApigeeClientId())
        .param("grant_type", "client_credentials")
        .param("badContractNumber", badContractNumber)
        .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + APIGEE_TOKEN_MOBILE)
        .formPost()
        .responseType(String.class);
  }


  /**
   * Generate otp auth query builder.
   *
   * @param numPerson the num person
   * @return the query builder
   */
  public static QueryBuilder generateOtpAuth(String numPerson){
    // Uses the cardless credentials and sends no bearer header. The body is built from
    // GenerateOtpAuthRequest with the media type fixed to "SMSPRO".
    GenerateOtpAuthRequest generateOtpAuthRequest = new GenerateOtpAuthRequest();
    generateOtpAuthRequest.setNumPerson(numPerson);
    generateOtpAuthRequest.setTypeMedia("SMSPRO");

    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientId(), AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientSecret())
            .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + GENERATE_OTP_SMS)
            .jsonPost(generateOtpAuthRequest);
  }

  /**
   * Validate otp auth query builder.
   *
   * @param numPerson the num person
   * @param otpValue the otp
   * @return the query builder
   */
  public static TypedQueryBuilder<AuthenticateOtpAuthResponse> authenticateOTPAuth(String numPerson, String otpValue){

    Device device = new Device();

    // The DeviceInfos gathered here are what the request body carries as its device.
    DeviceInfos deviceInfos = DeviceUtils.getDeviceInfos();
    device.setModel(deviceInfos.getModel());
    device.setName(deviceInfos.getName());
    if (StringUtils.isNotBlank(AnrLib.getSecurityContext().getId())) {
      device.setSerialNumber(AnrLib.getSecurityContext().getId());
    }
    device.setVendor(deviceInfos.getVendor());

    AuthenticateOtpAuthRequest authenticateOtpAuthRequest = new AuthenticateOtpAuthRequest();
    authenticateOtpAuthRequest.setNumPerson(numPerson);
    // "ANDROID" here, whereas the generate call uses "SMSPRO".
    authenticateOtpAuthRequest.setTypeMedia("ANDROID");
    authenticateOtpAuthRequest.setOtpValue(otpValue);
    authenticateOtpAuthRequest.setDevice(deviceInfos);

    // The JSON reply is mapped to AuthenticateOtpAuthResponse, unlike generateOtpAuth, which stays
    // untyped.
    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientId(), AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientSecret())
            .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + VALIDATE_OTP_SMS)
            .jsonPost(authenticateOtpAuthRequest)
            .responseType(AuthenticateOtpAuthResponse.class);
  }

  /**
   * Validate seed otp auth.
   *
   * @param secuChannel the secu channel
   * @param seedDevice the seed device
   * @param otpCode the otp code
   * @param accessToken the access token
   * @return the query builder
   */
  public static QueryBuilder validateSeedOTPAuth(SecuChannel secuChannel, String seedDevice, String otpCode, String accessToken, String certificate) {
    // The code is computed when the builder is created, from the current clock shifted by the
    // stored sync delta, not when the request is sent.
    String totpSeed = generateSeedDeviceValidationOTP(secuChannel, seedDevice, otpCode, OTPUtils.getSyncDeltaTime());
    DeviceInfos deviceInfos = DeviceUtils.getDeviceInfos();

    CheckTotpInfos checkTotpInfos = new CheckTotpInfos();
    checkTotpInfos.setTotp(totpSeed);
    checkTotpInfos.setDevice(deviceInfos);
    // Access infos are taken from the security context at build time.
    checkTotpInfos.setAccessInfos(AccessUtils.getAccessInfos(AndroidSecurityLib.getSecurityContext()));

    ValidateSeedRequest validateSeedRequest = new ValidateSeedRequest();
    validateSeedRequest.setCheckTotpInfos(checkTotpInfos);
    // The certificate argument travels as biometryHash. keepPublicKey is always sent as true.
    validateSeedRequest.setBiometryHash(certificate);
    validateSeedRequest.setSecuChannel(secuChannel.getValue());
    validateSeedRequest.setKeepPublicKey(true);


    // Carries both the cardless client credentials and the caller's bearer token.
    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientId(), AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientSecret())
            .header(AUTHORIZATION_ATTR, "Bearer " + accessToken)
            .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + VALIDATE_SEED)
            .jsonPost(validateSeedRequest);
  }


  /**
   * Converts the current time to seconds, shifts it by the sync delta and generates an OTP from
   * the seed and the (possibly hashed) code. Example: 100500 ms with a delta of 20 gives 100500 /
   * 1000 = 100, then 100 - 20 = 80 as the epoch.
   */
  private static String generateSeedDeviceValidationOTP(SecuChannel secuChannel, String seedDevice, String otp_code, long synchronisation) {
    // These assertions sit outside the try, so whatever they raise is not wrapped by the catch
    // below.
    Assert.notNull(seedDevice, "[seed device] cannot be null");
    Assert.notNull(seedDevice, "[secret] cannot be null");
    try {
      long epoch = System.currentTimeMillis() / 1000 - synchronisation;
      String hashedOTP;
      // MCODE and EXTERNAL channels hash the user code with MCodeUtils first. Every other channel,
      // null included, passes it through unchanged.
      if (SecuChannel.MCODE.equals(secuChannel) || SecuChannel.EXTERNAL.equals(secuChannel)) {
        hashedOTP = MCodeUtils.hashMCode(otp_code);
      } else {
        hashedOTP = otp_code;
      }
      return OTPUtils.generateOTP(seedDevice, hashedOTP, epoch);
    } catch (Exception e) {
      // Any failure from hashing or OTP generation surfaces unchecked, with the original exception
      // as its cause.
      throw new RuntimeException(e);
    }
  }

  public static QueryBuilder createNewSeedDevice(String accessToken) {
    // The body is the literal string "{}". Only the bearer token and the cardless credentials
    // identify the request.
    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientId(), AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientSecret())
            .header(AUTHORIZATION_ATTR, "Bearer " + accessToken)
            .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + SEND_NEW_SEED_TO_ALREADY)
            .jsonPost("{}");
  }

  /**
   * Change contract query builder.
   *
   * @param accessToken the access token
   * @param numContractDestination the destination contract number
   * @param espaceDestination the destination space identifier
   * @return the query builder
   */
  public static QueryBuilder contractChangeSpace(String accessToken, String numContractDestination, String espaceDestination) {
    // When the session has no subscription choice, a mock success builder is returned. No server
    // call happens, the CHANGE_SPACE callback is not attached and the token is never updated.
    if(!AndroidSecurityLib.getSession().isChooseAbo()){
      return new QueryBuilder().mockSuccessQuery();
    }
    // clientIdSource is the default gateway client id, and fromMobile is always true. If a put
    // throws, the trace is printed and the request goes out with whatever fields were already set.
    JSONObject bodyJson = new JSONObject();
    try {
      bodyJson.put("clientIdSource", AndroidSecurityLib.getSecurityContext().getApigeeClientId());
      bodyJson.put("espaceDestination", espaceDestination);
      bodyJson.put("numContractDestination", numContractDestination);
      bodyJson.put("fromMobile", true);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // onSuccess routes the reply through ApigeeCallbackDispatcher.CHANGE_SPACE to
    // handleChangeSpaceSuccess, which replaces the context's token.
    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
            .header(AUTHORIZATION_ATTR, "Bearer " + accessToken)
            .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl(), SECURITYAPI + CHANGE_SPACE)
            .onSuccess(ApigeeCallbackDispatcher.CHANGE_SPACE)
            .jsonPost(bodyJson);
  }

  /**
   * Get features query builder.
   *
   * @param accessToken the access token
   * @return the query builder
   */
  public static QueryBuilder getFeatures(String accessToken) {
    // Client id and secret travel as headers, alongside the bearer token. No body or post method
    // is set, so the request keeps the builder's default method.
    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
            .header("client_id", AndroidSecurityLib.getSecurityContext().getApigeeClientId())
            .header("client_secret", AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
            .header("Authorization", "Bearer " + accessToken)
            .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + FEATURE_FLIPPING);
  }

  /**
   * Get feature query builder.
   *
   * @param code the feature code
   * @return the query builder
   */
  @SuppressWarnings("unused")
  public static QueryBuilder getFeature(String code) {
    // Unlike getFeatures, no Authorization header is added. The code is appended as a raw path
    // segment without encoding.
    return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
            .header("client_id", AndroidSecurityLib.getSecurityContext().getApigeeClientId())
            .header("client_secret", AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
            .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + FEATURE_FLIPPING + "/" + code);
  }



  /**
   * Get apigee conf to requests feature flipping.
   *
   * @param context
   * @return the query builder
   */
  public static QueryBuilder getFeatureApigeeConf(final String mnoCode, final String urlBase, final String clientId, final String clientSecret, final String locale, final String versionOs, Context context) {
    // Takes nothing from the security context: the URL, credentials and context all come from the
    // parameters. Path segments follow the parameter order, e.g. mnoCode "A1", locale "fr",
    // versionOs "13" give ".../nojwt/features/A1/fr/13".
    return new QueryBuilder()
        .context(context)
        .header("client_id", clientId)
        .header("client_secret", clientSecret)
        .url(urlBase + FEATURE_FLIPPING_NO_JWT + "/" + mnoCode + "/" + locale + "/" + versionOs);
  }


  /**
   * Get list of devices linked to the numPerson
   *
   * @param jeton
   * @param numPerson
   * @return the list of devices of the user
   */
  public static TypedQueryBuilder getListDevices(String numPerson, String jeton) {

    // Parameters come as numPerson first, then the token jeton. If the put fails, the body is
    // posted as an empty JSON object.
    JSONObject numPersonJSON = new JSONObject();
    try {
      numPersonJSON.put("numPerson", numPerson);
    } catch (JSONException e) {
      e.printStackTrace();
    }
      // The raw TypedQueryBuilder is typed at run time to GetListDevicesJsonResponse through
      // responseType.
      return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientId(), AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientSecret())
              .header(AUTHORIZATION_ATTR, "Bearer " + jeton)
              .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl() + GET_LIST_DEVICE)
              .jsonPost(numPersonJSON)
              .responseType(GetListDevicesJsonResponse.class);
  }

  /**
   * Validate strong authentication query builder.
   *
   * @param numPerson the num person
   * @param secuChannel the secu channel
   * @return the query builder
   */
  public static TotpQueryBuilder validateStrongAuthent(String numPerson, SecuChannel secuChannel) {
    // Grant text has no separator after the prefix, e.g. numPerson "123" at 1700 ms gives
    // "STRONG_AUTH123_1700". It is posted as raw bytes in the platform default charset.
    String grant = "STRONG_AUTH" + numPerson + "_" + System.currentTimeMillis();
    // Uses the security context's TOTP builder, not apigeeQueryBuilder; the OAuth client
    // credentials travel in X-EVVETIA headers, while the Apigee client id is a parameter.
    TotpQueryBuilder builder = AnrLib.getSecurityContext().queryBuilder();
    builder
        .param("client_id", AnrLib.getSecurityContext().getApigeeClientId())
        .header("X-EVVETIA-ClientId", AnrLib.getSecurityContext().getOauthClientId())
        .header("X-EVVETIA-ClientSecret",AnrLib.getSecurityContext().getOauthClientSecret())
        .header("X-EVVETIA-SecuChannel",secuChannel.getValue())
        .rawPost(grant.getBytes())
        .url(AnrLib.getSecurityContext().getApigeeBaseUrl()  + STRONG_AUTHENT);
    // The values returned by the chained calls are discarded and the original builder is returned,
    // so this relies on each call updating that same builder.
    return builder;
  }




  /**
   * Updates the security context with the access token returned by the change space call.
   */
  public static void handleChangeSpaceSuccess(SuccessEvent successEvent) {
    // Expects a JSON object with a string field accessToken. Invalid JSON, a non-object reply or a
    // missing field throws before libsUpdateToken runs, so the context keeps its old token.
    String accessToken = JsonParser.parseString(successEvent.getStringResponse()).getAsJsonObject().get("accessToken").getAsString();
    AnrLib.getSecurityContext().libsUpdateToken(accessToken);
  }

}
