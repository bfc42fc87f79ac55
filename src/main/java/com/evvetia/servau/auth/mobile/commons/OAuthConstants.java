package com.evvetia.servau.auth.mobile.commons;

/**
 * Permet de regrouper toutes les constantes de la communication entre le
 * serveur et le client pour la procédure d'authentification.
 */
public interface OAuthConstants {

	String RESOURCE_PATH = "resource";
	String NUM_PERSONNE = "NoPse";
	/**
	 * Also the map key for the OAuth token in AccessInfos.getAccessInfoByMap.
	 */
	String OAUTH_TOKEN = "oauthToken";
	/**
	 * Used within the HTTP Header.
	 */
	String TOTP_HEADER = "X-EVVETIA-totp";
	/**
	 * Used within the HTTP Header.
	 */
	String EFS_HEADER = "X-EVVETIA-efs";
	String JSON_TOTP_SERVICE_REQUEST = "totpService";
	/**
	 * Added within the JSON body. See {@value #JSON_TOTP_SERVICE_REQUEST}
	 */
	String JSON_TOTP = "totp";
	/**
	 * Used within the HTTP Header.
	 */
	String SI_HEADER = "X-EVVETIA-si";
	/**
	 * Used within the HTTP Header.
	 */
	String OPE_ID_HEADER = "X-EVVETIA-opeId";
	/**
	 * Used within the HTTP Header.
	 */
	String OTP_HEADER = "X-EVVETIA-otp";
	/**
	 * Used within the HTTP Header.
	 */
	String MEDIA_HEADER = "X-EVVETIA-media";
	/**
	 * Used within the HTTP Header.
	 */
	String FORWARDED_FOR_HEADER = "X-Forwarded-For";
	/**
	 * Used within the HTTP Header.
	 */
	String IP_HEADER = "X-Real-IP";
	/**
	 * These names mix X-EVVETIA- and X-Evvetia- casing. HTTP header names are case-insensitive, and
	 * OAuthClientImpl lowercases x-evvetia- names taken from a 302.
	 */
	String OPERATION_HEADER = "X-EVVETIA-encodeOperation";
	String OPERATION_ID_HEADER = "X-Evvetia-OperationId";
	String SECUCHANNEL_HEADER = "X-Evvetia-SecuChannel";
	/**
	 * Added within the JSON body. See {@value #JSON_TOTP_SERVICE_REQUEST}
	 */
	String JSON_DEVICE = "device";
	/**
	 * Added within the JSON body. See {@value #JSON_TOTP_SERVICE_REQUEST}
	 */
	String JSON_OPERATION = "encodeOperation";
	/**
	 * Added within the JSON body. See {@value #JSON_TOTP_SERVICE_REQUEST}
	 */
	String JSON_OPERATION_SEED = "oathSeed";
	/**
	 * Added within the JSON body. See {@value #JSON_TOTP_SERVICE_REQUEST}
	 */
	String JSON_OPERATION_ID = "operationId";
	String JSON_DIGEST = "digest";
	/**
	 * Header counterpart of JSON_DIGEST.
	 */
	String DIGEST_HEADER = "X-EVVETIA-digest";
	String JSON_ACCESS_INFOS = "accessInfos";
	String ACCESS_TYPE = "accessType";
	/**
	 * Also the map key for the access code in AccessInfos.getAccessInfoByMap.
	 */
	String ACCESS_CODE = "accessCode";
	String DEVICE_SERIAL_NUMBER = "deviceSerialNumber";
	String DEVICE_MODEL = "deviceModel";
	String DEVICE_VENDOR = "deviceVendor";
	String AUTHENTICATION_MODE = "authenticationMode";
	String CLIENT_TYPE = "clientType";
	String TOKEN_IDT = "tokenIdt";
}
