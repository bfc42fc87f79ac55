package com.evvetia.mobile.component.http.rest;

import android.content.Context;
import android.os.AsyncTask;

import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.mobile.component.http.R;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.rest.http.exceptions.ResponseException;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactory;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactoryImpl;
import com.evvetia.mobile.component.http.rest.http.model.OAuthSession;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Classe Générique d'un AsyncTask appelant un service REST.<br>
 * <b>Charge a l'heriteur d'appeler la methode doAutobeanRequest ou doRestfulRequest.</b>
 * 
 * @see doRestfulRequest
 * @see doAutobeanRequest
 */
@Deprecated
public abstract class AbstractHttpAsyncTask extends AsyncTask<Void, Void, Integer> {

    /**
     * valeur de l'entete adresse.
     */
    public static final String REFERER_TOKEN = "referer_token";

    /**
     * valeur d'entete support mobile.
     */
    public static final String ANDROID = "Android";

    /**
     * valeur d'entete Token métier.
     */
    public static final String X_CSRF_TOKEN = "X-Csrf-Token";

    /**
     * valeur d'entete Token metier.
     */
    public static final String AUTHORIZATION = "Authorization";

    /**
     * valeur d'entete EFS.
     */
    public static final String X_EVVETIA_EFS = "X-EVVETIA-efs";

    /**
     * valeur d'entete le type de navigateur.
     */
    public static final String X_EVVETIA_MEDIA = "X-EVVETIA-Media";

    /**
     * nom de l'entete Identifiant topaze.
     */
    public static final String IDENTIFIANT_TOPAZE = "identifiantTopaze";

    /**
     * Nom du champs d'exception.
     */
    public static final String EXCEPTION = "exception";

    /**
     * Nom du champs d'exception code.
     */
    public static final String EXCEPTION_CODE = "code";

    /**
     * Nom du champs d'exception message.
     */
    public static final String EXCEPTION_MESSAGE = "message";

    /**
     * Nom du champs d'exception type
     */
    public static final String EXCEPTION_TYPE = "type";

    /**
     * La liste de verbes HTTP.
     * 
     */
    public enum HttpMethod {
        /**
         * Methode GET: Lecture de données.
         */
        GET,
        /**
         * Methode POST: Ajout de données.
         */
        POST,
        /**
         * Methode DELETE: Suppression de données.
         */
        DELETE,
        /**
         * Methode PUT: Mise a jour de données.
         */
        PUT
    }

    /**
     * Outcome callbacks, called from onPostExecute. Only one of them runs per task.
     */
    public interface AsyncTaskResult {

        void error(int code);

        void error(ResponseException exception);

        void errorNoInternet();

        boolean isWarning(ResponseException exception);

        void succeed(String response);

        void warn(ResponseException exception, String response);
    }

    /**
     * resultat de l'appel.
     */
    public AsyncTaskResult asyncTaskResult;

    /**
     * Static and shared by every task; setHttpClientFactory swaps it for all later requests.
     */
    private static HttpClientFactory httpClientFactory = new HttpClientFactoryImpl();

    /**
     * l url d appel du service.
     */
    public String service_url;

    /**
     * reponse de l appel du service.
     */
    private String response;

    /**
     * contexte d'execution.
     */
    private Context context;

    /**
     * Constructeur.
     * 
     * @param context
     *            contexte d'execution
     * @param asyncTaskResult
     *            resultat de l'appel
     */
    public AbstractHttpAsyncTask(final Context context, final AsyncTaskResult asyncTaskResult) {
        this.context = context;
        this.asyncTaskResult = asyncTaskResult;
    }

    /**
     * Appel du service avec un objet autobean.
     * 
     * @param url
     *            cible de l'appel
     * @param autoBeanModel
     *            objet envoyer au service
     * @return code de reponse
     */
    public int doAutobeanRequest(final String url, final Object autoBeanModel) {
        System.currentTimeMillis();

        // Returned when sending or reading fails with an exception after the network check passed.
        int ret = 503;

        // 1001 is the no-network code that onPostExecute turns into errorNoInternet.
        if (!QueryBuilder.isNetworkAvailable(context)) {
            return 1001;
        }

        HttpClient client = getHttpClient();

        // The cast holds because getRequest(POST) always builds an HttpPost.
        HttpPost request = (HttpPost) getRequest(HttpMethod.POST);
        request.setURI(URI.create(url)); // URI A APPELER

        setBasicHeaders(request);
        request.setHeader("Content-type", "application/json; charset=UTF-8"); // JSON DANS LE BODY

        try {

            Object model = autoBeanModel;
            // A null model is sent as an empty JSON object, "{}".
            if (model == null) {
                HashMap<String, String> map = new HashMap<String, String>();
                model = map;
            }

            // json obj to send
            String json = new Gson().toJson(model);

            StringEntity entity = new StringEntity(json, "UTF-8");
            request.setEntity(entity);
            HttpResponse httpResponse = client.execute(request);
            // The body is read for every status code, so getResponse also holds error bodies.
            response = EntityUtils.toString(httpResponse.getEntity());

            ret = httpResponse.getStatusLine().getStatusCode();
            return ret;

        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Unable to request REST server.");
        } catch (ClientProtocolException e) {
            Timber.e(e, "Unable to request REST server.");
        } catch (IOException e) {
            Timber.e(e, "Unable to request REST server.");
        }

        return ret;
    }

    /**
     * Appel WS restful. Envoi des paramètres via l url (GET) ou le corps (POST, PUT)
     * 
     * @param method
     *            type de l appel (GET POST DELETE PUT)
     * @param requestUrl
     *            adresse de l appel
     * @param parametersMap
     *            les paramètres à envoyer
     * @return le code de retour
     */
    public int doRestfulRequest(
            final HttpMethod method,
            final String requestUrl,
            final Map<String, String> parametersMap) {
        // Returned when sending or reading fails with an exception after the network check passed.
        int ret = 503;
        // Vérification connexion
        if (!QueryBuilder.isNetworkAvailable(context)) {
            return 1001;
        }

        HttpClient client = getHttpClient();

        final HttpRequestBase request = getRequest(method);
        // URI A APPELER
        request.setURI(URI.create(requestUrl));
        // AJOUT ENTETES SPECIFIQUES

        setBasicHeaders(request);

        try {

            // A null map sends no parameters. Only GET puts them in the URL. Other verbs go to
            // setParamsAsUrlEncoded, which gives DELETE no body.
            if (parametersMap != null) {
                if (method == HttpMethod.GET) {
                    setParamForGetRequest(request, parametersMap);
                } else {
                    setParamsAsUrlEncoded(request, method, parametersMap);
                }
            }

            HttpResponse httpResponse = client.execute(request);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            response = EntityUtils.toString(httpResponse.getEntity());
            Timber.d("received for url: " + request.getURI() + " return code: "
                    + httpResponse.getStatusLine().getStatusCode() + " received: " + response);
            ret = statusCode;

        } catch (IOException e) {
            Timber.e(e);
        } catch (Exception e) {
            Timber.e(e);
        }
        return ret;
    }

    /**
     * Extrait le message de l'exception à afficher.
     * 
     * @param exception
     *            l'exception HTTP
     * @return le message à afficher
     */
    public String extractMessageFromException(final JSONObject exception) {
        // Falls back to the smi_retry text. optString returns "" for a missing key, so the empty
        // check covers absent messages.
        final String defaultMessage = context.getString(R.string.smi_retry);
        final String message = exception.optString(EXCEPTION_MESSAGE);
        return ((message == null) || (message.isEmpty())) ? defaultMessage : message;
    }

    /**
     * Only 200, 201 and 202 go on to body inspection. Every other code, including 204 and 503,
     * goes to error(int).
     */
    @Override
    public void onPostExecute(final Integer result) {

        if (asyncTaskResult == null) {
            // pas de callback
            return;
        }

        switch (result) {
            case HttpStatus.SC_CREATED:
            case HttpStatus.SC_OK:
            case HttpStatus.SC_ACCEPTED:
                checkExceptionOnResponse();
                break;

            case 1001:
                asyncTaskResult.errorNoInternet();
                break;

            default:
                Timber.Forest.e("Error on service. return code: " + result);
                asyncTaskResult.error(result);
        }

    }

    /**
     * A 2xx body counts as an error only when it parses as a JSON object holding an "exception"
     * object. An empty or non-JSON body goes to succeed. isWarning decides between warn and error.
     */
    private void checkExceptionOnResponse() {
        try {
            if (getResponse() != null && !getResponse().isEmpty()) {
                JSONObject jo = extractJsonResponse();
                JSONObject json = null;
                if (jo != null) {
                    // Reached only after extractJsonResponse parsed the same text, so this second
                    // parse does not throw in practice.
                    json = new JSONObject(getResponse()).optJSONObject(EXCEPTION);
                }

                if (json != null) {
                    ResponseException exception = extractResponseException(json);
                    if (asyncTaskResult.isWarning(exception)) {
                        asyncTaskResult.warn(exception, getResponse());
                    } else {
                        asyncTaskResult.error(exception);
                    }
                } else {
                    asyncTaskResult.succeed(getResponse());
                }
            } else {
                asyncTaskResult.succeed(getResponse());
            }
        } catch (JSONException e) {
            Timber.e(e);
            // Any remaining JSON failure is reported as a blank ResponseException.
            asyncTaskResult.error(new ResponseException());
        }
    }

    /**
     * Returns null instead of throwing when the body is not a JSON object.
     */
    private JSONObject extractJsonResponse() {
        JSONObject jo = null;
        try {
            jo = new JSONObject(getResponse());
        } catch (JSONException e) {
            Timber.Forest.w("Unable to parse response, NOT JSON: " + e.getMessage());
        }
        return jo;
    }

    /**
     * A missing code or type becomes 0 through optInt.
     */
    private ResponseException extractResponseException(final JSONObject exception) {
        ResponseException e = new ResponseException();
        e.setCode(exception.optInt(EXCEPTION_CODE));
        e.setType(exception.optInt(EXCEPTION_TYPE));
        e.setMessage(extractMessageFromException(exception));
        return e;
    }

    /**
     * Every HttpMethod constant has a case, so null comes back only for a method not listed here.
     */
    private HttpRequestBase getRequest(final HttpMethod method) {
        switch (method) {
            case GET:
                return new HttpGet();
            case POST:
                return new HttpPost();
            case DELETE:
                return new HttpDelete();
            case PUT:
                return new HttpPut();
            default:
                break;
        }
        return null;
    }

    private HttpClient getHttpClient() {
        return httpClientFactory.createHttpClient();
    }

    /**
     * Ajout les entetes de base de toutes les requetes.
     * 
     * @param request
     *            la requete GET PUT POST Delete
     */
    private void setBasicHeaders(final HttpRequestBase request) {
        // These three headers go on every request, whether or not a session is connected.
        request.setHeader(REFERER_TOKEN, ANDROID);
        request.setHeader(X_EVVETIA_EFS, AndroidHttpLib.getHttpContext()
                .getEfs());
        request.setHeader(X_EVVETIA_MEDIA, "SMARTPHONE");

        // HEADERS AUTHENTIFICATION
        if (OAuthSession.getInstance()
                .isConnected()) {

            // The token value is sent twice: as X-Csrf-Token, and in Authorization as "<type>
            // <value>", for example "Bearer abc".
            request.setHeader(X_CSRF_TOKEN, OAuthSession.getInstance()
                    .getToken()
                    .getValue());
            request.setHeader(AUTHORIZATION, OAuthSession.getInstance()
                    .getToken()
                    .getType() + " "
                    + OAuthSession.getInstance()
                            .getToken()
                            .getValue());

            // identifiantTopaze is added only when the session holds a non-null id.
            if (OAuthSession.getInstance()
                    .getIdTopaze() != null) {
                request.setHeader(IDENTIFIANT_TOPAZE, OAuthSession.getInstance()
                        .getIdTopaze());
            }

        } else {
            Timber.d("OAuth session not connected");
        }
    }

    /**
     * Ajout les paramètres dans l'URL pour le verbe GET.
     * 
     * @param request
     *            la requete GET PUT POST Delete
     * @param params
     *            Map de paramètres
     */
    private void setParamForGetRequest(
            final HttpRequestBase request,
            final Map<String, String> params) {
        StringBuilder uri = new StringBuilder();
        String base = request.getURI()
                .toString();
        uri.append(base);
        uri.append(base.contains("?") ? "&" : "?");
        List<NameValuePair> query = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        uri.append(URLEncodedUtils.format(query, "UTF-8"));
        request.setURI(URI.create(uri.toString()));
    }

    /**
     * Ajout les paramètres encodés dans le corps pour les verbes POST et PUT.
     * 
     * @param request
     *            la requete GET PUT POST Delete
     * @param method
     *            le verbe HTTP
     * @param params
     *            Map de paramètres
     * @throws UnsupportedEncodingException
     *             en cas d'erreur de format du contenu
     */
    private void setParamsAsUrlEncoded(
            final HttpRequestBase request,
            final HttpMethod method,
            final Map<String, String> params) throws UnsupportedEncodingException {
        // The casts match the objects built by getRequest. For any other verb, the list is built
        // but never attached.
        List<NameValuePair> post = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            post.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        // SET D'ENTITY (BODY/PARAMETRES) POUR METHODS POST ET PUT
        if (method.equals(HttpMethod.POST)) {
            HttpPost req = (HttpPost) request;
            req.setEntity(new UrlEncodedFormEntity(post));
        } else if (method.equals(HttpMethod.PUT)) {
            HttpPut req = (HttpPut) request;
            req.setEntity(new UrlEncodedFormEntity(post));
        }
    }

    /**
     * Getter du contexte.
     * 
     * @return le contexte
     */
    public Context getContext() {
        return context;
    }

    /**
     * Getter de la réponse.
     * 
     * @return la réponse
     */
    public String getResponse() {
        return response;
    }

    /**
     * Setter de l'HTTPClient.
     * 
     * @param factory
     *            la factory
     */
    public static void setHttpClientFactory(final HttpClientFactory factory) {
        // Static, so it changes the client for every task created afterwards.
        AbstractHttpAsyncTask.httpClientFactory = factory;
    }

}
