/*
 * Supplies the form fields for an OAuth 2.0 refresh_token grant, posted URL-encoded by the
 * OAuthAsyncTask base to the OAuth API URL plus the refresh path resource. The fields match the
 * password grant, except that a refresh token replaces the username and password.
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
 * Tache Async de raffraichissement du token.
 */
public class RefreshTokenAsyncTask extends OAuthAsyncTask<RefreshTokenRequest> {
	
	/**
	 * Construction de la tache asynchrone.
	 * 
	 * @param context
	 *            le context.
	 */
	public RefreshTokenAsyncTask(Context context) {
		super(context, context.getString(R.string.anrlib_oauth_refresh_token_path));
		// Replaces the static factory shared by all OAuth tasks with a certificate-pinning one.
		setHttpClientFactory(new CertPinningHttpClientFactory(context));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, String> getMapParameters(RefreshTokenRequest refreshRequest) {
		String refreshToken = refreshRequest.getRefreshToken();
		String clientId = refreshRequest.getClientId();
		String clientSecret = refreshRequest.getClientSecret();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(CLIENT_ID, clientId);
		params.put(CLIENT_SECRET, clientSecret);
		// GRANT_TYPE_REFRESH_VALUE and REFRESH_TOKEN both equal "refresh_token": one is the grant
		// value, the other is the key for the token itself.
		params.put(GRANT_TYPE, GRANT_TYPE_REFRESH_VALUE);
		params.put(REFRESH_TOKEN, refreshToken);
		DeviceInfos deviceInfos = DeviceEnv.getDeviceInfos();
		params.put(DEVICE_MODEL, deviceInfos.getModel());

		// As in the password grant, a blank or null security context id means no
		// deviceSerialNumber field.
		if (StringUtils.isNotBlank(AnrLib.getSecurityContext().getId())) {
			params.put(OAuthAsyncTask.DEVICE_SERIAL_NUMBER, AnrLib.getSecurityContext().getId());
		}
		
		params.put(DEVICE_VENDOR, deviceInfos.getVendor());
		return params;
	}
	
}
