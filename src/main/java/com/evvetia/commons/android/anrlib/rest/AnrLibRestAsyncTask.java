/*
 * REST task that adds the app's identification, device and OAuth headers to each request and, when
 * an encoded operation is set, sends a TOTP check instead of the caller's body. totpExecute
 * serializes the payload into encodedOperation and stores the mCode. doAsyncTaskExecute then asks
 * OperationsService for a TOTP derived from that mCode, and once it arrives runTotpCheck posts a
 * CheckTotpInfos through the parent task. Without an encoded operation the call goes straight to
 * the parent, and onPreExecute reads the OAuth token from the shared AnrLibContext on every
 * request.
 */
package com.evvetia.commons.android.anrlib.rest;

import android.content.Context;
import android.os.Build;

import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.anrlib.core.utils.device.DeviceEnv;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.anr.ANRService;
import com.evvetia.commons.android.anrlib.anr.ANRServiceImpl;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.http.certpinning.CertPinningHttpClientFactory;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.mobile.component.http.rest.AbstractRestAsyncTask;
import com.evvetia.mobile.component.http.rest.RestCallBack;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactory;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactoryImpl;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.utils.otp.OtpOperationMode;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpRequestBase;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Execution de la requête avec totp
 */
public class AnrLibRestAsyncTask<T> extends AbstractRestAsyncTask<T> {

    public static final String X_APPLICATION_VERSION = "X-Evvetia-AppVersion";

    public static final String X_CLIENT_OS = "X-Evvetia-Client-Os";
    public AnrLibContext anrLibContext;
    public EventBus eventBus;
    public String mCode;
    public OtpOperationMode mode;
    /**
     * Static, so the factory is shared by every instance, and each constructor call replaces it
     * with a certificate-pinning one.
     */
    public static HttpClientFactory httpClientFactory = new HttpClientFactoryImpl();

    /**
     * The currently published Application Version Number.
     */
    public static String appVersion;
    /**
     * Set by totpExecute or setEncodedOperation; a non-empty value is what routes
     * doAsyncTaskExecute through TOTP generation.
     */
    private String encodedOperation = null;

    public ANRService anrService = null;

    /**
     * Headers supplémentaires
     */
    private Map<String, String> extraHeaders = new HashMap<String, String>();

    public AnrLibRestAsyncTask(final Context context, final AnrLibContext anrLibContext, String urlApp,
            final HttpMethod httpMethod, final Class classResponse, EventBus eventBus) {

        super(context, urlApp, httpMethod, classResponse);
        // Chemin vers UrlApp uniquement sans schéma ou domaine
        if (!urlApp.startsWith("http:") && !urlApp.startsWith("https:")) {
            // For example "/oauth/x" becomes the API base URL followed by "/oauth/x"; the scheme
            // test is case-sensitive, so only lowercase http: or https: prefixes leave the URL as
            // given.
            this.url = AndroidSecurityLib.getSecurityContext().getApiBaseUrl() + urlApp;
        }
        this.anrLibContext = anrLibContext;
        this.eventBus = eventBus;
        // On défini la factory du client https
        setHttpClientFactory(new CertPinningHttpClientFactory(context));
    }

    /**
     * Built once and cached in the static appVersion, so all instances send the same value: the
     * app_name string, a slash, then the version from ApplicationUtils.
     */
    private String getApplicationVersion() {
        if (appVersion == null) {
            appVersion = context.getString(R.string.app_name) + "/" +
                    ApplicationUtils.getVersion(context);
        }
        return appVersion;
    }

    /**
     * The token value is copied only when a token exists, while the access code, si and efs are
     * set on each call.
     */
    public AccessInfos getAccessInfos() {
        AccessInfos accessInfos = new AccessInfos();
        accessInfos.setAccessCode(anrLibContext.getCodeAcces());

        if (anrLibContext.getOauthToken() != null) {
            accessInfos.setOauthToken(anrLibContext.getOauthToken().getValue());
        }
        accessInfos.setSi(context.getString(R.string.si));
        accessInfos.setEfs(context.getString(R.string.efs));
        return accessInfos;
    }

    /**
     * True only when a token exists and both its value and its type are non-empty; a token with an
     * empty type gets no Authorization or CSRF header.
     */
    public boolean isOAuthProtected() {
        if (anrLibContext.getOauthToken() == null) {
            return false;
        }
        String value = anrLibContext.getOauthToken().getValue();
        String type = anrLibContext.getOauthToken().getType();
        return value != null && value.length() > 0 && type != null && type.length() > 0;
    }

    @Override
    public void doAsyncTaskExecute(final Object object, final RestCallBack<T> callBack) {
        // Generation is asynchronous, so this returns at once and the request only starts in the
        // done callback; in this branch the original object is not sent, and the body becomes the
        // CheckTotpInfos.
        if (isOAthProtected()) {
            // On doit générer le totp puis executer l'appel après ..
            // Moteur ANR
            OperationsService.getInstance(context).generateSeedOperation(mCode)
                    .done(totp -> runTotpCheck(callBack, totp));
        } else {
            doParentAsyncTaskExecute(object, callBack);

        }

    }

    /**
     * Reaches the parent's execution directly, so runTotpCheck can send without re-entering the
     * TOTP branch.
     */
    public void doParentAsyncTaskExecute(final Object object, final RestCallBack<T> callBack) {
        super.doAsyncTaskExecute(object, callBack);
    }

    public ANRService getANRService() {
        return anrService;
    }

    @Override
    public void onPreExecute(final HttpRequestBase httpRequestBase) {
        httpRequestBase.setHeader("X-EVVETIA-efs", context.getString(R.string.efs));
        httpRequestBase.setHeader("X-EVVETIA-si", context.getString(R.string.si));
        DeviceInfos deviceInfos = DeviceEnv.getDeviceInfos();
        httpRequestBase.setHeader("deviceModel", deviceInfos.getModel());
        httpRequestBase.setHeader("deviceVendor", deviceInfos.getVendor());
        httpRequestBase.setHeader("deviceSerialNumber", deviceInfos.getSerialNumber());
        httpRequestBase.setHeader(X_CLIENT_OS, "Android" + Build.VERSION.RELEASE);
        httpRequestBase.setHeader(X_APPLICATION_VERSION, getApplicationVersion());
        httpRequestBase.setHeader("X-EVVETIA-Media", "ANDROID");

        // The token value goes both into the CSRF header and, after the token type and a space,
        // into Authorization; type Bearer with value abc gives "Bearer abc".
        if (isOAuthProtected()) {
            httpRequestBase.setHeader("X-Csrf-Token", anrLibContext.getOauthToken().getValue());
            httpRequestBase.setHeader("Authorization",
                    anrLibContext.getOauthToken().getType() + " " + anrLibContext.getOauthToken().getValue());
        }

        // setHeader replaces an existing header of the same name, and extra headers are applied
        // last, so a caller-supplied key such as Authorization overrides the value set above.
        for (String key : extraHeaders.keySet()) {
            httpRequestBase.setHeader(key, extraHeaders.get(key));
        }
    }

    /**
     * The generated totp of doAsyncTaskExecute, in the static form DispatchDoneCallback names.
     */
    @SuppressWarnings("unchecked")
    public static void onRestResponse(AnrLibRestAsyncTask task, RestCallBack callBack, String totp) {
        // Static entry that forwards the TOTP to the given task; with raw types no generic check
        // is made, so the callback must match the task's response type.
        task.runTotpCheck(callBack, totp);
    }

    /**
     * Exécute l'appel avec le totp généré.
     */
    private void runTotpCheck(RestCallBack<T> totpCallback, String totp) {
        // Wraps the TOTP with the access infos and the current device infos, then posts them as
        // the request body.
        CheckTotpInfos totpInfos = new CheckTotpInfos();
        totpInfos.setTotp(totp);
        totpInfos.setAccessInfos(getAccessInfos());
        totpInfos.setDevice(DeviceEnv.getDeviceInfos());
        doParentAsyncTaskExecute(totpInfos, totpCallback);
    }

    public void setANRService(ANRService service) {
        this.anrService = service;
    }

    /**
     * Set the new {@link HttpClientFactory}.
     *
     * @param httpClientFactory
     *            the factory to use.
     */
    public static void setHttpClientFactory(final HttpClientFactory httpClientFactory) {
        AnrLibRestAsyncTask.httpClientFactory = httpClientFactory;
    }

    /**
     * Tests the encoded operation, not the OAuth token; a non-null, non-empty value selects the
     * TOTP branch in doAsyncTaskExecute.
     */
    public boolean isOAthProtected() {
        return encodedOperation != null && encodedOperation.length() > 0;
    }

    public void setEncodedOperation(String encodedOperation) {
        this.encodedOperation = encodedOperation;
    }

    /**
     * Replaces the map rather than merging into it; onPreExecute iterates it on every request.
     */
    public void setExtraHeaders(Map<String, String> extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    public void setMcode(String mcode) {
        this.mCode = mcode;
    }

    /**
     * Appel protégé par totp
     *
     * @param object
     * @param mcode
     * @param callBack
     */
    public void totpExecute(final Object object, final String mcode, final RestCallBack<T> callBack) {
        totpExecute(object, mcode, callBack, OtpOperationMode.MCode);
    }

    public void totpExecute(final Object object, final String mcode, final RestCallBack<T> callBack,
            OtpOperationMode mode) {
        // --- Enrich request
        // Serialization gson
        if (object instanceof JSONObject) {
            // JSON objects and character sequences are taken in their own string form; any other
            // type goes through Gson, so a bean with field a=1 yields {"a":1}.
            this.encodedOperation = object.toString();
        } else if (object instanceof JsonObject) {
            this.encodedOperation = object.toString();
        } else if (object instanceof CharSequence) {
            this.encodedOperation = object.toString();
        } else {
            this.encodedOperation = new Gson().toJson(object);
        }
        this.mCode = mcode;
        this.mode = mode;
        // A fresh ANRServiceImpl is attached on each call, replacing any service set earlier.
        this.setANRService(new ANRServiceImpl(context));

        // An empty CharSequence gives an empty encodedOperation, so that call skips TOTP and is
        // sent directly.
        this.doAsyncTaskExecute(object, callBack);
    }
}
