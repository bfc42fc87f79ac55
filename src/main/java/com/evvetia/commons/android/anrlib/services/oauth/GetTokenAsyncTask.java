/*
 * Supplies the form fields for an OAuth 2.0 password-grant token request. The OAuthAsyncTask base
 * calls getMapParameters from doInBackground, posts the fields URL-encoded to the OAuth API URL
 * plus the token path resource, and turns the reply into an OAuthResponse or an APIException for
 * the callback.
 */
package com.evvetia.commons.android.anrlib.services.oauth;

import android.content.Context;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.utils.device.DeviceEnv;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.http.certpinning.CertPinningHttpClientFactory;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Tache asynchrone d'obtention d'un access token par son identifiant.
 */
public class GetTokenAsyncTask extends OAuthAsyncTask<GetTokenRequest> {
	
	/**
	 * Constructeur public.
	 * 
	 * @param context
	 *            le context de l'application.
	 */
	public GetTokenAsyncTask(Context context) {
		super(context, context.getString(R.string.anrlib_oauth_token_path));
		// The factory field is static, so this pinning factory is also what later OAuth tasks use.
		setHttpClientFactory(new CertPinningHttpClientFactory(context));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public Map<String, String> getMapParameters(GetTokenRequest getTokenJson) {
		String username = getTokenJson.getUsername();
		String credential = getTokenJson.getPassword();
		String clientId = getTokenJson.getClientId();
		String clientSecret = getTokenJson.getClientSecret();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(CLIENT_ID, clientId);
		params.put(CLIENT_SECRET, clientSecret);
		// PASSWORD is "password", so the body carries grant_type=password; the same constant is
		// the key for the credential below.
		params.put(GRANT_TYPE, PASSWORD);
		params.put(USERNAME, username);
		params.put(PASSWORD, credential);

		DeviceInfos deviceInfos = DeviceEnv.getDeviceInfos();

		params.put(DEVICE_MODEL, deviceInfos.getModel());

		// deviceSerialNumber is sent only when the security context id is non-blank; a null, empty
		// or whitespace id leaves the field out.
		if (StringUtils.isNotBlank(AnrLib.getSecurityContext().getId())) {
			params.put(OAuthAsyncTask.DEVICE_SERIAL_NUMBER, AnrLib.getSecurityContext().getId());
		}

		params.put(DEVICE_VENDOR, deviceInfos.getVendor());
		return params;
	}
}
