/*
 * Holds the process-wide push application context in a static field. The field starts as a proxy
 * whose every method throws IllegalStateException. An Initializer fills a private
 * ApplicationContextImpl and keeps one message per required input that is still missing.
 * initialize swaps the static field to the built context only when no messages remain, so callers
 * must call create, withHttpContext and withFcmToken, then initialize, before
 * getApplicationContext returns a usable context. isInitialized tells the two states apart by
 * comparing against the proxy.
 */
package com.evvetia.mobile.component.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.http.services.authentication.HttpContext;
import com.evvetia.mobile.component.push.services.application.ApplicationContext;
import com.evvetia.mobile.component.push.services.application.IApplicationContextPrivate;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

public class AndroidPushLib {

    /**
     * Only Initializer writes most fields, through direct field access. After initialization, only
     * updateToken, setId and addHeader change them.
     */
    public static class ApplicationContextImpl implements IApplicationContextPrivate {
        private String si;
        private String efs;
        private OauthToken oauthToken;
        private String fcmToken;
        private String id;
        private String applicationName;
        private String applicationVersion;
        private String applicationCode;
        private Context context;
        private String packageName = null;

        private Map<String, String[]> extraHeaders = new TreeMap<>();

        private ApplicationContextImpl() {}

        public void addHeader(String name, String value) {
            // A repeated name appends to its value array. For example, addHeader("X","a") then
            // addHeader("X","b") maps X to ["a","b"]; the array is rebuilt because arrays have a
            // fixed length. Names are matched case-sensitively in the TreeMap's sorted order.
            if (extraHeaders.containsKey(name)) {
                List<String> currentValues = new ArrayList<>();
                currentValues.addAll(Arrays.asList(extraHeaders.get(name)));
                currentValues.add(value);

                extraHeaders.put(name, currentValues.toArray(new String[0]));
            } else {
                extraHeaders.put(name, new String[]{value});
            }
        }

        @Override
        public String getApplicationId() {
            // The package name is looked up once and then cached. The context must have been set
            // through withHttpContext; if it is null, the call fails with a NullPointerException.
            if (packageName == null) {
                try {
                    Context context = getContext().getApplicationContext();
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    packageName = pInfo.packageName;
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            return packageName;
        }

        @Override
        public void updateToken(String eToken) {
            // updateToken builds a new Bearer token object rather than changing the current one,
            // so anyone holding the old OauthToken still sees the old value.
            OauthToken oUToken = new OauthToken();
            oUToken.setType("Bearer");
            oUToken.setValue(eToken);
            this.oauthToken = oUToken;
        }

        @Override
        public String getApplicationCode() {
            return this.applicationCode;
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
        public String getEfs() {
            return this.efs;
        }

        @Override
        public String getFcmToken() {
            return this.fcmToken;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public OauthToken getOauthToken() {
            return this.oauthToken;
        }

        @Override
        public String getSi() {
            return this.si;
        }

        @Override
        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Initializer.
     */
    public static class Initializer {
        /**
         * Keys are the required inputs still missing. The TreeMap lists error lines in key order.
         */
        private Map<String, String> initialisationMessages = new TreeMap<>();

        private ApplicationContextImpl applicationContextOnBuild = new ApplicationContextImpl();

        /**
         * All three requirements start out missing. withHttpContext clears two of them and
         * withFcmToken clears the third. withApplicationCode and withOauthToken are optional and
         * clear nothing.
         */
        private Initializer() {
            initialisationMessages.put("MISSING_APP_IDENTITY", "L'identité de l'application n'est pas renseignée");
            initialisationMessages.put("MISSING_CONTEXT", "Aucun Context android n'est défini");
            initialisationMessages.put("MISSING_FCM_TOKEN", "Aucun token FCM n'est défini");
        }

        /**
         * @return Initializer
         */
        public static Initializer create() {
            return new Initializer();
        }

        public void initialize() {
            // The guard compares the field against this builder's own context. It therefore
            // rejects a second initialize on the same Initializer once the first one has
            // succeeded.
            if (applicationContext != applicationContextOnBuild) {
                if (initialisationMessages.isEmpty()) {
                    applicationContext = applicationContextOnBuild;
                } else {
                    // The error lists every message still present. For example, if only
                    // withFcmToken was called, two lines appear: MISSING_APP_IDENTITY, then
                    // MISSING_CONTEXT.
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    pw.println("Init error : ");

                    for (Map.Entry<String, String> msg : initialisationMessages.entrySet()) {
                        pw.println(String.format(" - (%s) : %s", msg.getKey(), msg.getValue()));
                    }
                    pw.flush();
                    throw new IllegalStateException(sw.toString());
                }
            } else {
                throw new IllegalStateException("AndroidPushLib has already been initialized !");
            }
        }

        /**
         * with application code.
         *
         * @param applicationCode the application code
         * @return the initializer
         */
        public Initializer withApplicationCode(String applicationCode) {
            // Validation runs before the assignment, so a rejected value leaves the builder
            // unchanged.
            assertNotEmpty(applicationCode, "applicationCode");
            applicationContextOnBuild.applicationCode = applicationCode;
            return this;
        }

        /**
         * with fcm token.
         *
         * @param fcmToken the fcm token
         * @return the initializer
         */
        public Initializer withFcmToken(String fcmToken) {
            assertNotEmpty(fcmToken, "fcmToken");
            applicationContextOnBuild.fcmToken = fcmToken;
            initialisationMessages.remove("MISSING_FCM_TOKEN");
            return this;
        }


        /**
         * Initialize based on AndroidHttpLib
         *
         * @param httpContext the {@link HttpContext}
         * @return the initializer
         */
        public Initializer withHttpContext(HttpContext httpContext) {
            // Values are copied as returned, including nulls. A blank id leaves the current id
            // untouched, which is null unless an earlier call set it.
            applicationContextOnBuild.si = httpContext.getSi();
            applicationContextOnBuild.efs = httpContext.getEfs();
            applicationContextOnBuild.context = httpContext.getContext();
            if (StringUtils.isNotBlank(httpContext.getId())) {
                applicationContextOnBuild.id = httpContext.getId();
            }
            applicationContextOnBuild.applicationName = httpContext.getApplicationName();
            applicationContextOnBuild.applicationVersion = httpContext.getApplicationVersion();

            // Both messages are cleared whatever the HttpContext returned, so a null Android
            // Context still passes initialize.
            initialisationMessages.remove("MISSING_CONTEXT");
            initialisationMessages.remove("MISSING_APP_IDENTITY");
            return this;
        }

        /**
         * with oauth token.
         *
         * @param oauthToken the oauth token
         * @return the initializer
         */
        public Initializer withOauthToken(OauthToken oauthToken) {
            // The check goes through toString. A non-null token whose toString is blank is
            // rejected.
            assertNotEmpty(oauthToken, "oauthToken");
            applicationContextOnBuild.oauthToken = oauthToken;
            return this;
        }

        /**
         * Vérifie que la valeur n'est ni null ni vide.
         *
         * @param o    la valeur
         * @param code le nom de la valeur dans le message d'erreur
         */
        private static void assertNotEmpty(Object o, String code) {
            // For example, a value of "  " trims to empty and throws
            // IllegalArgumentException("'fcmToken' is empty").
            String value = o != null ? o.toString() : null;
            if (value == null || value.trim().isEmpty()) {
                throw new IllegalArgumentException(String.format("'%s' is empty", code));
            }
        }
    }

    /**
     * Every call on this proxy is routed to dispatch, including toString, hashCode and equals.
     */
    private final static ApplicationContext UnInitializedContext =
            (ApplicationContext) Proxy.newProxyInstance(
                    AndroidPushLib.class.getClassLoader(), new Class[]{ApplicationContext.class}, AndroidPushLib::dispatch);

    /**
     * The field holds the proxy until a successful initialize replaces it.
     */
    private static ApplicationContext applicationContext = UnInitializedContext;

    /**
     * Instantiates a new android push lib.
     */
    private AndroidPushLib() {
        /* Default constructor */
    }

    /**
     * dispatch.
     *
     * @param proxy  the proxy
     * @param method the method
     * @param args   the args
     * @return the object
     */
    public static Object dispatch(Object proxy, Method method, Object[] args) {
        try {
            // notInitialized always throws, so dispatch never returns normally.
            return notInitialized(proxy, method, args);
        } catch (Throwable thrown) {
            // rethrow passes the Throwable on unchanged even though dispatch declares no checked
            // exceptions. The throw keyword never receives a value, because rethrow always throws.
            throw rethrow(thrown);
        }
    }

    /**
     * Gets application context.
     *
     * @return the application context
     */
    public static ApplicationContext getApplicationContext() {
        // Before initialization this returns the proxy, so any method called on the result throws
        // IllegalStateException.
        return applicationContext;
    }

    /**
     * @return boolean
     */
    public static boolean isInitialized() {
        // This is a reference comparison against the proxy.
        return applicationContext != UnInitializedContext;
    }

    /**
     * Appelé sur le contexte non initialisé : lève toujours une exception.
     *
     * @param proxy
     * @param method
     * @param args
     * @throws Throwable
     */
    private static Object notInitialized(Object proxy, Method method, Object[] args)
            throws Throwable {
        throw new IllegalStateException("AndroidPushLib is not initialized yet");
    }

    // Relance l'exception telle quelle sans la déclarer
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // compiler infers T as RuntimeException at the call site, so no throws clause is needed
        // there.
        throw (T) thrown;
    }
}
