/*
 * Builds HTTP requests for enrollment against the security API's base URL. The request* methods
 * look up a public key in ANRLibKeyStore by alias and pass it through requestEnrollment to
 * buildRequest, which fills a RequestSeedJsonRequest. The result is a builder that POSTs JSON to
 * enrollment/requestSeed with the current OAuth token and UI-thread callbacks, and expects a
 * GetWebSeedResponse. validatePublicKey turns an HMAC of the validation code and the access-code
 * key into a six-digit code and PUTs it to enrollment/public-key. Every method reads
 * AnrLib.getSecurityContext(), so that context must be ready before any call.
 */
package com.evvetia.anrlib.core.requests.enrollment;

import android.util.Base64;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.GetWebSeedResponse;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.TypedQueryBuilder;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.model.OTPMode;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.commons.crypto.HMacHelper;
import com.evvetia.servau.commons.enrollment.TypeEnrollment;
import com.evvetia.servau.securityapi.shared.rest.PublicKey;
import com.evvetia.servau.securityapi.shared.rest.RequestSeedJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.ValidatePublicKeyJsonRequest;

import java.security.Key;

import org.apache.commons.lang.StringUtils;

import timber.log.Timber;

public final class EnrollmentQueries {

    /**
     * HMAC algorithm used only by validatePublicKey to derive the six-digit code.
     */
    private static final String PUBLIC_KEY_ALGORITHM = "HmacSHA256";
    /**
     * Algorithm label sent to the server next to the Base64 key data. It is not used to encode
     * anything locally.
     */
    private static final String PUBLIC_KEY_SERVER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static final String SMS_OUTPUT_TYPE = "SMS";

    private static final String XML_OUTPUT_TYPE = "XML";

    private static final String NONE_OUTPUT_TYPE = "NONE";

    /**
     * Construction de la requete
     */
    private static RequestSeedJsonRequest buildRequest(boolean isSms, final Key publicKey, final String noTel, final OTPMode otpMode,
                                                       TypeEnrollment typeEnrollment, final String emailToken) {
        //Payload
        final RequestSeedJsonRequest payload = new RequestSeedJsonRequest();
        // The SMS output type holds only when no public key is given, because the key branch below
        // overwrites the output type with XML or NONE.
        if (isSms) {
            payload.setOutputType(SMS_OUTPUT_TYPE);
        }

        // With a null key, typeEnrollment, noTel, otpMode and emailToken are all ignored. This is
        // why the key-less callers can pass a null typeEnrollment.
        if (publicKey != null) {
            PublicKey pKey = new PublicKey();
            pKey.setAlgorithm(PUBLIC_KEY_SERVER_ALGORITHM);
            byte[] encoded = publicKey.getEncoded();
            // Base64.DEFAULT inserts line breaks into long output, so the data field may contain
            // newlines.
            pKey.setData(Base64.encodeToString(encoded, Base64.DEFAULT));
            payload.setPublicKey(pKey);

            // name() throws on a null typeEnrollment, so any caller passing a key must also pass a
            // type.
            payload.setTypeEnrollment(typeEnrollment.name());

            // ENROLL_CLASSIC asks for XML output; every other type, such as ENROLL_PUBLIC_KEY or
            // ENROLL_CB_PUBLIC_KEY, gets NONE.
            if (typeEnrollment.equals(TypeEnrollment.ENROLL_CLASSIC)) {
                payload.setOutputType(XML_OUTPUT_TYPE);
            } else {
                payload.setOutputType(NONE_OUTPUT_TYPE);
            }
            payload.setNoTel(noTel);
            if (otpMode != null) {
                payload.setSecuChannel(otpMode.getValue());
            }
            // Blank tokens such as "" or "  " are not sent, so the field stays unset rather than
            // empty.
            if (StringUtils.isNotBlank(emailToken)) {
                payload.setEmailToken(emailToken);
            }

        }

        // Access infos are attached in every case, with or without a key.
        payload.setAccessInfos(getAccessInfo());

        return payload;
    }

    /**
     * Construit l'objet accessInfo
     *
     * @return access,si,efs
     */
    private static AccessInfos getAccessInfo() {

        // Copies efs, si and the current access code from the shared security context at call
        // time, so later changes to the context do not affect a payload already built.
        final SecurityContext securityContext = AnrLib.getSecurityContext();
        AccessInfos accessInfos = new AccessInfos();
        accessInfos.setEfs(securityContext.getEfs());
        accessInfos.setSi(securityContext.getSi());
        accessInfos.setAccessCode(securityContext.getCurrentAccessCode());
        return accessInfos;
    }

    public static TypedQueryBuilder<GetWebSeedResponse> requestFullWebEnrollment(final String alias) {
        // Defaults to no email token and SMS as the OTP mode.
        return requestFullWebEnrollment(alias, null, OTPMode.SMS);
    }

    public static TypedQueryBuilder<GetWebSeedResponse> requestFullWebEnrollment(final String alias, final String emailToken, final OTPMode otpMode) {
        //Clefs
        final ANRLibKeyStore anrLibKeyStore = new ANRLibKeyStore(AnrLib.getSecurityContext().getContext());
        // The key comes from the library keystore under the given alias. The alias must already
        // have a key there for the key branch of buildRequest to run.
        Key publicKey = anrLibKeyStore.getPublicKey(alias);

        // Always typed ENROLL_PUBLIC_KEY, so a found key yields output type NONE.
        return requestEnrollment(false, publicKey, emailToken, otpMode, TypeEnrollment.ENROLL_PUBLIC_KEY);
    }

    public static TypedQueryBuilder<GetWebSeedResponse> requestBankCardEnrollment(final String alias) {
        //Clefs
        final ANRLibKeyStore anrLibKeyStore = new ANRLibKeyStore(AnrLib.getSecurityContext().getContext());
        Key publicKey = anrLibKeyStore.getPublicKey(alias);

        // Bank card enrollment sends no phone number and no OTP channel. A found key yields output
        // type NONE.
        return requestEnrollment(false, publicKey, null, null, TypeEnrollment.ENROLL_CB_PUBLIC_KEY);
    }

    @Deprecated
    public static QueryBuilder requestEnrollment() {
        // Sends only access infos, with no key and no output type.
        return requestEnrollment(false, null, null, null, null);
    }

    public static QueryBuilder requestEnrollmentWithAsymmetricKey(final String alias) {
        final ANRLibKeyStore anrLibKeyStore = new ANRLibKeyStore(AnrLib.getSecurityContext().getContext());
        Key publicKey = anrLibKeyStore.getPublicKey(alias);

        // ENROLL_CLASSIC makes the payload ask for XML output when the key is found.
        return requestEnrollment(false, publicKey, null, null, TypeEnrollment.ENROLL_CLASSIC);
    }

    public static QueryBuilder requestEnrollmentSms() {
        // Sends only access infos and output type SMS.
        return requestEnrollment(true, null, null, null, null);
    }

    /**
     * Shared by all public request methods. It always passes a null emailToken to buildRequest.
     */
    private static TypedQueryBuilder<GetWebSeedResponse> requestEnrollment(boolean isSms, Key publicKey, final String noTel, final OTPMode otpMode, final TypeEnrollment typeEnrollment) {

        final SecurityContext securityContext = AnrLib.getSecurityContext();
        final RequestSeedJsonRequest payload = buildRequest(isSms, publicKey, noTel, otpMode, typeEnrollment, null);

        QueryBuilder queryBuilder = securityContext.queryBuilder()
                .oAuthToken(securityContext.getCurrentOauthToken())
                .useUiThreadsForCallbacks(true) //Le callback est exécuté sur le thread UI
                .url(securityContext.getApiBaseUrl(), "enrollment/requestSeed")
                .jsonPost(payload); //les parametres de la requete posté au format json

        // Binds the JSON response to GetWebSeedResponse, which is why the public methods can
        // return either TypedQueryBuilder or plain QueryBuilder.
        return queryBuilder.responseType(GetWebSeedResponse.class);

    }

    /**
     * Same chain as the overload above, but it forwards emailToken to buildRequest.
     */
    private static TypedQueryBuilder<GetWebSeedResponse> requestEnrollment(boolean isSms, Key publicKey, final String noTel, final OTPMode otpMode, final TypeEnrollment typeEnrollment, final String emailToken) {

        final SecurityContext securityContext = AnrLib.getSecurityContext();
        final RequestSeedJsonRequest payload = buildRequest(isSms, publicKey, noTel, otpMode, typeEnrollment, emailToken);

        QueryBuilder queryBuilder = securityContext.queryBuilder()
                .oAuthToken(securityContext.getCurrentOauthToken())
                .useUiThreadsForCallbacks(true) //Le callback est exécuté sur le thread UI
                .url(securityContext.getApiBaseUrl(), "enrollment/requestSeed")
                .jsonPost(payload); //les parametres de la requete posté au format json

        return queryBuilder.responseType(GetWebSeedResponse.class);

    }

    /**
     * Left-pads num with zeros up to neededLength, for example "4321" with 6 becomes "004321". If
     * num is already longer, nbChars is negative, the loop does not run, and num is returned
     * unchanged.
     */
    private static String prefixWith0(String num, int neededLength) {
        int nbChars = neededLength - num.length();
        StringBuilder myStringBuilder = new StringBuilder(16);
        for (int i = 0; i < nbChars; i++) {
            myStringBuilder.append('0');
        }
        myStringBuilder.append(num);
        return myStringBuilder.toString();
    }

    /**
     * Builds a PUT whose body carries a six-digit code derived from validationCode and the key
     * stored under the current access code.
     */
    public static QueryBuilder validatePublicKey(final String validationCode) {
        final SecurityContext securityContext = AnrLib.getSecurityContext();
        final ANRLibKeyStore libKeyStore = new ANRLibKeyStore(securityContext.getContext());
        final Key publicKey = libKeyStore.getPublicKey(securityContext.getCurrentAccessCode());


        byte[] authResult = null;
        try {
            // Any exception in this step, including a null key, is logged and leaves authResult
            // null. The request is then still built, with a null validation code.
            authResult = HMacHelper.HMac(PUBLIC_KEY_ALGORITHM, validationCode.getBytes(), publicKey.getEncoded());
        } catch (Exception e) {
            Timber.e(e);
        }

        String hOTP = null;

        // Truncation as in HOTP: the low 4 bits of the last byte give an offset from 0 to 15. For
        // example, a last byte of 0x5A gives offset 10, so bytes 10 to 13 are read. A SHA-256
        // result has 32 bytes, so offset+3 stays within range.
        if (authResult != null) {
            // extract truncation offset
            int offset = authResult[authResult.length - 1] & 0xF;

            // compose an integer with 31 bits, using bytes from this offset
            // The most significant bit of the 32 bit quantity is ignored to
            // avoid problems with signedness. And byte order is forced.


            // get a 4-byte subset of the byte[]
            long bin_code = (authResult[offset] & 0x7f) << 24
                    | (authResult[offset + 1] & 0xff) << 16
                    | (authResult[offset + 2] & 0xff) << 8
                    | (authResult[offset + 3] & 0xff);

            // The steps above only compute a 31-bits integer.
            // The final extraction of the 6 digits uses modulus arithmetic:
            int codedigits = 6;
            // Keeps the last six decimal digits of the value. For example, 1234567890 % 1000000
            // gives 567890, and 4321 stays 4321 and is then padded to "004321".
            long binary = bin_code % (long) Math.pow(10, codedigits);

            // add whatever amount of leading 0's required to ensure the required number of digits
            hOTP = prefixWith0(Long.toString(binary), codedigits);
        }

        // The body combines access infos, device infos and the derived code.
        ValidatePublicKeyJsonRequest validatePublicKeyJsonRequest = new ValidatePublicKeyJsonRequest();
        validatePublicKeyJsonRequest.setAccessInfos(getAccessInfo());
        validatePublicKeyJsonRequest.setDevice(DeviceUtils.getDeviceInfos());
        validatePublicKeyJsonRequest.setValidationCode(hOTP);

        // Unlike requestEnrollment, this builder is not typed to a response class, and it uses PUT
        // instead of POST.
        QueryBuilder queryBuilder = AnrLib.getSecurityContext().queryBuilder();
        queryBuilder.oAuthToken(securityContext.getCurrentOauthToken());
        queryBuilder.useUiThreadsForCallbacks(true);
        queryBuilder.url(AnrLib.getSecurityContext().getApiBaseUrl(), "enrollment/public-key");
        queryBuilder.jsonPut(validatePublicKeyJsonRequest);

        return queryBuilder;
    }

}
