/*
 * Registers the device's public key with the server as a two-step sensitive operation.
 * sendPublicKeyToServer reads the key for an access code and builds the request, then asks
 * OperationsService to start the operation. onInitOperationResponse then attaches the returned
 * operation id as a header and validates the operation. Both steps report to the DeferredObject
 * returned to the caller. It resolves with null on success or rejects with a SecurityError whose
 * reason depends on which step failed and on the HTTP status.
 */
package com.evvetia.anrlib.core.services.security.impl;

import android.content.Context;
import android.util.Base64;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.requests.operation.ValidateSensibleOperationRequest;
import com.evvetia.anrlib.core.requests.security.SendPublicKeyRequest;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.anrlib.core.services.security.ISecurityService;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.services.authentication.AbstractContext;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;
import com.evvetia.mobile.component.security.utils.user.AccessUtils;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.PublicKey;
import com.google.gson.Gson;

import java.security.Key;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SecurityService implements ISecurityService {

	/**
	 * Created lazily by getInstance and then reused; the service keeps no other state.
	 */
	private static SecurityService	instance;

	public static SecurityService getInstance() {

		if (instance == null) {
			instance = new SecurityService();
		}

		return instance;
	}

	private SecurityService() {
	}

	@Override
	public Deferred<Void, SecurityError, Void> sendPublicKeyToServer(
			final Context context, final String accessCode) {
		return sendPublicKeyToServer(context, accessCode, null);
	}

	@Override
	public Deferred<Void, SecurityError, Void> sendPublicKeyToServer(
			final Context context, final String accessCode, String urlOverride) {
		DeferredObject<Void, SecurityError, Void> dSecuService = new DeferredObject<>();

		AbstractContext ctxt = AnrLib.getSecurityContext();

		ANRLibKeyStore keystore = new ANRLibKeyStore(ctxt.getContext());
		// The key must already exist in the keystore under this access code. Its encoded bytes are
		// sent Base64-encoded, together with the algorithm name.
		Key pb = keystore.getPublicKey(accessCode);

		PublicKey publicKey = new PublicKey();
		publicKey.setData(Base64.encodeToString(pb.getEncoded(), Base64.DEFAULT));
		publicKey.setAlgorithm(pb.getAlgorithm());

		SendPublicKeyRequest sendPublicKeyRequest = new SendPublicKeyRequest();
		sendPublicKeyRequest.setAccessInfos(AccessUtils.getAccessInfos(AndroidSecurityLib.getSecurityContext()));
		sendPublicKeyRequest.setDeviceInfos(DeviceUtils.getDeviceInfos());
		sendPublicKeyRequest.setPublicKey(publicKey);

		// The default endpoint is the API base url with enrollment/public-key appended directly,
		// so the base url needs its own trailing slash. A non-null override replaces the whole
		// url.
		String url = AndroidSecurityLib.getSecurityContext().getApiBaseUrl() + "enrollment/public-key";

		if (urlOverride != null) {
			url = urlOverride;
		}

		// The validation step reuses this url, method, access code and body, so this object is
		// carried into onInitOperationResponse.
		ValidateSensibleOperationRequest validateOperationRequest = new ValidateSensibleOperationRequest();
		validateOperationRequest.setUrl(url);
		validateOperationRequest.setHttpMethod(QueryBuilder.HttpMethod.POST);
		validateOperationRequest.setAccessCode(accessCode);
		validateOperationRequest.setRequest(sendPublicKeyRequest);
		String payload = new Gson().toJson(sendPublicKeyRequest);

		// The JSON payload starts the operation. A failure at this step is reported as UNKNOWN,
		// while success moves on to validation.
		OperationsService.getInstance(context).getSensitiveData(url, payload, null).done(
				r -> onInitOperationResponse(validateOperationRequest,context,dSecuService,r)
				).fail(c -> failAuthenticationRequest(dSecuService,c));

		return dSecuService;
	}

	/**
	 * Discards the response string, since the public contract resolves with no value.
	 */
	private static void resolveEmpty(Deferred d, String s) {
		d.resolve(null);
	}

	public static void failWithApiError(Deferred d, ANRLibCoreError error) {
		// Maps the validation failure's HTTP status: unauthorized becomes INVALID_OAUTH_TOKEN,
		// conflict becomes ALREADY_ASSOCIATED, and any other status becomes UNKNOWN.
		if (error.getResponse().getStatus() == FailureEvent.HTTP_STATUS_UNAUTHORIZED) {
			d.reject(new SecurityError(SecurityError.Reason.INVALID_OAUTH_TOKEN));
		} else if (error.getResponse().getStatus() == FailureEvent.HTTP_STATUS_CONFLICT) {
			d.reject(new SecurityError(SecurityError.Reason.ALREADY_ASSOCIATED));
		} else {
			d.reject(new SecurityError(SecurityError.Reason.UNKNOWN));
		}
	}

	public static void onInitOperationResponse(ValidateSensibleOperationRequest validateOperationRequest, Context context, Deferred d, InitSensitiveOperationJsonResponse infos) {
		// The operation id from the init response ties this validation request to the operation
		// the server opened.
		validateOperationRequest.setOperationId(infos.getOperationId());

		JSONObject header = new JSONObject();
		try {
			header.put("X-Evvetia-OperationId", validateOperationRequest.getOperationId());
			validateOperationRequest.setHeaders(header);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		OperationsService.getInstance(context).validateOperation(validateOperationRequest).done(
				r -> resolveEmpty(d,r)
		).fail(c -> failWithApiError(d,c));
	}

	private static void failAuthenticationRequest(Deferred d, IAuthenticationService.AuthenticationError error) {
		// The caller only sees UNKNOWN: the AuthenticationError details are dropped and only a log
		// line is written.
		d.reject(new ISecurityService.SecurityError(ISecurityService.SecurityError.Reason.UNKNOWN));
		Timber.e("Erreur lors de la récupération de operationId");
	}

	public static void onValueReady(Deferred d, String s) {
		resolveEmpty(d, s);
	}

	public static void handleAuthenticationFailure(Deferred d, IAuthenticationService.AuthenticationError error) {
		failAuthenticationRequest(d, error);
	}
}
