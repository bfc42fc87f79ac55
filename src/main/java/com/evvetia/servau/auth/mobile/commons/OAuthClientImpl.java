/*
 * Sends OAuth requests over a pooled Apache HttpClient and turns each reply into an
 * OAuthClientResponse. The PropertiesLoader constructor sets up one HttpClientBuilder once, with
 * pool size, optional proxy, timeouts, keep-alive and no automatic redirects, and execute reuses
 * it on every call. execute builds a GET or POST and sends it. For a 302 it replaces the body with
 * the Location header plus x-evvetia- headers, so the response class can parse them as parameters.
 */
package com.evvetia.servau.auth.mobile.commons;

import com.evvetia.servau.auth.mobile.commons.conf.PropertiesLoader;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HeaderElementIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicHeaderElementIterator;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.client.response.OAuthClientResponseFactory;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.utils.OAuthUtils;

public class OAuthClientImpl implements OAuthClient {

    /**
     * Shared by every client that httpClientBuilder builds; shutdown closes it.
     */
    private PoolingHttpClientConnectionManager connectionMgr;
    private PropertiesLoader propertiesLoader;
    private HttpClientBuilder httpClientBuilder;

    /**
     * Sets up nothing: execute and shutdown need the fields that only the PropertiesLoader
     * constructor fills.
     */
    public OAuthClientImpl() {
        super();
    }

    /**
     * Create an own HttpClient.
     */
    public OAuthClientImpl(final PropertiesLoader properties) {
        this.propertiesLoader = properties;
        // All settings are read once here, so later property changes do not reach the builder.
        this.httpClientBuilder = initHttpClientBuilder();
    }

    /**
     * Instantiates Apache httpclient with several parameter and pools.
     */
    private HttpClientBuilder initHttpClientBuilder() {

        HttpClientBuilder result = HttpClientBuilder.create();
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create()
                .register("http", PlainConnectionSocketFactory.INSTANCE)
                .register("https", new SSLConnectionSocketFactory(SSLContexts.createSystemDefault()))
                .build();
        /*
         * HttpClient keep-alive parameter.
         */
        ConnectionKeepAliveStrategy myStrategy = new ConnectionKeepAliveStrategy() {

            @Override
            public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
                // The Keep-Alive timeout is in seconds: a reply header Keep-Alive: timeout=5 keeps
                // the connection for 5000 ms.
                HeaderElementIterator it = new BasicHeaderElementIterator(response.headerIterator("Keep-Alive"));
                while (it.hasNext()) {
                    HeaderElement he = it.nextElement();
                    String param = he.getName();
                    String value = he.getValue();
                    if (value != null && param.equalsIgnoreCase("timeout")) {
                        return Long.parseLong(value) * 1000;
                    }
                }
                // Without a timeout parameter, idle connections are kept for 20 seconds.
                return 20 * 1000;
            }
        };

        result.setKeepAliveStrategy(myStrategy);
        /*
         * HttpClient default parameter.
         */
        int maxConnections = propertiesLoader.getInt("maxConnections", 30);
        connectionMgr = new PoolingHttpClientConnectionManager(socketFactoryRegistry);

        connectionMgr.setMaxTotal(maxConnections);
        // The per-route limit equals the total, so requests to one host may take the whole pool
        // (default 30).
        connectionMgr.setDefaultMaxPerRoute(maxConnections);
        // A pooled connection idle for more than 1000 ms is checked before it is reused.
        connectionMgr.setValidateAfterInactivity(1000);
        result.setConnectionManager(connectionMgr);
        if (propertiesLoader.getBoolean("isProxyUse", false)) {
            // Routes every request through the proxy, using localhost and port 3072 when the
            // properties lack host or port.
            result.setRoutePlanner(new DefaultProxyRoutePlanner(
                    new HttpHost(propertiesLoader.getString("proxyHost",
                            "localhost"),
                            propertiesLoader.getInt("proxyPort",
                                    3072))));
        }
        // Gestion des redirection manuellement
        result.disableRedirectHandling();
        // Gestion du timeout
        int soTimeout = propertiesLoader.getInt("soTimeout",
                2000);
        int coTimeout = propertiesLoader.getInt("coTimeout",
                2000);
        // Timeouts are in milliseconds, 2000 each by default; Expect: 100-continue is off, so a
        // POST body is sent without waiting for the server.
        result.setDefaultRequestConfig(
                RequestConfig.custom().setConnectTimeout(coTimeout).setSocketTimeout(soTimeout)
                        .setExpectContinueEnabled(false).build());
        // Redirects are disabled on this builder, so a 302 comes back to execute, which reads its
        // Location itself.
        return result;
    }

    @Override
    public <T extends OAuthClientResponse> T execute(final OAuthClientRequest request, final Map<String, String> headers,
            final String requestMethod, final Class<T> responseClass)
            throws OAuthSystemException, OAuthProblemException {

        try {

            URI requestUrl = new URI(request.getLocationUri());
            String responseBody = "";
            HttpRequestBase httpRequest;
            // Only the exact string POST sends a POST; null, empty, lowercase post or any other
            // method sends a GET with no body.
            if (OAuthUtils.isEmpty(requestMethod) || !"POST".equals(requestMethod)) {
                httpRequest = new HttpGet(requestUrl);
            } else {
                // request.getBody() is wrapped in a StringEntity, whose default content type is
                // text/plain with ISO-8859-1.
                httpRequest = new HttpPost(requestUrl);
                ((HttpPost) httpRequest).setEntity(new StringEntity(request.getBody()));
            }

            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    httpRequest.setHeader(entry.getKey(), entry.getValue());
                }
            }

            // Each call builds a new client from the shared builder; pooling still works because
            // all of these clients share connectionMgr.
            HttpResponse httpResponse = this.httpClientBuilder.build().execute(httpRequest);

            HttpEntity entity = httpResponse.getEntity();
            Header contentTypeHeader = null;
            String contentType = null;

            if (entity != null) {
                // Reading the whole entity consumes it, which returns the connection to the pool;
                // with no entity the body stays empty.
                responseBody = EntityUtils.toString(entity);
                contentTypeHeader = entity.getContentType();
            }

            if (contentTypeHeader != null) {
                contentType = contentTypeHeader.toString();
            }

            // Token response and get OTP state is via http header
            if (httpResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                // Only status 302 takes this path. For Location x#a=1 and a header X-EVVETIA-si:
                // s, the body becomes x#a=1&x-evvetia-si=s, with names lowercased and values
                // appended unencoded.
                StringBuilder builder = new StringBuilder(httpResponse.getFirstHeader("location").getValue());
                // Append http response header specific to token
                for (Header header : httpResponse.getAllHeaders()) {
                    // Matching by lowercase prefix means X-Evvetia-OperationId qualifies as well.
                    if (header.getName().toLowerCase().startsWith("x-evvetia-")) {
                        builder.append("&");
                        builder.append(header.getName().toLowerCase());
                        builder.append("=");
                        builder.append(header.getValue());
                    }
                }
                responseBody = builder.toString();
            }

            // The factory creates responseClass and feeds it the body, content type and status
            // code, which parses the body and runs the class's validator.
            return OAuthClientResponseFactory.createCustomResponse(responseBody, contentType,
                    httpResponse.getStatusLine().getStatusCode(), responseClass);

        } catch (Exception e) {
            // Every failure, including an OAuthProblemException from response validation, surfaces
            // as an OAuthSystemException that wraps it.
            throw new OAuthSystemException(e);
        }
    }

    /**
     * Shutdown the internal HTTP connection manager of the client.
     */
    @Override
    public void shutdown() {
        // Closes the pooled connections used by every client built from httpClientBuilder.
        connectionMgr.shutdown();
    }

}
