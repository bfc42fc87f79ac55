package com.evvetia.mobile.component.security;

import android.content.Context;

import com.evvetia.mobile.component.http.config.CertPinningConfigurer;
import com.evvetia.mobile.component.http.config.HttpClientConfigurer;
import com.evvetia.mobile.component.http.http.events.EventPoster;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.http.services.authentication.HttpContext;
import com.evvetia.mobile.component.http.utils.UrlUtil;
import com.evvetia.mobile.component.http.utils.application.ApplicationUtils;
import com.evvetia.mobile.component.push.LibraryDispatchHandler;
import com.evvetia.mobile.component.security.http.ApigeeQueryBuilder;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.http.events.SessionClosed;
import com.evvetia.mobile.component.security.http.events.SessionOpened;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.mobile.component.security.services.authentication.ISecurityContextPrivate;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;

import timber.log.Timber;

/**
 * Class gérant la bibliothèque et les informations propre à l'application
 */
public class AndroidSecurityLib {

	/**
	 * Chemin vers la méthode d'authentication de l'utilisateur avec le couple login et mot de passe
	 */
	public static final String DEFAULT_PASSWORD_AUTHENTICATION = "/oauth-password-public/token";

	/**
	 * Contexte par défaut, qui lève une exception à chaque appel tant que la bibliothèque n'est pas initialisée
	 */
	private static final SecurityContext UnInitializedContext = (SecurityContext) Proxy.newProxyInstance(AndroidSecurityLib.class.getClassLoader(), new Class[]{SecurityContext.class}, new LibraryDispatchHandler(1));
	/**
	 * This starts as the throwing proxy and is only ever reassigned to a built context, so it is
	 * never null here. isInitialized relies on comparing it by reference with
	 * UnInitializedContext.
	 */
	private static SecurityContext securityContext = UnInitializedContext;

	/**
	 * Retourne le context de l'application
	 *
	 * @return le context de l'application
	 */
	public static SecurityContext getSecurityContext() {
		return securityContext;
	}

	/**
	 * This is a reference comparison with the proxy sentinel, not a null check.
	 */
	public static boolean isInitialized(){
		return securityContext != UnInitializedContext;
	}

	/**
	 * Contient les informations connues de la session utilisateur liée à un code accès
	 * Le code accès, les tokens etc....
	 */
	public static class SessionImpl implements Session {
		private String accessCode;
		private String accessToken;
		private OauthToken oauthToken;
		private AuthenticationMode authenticationMode;
		private boolean hasAccess;
		private boolean isChooseAbo;

		private Map<String, Object> attributes = new HashMap<>();

		private SessionImpl() {
		}

		@Override
		public <T> T getAttribute(String name) {
			// This is an unchecked cast. A stored value of another type fails with
			// ClassCastException at the caller's assignment, not here.
			return (T) attributes.get(name);
		}

		@Override
		public <T> T getAttribute(String name, T defaultValue) {
			T value = getAttribute(name);
			// A stored null and a missing name both yield defaultValue; the two cases cannot be
			// told apart.
			return value != null ? value : defaultValue;
		}

		@Override
		public String getAccessCode() {
			return accessCode;
		}

		@Override
		public String getAccessToken() {
			return accessToken;
		}

		@Override
		public AuthenticationMode getAuthenticationMode() {
			return authenticationMode;
		}

		@Override
		public OauthToken getOauthToken() {
			return oauthToken;
		}

		@Override
		public boolean hasAccess() {
			return hasAccess;
		}

		/**
		 * Détermine si l'utilisateur à chois un abonnement
		 *
		 * @return true si l'utilisateur a chois un abonnement, false sinon
		 */
		@Override
		public boolean isChooseAbo() {
			return isChooseAbo;
		}

		@Override
		public <T> void setAttribute(String name, T value) {
			attributes.put(name, value);
		}

		@Override
		public void setHasAccess(boolean hasAccess) {
			this.hasAccess = hasAccess;
		}

		/**
		 * Modifie l'état d'abonnement quand l'utilisateur a chois son abonnement
		 * @param isChooseAbo true si choisi, false sinon
		 */
		@Override
		public void setIsChooseAbo(boolean isChooseAbo) {
			this.isChooseAbo = isChooseAbo;
		}
	}

	/**
	 * Contexte de sécurisé de l'application
	 * Il contient l'application info, le context de l'application, les url ect..
	 * Il permet de gérer les comptes utilisateur
	 * Il permet de donner accès à la librairie
	 */
	public static class SecurityContextImpl implements ISecurityContextPrivate {

		private Context context;
		private String applicationName;
		private String packageName = null;
		private String applicationVersion;
		private String apigeeUrl;
		private String apiUrl;
		private String efs;
		private String id;
		private String si;
		private String apigeeClientId;
		private String apigeeClientSecret;
		private String seed;
		private String clientId;
		private String clientSecret;
		private String oauthAccessTokenPath = AndroidSecurityLib.DEFAULT_PASSWORD_AUTHENTICATION;
		private String oauthAccessTokenUrl;
		private String oauthRefreshTokenUrl;
		private String oauthServerBaseUrl;
		private String apigeeCardlessClientId;
		private String apigeeCardlessClientSecret;
		private String oauthPasswordPath;
		private SessionImpl session = null;
		private Boolean hasDisconnected = false;

		/**
		 * The default poster only logs and drops events, so sessions open and close even if
		 * withEventPoster is never called.
		 */
		private EventPoster eventPoster = event -> {
			Timber.Forest.d("discarded event : %s", event);
		};

		private Map<String, String[]> extraHeaders = new TreeMap<>();

		private androidx.arch.core.util.Function<String, Boolean> updatePushLibTokenFunction;

		private SecurityContextImpl() {
		}

		/**
		 * Repeated names keep every value in insertion order, rebuilding the array each time. For
		 * example, adding "X: a" then "X: b" stores {"a","b"}. The TreeMap makes queryBuilder emit
		 * headers sorted by name.
		 */
		public void addHeader(String name, String value) {
			if (extraHeaders.containsKey(name)) {
				final List<String> strings = new ArrayList<>();
				strings.addAll(Arrays.asList(extraHeaders.get(name)));
				strings.add(value);
				extraHeaders.put(name, strings.toArray(new String[0]));
			} else {
				extraHeaders.put(name, new String[]{value});
			}
		}

		@Override
		public ApigeeQueryBuilder apigeeQueryBuilder(String apiPath) {
			return ApigeeQueryBuilder.newInstance(getContext(), apiPath);
		}

		@Override
		public void clearSession() {
			// clear session
			this.session = null;
			// eventPoster sayonara
			if (eventPoster != null) eventPoster.postEvent(new SessionClosed());
			this.hasDisconnected = true;
		}

		@Override
		public String getApplicationId() {
			// The value is cached after the first non-blank lookup. A blank result is looked up
			// again on the next call. This needs a context, so it must not run before withContext.
			if (StringUtils.isBlank(packageName)) {
				this.packageName = ApplicationUtils.getApplicationId(this.getContext().getApplicationContext());
			}
			return packageName;
		}

		@Override
		public OauthToken getCurrentOauthToken() {
			if (this.session == null) {
				// After an explicit clearSession, callers get a non-null Bearer token with the
				// value "--". Before any session existed they get null.
				if (hasDisconnected) {
					final OauthToken nullOauthToken = new OauthToken();
					nullOauthToken.setType("Bearer");
					nullOauthToken.setValue("--");
					return nullOauthToken;
				}
				return null;
			}
			return this.session.oauthToken;
		}

		@Override
		public void initializeSession(String accessCode) {
			// An existing session is kept and only its access code is overwritten.
			if (this.session == null) {
				this.session = new SessionImpl();
			}
			this.session.accessCode = accessCode;
		}

		@Override
		public void libsUpdateToken(String newToken) {
			// With no function registered this does nothing. The Boolean returned by the function
			// is ignored.
			if (updatePushLibTokenFunction != null) {
				updatePushLibTokenFunction.apply(newToken);
			}
		}

		@Override
		public TotpQueryBuilder queryBuilder() {
			final TotpQueryBuilder builder = TotpQueryBuilder.newInstance(getContext());
			// The token is read when the builder is created. A session started or cleared
			// afterwards is not seen by this builder.
			builder.oAuthToken(getCurrentOauthToken());
			// One header call is made per stored value, so a name added twice is sent twice.
			for (Map.Entry<String, String[]> entry : extraHeaders.entrySet()) {
				for (String value : entry.getValue()) {
					builder.header(entry.getKey(), value);
				}
			}
			return builder;
		}

		@Override
		public void setHasDisconnected(Boolean hasDisconnected) {
			Timber.Forest.e("hasDisconnected - %s", hasDisconnected);
			this.hasDisconnected = hasDisconnected;
		}

		@Override
		public void startSession(String accessCode, OauthToken oAuthToken, AuthenticationMode authenticationMode) {
			if (this.session == null) {
				this.session = new SessionImpl();
			}
			this.session.accessCode = accessCode;
			this.session.oauthToken = oAuthToken;
			this.session.authenticationMode = authenticationMode;
			// eventPoster ack
			if (this.eventPoster != null) {
				this.eventPoster.postEvent(new SessionOpened(authenticationMode, accessCode));
			}
		}

		@Override
		public void updateToken(String token) {
			if (this.session == null) {
				this.session = new SessionImpl();
			}
			final OauthToken oauthToken = new OauthToken();
			oauthToken.setType("Bearer");
			oauthToken.setValue(token);
			this.session.oauthToken = oauthToken;
		}

		@Override
		public ApigeeQueryBuilder apigeeQueryBuilder(String apiPath, String accessToken) {
			return ApigeeQueryBuilder.newInstance(getContext(), apiPath, accessToken);
		}

		@Override
		public void initializeSession(String accessCode, String accessToken) {
			if (this.session == null) {
				this.session = new SessionImpl();
			}
			this.session.accessCode = accessCode;
			this.session.accessToken = accessToken;
		}

		@Override
		public String getApiBaseUrl() {
			return this.apiUrl;
		}

		@Override
		public String getApigeeBaseUrl() {
			return this.apigeeUrl;
		}

		@Override
		public String getApigeeCardlessClientId() {
			return this.apigeeCardlessClientId;
		}

		@Override
		public String getApigeeCardlessClientSecret() {
			return this.apigeeCardlessClientSecret;
		}

		@Override
		public String getApigeeClientId() {
			return this.apigeeClientId;
		}

		@Override
		public String getApigeeClientSecret() {
			return this.apigeeClientSecret;
		}

		@Override
		public String getApplicationName() {
			return this.applicationName;
		}

		@Override
		public String getApplicationVersion() {
			return this.applicationVersion;
		}

		@Override
		public Context getContext() {
			return this.context;
		}

		@Override
		public String getCurrentAccessCode() {
			return this.session == null ? null : this.session.accessCode;
		}

		@Override
		public String getEfs() {
			return this.efs;
		}

		@Override
		public EventPoster getEventPoster() {
			return eventPoster;
		}

		@Override
		public Boolean getHasDisconnected() {
			return hasDisconnected;
		}

		@Override
		public String getId() {
			return this.id;
		}

		@Override
		public String getOauthAccessTokenPath() {
			return this.oauthAccessTokenPath;
		}

		@Override
		public String getOauthAccessTokenUrl() {
			// This is rebuilt from oauthServerBaseUrl on every call, so it follows whatever the
			// three-argument withOauthConfiguration stored.
			return UrlUtil.makeUrl(oauthServerBaseUrl, "/access_token");
		}

		@Override
		public String getOauthClientId() {
			return this.clientId;
		}

		@Override
		public String getOauthClientSecret() {
			return this.clientSecret;
		}

		@Override
		public String getOauthRefreshTokenUrl() {
			return UrlUtil.makeUrl(oauthServerBaseUrl, "/refresh_token");
		}

		@Override
		public String getOauthServerBaseUrl() {
			return this.oauthServerBaseUrl;
		}

		@Override
		public String getSeed() {
			return this.seed;
		}

		@Override
		public String getSi() {
			return this.si;
		}

		@Override
		public void setId(String id) {
			this.id = id;
		}

		@Override
		public void setSeed(String seed) {
			this.seed = seed;
		}
	}

	/**
	 * Classe permetant d'initialiser l'application et de préparer les information nécessaires à son fonctionnement
	 *
	 */
	public static class Initializer {
		private Map<String, String> initialisationMessages;
		private boolean certPinning;

		// security context
		private SecurityContextImpl authenticationContextOnBuild;

		private Initializer() {
			// Each key marks a required setting. initialize refuses to run while any of them
			// remains.
			this.initialisationMessages = new TreeMap<>();
			this.initialisationMessages.put("MISSING_EFS_SI", "Les codes EFS et SI n'ont pas été configurés");
			this.initialisationMessages.put("MISSING_APP_IDENTITY", "Le nom et la version de l'application ne sont pas renseignées");
			this.initialisationMessages.put("MISSING_API_URLS", "Auncune url api n'est définie");
			this.initialisationMessages.put("MISSING_CONTEXT", "Aucun Context android n'est défini");
			this.authenticationContextOnBuild = new SecurityContextImpl();
			this.certPinning = false;
		}

		private static void assertNotEmpty(Object obj, String name) {
			// The check goes through toString(), so a boxed long always passes, including 0 and
			// negative values. Only null or whitespace-only text is rejected.
			if (obj == null || obj.toString().trim().isEmpty()) {
				throw new IllegalArgumentException(String.format("'%s' is empty", name));
			}
		}

		/**
		 * Permet de créer un context de l'application pour pouvoir s'authentifier
		 * Cela permet de conserver les informations de l'utilisateur durant son utilisation de l'application
		 *
		 * @param efs Code efs de l'utilisateur
		 * @param si Code si de l'utilisateur
		 * @return L'initializer
		 */
		public Initializer forEntity(String efs, String si) {
			assertNotEmpty(efs, "efs");
			assertNotEmpty(si, "si");

			this.authenticationContextOnBuild.si = si;
			this.authenticationContextOnBuild.efs = efs;

			this.initialisationMessages.remove("MISSING_EFS_SI");

			return this;
		}

		/**
		 * Permet d'initialiser la bibliothèque avec la configuration fournie
		 */
		public void initialize() {
			// This compares against the context held by this Initializer, so it only stops a
			// second initialize on the same builder. Any other Initializer still replaces the
			// current context.
			if(AndroidSecurityLib.securityContext == authenticationContextOnBuild){
				throw new IllegalStateException("AndroidSecurityLib has already been initialized !");
			}
			// Keys are removed by the setters. To pass, the caller needs withApisUrls plus either
			// withHttpContext or forEntity, withAppIdentity and withContext. The TreeMap lists the
			// remaining errors in key order.
			if (!this.initialisationMessages.isEmpty()) {
				StringWriter stringWriter = new StringWriter();
				PrintWriter writer = new PrintWriter(stringWriter);
				writer.println("Erreur d'initialisation : ");
				for (Map.Entry<String, String> error : this.initialisationMessages.entrySet()) {
					writer.println(String.format(" - (%s) : %s", error.getKey(), error.getValue()));
				}
				writer.flush();
				final IllegalStateException exception = new IllegalStateException(stringWriter.toString());

				Timber.e(exception);

				throw exception;
			} else {
				// The context is published before the pinning and redirect setup. Both of those
				// read context, which MISSING_CONTEXT ensured was supplied.
				AndroidSecurityLib.securityContext = this.authenticationContextOnBuild;
				if (this.certPinning) {
					CertPinningConfigurer.configureQueryBuilder(authenticationContextOnBuild.context);
				}
				// follow redirection
				HttpClientConfigurer.followRedirects(
						authenticationContextOnBuild.context.getResources().getBoolean(R.bool.anrlib_http_follow_redirects));
			}
		}

		public Initializer withApigeeCardlessConfiguration(String apigeeClientId, String apigeeClientSecret) {
			assertNotEmpty(apigeeClientId, "clientId");
			assertNotEmpty(apigeeClientSecret, "clientSecret");

			this.authenticationContextOnBuild.apigeeCardlessClientId = apigeeClientId;
			this.authenticationContextOnBuild.apigeeCardlessClientSecret = apigeeClientSecret;

			return this;
		}

		public Initializer withApigeeUrls(String apigeeUrl) {
			assertNotEmpty(apigeeUrl, "apigeeBaseUrl");

			this.authenticationContextOnBuild.apigeeUrl = apigeeUrl;
			this.initialisationMessages.remove("MISSING_APIGEE_URLS");

			return this;
		}

		/**
		 * Configure les urls des Api
		 *
		 * @param apiUrl Url de base d'accès aux Apis
		 * @return L'initialisateur
		 */
		public Initializer withApisUrls(String apiUrl) {
			assertNotEmpty(apiUrl, "aiBaseUrl");

			this.authenticationContextOnBuild.apiUrl = apiUrl;
			this.initialisationMessages.remove("MISSING_API_URLS");

			return this;
		}

		/**
		 * Permet de donnée le nom et la version de l'application
		 *
		 * @param applicationName    Nom de l'application qui permetra de l'identifer
		 * @param applicationVersion Version de l'application utilisée pour l'unicité
		 * @return L'initializer
		 */
		public Initializer withAppIdentity(String applicationName, String applicationVersion) {
			assertNotEmpty(applicationName, "applicationName");
			assertNotEmpty(applicationVersion, "applicationVersion");

			this.authenticationContextOnBuild.applicationName = applicationName;
			this.authenticationContextOnBuild.applicationVersion = applicationVersion;
			this.initialisationMessages.remove("MISSING_APP_IDENTITY");

			return this;
		}


		/**
		 * Permet de configurer le client de l'application
		 *
		 * @param clientId  l'identifiant client
		 * @param clientSecret le code client
		 * @return L'initializer
		 */
		public Initializer withClientConfiguration(String clientId, String clientSecret) {
			assertNotEmpty(clientId, "clientId");
			assertNotEmpty(clientSecret, "clientSecret");

			// These values go to the apigee client fields read by getApigeeClientId/Secret, not to
			// the OAuth clientId/clientSecret.
			this.authenticationContextOnBuild.apigeeClientId = clientId;
			this.authenticationContextOnBuild.apigeeClientSecret = clientSecret;

			return this;
		}

		/**
		 * Permet de donnée un context android afin de communiquer dans l'application
		 *
		 * @param androidContext Context android de l'application
		 * @return L'initializer
		 */
		public Initializer withContext(Context androidContext) {
			assertNotEmpty(androidContext, "context");

			this.authenticationContextOnBuild.context = androidContext;
			this.initialisationMessages.remove("MISSING_CONTEXT");

			return this;
		}

		/**
		 * Permet de d'injecter un évènement qui sera déclenché avec les évènement de l'application
		 *
		 * @param eventPoster Classe permettant de poster les évènements
		 * @return L'initializer
		 */
		public Initializer withEventPoster(EventPoster eventPoster) {
			// Null is rejected, so a context built here always has a poster.
			assertNotEmpty(eventPoster, "eventPoster");
			this.authenticationContextOnBuild.eventPoster = eventPoster;

			return this;
		}

		/**
		 * Permet de configurer un temps d'attent pour les connection aux Api lors des lectures et écriture
		 *
		 * @param time     Temps d'attente en Timeout
		 * @param timeUnit Unité de temps
		 * @return L'initializer
		 */
		public Initializer withExtraTimeOut(long time, TimeUnit timeUnit) {
			assertNotEmpty(time, "timeout");
			assertNotEmpty(timeUnit, "timeunit");

			// This is applied to HttpClientConfigurer at once and for every client, not at
			// initialize, so it stays in effect even if initialize later throws.
			HttpClientConfigurer.updateTimeOut(time, timeUnit);

			return this;
		}

		/**
		 * Permet d'ajouter des informations de l'utilisateur depuis un contra HTTP
		 *
		 * @param commonHttpContext Context http de l'utilisateur
		 * @return l'initializer
		 */
		public Initializer withHttpContext(HttpContext commonHttpContext) {
			this.authenticationContextOnBuild.si = commonHttpContext.getSi();
			this.authenticationContextOnBuild.efs = commonHttpContext.getEfs();
			this.authenticationContextOnBuild.context = commonHttpContext.getContext();
			if (StringUtils.isNotBlank(commonHttpContext.getId())) {
				authenticationContextOnBuild.id = commonHttpContext.getId();
			}
			this.initialisationMessages.remove("MISSING_EFS_SI");
			this.initialisationMessages.remove("MISSING_CONTEXT");
			this.initialisationMessages.remove("MISSING_APP_IDENTITY");

			return this;
		}

		/**
		 * Permet de configurer l'authentification oauth à l'application
		 *
		 * @param oauthServerBaseUrl Url du serveur oauth
		 * @param clientId           Identifiant du client
		 * @param clientSecret       Secret du client
		 * @return L'initializer
		 */
		public Initializer withOauthConfiguration(String oauthServerBaseUrl, String clientId, String clientSecret) {
			assertNotEmpty(oauthServerBaseUrl, "oauthServerBaseUrl");
			assertNotEmpty(clientId, "clientId");
			assertNotEmpty(clientSecret, "clientSecret");

			this.authenticationContextOnBuild.oauthServerBaseUrl = oauthServerBaseUrl;
			this.authenticationContextOnBuild.clientId = clientId;
			this.authenticationContextOnBuild.clientSecret = clientSecret;

			return this;
		}

		/**
		 * Ajout le chemin vers la validation de l'authentication par login et mot de passe
		 *
		 * @param oauthPasswordPath chemin vers la méthode d'authentication
		 * @return L'initializer
		 */
		public Initializer withOauthPasswordPath(String oauthPasswordPath) {
			assertNotEmpty(oauthPasswordPath, "oauthPasswordPath");

			this.authenticationContextOnBuild.oauthAccessTokenPath = oauthPasswordPath;
			this.initialisationMessages.remove("MISSING_OAUTH_PASSWORD_PATH");

			return this;
		}

		/**
		 * Permet d'ajouter une graine au nom du device
		 *
		 * @param seedDevice graine ajoutée au nom du device
		 * @return L'initializer
		 */
		public Initializer withSeed(String seedDevice) {
			assertNotEmpty(seedDevice, "seedDevice");

			this.authenticationContextOnBuild.seed = seedDevice;

			return this;
		}

		/**
		 * Permet de configurer l'authentification oauth de l'application
		 * Cela utilise les configurations par défaut de l'application
		 *
		 * @param clientId     Identifiant du client
		 * @param clientSecret Secret du client
		 * @return L'initializer
		 */
		public Initializer withOauthConfiguration(String clientId, String clientSecret) {
			assertNotEmpty(clientId, "clientId");
			assertNotEmpty(clientSecret, "clientSecret");

			this.authenticationContextOnBuild.clientId = clientId;
			this.authenticationContextOnBuild.clientSecret = clientSecret;

			return this;
		}

		/**
		 * Permet de créer un context de l'application à partir de zero
		 *
		 * @return l'Initialisateur
		 */
		public static Initializer create() {
			return new Initializer();
		}

		/**
		 * Active le certificate pinning afin d'ajouter de la sécurité à l'application
		 */
		public Initializer withCertificatePinning() {
			// This only sets a flag. Pinning is configured inside initialize, and only if
			// validation succeeds.
			this.certPinning = true;
			return this;
		}

		/**
		 * Ajoute un header a toutes les requete http.
		 * Si deux headers ont une clef identique,, les deux valeur seront envoyé.
		 *
		 * @return L'initialisateur
		 */
		public Initializer withExtraHttpHeader(String key, String value) {
			this.authenticationContextOnBuild.addHeader(key, value);
			return this;
		}

		/**
		 * Permet de passer une fonction qui sera appelée lors de la mise à jour du token push.
		 *
		 * @param updateFunction la fonction a appeler
		 * @return L'initialisateur
		 */
		public Initializer withLibsUpdateTokenFunction(androidx.arch.core.util.Function<String, Boolean> updateFunction) {
			this.authenticationContextOnBuild.updatePushLibTokenFunction = updateFunction;
			return this;
		}
	}

	public static Session getSession() {
		if (securityContext == null) return null;
		// Precondition: initialize must have succeeded. Before that the field holds the proxy,
		// which is not a SecurityContextImpl, so the cast throws ClassCastException.
		return ((SecurityContextImpl) securityContext).session;
	}

	/**
	 * Each call on the uninitialized proxy ends here and always throws IllegalStateException. It
	 * goes through sneakyThrow so that the checked throws clause of throwUninitialized does not
	 * leak into this signature.
	 */
	public static Object invokeUninitialized(Object proxy,
											 Method method,
											 Object[] args) {
		try {
			return throwUninitialized(proxy, method, args);
		} catch(Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static Object throwUninitialized(Object proxy,
											 Method method,
											 Object[] args) throws Throwable {
		throw new IllegalStateException("AndroidSecurityLib is not initialized yet");
	}

	private AndroidSecurityLib() {
	}


	/**
	 * Generic erasure makes the cast to T a no-op, so t is rethrown unchanged, checked or not,
	 * without a throws clause. It never returns; the RuntimeException return type only lets
	 * callers write "throw sneakyThrow(t)" so the compiler sees the branch end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
