package com.evvetia.mobile.component.http.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactory;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactoryImpl;
import com.google.gson.Gson;

import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import timber.log.Timber;

/**
 * Abstract class that permit to make REST call.
 * 
 * @param <T>
 *            Response of ApiCall
 */
@Deprecated
public class AbstractRestAsyncTask<T> extends AsyncTask<RestRequest, Void, Result> {

    /**
     * Field HEADER_CONTENT_TYPE.
     */
    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * Field ACCEPTTYPE_APPLICATION_JSON.
     */
    private static final String ACCEPTTYPE_APPLICATION_JSON = "application/json";

    /**
     * Field HEADER_ACCEPT.
     */
    private static final String HEADER_ACCEPT = "Accept";

    // ///////////////////// HTTPMETHOD //////////////////////////////////////////////////////////

    /**
     * Enumereation of http method possible.
     * 
     * 
     */
    public enum HttpMethod {
        /**
         * Constant <code>GET</code>
         */
        GET,

        /**
         * Constant <code>POST</code>
         */
        POST,

        /**
         * Constant <code>PUT</code>
         */
        PUT,

        /**
         * Constant <code>DELETE</code>
         */
        DELETE
    }

    /**
     * field httpMethod .
     */
    private HttpMethod httpMethod;

    /**
     * field url.
     */
    public String url;

    /**
     * Constant REFERER_TOKEN
     */
    public static final String REFERER_TOKEN = "referer_token";

    /**
     * Constant SMARTPHONE
     */
    public static final String SMARTPHONE = "SMARTPHONE";

    /**
     * Constant X_EVVETIA_MEDIA
     */
    public static final String X_EVVETIA_MEDIA = "X-EVVETIA-Media";

    /**
     * Constant X_EVVETIA_EFS
     */
    public static final String X_EVVETIA_EFS = "X-EVVETIA-efs";

    /**
     * Constant ANDROID
     */
    public static final String ANDROID = "Android";

    /**
     * Constant X_CSRF_TOKEN
     */
    public static final String X_CSRF_TOKEN = "X-Csrf-Token";

    /**
     * Constant AUTHORIZATION
     */
    public static final String AUTHORIZATION = "Authorization";

    /**
     * field context.
     */
    public Context context;

    /**
     * field responseType.
     */
    private Class<T> responseType;

    /**
     * The verb and URL are fixed for the life of the task. The URL given here is the one actually
     * requested.
     */
    public AbstractRestAsyncTask(
            final Context context,
            final String url,
            final HttpMethod method,
            final Class<T> responseType) {
        this.context = context;
        httpMethod = method;
        this.url = url;
        this.responseType = responseType;
    }

    /**
     * Do async task execute.
     * 
     * @param request
     *            the request
     * @param callBack
     *            the callBack
     */
    public void doAsyncTaskExecute(final Object request, final RestCallBack<T> callBack) {

        // Called on the caller's thread before execute. An AsyncTask runs only once, so a second
        // call fires this callback and then execute throws.
        callBack.onBeginRestTransaction();
        RestRequest<T> restRequest = new RestRequest<T>();
        restRequest.setUrl(url);
        restRequest.setRequest(request);
        restRequest.setRestCallBack(callBack);
        this.execute(restRequest);
    }

    /**
     * Execute.
     * 
     * @param callBack
     *            the callBack
     */
    public void execute(final RestCallBack<T> callBack) {
        // Sends no body. doInBackground then skips the entity and the Content-Type header.
        this.doAsyncTaskExecute(null, callBack);
    }

    /**
     * Do in background.
     * 
     * @param params
     *            the params
     * @return the api result
     */
    @Override
    public Result doInBackground(final RestRequest... params) {

        // Only the first request is handled; any others passed in are ignored.
        RestRequest restRequest = params[0];

        Result<T> result = new Result<T>();
        result.setRestRequest(restRequest);
        try {

            // Check InternetConnection
            boolean isInternetEnabled = AbstractRestAsyncTask.isInternetEnabled(context);

            // When offline, nothing is sent, statusCode stays 0 and noInternet is set.
            if (isInternetEnabled) {

                // Initialize infos
                boolean withRequest = (restRequest.getRequest() != null);
                // A null or Void responseType means no Accept header is sent and a 2xx body is
                // never parsed.
                boolean withResponse =
                        (responseType != null && !Void.class.equals(responseType));

                // Create Client
                HttpClient client = httpClientFactory.createHttpClient();
                HttpRequestBase request = getHttpRequest(httpMethod);
                request.setURI(URI.create(url));

                // The body is serialized with Gson but attached only for POST and PUT.
                // Content-Type is still set for GET and DELETE.
                if (withRequest) {
                    Gson gson = new Gson();
                    StringEntity entity = new StringEntity(gson.toJson(restRequest.getRequest()), HTTP.UTF_8);
                    // Set request
                    if (HttpMethod.POST.equals(httpMethod)) {
                        HttpPost httpPost = (HttpPost) request;
                        httpPost.setEntity(entity);
                    } else if (HttpMethod.PUT.equals(httpMethod)) {
                        HttpPut httpPut = (HttpPut) request;
                        httpPut.setEntity(entity);
                    }

                    request.setHeader(HEADER_CONTENT_TYPE, ACCEPTTYPE_APPLICATION_JSON);
                }
                if (withResponse) {
                    // Set json output
                    request.setHeader(HEADER_ACCEPT, ACCEPTTYPE_APPLICATION_JSON);
                }

                // Subclass hook that runs on the background thread after the default headers are
                // set, so it can override them.
                this.onPreExecute(request);

                HttpResponse response = client.execute(request);
                result.setStatusCode(response.getStatusLine()
                        .getStatusCode());

                int statusCode = result.getStatusCode();
                // Any 2xx code counts as success.
                boolean success = (statusCode >= 200 && statusCode < 300);

                HttpEntity responseEntity = response.getEntity();
                Gson gson = new Gson();
                // The other branch also runs for a 2xx reply with no expected response. An
                // apiException set there is ignored, because onPostExecute checks success first.
                if (success && withResponse) {
                    // get String response
                    String jsonString = EntityUtils.toString(responseEntity, getCharset());
                    result.setResponse(gson.fromJson(jsonString, responseType));
                } else {
                    // Errors while parsing an error body are swallowed. The result then falls
                    // through to onFailure with the status code.
                    if (responseEntity != null) {
                        // Error
                        try {
                            String jsonString = EntityUtils.toString(responseEntity, getCharset());
                            ApiResponse apiResponse = gson.fromJson(jsonString, ApiResponse.class);

                            if (apiResponse != null && apiResponse.getException() != null) {
                                result.setApiException(apiResponse.getException());
                            }
                        } catch (ClassCastException e) {
                            // TODO gérer le message de l'exception json
                        } catch (Throwable t) {
                            // Not a ResponseException
                        }
                    }
                }
                // Runs on the background thread before onPostExecute. If it throws, the exception
                // is stored, but the 2xx status still leads to onSuccess.
                if (success) {
                    result.getRestRequest()
                            .getRestCallBack()
                            .onBeforeSuccessAsync(result.getResponse());
                }

            } else {

                result.setNoInternet(true);
            }

        } catch (Throwable e) {
            // Catches any Throwable. If it happens before a reply arrives, statusCode stays 0.
            Timber.e(e, "Exception d'un appel REST. " + httpMethod + " " + url);
            result.setException(e);
        }

        return result;
    }

    /**
     * Execute.
     * 
     * @param request
     *            the request
     * @param callBack
     *            the callBack
     */
    public void execute(final Object request, final RestCallBack<T> callBack) {
        this.doAsyncTaskExecute(request, callBack);
    }

    /**
     * On post execute.
     * 
     * @param result
     *            the result
     */
    @Override
    public void onPostExecute(final Result result) {

        // Precedence: a 2xx status wins, then no internet, then API exception, then thrown
        // exception, and finally the raw status code.
        RestCallBack callBack = result.getRestRequest()
                .getRestCallBack();
        boolean success = (result.getStatusCode() >= 200 && result.getStatusCode() < 300);

        if (success) {
            callBack.onSuccess(result.getResponse());

        } else {
            if (result.isNoInternet()) {
                callBack.onNoInternet();

            } else if (result.getApiException() != null) {
                callBack.onApiException(result.getApiException());

            } else if (result.getException() != null) {
                callBack.onException(result.getException());

            } else {
                callBack.onFailure(result.getStatusCode());

            }

        }

        // Always called last, after exactly one outcome callback.
        callBack.onEndRestTransaction(success);
    }

    /**
     * return HttpRequestBase Object according to method in parameter. It will be used to make a REST call.
     * 
     * @param method
     *            a {@link HttpMethod} object.
     * @return a {@link org.apache.http.client.methods.HttpRequestBase} object.
     */
    private HttpRequestBase getHttpRequest(final HttpMethod method) {
        // A null method makes the enum switch throw NullPointerException. Any unlisted verb falls
        // back to GET.
        switch (method) {
            case POST:
                return new HttpPost();

            case PUT:
                return new HttpPut();

            case DELETE:
                return new HttpDelete();

            case GET:
            default:
                return new HttpGet();

        }
    }

    /**
     * check if internet connection is available.
     * 
     * @param context
     *            a {@link Context} object.
     * @return a boolean.
     */
    public static boolean isInternetEnabled(final Context context) {
        // Starts at true, so if the connectivity lookup throws, the device is treated as
        // connected.
        boolean isConnected = true;

        try {
            // get Connectivity
            ConnectivityManager conMgr =
                    (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            // get active network info
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

            // check net info
            isConnected = (netInfo != null && netInfo.isConnectedOrConnecting());

        } catch (Throwable e) {
            Timber.Forest.e(e, "Erreur lors de la recuperation de l'etat de connexion.");
        }

        return isConnected;
    }

    /**
     * Getter for the field <code>httpClientFactory</code>.
     * 
     * @return a {@link HttpClientFactory} object.
     */
    public static HttpClientFactory getHttpClientFactory() {
        return httpClientFactory;
    }

    /**
     * Setter for the field <code>httpClientFactory</code>.
     * 
     * @param httpclientFactory
     *            a {@link HttpClientFactory} object.
     */
    public static void setHttpClientFactory(final HttpClientFactory httpclientFactory) {
        // Static, so it replaces the client factory for every task.
        httpClientFactory = httpclientFactory;
    }

    /**
     * Getter for the field <code>charset</code>.
     * 
     * @return a {@link String} object.
     */
    public String getCharset() {
        // Used to decode both success and error bodies. A subclass can override it.
        return HTTP.UTF_8;
    }

    /**
     * field httpClientFactory.
     */
    private static HttpClientFactory httpClientFactory = new HttpClientFactoryImpl();

    /**
     * On pre execute.
     * 
     * @param request
     *            a {@link org.apache.http.client.methods.HttpRequestBase} object.
     */
    public void onPreExecute(final HttpRequestBase request) { // override in subclass
    }

}
