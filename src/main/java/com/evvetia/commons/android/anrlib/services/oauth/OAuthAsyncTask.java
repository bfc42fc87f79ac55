package com.evvetia.commons.android.anrlib.services.oauth;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.http.certpinning.CertPinningHttpClientFactory;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.domi.commons.api.shared.beans.APIException;
import com.evvetia.domi.commons.api.shared.beans.Constants;
import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.mobile.component.http.rest.RestCallBack;
import com.evvetia.mobile.component.http.rest.RestRequest;
import com.evvetia.mobile.component.http.rest.Result;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactory;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactoryImpl;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import timber.log.Timber;

/**
 * Classe de base des taches pour une authentication OAuth 2.0
 * 
 * @param <REQ>
 *            request
 */
public abstract class OAuthAsyncTask<REQ> extends AsyncTask<RestRequest, Void, Result> {
	
	/** Constante GRANT_TYPE. */
	public static final String GRANT_TYPE = "grant_type";
	/** Constante GRANT_TYPE_PASSWORD_VALUE. */
	public static final String GRANT_TYPE_PASSWORD_VALUE = "password";
	/** Constante GRANT_TYPE_REFRESH_VALUE. */
	public static final String GRANT_TYPE_REFRESH_VALUE = "refresh_token";
	/** Constante USERNAME. */
	public static final String USERNAME = "username";
	/** Constante REFRESH_TOKEN. */
	public static final String REFRESH_TOKEN = "refresh_token";
	/** Constante PASSWORD. */
	public static final String PASSWORD = "password";
	/** Constante DEVICE_SERIAL_NUMBER. */
	public static final String DEVICE_SERIAL_NUMBER = "deviceSerialNumber";
	/** Constante SMARTPHONE. */
	public static final String SMARTPHONE = "SMARTPHONE";
	/** Constante ANDROID. */
	public static final String ANDROID = "Android";
	/** Constante DEVICE_MODEL. */
	public static final String DEVICE_MODEL = "deviceModel";
	/** Constante X_CLIENT_OS. */
	public static final String X_CLIENT_OS = "X-Evvetia-Client-Os";
	/** Constante X_APPLICATION_VERSION. */
	public static final String X_APPLICATION_VERSION = "X-Evvetia-AppVersion";
	/** Constante X_LIBELLE_APPLICATION_VERSION. */
	public static final String X_LIBELLE_APPLICATION_VERSION = "X-Evvetia-libelle-AppVersion";
	/** Constante X_EVVETIA_MEDIA. */
	public static final String X_EVVETIA_MEDIA = "X-EVVETIA-Media";
	/** header X-EVVETIA-Efs. */
	public static final String X_EVVETIA_EFS = "X-EVVETIA-Efs";
	/** Constante REFERER_TOKEN. */
	public static final String REFERER_TOKEN = "referer_token";
	/** Constante CLIENT_ID. */
	public static final String CLIENT_ID = "client_id";
	/** Constante CLIENT_SECRET. */
	public static final String CLIENT_SECRET = "client_secret";
	/** Constante DEVICE_VENDOR. */
	public static final String DEVICE_VENDOR = "deviceVendor";
    /** Code erreur existence utilisateur. */
    public static final String ERROR_USER_NOT_FOUND = "SERVAU_200";
    /** Code erreur 1ere tentative mot de passe. */
    public static final String ERROR_INCORRECT_PASSWORD = "SERVAU_201";
    /** Code erreur derniere tentative mot de passe. */
    public static final String ERROR_LAST_TRY = "SERVAU_205";
    /** Code erreur mot de passe bloqué. */
    public static final String ERROR_LOCKED = "SERVAU_204";
    /** Code erreur mot de passe expiré. */
    public static final String ERROR_EXPIRED = "SERVAU_295";
    /** Code erreur compte suspendu. */
    public static final String ERROR_SUSPENDED = "SERVAU_221";

    /** Version de l'application. */
	public static String appVersion;
	
	/** Constante GSON.*/
	public static final Gson GSON = new Gson();
	
	/** factory de client http. */
	private static HttpClientFactory httpClientFactory = new HttpClientFactoryImpl();
	
	/** url. */
	private String url;
	
	/** context. */
	private Context context;
	
	/**
	 * Constructeur avec url.
	 * 
	 * @param context context
	 * @param path chemin du service
	 *            l'url du service
	 */
	public OAuthAsyncTask(Context context, String path) {
		this.context = context;
		// No separator is added between the two parts. A base ending in "/oauth" and a path
		// "/token" give ".../oauth/token", so the path must bring its own slash.
		this.url = AndroidHttpLib.getHttpContext().getOauthApiUrl() + path;
		// The factory is static, so each new task replaces it for every task, including ones
		// already queued.
		OAuthAsyncTask.setHttpClientFactory(new CertPinningHttpClientFactory(context));
	}

	/**
	 * Execution de l'AsyncTask.
	 * 
	 * @param request
	 *            le paramètre d'entrée
	 * @param restCallBack
	 *            la CallBack REST pour lequel la méthode onPostExecute sera appelée après le doInBackground
	 * 
	 */
    public void execute(REQ request, RestCallBack restCallBack) {
		// AsyncTask doit toujours s'executer dans la UIThread
		doAsyncTaskExecute(request, restCallBack);
	}

	/**
	 * Exécution de la tache aynchrone.
	 * 
	 * @param request
	 *            le paramètre d'entrée
	 * @param restCallBack
	 *            le callback
	 */
    private void doAsyncTaskExecute(REQ request, RestCallBack restCallBack) {
		// Called on the caller's thread before the task starts. It is paired with the
		// onEndRestTransaction call that onPostExecute always makes.
		restCallBack.onBeginRestTransaction();
		
		final RestRequest<?> async = new RestRequest<Object>();
		async.setUrl(url);
		async.setRequest(request);
		async.setRestCallBack(restCallBack);
		// An AsyncTask instance runs only once, so a second execute on the same object fails.
		// Create a new task for each call.
		this.execute(async);
	}
	
	/**
	 * Récupération du nom de l'application formaté a destination du WebService.
	 * @return String nom de l'application formaté.
	 */
	private String getApplicationVersion() {
		// Computed once and kept in a static field, so it is shared by all tasks. For example, app
		// name "Banque" and version "4.1" give "Banque/4.1".
		if (appVersion == null) {
			appVersion = context.getString(R.string.app_name) + "/" + ApplicationUtils.getVersion(context);
		}
		return appVersion;
	}

	/**
	 * Exécution de la requête http.
	 * 
	 * @param async
	 *            la requête asynchorne.
	 * 
	 * @return le résultat contenant le code http et les données
	 */
	@Override
    public Result doInBackground(final RestRequest... async) {
		// Only the first request is processed; any others passed in are ignored.
		RestRequest<?> request = (RestRequest<?>) async[0];
		Result result = new Result<Object>();
		result.setRestRequest(request);
		
		try {
			HttpClient httpClient;
			// Without connectivity no HTTP call is made. Only the noInternet flag is set, so
			// onPostExecute reports onNoInternet.
			if (isInternetEnabled(context)) {
				httpClient = httpClientFactory.createHttpClient();
				HttpPost httpPost = new HttpPost();
				setBasicHeaders(httpPost);
				httpPost.setEntity(getParamsAsUrlEncoded(getMapParameters((REQ) request.getRequest())));
				
				httpPost.setURI(URI.create(url));
				
				HttpResponse response = httpClient.execute(httpPost);

				result.setStatusCode(response.getStatusLine().getStatusCode());
                // Only exactly 200 counts as success. Other 2xx, 3xx and 5xx codes get neither a
                // response nor an API exception, and end in onFailure(statusCode).
                final boolean isSuccess = HttpStatus.SC_OK == result.getStatusCode();

                if(isSuccess) {
                    result.setResponse(GSON.fromJson(EntityUtils.toString(response.getEntity()), OAuthResponse.class));
                } else if (result.getStatusCode() >= 400 && result.getStatusCode() < 500) {
					final String stringResponse = EntityUtils.toString(response.getEntity());
					Timber.d(stringResponse);
					final GetTokenErrorResponse errorResponse = GSON.fromJson(stringResponse, GetTokenErrorResponse.class);
					final String errorDescription = errorResponse.getErrorDescription();

                    // cas mauvaise informations fournies, avec toujours une possibilité de se connecter
                    if((HttpStatus.SC_BAD_REQUEST == result.getStatusCode() && !ERROR_LAST_TRY.equals(errorDescription)
                            && !ERROR_LOCKED.equals(errorDescription) && !ERROR_SUSPENDED.equals(errorDescription))
                            || ERROR_USER_NOT_FOUND.equals(errorDescription) || ERROR_INCORRECT_PASSWORD.equals(errorDescription)) {
                        result.setApiException(new APIException(
                            APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION,
                            APIException.APIExceptionCode.WRONG_INFORMATION
                        ));
                    }
                    // cas last try
                    else if(ERROR_LAST_TRY.equals(errorDescription)) {
                        result.setApiException(new APIException(
                            APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION,
                            APIException.APIExceptionCode.WRONG_INFORMATION_LAST_CHANCE
                        ));
                    }
                    // cas bloqué ou suspendu
                    else if(ERROR_LOCKED.equals(errorDescription) || ERROR_SUSPENDED.equals(errorDescription)) {
                        result.setApiException(new APIException(
                            APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION,
                            APIException.APIExceptionCode.ACCOUNT_LOCKED
                        ));
                    }
                    // cas autre erreur, generique
                    else {
                        result.setApiException(new APIException(
                            APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION,
                            APIException.APIExceptionCode.GENERIC_ERROR
                        ));
                    }
                }
			} else {
				result.setNoInternet(true);
			}

		} catch (Throwable t) {
			Timber.e(t, "Exception d'un appel REST. POST " + url);
			result.setException(t);
		}
		return result;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPostExecute(Result result) {
		boolean success = false;
		final RestCallBack restCallBack = result.getRestRequest().getRestCallBack();
		
		// Precedence is success, then no internet, then exception, then API exception, and finally
		// the raw status code. Exactly one outcome callback fires.
		if (result.getStatusCode() == HttpStatus.SC_OK && result.getException() == null) {
			restCallBack.onSuccess((OAuthResponse) result.getResponse());
			success = true;
		} else {
			if (result.isNoInternet()) {
				restCallBack.onNoInternet();
			} else if (result.getException() != null) {
				restCallBack.onException(result.getException());
			} else if (result.getApiException() != null) {
				restCallBack.onApiException(result.getApiException());
			} else {
				int statusCode = result.getStatusCode();
				restCallBack.onFailure(statusCode);
			}
		}
		// Always called, even on failure, to end the transaction opened in doAsyncTaskExecute.
		restCallBack.onEndRestTransaction(success);
	}


	/**
	 * Recuperation de la Map de parametres de l'appel.
	 *
	 * @param requestData la request de recuperation du token
	 * @return Map de parametres de l'appel
	 */
    public abstract Map<String, String> getMapParameters(REQ requestData);

	/**
	 * Conversion d'une map de paramètres en paramètres HTTP.
	 * 
	 * @param params
	 *            la map des paramètres
	 * @return les params de la requete
	 * @throws UnsupportedEncodingException
	 *             l'exception levee.
	 */
	private HttpEntity getParamsAsUrlEncoded(Map<String, String> params) throws UnsupportedEncodingException {
		ArrayList<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		// Parameters are emitted in the map's iteration order. With a HashMap that order is
		// unspecified.
		for (Entry<String, String> param : params.entrySet()) {
			BasicNameValuePair basicNameValue = new BasicNameValuePair(param.getKey(), param.getValue());
			paramsList.add(basicNameValue);
		}
		return new UrlEncodedFormEntity(paramsList);
	}
	
	/**
	 * Vérification de la connectivité.
	 * 
	 * @return true si le réseau est accessible, false sinon
	 */
	public static boolean isInternetEnabled(Context applicationContext) {
		// If the state cannot be read, the method answers true so the request is still attempted.
		// A real failure then surfaces as an exception.
		try {
			final ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
		} catch (Throwable t) {
			Timber.Forest.e(t, "Erreur lors de la recuperation de l'etat de connexion.");
			return true;
		}
	}
	
	/**
	 * Identification du device en fonction de son type d'affichage.
	 * 
	 * @return true si le device est une tablette, false sinon
	 */
	private boolean isTabletDevice() {
		try {
			// LARGE and XLARGE screen sizes both count as tablet.
			return (context.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		} catch (Throwable t) {
			Timber.Forest.e(t, "Erreur lors de la recuperation du type de device.");
			// On error the device is treated as a phone, so the ANDROID channel is sent.
			return false;
		}
	}
	
	/**
	 * Positionnement des headers pour le web service.
	 * 
	 * @param httpRequest
	 *            la requete http
	 */
	private void setBasicHeaders(HttpRequestBase httpRequest) {
		// ajout du token pour le servAU
		httpRequest.setHeader(REFERER_TOKEN, ANDROID);
		
		//ajout du nom du canal
		Constants.FrontalCanalEnum user = isTabletDevice() ? Constants.FrontalCanalEnum.ANDROID_TABLET : Constants.FrontalCanalEnum.ANDROID;
		httpRequest.setHeader(X_EVVETIA_MEDIA, user.name());
		
		//ajout du efs
		httpRequest.setHeader(X_EVVETIA_EFS, context.getString(R.string.efs));

		//ajout de la version d'OS
		String osVersion = Build.VERSION.RELEASE;
		// The release string is appended without a space, so release 11 gives "Android11". When no
		// release is available, the header is plain "Android".
		if (osVersion != null) {
			httpRequest.setHeader(X_CLIENT_OS, ANDROID + osVersion);
		} else {
			httpRequest.setHeader(X_CLIENT_OS, ANDROID);
		}
		//Ajout de la version de l'app
		httpRequest.setHeader(X_APPLICATION_VERSION, ApplicationUtils.getVersion(context));
		//Ajout de l'app
		httpRequest.setHeader(X_LIBELLE_APPLICATION_VERSION, getApplicationVersion());
	}
	
	public static void setHttpClientFactory(HttpClientFactory httpClientFactory) {
		OAuthAsyncTask.httpClientFactory = httpClientFactory;
	}
}
