/*
 * Holds one process-wide HttpContext that HTTP code reads through getHttpContext(), and builds it
 * with a fluent Initializer. Until initialize() succeeds, the static field points at a proxy whose
 * every method throws IllegalStateException, so early use fails loudly instead of returning nulls.
 * Initializer fills a private HttpContextImpl field by field, and the setters for EFS/SI, app
 * identity, context and failure callback each strike a pending error message. initialize()
 * installs the context only when no messages are left, so the expected order is create(), then the
 * with/for calls, then initialize().
 */
package com.evvetia.mobile.component.http;

import android.content.Context;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.services.authentication.HttpContext;
import com.evvetia.mobile.component.http.utils.application.ApplicationUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

import timber.log.Timber;

public class AndroidHttpLib {

    /**
     * Kept apart from httpContext so that isInitialized() can tell by identity whether
     * initialize() has installed a real context.
     */
    private static final HttpContext UnInitializedContext;
    private static HttpContext httpContext;

    static {
        // A JDK dynamic proxy routes every call, including toString, equals and hashCode, to this
        // handler, so any use of the uninitialized context throws.
        UnInitializedContext = (HttpContext) Proxy.newProxyInstance(
                AndroidHttpLib.class.getClassLoader(),
                new Class[]{HttpContext.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                        throw new IllegalStateException("AndroidHttpLib is not initialized yet");
                    }
                });
        httpContext = UnInitializedContext;
    }

    private AndroidHttpLib(){
        // pas d'instance
    }

    /**
     * Before initialization this returns the throwing proxy rather than null, so callers need no
     * null check but must not call anything on it before initialize().
     */
    public static HttpContext getHttpContext() {
        return httpContext;
    }

    public static boolean isInitialized() {
        return httpContext != UnInitializedContext;
    }

    public static class Initializer {

        /**
         * Pending requirement keys mapped to their French error text; the TreeMap keeps the error
         * report sorted by key.
         */
        private Map<String, String> initialisationMessages;
        private HttpContextImpl httpContextOnBuild;

        /**
         * Rejects null and any value whose toString() is empty after trimming, so "  " fails;
         * non-string objects such as a Context are judged by their toString() text.
         */
        private static void assertNotEmpty(Object param, String paramName) {
            if (param == null || param.toString().trim().isEmpty()) {
                throw new IllegalArgumentException(String.format("'%s' is empty", paramName));
            }
        }

        /**
         * Starts with the four mandatory keys; each matching setter removes its key, so
         * initialize() passes only after all four kinds of setter have been called.
         */
        private Initializer() {
            httpContextOnBuild = new HttpContextImpl();
            initialisationMessages = new TreeMap<>();
            initialisationMessages.put("MISSING_EFS_SI", "Les codes EFS et SI n'ont pas été configurés");
            initialisationMessages.put("MISSING_APP_IDENTITY", "Le nom et la version de l'application ne sont pas renseignées");
            initialisationMessages.put("MISSING_CONTEXT", "Aucun Context android n'est défini");
            initialisationMessages.put("MISSING_FAILURE_CALLBACK", "Aucun callback d'échec n'est defini");
        }

        public Initializer forEntity(String efs, String si) {

            assertNotEmpty(efs, "efs");
            assertNotEmpty(si, "si");
            this.httpContextOnBuild.si = si;
            this.httpContextOnBuild.efs = efs;
            this.initialisationMessages.remove("MISSING_EFS_SI");
            return this;
        }

        public void initialize() {

            // This compares against this builder's own object, so only a repeated initialize() on
            // the same Initializer is rejected; a new Initializer from create() can replace a
            // context already installed.
            if (httpContext == this.httpContextOnBuild) {
                throw new IllegalStateException("AndroidHttpLib has already been initialized !");
            }

            // Example: if only withContext and withFailCallback were called, the message lists
            // MISSING_APP_IDENTITY then MISSING_EFS_SI in key order, and httpContext keeps its
            // previous value.
            if (!this.initialisationMessages.isEmpty()) {
                StringWriter error = new StringWriter();
                PrintWriter errorFormatter = new PrintWriter(error);
                errorFormatter.println("Erreur d'initialisation : ");
                for (Map.Entry<String, String> messages : initialisationMessages.entrySet()) {
                    errorFormatter.println(String.format(" - (%s) : %s", messages.getKey(), messages.getValue()));
                }
                errorFormatter.flush();
                throw new IllegalStateException(error.toString());
            }
            // The published object is the same one the setters write to, so setter calls made on
            // this Initializer after initialize() still change the live context.
            AndroidHttpLib.httpContext = this.httpContextOnBuild;
        }

        /**
         * Permet de définir un identifiant pour l'appareil.
         *
         * @param id The ID of the terminal to set
         * @return Initializer
         */
        public Initializer withAndroidId(String id) {
            // A blank or null id is ignored and leaves any earlier id in place; this setter is
            // optional and clears no requirement.
            if (StringUtils.isNotBlank(id)) {
                this.httpContextOnBuild.id = id;
            }
            return this;
        }

        public Initializer withAppIdentity(String applicationName, String applicationVersion) {
            assertNotEmpty(applicationName, "applicationName");
            assertNotEmpty(applicationVersion, "applicationVersion");
            this.httpContextOnBuild.applicationName = applicationName;
            this.httpContextOnBuild.applicationVersion = applicationVersion;
            this.initialisationMessages.remove("MISSING_APP_IDENTITY");
            return this;
        }

        /**
         * The constructor never adds the URL keys, so these remove() calls leave the map unchanged
         * and every URL stays optional for initialize(); an unset URL getter returns null.
         */
        public Initializer withBaseUrl(String baseUrl) {
            assertNotEmpty(baseUrl, "context");
            this.httpContextOnBuild.baseUrl = baseUrl;
            this.initialisationMessages.remove("MISSING_BASEURL");
            return this;
        }

        public Initializer withContext(Context context) {
            assertNotEmpty(context, "context");
            this.httpContextOnBuild.context = context;
            this.initialisationMessages.remove("MISSING_CONTEXT");
            return this;
        }

        public Initializer withDomiApiUrl(String domiApiUrl) {
            assertNotEmpty(domiApiUrl, "context");
            this.httpContextOnBuild.domiApiUrl = domiApiUrl;
            this.initialisationMessages.remove("MISSING_DOMI_API_URLS");
            return this;
        }

        public Initializer withDomiBaseApiUrl(String domiBaseApiUrl) {
            assertNotEmpty(domiBaseApiUrl, "context");
            this.httpContextOnBuild.domiBaseApiUrl = domiBaseApiUrl;
            this.initialisationMessages.remove("MISSING_DOMI_BASE_API_URLS");
            return this;
        }

        public Initializer withEdrApiUrl(String edrApiUrl) {
            assertNotEmpty(edrApiUrl, "context");
            this.httpContextOnBuild.edrApiUrl = edrApiUrl;
            this.initialisationMessages.remove("MISSING_EDR_API_URLS");
            return this;
        }

        public Initializer withFailCallback(Callback failureCallback) {
            Callback callback = failureCallback;
            // A null callback is replaced by one that only logs, and the requirement is still
            // cleared, so withFailCallback(null) satisfies initialize().
            if (callback == null) {
                callback = new Callback<FailureEvent>(){
                    @Override
                    public void onEvent(FailureEvent failureEvent) {
                        Timber.d("Empty failure callback");
                    }
                };
            }
            this.httpContextOnBuild.failCallback = callback;
            this.initialisationMessages.remove("MISSING_FAILURE_CALLBACK");
            return this;
        }

        public Initializer withNotificationApiUrl(String notificationApiUrl) {
            assertNotEmpty(notificationApiUrl, "context");
            this.httpContextOnBuild.notificationApiUrl = notificationApiUrl;
            this.initialisationMessages.remove("MISSING_NOTIFICATION_API_URLS");
            return this;
        }

        public Initializer withOauthApiUrl(String oauthApiUrl) {
            assertNotEmpty(oauthApiUrl, "context");
            this.httpContextOnBuild.oauthApiUrl = oauthApiUrl;
            this.initialisationMessages.remove("MISSING_OAUTH_API_URLS");
            return this;
        }

        public Initializer withPaylibApiUrl(String paylibApiUrl) {
            assertNotEmpty(paylibApiUrl, "context");
            this.httpContextOnBuild.paylibApiUrl = paylibApiUrl;
            this.initialisationMessages.remove("MISSING_PAYLIB_API_URLS");
            return this;
        }

        public Initializer withS2pApiUrl(String s2pApiUrl) {
            assertNotEmpty(s2pApiUrl, "context");
            this.httpContextOnBuild.s2pApiUrl = s2pApiUrl;
            this.initialisationMessages.remove("MISSING_S2P_URLS");
            return this;
        }

        public static Initializer create() {
            return new Initializer();
        }

    }

    /**
     * The enclosing Initializer writes straight into the private fields of this plain holder, and
     * the private constructor means only code in AndroidHttpLib can create instances.
     */
    public static class HttpContextImpl implements HttpContext {

        private String id;
        private String packageName;
        private String applicationName;
        private String applicationVersion;
        private String baseUrl;
        private String si;
        private String efs;
        private Context context;
        private String domiApiUrl;
        private String domiBaseApiUrl;
        private String edrApiUrl;
        private Callback failCallback;
        private String notificationApiUrl;
        private String oauthApiUrl;
        private String paylibApiUrl;
        private String s2pApiUrl;

        private HttpContextImpl(){
        }

        @Override
        public String getApplicationId() {
            // packageName has no setter, so it is derived from the Context on the first call and
            // cached; this relies on the Context that initialize() requires.
            if (packageName == null) {
                packageName = ApplicationUtils.getApplicationId(getContext().getApplicationContext());
            }
            return packageName;
        }

        @Override
        public String getApplicationName() {
            return applicationName;
        }

        @Override
        public String getApplicationVersion() {
            return applicationVersion;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public String getDomiApiUrl() {
            return domiApiUrl;
        }

        @Override
        public String getDomiBaseApiUrl() {
            return domiBaseApiUrl;
        }

        @Override
        public String getEdrApiUrl() {
            return edrApiUrl;
        }

        @Override
        public String getEfs() {
            return efs;
        }

        @Override
        public Callback getFailCallback() {
            return failCallback;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getNotificationApiUrl() {
            return notificationApiUrl;
        }

        @Override
        public String getOauthApiUrl() {
            return oauthApiUrl;
        }

        @Override
        public String getPaylibApiUrl() {
            return paylibApiUrl;
        }

        @Override
        public String getS2pApiUrl() {
            return s2pApiUrl;
        }

        @Override
        public String getSi() {
            return si;
        }

        /**
         * This is the only mutator on the interface, so the device id can be changed after
         * initialization without going through the Initializer.
         */
        @Override
        public void setId(String id) {
            this.id = id;
        }
    }
}
